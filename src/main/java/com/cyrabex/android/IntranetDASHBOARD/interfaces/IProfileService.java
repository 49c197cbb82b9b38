/*
 * Declares one Retrofit call. It POSTs a body built by the caller, with a Content-Type set by the
 * caller, to DataLoader/ and returns a ContentResponse.
 */
package com.cyrabex.android.IntranetDASHBOARD.interfaces;

import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IProfileService {

    @POST("DataLoader/")
    Call<ContentResponse> getProfile(
            @Header("Content-Type") String contentType,
            @Body RequestBody body
    );

}
