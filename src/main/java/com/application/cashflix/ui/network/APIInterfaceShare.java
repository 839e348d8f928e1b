/*
 * Retrofit declaration of the share-link request, used with the client that APIClientShare builds.
 */
package com.application.cashflix.ui.network;

import com.application.cashflix.usages.model.CreateLinkResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterfaceShare {

    /**
     * Posts the six values as a URL-encoded form to createUrl.php, relative to the base URL, and
     * parses the reply body into CreateLinkResponse.
     */
    @FormUrlEncoded
    @POST("createUrl.php")
    Call<CreateLinkResponse> getLink(@Field("name") String name, @Field("email") String email,
                                     @Field("phone") String phone, @Field("uid") String uid,
                                     @Field("offerId") String offerId, @Field("offerName") String offerName);
}
