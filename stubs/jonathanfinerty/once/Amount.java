// Stand-in for the Once library (jonathanfinerty.once), written from this app's calls.
package jonathanfinerty.once;

/**
 * Count tests for {@link Once#beenDone(int, String, CountChecker)} and
 * {@link Once#todayBeenDone(String, CountChecker)}.
 */
public final class Amount {

    private Amount() {
    }

    /**
     * Passes when more than {@code times} marks were recorded.
     */
    public static CountChecker moreThan(final int times) {
        return new CountChecker() {
            @Override
            public boolean check(int count) {
                return count > times;
            }
        };
    }
}
