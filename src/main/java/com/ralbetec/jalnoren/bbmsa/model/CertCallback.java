package com.ralbetec.jalnoren.bbmsa.model;

import io.reactivex.ObservableEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bridges a Retrofit callback to an Rx emitter. A failure becomes onError and a response with a body
 * becomes onNext.
 */
public final class CertCallback implements Callback<String> {
    private final ObservableEmitter emitter;

    public CertCallback(ObservableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public final void onFailure(Call<String> call, Throwable t) {
        emitter.onError(t);
    }

    @Override
    public final void onResponse(Call<String> call, Response<String> response) {
        // Non-2xx responses also arrive here, and for them body() is null.
        if (response.body() != null) {
            emitter.onNext(response.body());
        }
    }
}
