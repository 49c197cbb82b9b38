/*
 * Holds one activity feed item as an object that Realm stores, Gson fills from server JSON and
 * Parceler can pass between Android components. It also builds the JSON request bodies that fetch
 * a page of the feed or the details of a single item. The field annotations divide these roles:
 * @SerializedName maps JSON keys, @Ignore keeps the like and comment maps and the commenter list
 * out of Realm storage, and @PrimaryKey makes id the stored key. The request builders read no
 * instance state. Each call to buildActivityFeedRequest also records the current UTC date through
 * NetworkUtil.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.feed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.IndexParcelConverter;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.ActivityFeedRealmProxy;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;
import org.parceler.ParcelPropertyConverter;

/**
 * BEAN serialization makes Parceler copy values through the getters and setters. Listing the Realm
 * proxy class lets Parceler also wrap instances loaded from Realm, which are proxy subclasses
 * rather than plain ActivityFeed objects.
 */
@Parcel(value = Parcel.Serialization.BEAN,
        analyze = ActivityFeed.class,
        implementations = ActivityFeedRealmProxy.class
)
public class ActivityFeed extends RealmObject{

    @Expose
    @SerializedName("_status")
    private String _status;
    @Expose
    @SerializedName("itemKind")
    private String itemKind;
    @Expose
    @SerializedName("parentId")
    private String parentId;
    @Expose
    @SerializedName("date")
    private String date;
    /**
     * As the Realm primary key, id identifies the stored row, so two feeds with the same id refer
     * to one record.
     */
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private String id;
    @Expose
    @SerializedName("data")
    private Data data;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("postedByProfileId")
    private String postedByProfileId;
    @SerializedName("likes")
    @Ignore
    private LinkedHashMap<String, OrderList> likesMap;
    @SerializedName("likeOrderList")
    private OrderList likeOrderList;
    @SerializedName("commentOrderList")
    private OrderList commentOrderList;
    /**
     * Realm stores this field as a list of Index rows. The setter names IndexParcelConverter,
     * which Parceler uses for this list in both directions.
     */
    @Expose
    @SerializedName("indices")
    private RealmList<Index> commentIndices;
    @SerializedName("comments")
    @Ignore
    private LinkedHashMap<String, OrderList> commentsMap;
    @SerializedName("sharedImageUrl")
    private String sharedImageUrl;
    private String recentActivityName;
    private String recentCommentUserName;
    private String recentActivityProfileId;
    private String recentActivityText;
    private String recentCommentText;
    private String recentCommentImageUrl;
    private String profileImageUrl;
    private String profileName;
    /**
     * Parceler reads and writes this as a bean property through isLiked and setLiked.
     */
    private boolean isLiked;
    private String postOwnerId;
    @Ignore
    private ArrayList<String> commentedUserList;

    public OrderList getLikeOrderList() {
        return likeOrderList;
    }

    public void setLikeOrderList(OrderList likeOrderList) {
        this.likeOrderList = likeOrderList;
    }

    public OrderList getCommentOrderList() {
        return commentOrderList;
    }

    public void setCommentOrderList(OrderList commentOrderList) {
        this.commentOrderList = commentOrderList;
    }

    public String getRecentCommentUserName() {
        return recentCommentUserName;
    }

    public void setRecentCommentUserName(String recentCommentUserName) {
        this.recentCommentUserName = recentCommentUserName;
    }

    public RealmList<Index> getCommentIndices() {
        return commentIndices;
    }

    /**
     * With this annotation Parceler writes and reads the whole indices list through the converter
     * instead of handling each element itself.
     */
    @ParcelPropertyConverter(IndexParcelConverter.class)
    public void setCommentIndices(RealmList<Index> commentIndices) {
        this.commentIndices = commentIndices;
    }

    public ArrayList<String> getCommentedUserList() {
        return commentedUserList;
    }

    public void setCommentedUserList(ArrayList<String> commentedUserList) {
        this.commentedUserList = commentedUserList;
    }

