/*
 * Holds one unread-news entry as a Realm object that Gson fills from JSON and Parceler copies
 * across parcels, and builds the JSON request body for a category's articles. Every public getter
 * and setter except those for children goes through a realmGet$ or realmSet$ method, which here
 * reads or writes the plain field; a Realm proxy subclass that overrides those methods reaches
 * stored data instead, without callers changing. The children map is kept outside Realm storage
 * and is read and written straight on its field. buildCategoryArticlesRequest reads no instance
 * state: it only nests fixed JSON objects around the entity id it is given.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.news;

import android.support.annotation.Nullable;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.LatestUnreadNewsRealmProxy;
import io.realm.LatestUnreadNewsRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * BEAN serialization makes Parceler copy the properties through the getters and setters. Listing
 * LatestUnreadNewsRealmProxy under implementations lets a proxy instance be wrapped as this type
 * too.
 */
@Parcel(value = Parcel.Serialization.BEAN,analyze = {LatestUnreadNews.class}, implementations = {LatestUnreadNewsRealmProxy.class})
public class LatestUnreadNews extends RealmObject implements LatestUnreadNewsRealmProxyInterface {

    // Fields with @Expose and @SerializedName take their JSON key from the annotation, and each
    // key here matches its field name.
    @Expose
    @SerializedName("_status")
    private String _status;
    @Expose
    @SerializedName("itemKind")
    private String itemKind;
    // Realm primary key: at most one stored entry can hold a given id value.
    @Expose
    @SerializedName("id")
    @PrimaryKey
    private String id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("displayUrl")
    private String displayUrl;
    @Expose
    @SerializedName("parentEntityLocationID")
    private String parentEntityLocationID;
    @Expose
    @SerializedName("subsiteId")
    private String subsiteId;
    @Expose
    @SerializedName("permissionValue")
    private String permissionValue;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("subsiteEntityID")
    private String subsiteEntityID;
    @Expose
    @SerializedName("latestArticleDate")
    private String latestArticleDate;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("displayDate")
    private String displayDate;
    @Expose
    @SerializedName("subsiteName")
    private String subsiteName;
    @Expose
    @SerializedName("parentCategory")
    private String parentCategory;
    // @Ignore keeps this map out of Realm storage, so it exists only on the Java object. That is
    // why no realmGet$children exists and its accessors use the field directly; Gson can still
    // fill it from the children key.
    @Expose
    @SerializedName("children")
    @Ignore
    private LinkedHashMap<String, OrderList> children;
    // childrenList and the fields below carry no @Expose, so a Gson instance built to skip fields
    // without @Expose leaves them at their defaults. Where present, @SerializedName still names
    // the key whenever Gson does read them.
    @SerializedName("childrenList")
    private OrderList childrenList;
    @SerializedName("isRead")
    private boolean isRead;

    // userId, emailId, isAdmin, profileName, profileImageUrl and total have no Gson annotations,
    // so any Gson read of them uses the field name as the key.
    private String userId;
    @SerializedName("entityId")
    private String entityId;

    private String emailId;
    private boolean isAdmin;
    private String profileName;
    private String profileImageUrl;

    // Stays 0 until set, since it is a primitive int.
    private int total;

    // The instanceof check is true only when this object is a RealmObjectProxy subclass instance;
    // for a plain new LatestUnreadNews() it is false and the constructor does nothing.
    public LatestUnreadNews() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    // Each accessor pair from here on delegates to its realmGet$ or realmSet$ method rather than
    // the field. An override of those methods therefore changes where values come from while
    // callers stay the same.
    public String get_status() {
        return realmGet$_status();
    }

    public void set_status(String _status) {
        realmSet$_status(_status);
    }

    public String getItemKind() {
        return realmGet$itemKind();
    }

