/*
 * Holds one user's profile as a bean that Realm stores, Gson maps through @SerializedName keys and
 * Parceler copies through the wrapper in this package. The two OrderList maps are @Ignore'd by
 * Realm, so they are not persisted there, but the parcel wrapper still copies them through the
 * getters and setters. buildProfileRequest and buildOthersProfileRequest read no instance field.
 * Both nest property objects under the given profile id to form a JSON request body. The first
 * also chooses an unread-news query from the last notification date and records the current UTC
 * time through NetworkUtil.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.profile;

import android.support.annotation.NonNull;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * analyze restricts Parceler's analysis to UserProfile itself, leaving out the RealmObject
 * superclass; BEAN serialization reads and writes through the getters and setters, which is why
 * the wrapper calls them.
 */
@Parcel(analyze = {UserProfile.class}, value = Parcel.Serialization.BEAN)
public class UserProfile extends RealmObject  {

    // Realm primary key marked required, so Realm rejects a profile with a null id when saving it.
    @PrimaryKey
    @Required
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("fullName")
    private String fullName;

    @Expose
    @SerializedName("profileUrl")
    private String profileUrl;

    @Expose
    @SerializedName("itemKind")
    private String itemKind;

    @Expose
    @SerializedName("_status")
    private String _status;


    @Expose
    @SerializedName("profileImageUrl")
    private String profileImageUrl;

    // Unlike most fields here, this has no @Expose, so a Gson instance built to exclude unexposed
    // fields skips it in both directions.
    @SerializedName("activityFeedList")
    private OrderList activityFeedList;


    // Not persisted by Realm, and without @Expose, so it is filled only by a Gson setup that
    // honours unexposed fields or by the parcel wrapper.
    @Ignore
    @SerializedName("channels")
    private HashMap<String, OrderList> channelsMap;

    // Declared as a LinkedHashMap, so the entries keep the order in which they were inserted,
    // whether by Gson from "activityFeed" or by the parcel wrapper.
    @Ignore
    @SerializedName("activityFeed")
    private LinkedHashMap<String, OrderList> activityFeedMap;

    @Expose
    @SerializedName("isAdmin")
    private boolean isAdmin;

    @Expose
    @SerializedName("email")
    private String email;

    // This JSON key begins with an upper-case letter, unlike the other keys; the same spelling is
    // used as a property name in both request builders.
    @Expose
    @SerializedName("ActivityFeedProfileID")
    private String activityFeedProfileID;

    // Unread counts are kept as strings exactly as received, and the parcel wrapper writes them as
    // strings too.
    @Expose
    @SerializedName("unreadActivityFeedPostCount")
    private String unreadActivityFeedPostCount;

    @Expose
    @SerializedName("unreadNewsArticleCount")
    private String unreadNewsArticleCount;

    @Expose
    @SerializedName("unreadChannelPostCount")
    private String unreadChannelPostCount;

    public OrderList getActivityFeedList() {
        return activityFeedList;
    }

    public void setActivityFeedList(OrderList activityFeedList) {
        this.activityFeedList = activityFeedList;
    }

    public HashMap<String, OrderList> getChannelsMap() {
        return channelsMap;
    }

    public void setChannelsMap(HashMap<String, OrderList> channelsMap) {
        this.channelsMap = channelsMap;
    }

    public LinkedHashMap<String, OrderList> getActivityFeedMap() {
        return activityFeedMap;
    }

    public void setActivityFeedMap(LinkedHashMap<String, OrderList> activityFeedMap) {
        this.activityFeedMap = activityFeedMap;
    }

    public String getItemKind() {
        return itemKind;
    }

