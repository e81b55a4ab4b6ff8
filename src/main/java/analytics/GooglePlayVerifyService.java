package analytics;

import kotlin.coroutines.Continuation;

import http.Field;
import http.FormUrlEncoded;
import http.Headers;
import http.POST;

import responses.ApiResponse;

public interface GooglePlayVerifyService
{

    /**
     * Fields are sent form-encoded. The header value matches the api name for which ApiCallTracker
     * adds af_id.
     */
    @FormUrlEncoded
    @Headers("api:vip_verify_google")
    @POST("/api/verify/google-play/product")
    public abstract Object verifyGooglePurchase(@Field("productId") String productId, @Field("token") String token, @Field("verifyType") String verifyType, @Field("appsFlyerId") String appsFlyerId, @Field("userId") String userId, Continuation<? super ApiResponse<Object>> continuation);
}
