/*
 * Declares a form-encoded Retrofit POST, called as a Kotlin suspend function, that submits a
 * Google Play purchase token with its product and user ids.
 */
package analytics;

import kotlin.coroutines.Continuation;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import responses.ApiResponse;

public interface GooglePlayVerifyService
{

    /**
     * Its api header names the same call that ApiCallTracker treats specially.
     */
    @FormUrlEncoded
    @Headers("api:vip_verify_google")
    @POST("/api/verify/google-play/product")
    public abstract Object verifyGooglePurchase(@Field("productId") String productId, @Field("token") String token, @Field("verifyType") String verifyType, @Field("appsFlyerId") String appsFlyerId, @Field("userId") String userId, Continuation<? super ApiResponse<Object>> continuation);
}