    public void setItemKind(String itemKind) {
        this.itemKind = itemKind;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public boolean isAdmin() {
        return isAdmin;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getActivityFeedProfileID() {
        return activityFeedProfileID;
    }

    public void setActivityFeedProfileID(String activityFeedProfileID) {
        this.activityFeedProfileID = activityFeedProfileID;
    }

    public String getUnreadActivityFeedPostCount() {
        return unreadActivityFeedPostCount;
    }

    public void setUnreadActivityFeedPostCount(String unreadActivityFeedPostCount) {
        this.unreadActivityFeedPostCount = unreadActivityFeedPostCount;
    }

    public String getUnreadNewsArticleCount() {
        return unreadNewsArticleCount;
    }

    public void setUnreadNewsArticleCount(String unreadNewsArticleCount) {
        this.unreadNewsArticleCount = unreadNewsArticleCount;
    }

    public String getUnreadChannelPostCount() {
        return unreadChannelPostCount;
    }

    public void setUnreadChannelPostCount(String unreadChannelPostCount) {
        this.unreadChannelPostCount = unreadChannelPostCount;
    }

    public String get_status() {
        return _status;
    }

    public void set_status(String _status) {
        this._status = _status;
    }


    // Builds the own-profile request body. Example with id "p1" and no stored date:
    // {"profiles":{"p1":{"properties":{"email":{},"ActivityFeedProfileID":{},"unreadActivityFeedPostCount":{},"unreadChannelPostCount":{},"unreadNewsArticleCount":{"maxResult":...}}}}},
    // with key order possibly different.
    public String buildProfileRequest(@NonNull final String userProfileId) {
        // Returned unchanged if any put throws, so the caller always receives a JSON object
        // string, at worst an empty one.
        String userProfileRequest = "{}";
        try {
            JSONObject profilePropertiesJsonObj = new JSONObject();

            //Add Email
            JSONObject emailJsonObj = new JSONObject();
            // Requested properties map to empty objects; only unreadNewsArticleCount is given
            // options, further down.
            profilePropertiesJsonObj.put("email", emailJsonObj);
            //Add Activity Feed Profile ID
            JSONObject activityFeedProfileIDJsonObj = new JSONObject();
            profilePropertiesJsonObj.put("ActivityFeedProfileID", activityFeedProfileIDJsonObj);

            JSONObject unreadActivityFeedPostCountJsonObj = new JSONObject();
            profilePropertiesJsonObj.put("unreadActivityFeedPostCount", unreadActivityFeedPostCountJsonObj);
            //Add unread Channel Activities
            JSONObject unreadChannelPostCountJsonObj = new JSONObject();
            profilePropertiesJsonObj.put("unreadChannelPostCount", unreadChannelPostCountJsonObj);

            final JSONObject profileIdJsonObj = new JSONObject();
            // The properties object is attached here but still filled below; the later
            // unreadNewsArticleCount put changes this same referenced object, so it still appears
            // in the output.
            profileIdJsonObj.put("properties", profilePropertiesJsonObj);
            final String lastNotificationAPIUTCDate = NetworkUtil.getLastNotificationAPIUTCDate();
            // With no stored last date the request asks for at most
            // Constant.UNREAD_NEWS_ARTICLES_SIX results; otherwise it asks for articles from that
            // date on.
            if (Util.isNullOrEmpty(lastNotificationAPIUTCDate)) {
                final JSONObject unreadNewsArticleCountMaxResultsJsonObj = new JSONObject().put("maxResult", Constant.UNREAD_NEWS_ARTICLES_SIX);
                profilePropertiesJsonObj.put("unreadNewsArticleCount", unreadNewsArticleCountMaxResultsJsonObj);
            } else {
                JSONObject unreadNewsArticleCountJsonObj = new JSONObject().put("startDate", lastNotificationAPIUTCDate);
                profilePropertiesJsonObj.put("unreadNewsArticleCount", unreadNewsArticleCountJsonObj);
            }
            // Records the current UTC time through NetworkUtil each time this line is reached,
            // before the body is serialized; a JSONException thrown above skips it.
            NetworkUtil.setCurrentNotificationAPIUTCDate(Util.getUTCDate());

            final JSONObject profilesJsonObj = new JSONObject();
            // The profile id becomes the key, so the body always holds exactly one profile entry.
            profilesJsonObj.put(userProfileId, profileIdJsonObj);

            JSONObject userBodyJsonObj = new JSONObject();
            userBodyJsonObj.put("profiles", profilesJsonObj);

            userProfileRequest = userBodyJsonObj.toString();
        } catch (JSONException jsonException) {
            // fall back to the empty request
        }
        return userProfileRequest;
    }

    // Same structure as buildProfileRequest, but requests only email and ActivityFeedProfileID and
    // reads or sets no notification date. Example: id "p2" gives
    // {"profiles":{"p2":{"properties":{"email":{},"ActivityFeedProfileID":{}}}}}.
    public String buildOthersProfileRequest(@NonNull final String userProfileId) {
        // Returned unchanged if any put throws, so the caller still receives an empty JSON object.
        String otherUserProfileRequest = "{}";
        try {
            JSONObject profilePropertiesJsonObj = new JSONObject();

            //Add Email
            JSONObject emailJsonObj = new JSONObject();
            profilePropertiesJsonObj.put("email", emailJsonObj);
            //Add Activity Feed Profile ID
            JSONObject activityFeedProfileIDJsonObj = new JSONObject();
            profilePropertiesJsonObj.put("ActivityFeedProfileID", activityFeedProfileIDJsonObj);

            final JSONObject profileIdJsonObj = new JSONObject();
            profileIdJsonObj.put("properties", profilePropertiesJsonObj);

            final JSONObject profilesJsonObj = new JSONObject();
            // Keyed by the given id, so the body names exactly one profile.
            profilesJsonObj.put(userProfileId, profileIdJsonObj);

            JSONObject userBodyJsonObj = new JSONObject();
            userBodyJsonObj.put("profiles", profilesJsonObj);

            otherUserProfileRequest = userBodyJsonObj.toString();
        } catch (JSONException jsonException) {
            // fall back to the empty request
        }
        return otherUserProfileRequest;
    }
}
