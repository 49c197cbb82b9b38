/*
 * Declares one Retrofit call. It POSTs a body built by the caller to ActivityFeed/UnlikePost, with
 * the Content-Type header passed in on each call, and parses the reply as a ContentResponse.
 */
package com.cyrabex.android.IntranetDASHBOARD.interfaces;

import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IUnlikePostService {

    @POST("ActivityFeed/UnlikePost")
    Call<ContentResponse> unlikePost(
            @Header("Content-Type") String contentType,
            @Body RequestBody jsonBody
    );

}
