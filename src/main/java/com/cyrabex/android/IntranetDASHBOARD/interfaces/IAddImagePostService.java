/*
 * Declares Retrofit calls for image posts. uploadImage sends a multipart request that holds the
 * image part and the post details in a part named "data". editImagePost POSTs a plain body, with a
 * Content-Type set by the caller, to UpdateImagePost.
 */
package com.cyrabex.android.IntranetDASHBOARD.interfaces;

import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IAddImagePostService {
    @POST("ActivityFeed/AddImagePost")
    @Multipart
    Call<ContentResponse> uploadImage(
            @Part MultipartBody.Part image,
            @Part("data") RequestBody postDetails
    );

    @POST("ActivityFeed/UpdateImagePost")
    Call<ContentResponse> editImagePost(
            @Header("Content-Type") String contentType,
            @Body RequestBody jsonBody
    );

}
