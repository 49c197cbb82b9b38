package com.cyrabex.android.IntranetDASHBOARD.interfaces;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Callback interface to notify the error/success callback for Http operation.
 */

public interface IHttpOperationCallback
{

    /**
     * onSuccess is a abstracted method, which is used to forward Http Long Job - success result.
     *
     * @param call
     * @param result:           Http Long Job - response object.
     */
    void onSuccess(@NonNull Call<ContentResponse> call, @NonNull ContentResponse result);


    /**
     * onFailure is a abstracted method, which is used to forward Http Long Job - error.
     *
     * @param call
     * @param errorMessage: failure from Http Long Job.
     * @param errorBody
     */
    void onFailure(@Nullable Call<ContentResponse> call, @NonNull Throwable errorMessage, @Nullable ResponseBody errorBody);
}
