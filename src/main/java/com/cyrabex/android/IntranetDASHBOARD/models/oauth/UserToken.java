/*
 * Holds the token answer as Gson maps it from snake_case keys. Every field except the two final
 * expiries lacks a setter, so only Gson's parsing sets them.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.oauth;

import com.google.gson.annotations.SerializedName;

/**
 * The token that Login/ and RefreshToken/ return. createdAt is in epoch seconds and both
 * lifetimes in seconds; LoginAPIWrapper turns them into the two final expiries, which
 * NetworkUtil keeps with the token and compares with the clock in seconds.
 */
public class UserToken
{
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName("refresh_expires_in")
    private long refreshExpiresIn;
    @SerializedName("front_end_actor_id")
    private String frontEndActorID;
    @SerializedName("id_version")
    private String iDVersion;
    @SerializedName("security_cookie")
    private String securityCookie;
    @SerializedName("my_id_app_id")
    private String myiDAppID;
    /**
     * Because these carry SerializedName, NetworkUtil's Gson round trip stores and restores them
     * with the token. getUserToken treats now < accessFinalExpiresIn as a valid access token. A
     * value of 0, Gson's default when the key is absent, therefore means expired. For example,
     * 1000 against a clock of 999 is valid, but against 1000 it is not.
     */
    @SerializedName("access_final_expires_in")
    private long accessFinalExpiresIn;
    @SerializedName("refresh_final_expires_in")
    private long refreshFinalExpiresIn;

    public String getAccessToken()
    {
        return accessToken;
    }

    public String getRefreshToken()
    {
        return refreshToken;
    }

    public long getCreatedAt()
    {
        return createdAt;
    }

    public long getExpiresIn()
    {
        return expiresIn;
    }

    public long getRefreshExpiresIn()
    {
        return refreshExpiresIn;
    }

    public String getFrontEndActorID()
    {
        return frontEndActorID;
    }

    public String getiDVersion()
    {
        return iDVersion;
    }

    public String getSecurityCookie()
    {
        return securityCookie;
    }

    public String getMyiDAppID()
    {
        return myiDAppID;
    }

    public long getAccessFinalExpiresIn()
    {
        return accessFinalExpiresIn;
    }

    /**
     * These are the only setters, since the two final expiries are computed after parsing; every
     * other field keeps what Gson parsed.
     */
    public void setAccessFinalExpiresIn(long accessFinalExpiresIn)
    {
        this.accessFinalExpiresIn = accessFinalExpiresIn;
    }

    public long getRefreshFinalExpiresIn()
    {
        return refreshFinalExpiresIn;
    }

    public void setRefreshFinalExpiresIn(long refreshFinalExpiresIn)
    {
        this.refreshFinalExpiresIn = refreshFinalExpiresIn;
    }
}
