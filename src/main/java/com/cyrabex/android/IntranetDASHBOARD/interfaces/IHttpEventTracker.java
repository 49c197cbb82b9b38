package com.cyrabex.android.IntranetDASHBOARD.interfaces;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import okhttp3.ResponseBody;

/**
 * Interface definition for a callback to be invoked when Long Job called from Service Layer completed.
 */

public interface IHttpEventTracker<T>
{

    /**
     * onCallSuccess is a abstracted method, which is used to forward Http Long Job result.
     *
     * @param responseObject: Http Long Job call response object.
     */
    void onCallSuccess(@NonNull T responseObject);


    /**
     * onCallFail is a abstracted method, which is used to forward Http Long Job errorMessage.
     *
     * @param errorMessage: failure message from Http Long Job call.
     * @param t:            Throwable object from Http Long Job call
     * @param errorBody
     */
    void onCallFail(@NonNull String errorMessage, @NonNull Throwable t, @Nullable ResponseBody errorBody);

    /**
     * Reports progress while the call runs. This interface fixes no range for the value.
     */
    void getCallProgress(int progress);
}
