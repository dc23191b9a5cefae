/*
 * Declares the Retrofit endpoint that submits feedback as a form-encoded POST to a URL given on
 * each call. It sends the fields feedbackType, contract and content, and returns an RxJava
 * Observable of the full HTTP Response wrapping a BBResponse.
 */
package com.ralbetec.jalnoren.pc.fragment.feedback.api;

import com.ralbetec.jalnoren.bbnetwork.BBResponse;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface FeedbackService {

    /**
     * 提交反馈
     */
    @FormUrlEncoded
    @POST
    Observable<Response<BBResponse<Object>>> postFeedback(@Url String url,
                                                          @Field("feedbackType") String feedbackType,
                                                          @Field("contract") String contract,
                                                          @Field("content") String content);
}
