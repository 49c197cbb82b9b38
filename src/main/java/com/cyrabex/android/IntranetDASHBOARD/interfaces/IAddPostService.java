/*
 * Declares Retrofit calls that POST a body built by the caller, either to ActivityFeed/AddPost to
 * create a post or to ActivityFeed/UpdatePost to change one. The Content-Type header is passed in
 * on each call.
 */
package com.cyrabex.android.IntranetDASHBOARD.interfaces;

import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IAddPostService {

    @POST("ActivityFeed/AddPost")
    Call<ContentResponse> addPost(
            @Header("Content-Type") String contentType,
            @Body RequestBody jsonBody
    );

    @POST("ActivityFeed/UpdatePost")
    Call<ContentResponse> editPost(
            @Header("Content-Type") String contentType,
            @Body RequestBody jsonBody
    );
}
