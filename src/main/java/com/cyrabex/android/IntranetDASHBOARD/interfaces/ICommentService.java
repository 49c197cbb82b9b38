/*
 * Declares Retrofit calls for comments. postComment POSTs to ActivityFeed/AddPost/ and
 * deleteComment POSTs to ActivityFeed/DeletePost. Each takes a body and a Content-Type header from
 * the caller and returns a ContentResponse.
 */
package com.cyrabex.android.IntranetDASHBOARD.interfaces;

import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface ICommentService {

    @POST("ActivityFeed/AddPost/")
    Call<ContentResponse> postComment(
            @Header("Content-Type") String contentType,
            @Body RequestBody jsonBody
    );

    @POST("ActivityFeed/DeletePost")
    Call<ContentResponse> deleteComment(
            @Header("Content-Type") String contentType,
            @Body RequestBody jsonBody
    );
}
