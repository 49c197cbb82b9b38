package com.cyrabex.android.IntranetDASHBOARD.networks;

import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored access token to every API and file request as "Authorization: Bearer <token>".
 * The token is read per request, so a refreshed one is used at once.
 */
public final class HttpRequestHeader implements Interceptor
{
    private static final HttpRequestHeader m_instance = new HttpRequestHeader();

    private HttpRequestHeader()
    {
    }

    public static HttpRequestHeader getInstance()
    {
        return m_instance;
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request.Builder request = chain.request().newBuilder();
        UserToken token = (UserToken) NetworkUtil.getUserToken().second;
        if (token != null)
            request.header(Constant.AUTHORIZATION, Constant.BEARER + " " + token.getAccessToken());
        return chain.proceed(request.build());
    }
}
