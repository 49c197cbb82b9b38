/*
 * Declares Retrofit calls that get tokens through form-encoded POSTs. getAccessToken sends the
 * username, password, grant type and device id to Login/. getNewAccessToken sends the current
 * access and refresh tokens, with a grant type, to RefreshToken/. Both replies are parsed as a
 * UserToken.
 */
package com.cyrabex.android.IntranetDASHBOARD.interfaces;

import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ILoginService {

    @FormUrlEncoded
    @POST("Login/")
    Call<UserToken> getAccessToken(
            @Field("username") String Username,
            @Field("password") String Password,
            @Field("grant_type") String GrantType,
            @Field("deviceId") String DeviceId
    );


    @FormUrlEncoded
    @POST("RefreshToken/")
    Call<UserToken> getNewAccessToken(
            @Field("access_token") String accessToken,
            @Field("refresh_token") String refreshToken,
            @Field("grant_type") String GrantType
    );


}
