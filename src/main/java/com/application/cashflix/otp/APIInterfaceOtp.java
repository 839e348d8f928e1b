/*
 * Declares three form-encoded POST calls on the OTP service, which APIClientOtp turns into a
 * working client: checking whether a phone is registered, logging a user in and creating one. Each
 * argument is sent as the form field named in its annotation. Gson turns each reply into the
 * matching response model.
 */
package com.application.cashflix.otp;

import com.application.cashflix.usages.model.checkIfPhoneExists.PhoneExistsResponse;
import com.application.cashflix.usages.model.createUser.CreateUserResponse;
import com.application.cashflix.usages.model.loginUser.LoginResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterfaceOtp {

    @FormUrlEncoded
    @POST("checkIfPhoneExists")
    Call<PhoneExistsResponse> checkIfPhoneExists(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("loginUser")
    Call<LoginResponse> loginUser(@Field("advertisingId") String advertisingId, @Field("uid") String uid,
                                  @Field("name") String name, @Field("email") String email,
                                  @Field("phone") String phone);

    @FormUrlEncoded
    @POST("createUser")
    Call<CreateUserResponse> createUser(@Field("id") String id, @Field("name") String name,
                                        @Field("phone") String phone);
}