    public void setItemKind(String itemKind) {
        realmSet$itemKind(itemKind);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getDisplayUrl() {
        return realmGet$displayUrl();
    }

    public void setDisplayUrl(String displayUrl) {
        realmSet$displayUrl(displayUrl);
    }

    public String getParentEntityLocationID() {
        return realmGet$parentEntityLocationID();
    }

    public void setParentEntityLocationID(String parentEntityLocationID) {
        realmSet$parentEntityLocationID(parentEntityLocationID);
    }

    public String getSubsiteId() {
        return realmGet$subsiteId();
    }

    public void setSubsiteId(String subsiteId) {
        realmSet$subsiteId(subsiteId);
    }

    public String getPermissionValue() {
        return realmGet$permissionValue();
    }

    public void setPermissionValue(String permissionValue) {
        realmSet$permissionValue(permissionValue);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getSubsiteEntityID() {
        return realmGet$subsiteEntityID();
    }

    public void setSubsiteEntityID(String subsiteEntityID) {
        realmSet$subsiteEntityID(subsiteEntityID);
    }

    public String getThumbnail() {
        return realmGet$thumbnail();
    }

    public void setThumbnail(String thumbnail) {
        realmSet$thumbnail(thumbnail);
    }

    public String getLatestArticleDate() {
        return realmGet$latestArticleDate();
    }

    public void setLatestArticleDate(String latestArticleDate) {
        realmSet$latestArticleDate(latestArticleDate);
    }

    public String getProfileName() {
        return realmGet$profileName();
    }

    public void setProfileName(String profileName) {
        realmSet$profileName(profileName);
    }

    public String getProfileImageUrl() {
        return realmGet$profileImageUrl();
    }

    public void setProfileImageUrl(String profileImageUrl) {
        realmSet$profileImageUrl(profileImageUrl);
    }

    public String getDisplayDate() {
        return realmGet$displayDate();
    }

    public void setDisplayDate(String displayDate) {
        realmSet$displayDate(displayDate);
    }

    public String getCreatedBy() {
        return realmGet$createdBy();
    }

    public void setCreatedBy(String createdBy) {
        realmSet$createdBy(createdBy);
    }

    public String getSubsiteName() {
        return realmGet$subsiteName();
    }

    public void setSubsiteName(String subsiteName) {
        realmSet$subsiteName(subsiteName);
    }

    public String getParentCategory() {
        return realmGet$parentCategory();
    }

    public void setParentCategory(String parentCategory) {
        realmSet$parentCategory(parentCategory);
    }

    // Unlike the other accessors, these read and write the field itself because children has no
    // realm accessor; the map is handed out and stored by reference, with no copy.
    public LinkedHashMap<String, OrderList> getChildren() {
        return children;
    }

    public void setChildren(LinkedHashMap<String, OrderList> children) {
        this.children = children;
    }

    // Back on the realm accessors; total is an int, so an absent value reads as 0, not null.
    public int getTotal() {
        return realmGet$total();
    }

    public void setTotal(int total) {
        realmSet$total(total);
    }

    public OrderList getChildrenList() {
        return realmGet$childrenList();
    }

    public void setChildrenList(OrderList childrenList) {
        realmSet$childrenList(childrenList);
    }

    // The boolean getter is named isRead and the setter setRead, but both use the isRead field
    // through its realm accessors.
    public boolean isRead() {
        return realmGet$isRead();
    }

    public void setRead(boolean read) {
        realmSet$isRead(read);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    public String getEntityId() {
        return realmGet$entityId();
    }

    public void setEntityId(String entityId) {
        realmSet$entityId(entityId);
    }

    // getIsAdmin and isAdmin below both read the same isAdmin field, and setIsAdmin and setAdmin
    // both write it, so a later call to either setter replaces the earlier value.
    // LatestUnreadNews$$Parcelable uses both pairs.
    public boolean getIsAdmin() {
        return realmGet$isAdmin();
    }

    public void setIsAdmin(boolean isAdmin) {
        realmSet$isAdmin(isAdmin);
    }

    public String getEmailId() {
        return realmGet$emailId();
    }

    public void setEmailId(String emailId) {
        realmSet$emailId(emailId);
    }

    public boolean isAdmin() {
        return realmGet$isAdmin();
    }

    public void setAdmin(boolean admin) {
        realmSet$isAdmin(admin);
    }

    // Builds the request body for the entity named by entityId. It asks for that entity's
    // subsiteEntityID, latestArticleDate, Image and thumbnail properties. It also asks for up to
    // Constant.UNREAD_NEWS_ARTICLES_TEN children loaded through NewsDocument, with filter
    // resultTypes 1, ordered by displayDate descending, each with displayDate, image and
    // createdBy.email.
    public String buildCategoryArticlesRequest(@Nullable String entityId) {
        // json starts empty and is replaced only after the whole tree is built, so a JSONException
        // thrown anywhere in the try block makes the method return "{}".
        JSONObject json = new JSONObject();
        try {
            JSONObject entities = new JSONObject();
            JSONObject childEntity = new JSONObject();
            JSONObject properties = new JSONObject();
            JSONObject createdBy = new JSONObject();
            // The tree is built from the innermost object outward. An empty JSONObject is the
            // value of each plain property, while createdBy nests its own properties object that
            // holds email.
            JSONObject email = new JSONObject();

            email.put("email", new JSONObject());
            createdBy.put("properties",email);
            properties.put("displayDate",new JSONObject());
            properties.put("image", new JSONObject());
            properties.put("createdBy",createdBy);

            JSONObject newsDocument = new JSONObject();
            newsDocument.put("properties",properties);

            JSONObject loaders = new JSONObject();
            loaders.put("NewsDocument",newsDocument);

            // childObject describes the children request: which loader and properties to use, how
            // many, the filter and the order.
            JSONObject childObject = new JSONObject();//children
            childObject.put("loaders", loaders);//children:loader
            // The count comes from Constant, so changing that constant changes the limit in every
            // request built here.
            childObject.put("count", Constant.UNREAD_NEWS_ARTICLES_TEN);

            JSONObject filter = new JSONObject();//children:filter
            filter.put("resultTypes", 1);

            JSONObject order = new JSONObject();
            // Requests children ordered by displayDate descending.
            order.put("displayDate","desc");

            childObject.put("filter",filter);
            childObject.put("order",order);

            // Properties requested on the entity itself; children sits beside them and carries the
            // nested article request.
            JSONObject entityProperties = new JSONObject();
            entityProperties.put("subsiteEntityID", new JSONObject());
            entityProperties.put("latestArticleDate", new JSONObject());
            entityProperties.put("Image", new JSONObject());
            entityProperties.put("thumbnail", new JSONObject());
            entityProperties.put("children", childObject);

            JSONObject value = new JSONObject();
            value.put("properties", entityProperties);

            // The caller's entityId becomes the key under entities, so each call targets exactly
            // one entity.
            childEntity.put(entityId, value);
            entities.put("entities", childEntity);

            // entities is the outer object. For entityId "42" the result has the shape
            // {"entities":{"42":{"properties":{...,"children":{"loaders":...,"count":...,"filter":{"resultTypes":1},"order":{"displayDate":"desc"}}}}}}.
            json = entities;
        } catch (JSONException e) {

        }
        return json.toString();
    }

    // These overrides implement LatestUnreadNewsRealmProxyInterface on the plain object by
    // returning the fields. For every property except children they are the only reads of those
    // fields in this class.
    @Override
    public String realmGet$_status() {
        return _status;
    }

    // Returns the single OrderList reference as held, so callers share that object.
    @Override
    public OrderList realmGet$childrenList() {
        return childrenList;
    }

    @Override
    public String realmGet$createdBy() {
        return createdBy;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$displayDate() {
        return displayDate;
    }

    @Override
    public String realmGet$displayUrl() {
        return displayUrl;
    }

    @Override
    public String realmGet$emailId() {
        return emailId;
    }

    @Override
    public String realmGet$entityId() {
        return entityId;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    // Serves both isAdmin() and getIsAdmin(), so they always agree.
    @Override
    public boolean realmGet$isAdmin() {
        return isAdmin;
    }

    // Serves isRead().
    @Override
    public boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public String realmGet$itemKind() {
        return itemKind;
    }

    @Override
    public String realmGet$latestArticleDate() {
        return latestArticleDate;
    }

    @Override
    public String realmGet$parentCategory() {
        return parentCategory;
    }

    @Override
    public String realmGet$parentEntityLocationID() {
        return parentEntityLocationID;
    }

    @Override
    public String realmGet$permissionValue() {
        return permissionValue;
    }

    @Override
    public String realmGet$profileImageUrl() {
        return profileImageUrl;
    }

    @Override
    public String realmGet$profileName() {
        return profileName;
    }

    @Override
    public String realmGet$subsiteEntityID() {
        return subsiteEntityID;
    }

    @Override
    public String realmGet$subsiteId() {
        return subsiteId;
    }

    @Override
    public String realmGet$subsiteName() {
        return subsiteName;
    }

    @Override
    public String realmGet$thumbnail() {
        return thumbnail;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    // An int field, so this returns 0 until a value is set.
    @Override
    public int realmGet$total() {
        return total;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    // These setters store the value as given, with no check or conversion, so a null String stays
    // null.
    @Override
    public void realmSet$_status(String _status) {
        this._status = _status;
    }

    @Override
    public void realmSet$childrenList(OrderList childrenList) {
        this.childrenList = childrenList;
    }

    @Override
    public void realmSet$createdBy(String createdBy) {
        this.createdBy = createdBy;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$displayDate(String displayDate) {
        this.displayDate = displayDate;
    }

    @Override
    public void realmSet$displayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    @Override
    public void realmSet$emailId(String emailId) {
        this.emailId = emailId;
    }

    @Override
    public void realmSet$entityId(String entityId) {
        this.entityId = entityId;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    // Reached from both setAdmin and setIsAdmin; whichever runs last decides the flag.
    @Override
    public void realmSet$isAdmin(boolean isAdmin) {
        this.isAdmin = isAdmin;
    }

    @Override
    public void realmSet$isRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public void realmSet$itemKind(String itemKind) {
        this.itemKind = itemKind;
    }

    @Override
    public void realmSet$latestArticleDate(String latestArticleDate) {
        this.latestArticleDate = latestArticleDate;
    }

    @Override
    public void realmSet$parentCategory(String parentCategory) {
        this.parentCategory = parentCategory;
    }

    @Override
    public void realmSet$parentEntityLocationID(String parentEntityLocationID) {
        this.parentEntityLocationID = parentEntityLocationID;
    }

    @Override
    public void realmSet$permissionValue(String permissionValue) {
        this.permissionValue = permissionValue;
    }

    @Override
    public void realmSet$profileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    @Override
    public void realmSet$profileName(String profileName) {
        this.profileName = profileName;
    }

    @Override
    public void realmSet$subsiteEntityID(String subsiteEntityID) {
        this.subsiteEntityID = subsiteEntityID;
    }

    @Override
    public void realmSet$subsiteId(String subsiteId) {
        this.subsiteId = subsiteId;
    }

    @Override
    public void realmSet$subsiteName(String subsiteName) {
        this.subsiteName = subsiteName;
    }

    @Override
    public void realmSet$thumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    // Stores the count as given; any int, including negatives, is accepted.
    @Override
    public void realmSet$total(int total) {
        this.total = total;
    }

    // Last of the realm setters; like the others it writes only the field on this plain object.
    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
