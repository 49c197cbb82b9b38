package com.cyrabex.android.IntranetDASHBOARD.networks;

import android.support.annotation.NonNull;

import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpOperationCallback;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a wrapper's call and reports its result. Failures carry the messages the screens compare:
 * no network, "Access denied" (401, 403), "Bad Request" (400), the server error text (5xx), or the
 * transport's own message, such as OkHttp's "timeout". A call cancelled by its screen reports
 * nothing.
 */
public class HttpOperationWrapper
{
    public void initCall(@NonNull Call<ContentResponse> call, @NonNull IHttpOperationCallback callback)
    {
        if (!NetworkUtil.isNetworkAvailable())
        {
            callback.onFailure(call, new Throwable(Constant.NO_NETWORK), null);
            return;
        }
        call.enqueue(new Callback<ContentResponse>()
        {
            @Override
            public void onResponse(@NonNull Call<ContentResponse> call, @NonNull Response<ContentResponse> response)
            {
                if (Util.isValidResponse(response))
                    callback.onSuccess(call, response.body());
                else
                    callback.onFailure(call, new Throwable(m_getErrorMessage(response.code())), response.errorBody());
            }

            @Override
            public void onFailure(@NonNull Call<ContentResponse> call, @NonNull Throwable t)
            {
                if (!call.isCanceled())
                    callback.onFailure(call, t, null);
            }
        });
    }

    private static String m_getErrorMessage(int code)
    {
        if (code == 400)
            return Constant.BAD_REQUEST;
        if (code == 401 || code == 403)
            return Constant.LOGIN_ACCESS_DENIED;
        if (code >= 500)
            return Constant.SERVER_ERROR;
        return Constant.HTTP_REQUEST_FAIL;
    }
}
