/*
 * Declares two Retrofit calls. Both POST a body built by the caller to DataLoader/, with the
 * Content-Type header passed in on each call. Only their names differ, so the body decides what
 * comes back.
 */
package com.cyrabex.android.IntranetDASHBOARD.interfaces;

import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IActivityFeedService {

    @POST("DataLoader/")
    Call<ContentResponse> getActivityFeed(
            @Header("Content-Type") String contentType,
            @Body RequestBody jsonBody
    );

    @POST("DataLoader/")
    Call<ContentResponse> getActivityFeedDetails(
            @Header("Content-Type") String contentType,
            @Body RequestBody body
    );

}
