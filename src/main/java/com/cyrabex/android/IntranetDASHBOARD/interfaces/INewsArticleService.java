/*
 * Declares two Retrofit calls, one named for article details and one for news lists. Both POST a
 * body built by the caller to DataLoader/ with a Content-Type set by the caller, so only the body
 * tells them apart.
 */
package com.cyrabex.android.IntranetDASHBOARD.interfaces;

import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface INewsArticleService{

    @POST("DataLoader/")
    Call<ContentResponse> getNewsArticleDetails(
            @Header("Content-Type") String contentType,
            @Body RequestBody jsonBody);

    @POST("DataLoader/")
    Call<ContentResponse> getNews(
            @Header("Content-Type") String contentType,
            @Body RequestBody jsonBody
    );

}
