package retrofit2;

/**
 * Copies an existing Retrofit into a new builder (base URL, client, converter and call adapter
 * factories), so a copy can be changed without touching the original.
 */
public final class RetrofitByCloned {

    private RetrofitByCloned() {
    }

    public static Retrofit.Builder getBuilder(Retrofit retrofit) {
        return retrofit.newBuilder();
    }
}
