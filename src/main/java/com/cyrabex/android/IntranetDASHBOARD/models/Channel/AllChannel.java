/*
 * Maps a channel record to and from JSON through Gson, and builds three JSON request bodies for
 * channel and activity-feed queries. Each builder nests org.json objects from the innermost loader
 * out to one top-level body and returns its string form. A requested property maps to an empty
 * object, while nested lists carry loaders, count, startAt, filter and order. The two
 * activity-feed builders share the same ActivityItem loader layout and differ only in the channel
 * key and sort order. The pinned-channel builder also reads and then records notification dates
 * through NetworkUtil, so calling it changes state held outside this object.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.Channel;

import android.support.annotation.Nullable;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllChannel {

    @Expose
    @SerializedName("channelId")
    private String channelId;
    @Expose
    @SerializedName("_status")
    private String _status;
    @Expose
    @SerializedName("activityFeedActorID")
    private String activityFeedActorID;
    @Expose
    @SerializedName("channelUrl")
    private String channelUrl;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * Being a primitive int, this stays 0 when the JSON has no unreadPostCount.
     */
    @Expose
    @SerializedName("unreadPostCount")
    private int unreadPostCount;
    @Expose
    @SerializedName("itemKind")
    private String itemKind;
    @SerializedName("activityFeed")
    private LinkedHashMap<String, OrderList> activityFeed;

    public String get_status() {

        return _status;
    }

    public void set_status(String _status) {

        this._status = _status;
    }

    public String getItemKind() {

        return itemKind;
    }

    public void setItemKind(String itemKind) {

        this.itemKind = itemKind;
    }

    public String getChannelId() {

        return channelId;
    }

    public void setChannelId(String channelId) {

        this.channelId = channelId;
    }

    public String getTitle() {

        return title;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public String getActivityFeedActorID() {

        return activityFeedActorID;
    }

    public void setActivityFeedActorID(String activityFeedActorID) {

        this.activityFeedActorID = activityFeedActorID;
    }

    public String getChannelUrl() {

        return channelUrl;
    }

    public void setChannelUrl(String channelUrl) {

        this.channelUrl = channelUrl;
    }

    public int getUnreadPostCount() {

        return unreadPostCount;
    }

    public void setUnreadPostCount(int unreadPostCount) {

        this.unreadPostCount = unreadPostCount;
    }

    public LinkedHashMap<String, OrderList> getActivityFeed() {

        return activityFeed;
    }

    public void setActivityFeed(LinkedHashMap<String, OrderList> activityFeed) {

        this.activityFeed = activityFeed;
    }

    /**
     * Builds the body that asks for every channel's properties plus one page of its activity feed,
     * starting at offset startAt. The result has the shape
     * {"channelItemList":{"0":{"properties":{...,"activityFeed":{loaders, count, startAt, filter,
     * order}}}}}.
     */
    public String buildGetAllChannelActivityFeedRequest(int startAt) {

        // Stays "{}" if any put throws JSONException, so callers always get parseable JSON from
        // this method.
        String buildGetAllChannelActivityFeedRequest = "{}";
        try {

            // One loader object and one order object are shared by both likes and comments.
            // org.json writes a shared instance out in full at each place, so both lists ask for
            // ActivityItem entries sorted by date ascending.
            JSONObject loaderActivityItemObjectForLikes = new JSONObject();
            loaderActivityItemObjectForLikes.put("ActivityItem", new JSONObject());

            JSONObject orderDateForLikes = new JSONObject();
            orderDateForLikes.put("date", "asc");

            JSONObject propertyLikeCommentsActivityItemObject = new JSONObject();
            propertyLikeCommentsActivityItemObject.put("loaders", loaderActivityItemObjectForLikes);
            propertyLikeCommentsActivityItemObject.put("order", orderDateForLikes);

            JSONObject propertyCommentsActivityItemObject = new JSONObject();
            propertyCommentsActivityItemObject.put("loaders", loaderActivityItemObjectForLikes);
            propertyCommentsActivityItemObject.put("order", orderDateForLikes);

            // Each ActivityItem field is requested with an empty object. Only likes and comments
            // carry their own nested loaders and order.
            JSONObject propertiesDataForActivityItem = new JSONObject();
            propertiesDataForActivityItem.put("data", new JSONObject());
            propertiesDataForActivityItem.put("date", new JSONObject());
            propertiesDataForActivityItem.put("type", new JSONObject());
            propertiesDataForActivityItem.put("parentId", new JSONObject());
            propertiesDataForActivityItem.put("postedByProfileId", new JSONObject());
            propertiesDataForActivityItem.put("likes", propertyLikeCommentsActivityItemObject);
            propertiesDataForActivityItem.put("comments", propertyCommentsActivityItemObject);

            JSONObject propertyActivityItemLoaderObject = new JSONObject();
            propertyActivityItemLoaderObject.put("properties", propertiesDataForActivityItem);

            JSONObject activityItemLoaderObj = new JSONObject();
            activityItemLoaderObj.put("ActivityItem", propertyActivityItemLoaderObject);

            // Paging for the feed: with startAt 40, the request asks for
            // Constant.ACTIVITY_FEED_PAGE_SIZE items beginning at offset 40.
            JSONObject propertyLoadersData = new JSONObject();
            propertyLoadersData.put("loaders", activityItemLoaderObj);
            propertyLoadersData.put("count", Constant.ACTIVITY_FEED_PAGE_SIZE);
            propertyLoadersData.put("startAt", startAt);

            // Whatever Util.excludeActivityTypes returns is wrapped as a JSON array under
            // filter.excludedActivityTypes, so those activity types are left out of the feed.
            JSONArray jsonArrayExcludedActivityTypes = new JSONArray(Util.excludeActivityTypes());
            JSONObject jsonObjectFilter = new JSONObject();
            jsonObjectFilter.put("excludedActivityTypes", jsonArrayExcludedActivityTypes);
            propertyLoadersData.put("filter", jsonObjectFilter);

            JSONObject jsonObject = new JSONObject();
            // Feed items are ordered by relevantActivityDate, newest first. The pinned-channel
            // feed builder below sorts by date instead.
            jsonObject.put("relevantActivityDate", "desc");
            propertyLoadersData.put("order", jsonObject);

            JSONObject propertyChannelItemObject = new JSONObject();
            propertyChannelItemObject.put("channelId", new JSONObject());
            propertyChannelItemObject.put("activityFeedActorID", new JSONObject());
            propertyChannelItemObject.put("channelUrl", new JSONObject());
            propertyChannelItemObject.put("title", new JSONObject());
            propertyChannelItemObject.put("unreadPostCount", new JSONObject());
            propertyChannelItemObject.put("activityFeed", propertyLoadersData);

            JSONObject channelItemObject = new JSONObject();
            channelItemObject.put("properties", propertyChannelItemObject);

            JSONObject channelItemListObject = new JSONObject();
            // The single channel entry is keyed "0" here, whereas the pinned-channel feed builder
            // keys it by profileId.
            channelItemListObject.put("0", channelItemObject);

            JSONObject jsonObjectBody = new JSONObject();
            jsonObjectBody.put("channelItemList", channelItemListObject);
            buildGetAllChannelActivityFeedRequest = jsonObjectBody.toString();
        } catch (JSONException e) {
        }
        return buildGetAllChannelActivityFeedRequest;
    }

    /**
     * Builds the body that asks for a profile's email, its unread counts and one page of its
     * channels sorted by title. The profile's properties sit under profiles.<profileId>.
     */
    public String buildGetAllPinnedChannelRequest(@Nullable String profileId, int startAt) {

        // Falls back to an empty string rather than "{}" when any Exception is thrown, so callers
        // of this method must handle a non-JSON result.
        String buildGetAllPinnedChannelRequest = "";
        try {

            JSONObject propertyChannelItemObject = new JSONObject();
            propertyChannelItemObject.put("channelId", new JSONObject());
            propertyChannelItemObject.put("activityFeedActorID", new JSONObject());
            propertyChannelItemObject.put("channelUrl", new JSONObject());
            propertyChannelItemObject.put("title", new JSONObject());
            propertyChannelItemObject.put("unreadPostCount", new JSONObject());

            JSONObject channelItemObject = new JSONObject();
            channelItemObject.put("properties", propertyChannelItemObject);

            JSONObject channelItemListObject = new JSONObject();
            // Channels are loaded through a ChannelItem loader with only the basic channel
            // properties. No activityFeed is requested here.
            channelItemListObject.put("ChannelItem", channelItemObject);

            JSONObject loadersData = new JSONObject();
            loadersData.put("loaders", channelItemListObject);
            // Paging uses Constant.PINNED_CHANNEL_PAGE_SIZE. For example, startAt 0 asks for the
            // first page of that size.
            loadersData.put("count", Constant.PINNED_CHANNEL_PAGE_SIZE);
            loadersData.put("startAt", startAt);

            JSONObject jsonObject = new JSONObject();
            // Channels come back sorted by title ascending.
            jsonObject.put("title", "asc");
            loadersData.put("order", jsonObject);

            JSONObject propertiesData = new JSONObject();
            propertiesData.put("email", new JSONObject());
            propertiesData.put("unreadActivityFeedPostCount", new JSONObject());
            propertiesData.put("unreadChannelPostCount", new JSONObject());

            // The last notification date is read before the current one is recorded at the next
            // step. unreadNewsArticleCount is requested only when that date is non-empty, using it
            // as startDate. With a null or empty date the key is left out entirely.
            String lastNotificationAPIUTCDate = NetworkUtil.getLastNotificationAPIUTCDate();
            if(!Util.isNullOrEmpty(lastNotificationAPIUTCDate))
            {
                JSONObject startDate = new JSONObject().put("startDate", lastNotificationAPIUTCDate);
                propertiesData.put("unreadNewsArticleCount", startDate);
            }

            // Runs on every call that gets this far, whether or not unreadNewsArticleCount was
            // added. It happens before the body is finished, so it still takes effect even if a
            // later put throws.
            NetworkUtil.setCurrentNotificationAPIUTCDate(Util.getUTCDate());

            propertiesData.put("channels", loadersData);

            JSONObject propertyProfileDataObject = new JSONObject();
            propertyProfileDataObject.put("properties", propertiesData);

            JSONObject profileDataObject = new JSONObject();
            // profileId becomes the key under profiles.
            profileDataObject.put(profileId, propertyProfileDataObject);

            JSONObject jsonObjectBody = new JSONObject();
            jsonObjectBody.put("profiles", profileDataObject);
            buildGetAllPinnedChannelRequest = jsonObjectBody.toString();
        } catch (Exception e) {
        }
        return buildGetAllPinnedChannelRequest;
    }

    /**
     * Builds the same activity-feed body as buildGetAllChannelActivityFeedRequest, with three
     * changes: the channel entry is keyed by profileId, the feed is sorted by date, and the
     * channel item adds a title order.
     */
    public String buildGetPinnedChannelActivityFeedRequest(@Nullable String profileId, int startAt) {

        // Stays "{}" if any put throws JSONException.
        String buildGetPinnedChannelActivityFeedRequest = "{}";
        try {

            // As in the all-channel builder, the loader and order objects are shared between likes
            // and comments. Both therefore request ActivityItem entries sorted by date ascending.
            JSONObject loaderActivityItemObjectForLikes = new JSONObject();
            loaderActivityItemObjectForLikes.put("ActivityItem", new JSONObject());

            JSONObject orderDateForLikes = new JSONObject();
            orderDateForLikes.put("date", "asc");

            JSONObject propertyLikeCommentsActivityItemObject = new JSONObject();
            propertyLikeCommentsActivityItemObject.put("loaders", loaderActivityItemObjectForLikes);
            propertyLikeCommentsActivityItemObject.put("order", orderDateForLikes);

            JSONObject propertyCommentsActivityItemObject = new JSONObject();
            propertyCommentsActivityItemObject.put("loaders", loaderActivityItemObjectForLikes);
            propertyCommentsActivityItemObject.put("order", orderDateForLikes);

            JSONObject propertiesDataForActivityItem = new JSONObject();
            propertiesDataForActivityItem.put("data", new JSONObject());
            propertiesDataForActivityItem.put("date", new JSONObject());
            propertiesDataForActivityItem.put("type", new JSONObject());
            propertiesDataForActivityItem.put("parentId", new JSONObject());
            propertiesDataForActivityItem.put("postedByProfileId", new JSONObject());
            propertiesDataForActivityItem.put("likes", propertyLikeCommentsActivityItemObject);
            propertiesDataForActivityItem.put("comments", propertyCommentsActivityItemObject);

            JSONObject propertyActivityItemLoaderObject = new JSONObject();
            propertyActivityItemLoaderObject.put("properties", propertiesDataForActivityItem);

            JSONObject activityItemLoaderObj = new JSONObject();
            activityItemLoaderObj.put("ActivityItem", propertyActivityItemLoaderObject);

            JSONObject propertyLoadersData = new JSONObject();
            propertyLoadersData.put("loaders", activityItemLoaderObj);
            propertyLoadersData.put("count", Constant.ACTIVITY_FEED_PAGE_SIZE);
            // startAt offsets the feed page, whose size is Constant.ACTIVITY_FEED_PAGE_SIZE.
            propertyLoadersData.put("startAt", startAt);

            JSONArray jsonArrayExcludedActivityTypes = new JSONArray(Util.excludeActivityTypes());
            JSONObject jsonObjectFilter = new JSONObject();
            jsonObjectFilter.put("excludedActivityTypes", jsonArrayExcludedActivityTypes);
            propertyLoadersData.put("filter", jsonObjectFilter);

            JSONObject jsonObject = new JSONObject();
            // Orders feed items by date descending, not by relevantActivityDate as in the
            // all-channel feed.
            jsonObject.put("date", "desc");
            propertyLoadersData.put("order", jsonObject);

            JSONObject propertyChannelItemObject = new JSONObject();
            propertyChannelItemObject.put("channelId", new JSONObject());
            propertyChannelItemObject.put("activityFeedActorID", new JSONObject());
            propertyChannelItemObject.put("channelUrl", new JSONObject());
            propertyChannelItemObject.put("title", new JSONObject());
            propertyChannelItemObject.put("unreadPostCount", new JSONObject());
            propertyChannelItemObject.put("activityFeed", propertyLoadersData);

            JSONObject channelItemObject = new JSONObject();
            channelItemObject.put("properties", propertyChannelItemObject);

            // The channel item itself also gets an order of title ascending, next to its
            // properties.
            JSONObject orderTitleObject = new JSONObject();
            orderTitleObject.put("title", "asc");
            channelItemObject.put("order", orderTitleObject);

            JSONObject channelItemListObject = new JSONObject();
            // The entry is keyed by profileId instead of the fixed "0" used in
            // buildGetAllChannelActivityFeedRequest.
            channelItemListObject.put(profileId, channelItemObject);

            JSONObject jsonObjectBody = new JSONObject();
            jsonObjectBody.put("channelItemList", channelItemListObject);

            buildGetPinnedChannelActivityFeedRequest = jsonObjectBody.toString();
        } catch (JSONException e) {
        }
        return buildGetPinnedChannelActivityFeedRequest;
    }
}