    public String getRecentActivityName() {
        return recentActivityName;
    }

    public void setRecentActivityName(String recentActivityName) {
        this.recentActivityName = recentActivityName;
    }

    public String getRecentActivityProfileId() {
        return recentActivityProfileId;
    }

    public void setRecentActivityProfileId(String recentActivityProfileId) {
        this.recentActivityProfileId = recentActivityProfileId;
    }

    public String getPostOwnerId() {
        return postOwnerId;
    }

    public String getSharedImageUrl() {
        return sharedImageUrl;
    }

    public void setSharedImageUrl(String sharedImageUrl) {
        this.sharedImageUrl = sharedImageUrl;
    }

    public void setPostOwnerId(String postOwnerId) {
        this.postOwnerId = postOwnerId;
    }

    public String getRecentCommentText() {
        return recentCommentText;
    }

    public void setRecentCommentText(String recentCommentText) {
        this.recentCommentText = recentCommentText;
    }

    public String getRecentCommentImageUrl() {
        return recentCommentImageUrl;
    }

    public void setRecentCommentImageUrl(String recentCommentImageUrl) {
        this.recentCommentImageUrl = recentCommentImageUrl;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        isLiked = liked;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public String getRecentActivityText() {
        return recentActivityText;
    }

    public void setRecentActivityText(String recentActivityText) {
        this.recentActivityText = recentActivityText;
    }

    public String get_status() {
        return _status;
    }

    public void set_status(String status) {
        this._status = status;
    }

    public String getItemKind() {
        return itemKind;
    }

    public void setItemKind(String itemKind) {
        this.itemKind = itemKind;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPostedByProfileId() {
        return postedByProfileId;
    }

    public void setPostedByProfileId(String postedByProfileId) {
        this.postedByProfileId = postedByProfileId;
    }

    public LinkedHashMap<String, OrderList> getLikesMap() {
        return likesMap;
    }

    public void setLikesMap(LinkedHashMap<String, OrderList> likes) {
        this.likesMap = likes;
    }

    public LinkedHashMap<String, OrderList> getCommentsMap() {
        return commentsMap;
    }

    public void setCommentsMap(LinkedHashMap<String, OrderList> commentsMap) {
        this.commentsMap = commentsMap;
    }

    /**
     * Builds the body for one page of a profile's activity feed, shaped as
     * {"profiles":{profileId:{"properties":{email, ActivityFeedProfileID, unread counters,
     * "activityFeed":{loaders, count, startAt, filter, order}}}}}. If a JSONException occurs it
     * returns "{}".
     */
    public String buildActivityFeedRequest(@Nullable String profileId, int startAt) {
        String personRequest = "{}";
        try {

            /* ActivityFeed request object*/

            JSONObject activityFeedItemRequestObject = new JSONObject();
            // The same loader and order objects are placed under both likes and comments. Each
            // therefore appears twice in the output text, and a change to either object changes
            // both.
            JSONObject orderObject = new JSONObject();

            // put dummy loaders to get all the children for the activity feed item.
            activityFeedItemRequestObject.put("ActivityItem", new JSONObject());
            // Asks for likes and comments sorted by date in ascending order.
            orderObject.put("date","asc");

            // loaders and order for Likes.
            JSONObject likes = new JSONObject();
            likes.put("loaders", activityFeedItemRequestObject);
            likes.put("order", orderObject);

            // loaders and order for comments.
            JSONObject comments = new JSONObject();
            comments.put("loaders", activityFeedItemRequestObject);
            comments.put("order", orderObject);

            // Properties ActivityFeedItem request object
            JSONObject properties = new JSONObject();
            properties.put("likes",likes);
            properties.put("comments",comments);

            // ActivityFeedItemRequest
            JSONObject activityFeedItem = new JSONObject();
            activityFeedItem.put("properties",properties);

            // Node request object
            JSONObject object = new JSONObject();
            object.put("ActivityItem",activityFeedItem);

            JSONObject data = new JSONObject();
            data.put("loaders",object);
            // count is the fixed page size from Constant, while startAt is copied as passed, so
            // the caller chooses which slice to request.
            data.put("count", Constant.ACTIVITY_FEED_PAGE_SIZE);
            data.put("startAt",startAt);

            // filter excluded activity types.
            JSONArray activityTypes = new JSONArray(Util.excludeActivityTypes());
            JSONObject activityFilter = new JSONObject();
            activityFilter.put("excludedActivityTypes",activityTypes);
            data.put("filter", activityFilter);

            // JSONObject.put returns the same object, which lets the order object be built inline.
            // Feed items are ordered by relevantActivityDate, newest first.
            data.put("order", new JSONObject().put("relevantActivityDate", "desc") );

            // Profile Properties
            JSONObject profileProperties = new JSONObject();
            profileProperties.put("email", new JSONObject());
            profileProperties.put("ActivityFeedProfileID", new JSONObject());
            profileProperties.put("unreadActivityFeedPostCount", new JSONObject());
            profileProperties.put("unreadChannelPostCount", new JSONObject());
            String lastNotificationAPIUTCDate = NetworkUtil.getLastNotificationAPIUTCDate();
            // The unread news counter is requested with a start date only when a previous date is
            // stored. If none is stored, that counter is omitted.
            if (!Util.isNullOrEmpty(lastNotificationAPIUTCDate)) {
                profileProperties.put("unreadNewsArticleCount", new JSONObject().put("startDate", lastNotificationAPIUTCDate));
            }
            // Records the current UTC date on every call, before the request is finished, so each
            // build updates it whether or not the request is later sent.
            NetworkUtil.setCurrentNotificationAPIUTCDate(Util.getUTCDate());
            profileProperties.put("activityFeed",data);

            // Profile Object
            JSONObject profileRequest = new JSONObject();
            profileRequest.put("properties",profileProperties);

            // profile id object
            JSONObject profileIdObject = new JSONObject();
            // The profile id itself is the key that holds this profile's property request.
            profileIdObject.put(profileId,profileRequest);

            // cloud request
            JSONObject jsonObjectRequest = new JSONObject();
            jsonObjectRequest.put("profiles",profileIdObject);

            personRequest = jsonObjectRequest.toString();

        } catch (JSONException e) {
            // falls back to an empty request object
        }
        // Returns either the full request text or "{}" if any put failed.
        return personRequest;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Builds the body that asks for one feed item's likes and comments by id, shaped as
     * {"activityFeedItems":{id:{"properties":{"likes":{...},"comments":{...}}}}}. It uses no
     * instance fields and returns "{}" if a JSONException occurs.
     */
    public  String buildFeedDetailsRequest(@NonNull String activityFeedId) {
        String activityFeedDetailsRequest = "{}";

        try {
            JSONObject loaders = new JSONObject();
            JSONObject order = new JSONObject();

            loaders.put("ActivityItem",new JSONObject());
            order.put("date","asc");

            JSONObject likesAndComments = new JSONObject();
            likesAndComments.put("loaders",loaders);
            likesAndComments.put("order",order);

            JSONObject properties = new JSONObject();
            properties.put("likes",likesAndComments);
            // A single object serves both likes and comments, so both lists share the same loaders
            // and the date-ascending order.
            properties.put("comments",likesAndComments);

            JSONObject idObject = new JSONObject();
            idObject.put("properties",properties);

            JSONObject activityFeedItem = new JSONObject();
            activityFeedItem.put(activityFeedId,idObject);

            JSONObject feedDetailRequestObject = new JSONObject();
            feedDetailRequestObject.put("activityFeedItems",activityFeedItem);

            activityFeedDetailsRequest = feedDetailRequestObject.toString();

        } catch (JSONException e) {
            // falls back to an empty request object
        }

        return activityFeedDetailsRequest;
    }

}
