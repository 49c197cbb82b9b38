/*
 * Holds one content response as maps from string keys to unread news, entities, subsites,
 * channels, activity feed items and profiles, plus an error string. Gson fills the fields under
 * the JSON names given in @SerializedName. The Parcelable wrapper copies them through the getters
 * and setters, which is what Parcel.Serialization.BEAN selects.
 */
package com.cyrabex.android.IntranetDASHBOARD.models;

import com.cyrabex.android.IntranetDASHBOARD.models.Channel.AllChannel;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed;
import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity;
import com.cyrabex.android.IntranetDASHBOARD.models.news.SubSite;
import com.cyrabex.android.IntranetDASHBOARD.models.news.UnreadNewsArticle;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

import org.parceler.Parcel;

/**
 * BEAN makes Parceler read and write through the accessors rather than the fields, so every value
 * here needs a getter and setter pair.
 */
@Parcel(Parcel.Serialization.BEAN)
public class ContentResponse {
    @SerializedName("unreadNewsArticleList")
    private LinkedHashMap<String, UnreadNewsArticle> unreadNewsArticleList;
    /**
     * The field name differs from its JSON key "entities"; only the annotation ties the two
     * together.
     */
    @SerializedName("entities")
    private LinkedHashMap<String, Entity> entity;
    /**
     * subSites ("subsites") and subsiteList ("subsiteList") are separate fields of the same type,
     * filled from different JSON keys.
     */
    @SerializedName("subsites")
    private LinkedHashMap<String, SubSite> subSites;
    @SerializedName("subsiteList")
    private LinkedHashMap<String, SubSite> subsiteList;
    /**
     * The wrapper parcels this map through Java serialization instead of entry by entry.
     */
    @SerializedName("channelItemList")
    private LinkedHashMap<String, AllChannel> channelItemList;
    @SerializedName("activityFeedItems")
    private LinkedHashMap<String, ActivityFeed> activityFeedItems;
    @SerializedName("profiles")
    private LinkedHashMap<String, UserProfile> profiles;
    @SerializedName("error")
    private String error;

    public LinkedHashMap<String, AllChannel> getChannelItemList() {
        return channelItemList;
    }

    public void setChannelItemList(LinkedHashMap<String, AllChannel> channelItemList) {
        this.channelItemList = channelItemList;
    }

    public LinkedHashMap<String, ActivityFeed> getActivityFeedItems() {
        return activityFeedItems;
    }

    public void setActivityFeedItems(LinkedHashMap<String, ActivityFeed> activityFeedItems) {
        this.activityFeedItems = activityFeedItems;
    }

    /**
     * This is a second accessor pair for unreadNewsArticleList; setting through either pair
     * replaces the map that both see.
     */
    public LinkedHashMap<String, UnreadNewsArticle> getUnreadNews() {
        return unreadNewsArticleList;
    }

    public void setUnreadNews(LinkedHashMap<String, UnreadNewsArticle> unreadNewsArticleList) {
        this.unreadNewsArticleList = unreadNewsArticleList;
    }

    /**
     * Returns the map read from the "entities" key.
     */
    public LinkedHashMap<String, Entity> getEntity() {
        return entity;
    }

    public void setEntity(LinkedHashMap<String, Entity> entity) {
        this.entity = entity;
    }

    public LinkedHashMap<String, UnreadNewsArticle> getUnreadNewsArticleList() {
        return unreadNewsArticleList;
    }

    public void setUnreadNewsArticleList(LinkedHashMap<String, UnreadNewsArticle> unreadNewsArticleList) {
        this.unreadNewsArticleList = unreadNewsArticleList;
    }

    public LinkedHashMap<String, SubSite> getSubsiteList() {
        return subsiteList;
    }

    public void setSubsiteList(LinkedHashMap<String, SubSite> subsiteList) {
        this.subsiteList = subsiteList;
    }

    public LinkedHashMap<String, UserProfile> getProfiles() {
        return profiles;
    }

    public void setProfiles(LinkedHashMap<String, UserProfile> profiles) {
        this.profiles = profiles;
    }

    public LinkedHashMap<String, SubSite> getSubSites() {
        return subSites;
    }

    public void setSubSites(LinkedHashMap<String, SubSite> subSites) {
        this.subSites = subSites;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
