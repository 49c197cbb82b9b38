/*
 * Holds one news item as it arrives in server JSON, is stored in Realm and is passed between
 * components as a Parcel. Gson fills the fields by their @SerializedName keys. Except for
 * children, the public getters and setters delegate to the realmGet$/realmSet$ methods: on a plain
 * instance these read and write the fields, while a Realm proxy subclass overrides them to use the
 * database. children is excluded from Realm and accessed directly. buildNewsArticleDetailsRequest
 * assembles a JSON request body from its parameter alone, without reading any stored field.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.news;

import android.support.annotation.Nullable;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.EntityRealmProxy;
import io.realm.EntityRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * BEAN serialization makes the generated Parcelable wrapper go through the getters and setters.
 * Listing EntityRealmProxy as an implementation lets the same wrapper accept a managed proxy,
 * whose data is then reached through its overridden accessors.
 */
@Parcel(analyze = Entity.class, implementations = EntityRealmProxy.class, value = Parcel.Serialization.BEAN)
public class Entity extends RealmObject implements EntityRealmProxyInterface {
    @Expose
    @SerializedName("_status")
    private String _status;
    @Expose
    @SerializedName("itemKind")
    private String itemKind;
    /**
     * Realm treats id as the primary key, so at most one stored Entity exists per id value.
     */
    @Expose
    @PrimaryKey
    @SerializedName("id")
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
    @SerializedName("subsiteEntityID")
    private String subsiteEntityID;
    @Expose
    @SerializedName("thumbnail")
    private String thumbnail;
    @Expose
    @SerializedName("latestArticleDate")
    private String latestArticleDate;
    @SerializedName("profileName")
    private String profileName;
    @SerializedName("profileImageUrl")
    private String profileImageUrl;
    @Expose
    @SerializedName("displayDate")
    private String displayDate;
    @Expose
    @SerializedName("createdBy")
    private String createdBy;
    @Expose
    @SerializedName("subsiteName")
    private String subsiteName;
    @Expose
    @SerializedName("parentCategory")
    private String parentCategory;
    @Expose
    @SerializedName("children")
    @Ignore
    private LinkedHashMap<String, OrderList> children;
    @SerializedName("total")
    private int total;
    @SerializedName("childrenList")
    private OrderList childrenList;
    @Expose
    @SerializedName("newsBody")
    private NewsBody newsBody;
    @SerializedName("userId")
    private String userId;
    /**
     * This one field is served by two accessor pairs: getIsAdmin/setIsAdmin and isAdmin/setAdmin.
     */
    @SerializedName("isAdmin")
    private boolean isAdmin;
    @SerializedName("isRead")
    private boolean isRead;
    @SerializedName("emailId")
    private String emailId;

    public Entity() {
        // Realm proxies need their object context set up on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Routing through realmGet$ rather than returning the field lets a managed proxy, which
     * overrides realmGet$, answer from the database. A getter that read the field directly would
     * bypass this and return stale or default data on managed objects.
     */
    public String get_status() {
        return realmGet$_status();
    }

    public void set_status(String status) {
        realmSet$_status(status);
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

    public LinkedHashMap<String, OrderList> getChildren() {
        return children;
    }

    public void setChildren(LinkedHashMap<String, OrderList> children) {
        this.children = children;
    }

    public int getTotal() {
        return realmGet$total();
    }

    /**
     * Takes a primitive int, so total can never be null. Until it is set, it is 0.
     */
    public void setTotal(int total) {
        realmSet$total(total);
    }

    public OrderList getChildrenList() {
        return realmGet$childrenList();
    }

    public void setChildrenList(OrderList childrenList) {
        realmSet$childrenList(childrenList);
    }

    public NewsBody getNewsBody() {
        return realmGet$newsBody();
    }

    public void setNewsBody(NewsBody newsBody) {
        realmSet$newsBody(newsBody);
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public void setUserId(String userId) {
        realmSet$userId(userId);
    }

    /**
     * getIsAdmin and isAdmin, and likewise setIsAdmin and setAdmin, read and write the same field
     * and can be used interchangeably.
     */
    public boolean getIsAdmin() {
        return realmGet$isAdmin();
    }

    public void setIsAdmin(boolean isAdmin) {
        realmSet$isAdmin(isAdmin);
    }

    public boolean getIsRead() {
        return realmGet$isRead();
    }

    public void setIsRead(boolean isRead) {
        realmSet$isRead(isRead);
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

    /**
     * This method returns the request body required for getting News detail data.
     *
     * @return the JSON request body, or "{}" if it could not be built
     */
    public String buildNewsArticleDetailsRequest(@Nullable String entityID) {
        JSONObject entitiesObject, entityObject, propertiesObject, entityProperties, createdProperties, userProperties;
        // bodyString is assigned only after the whole tree has been built, so a single failing put
        // leaves it at "{}".
        String bodyString = "{}";
        String displayDate = "displayDate";
        String image = "image";
        String parentCategory = "parentCategory";
        String subsiteId = "subsiteId";
        String subsiteName = "subsiteName";
        String createdBy = "createdBy";
        String email = "email";
        String newsBody = "newsBody";

        try {
            userProperties = new JSONObject();
            // createdBy is the one property given its own nested "properties" selection, naming
            // email. Every other requested property maps to an empty object.
            userProperties.put(email, new JSONObject());
            createdProperties = new JSONObject();
            createdProperties.put("properties", userProperties);
            entityProperties = new JSONObject();
            entityProperties.put(displayDate, new JSONObject());
            entityProperties.put(image, new JSONObject());
            entityProperties.put(parentCategory, new JSONObject());
            entityProperties.put(subsiteId, new JSONObject());
            entityProperties.put(subsiteName, new JSONObject());
            entityProperties.put(createdBy, createdProperties);
            entityProperties.put(newsBody, new JSONObject());

            // Example: for entityID "42" the result has the shape
            // {"entities":{"42":{"properties":{"displayDate":{},"image":{},"parentCategory":{},"subsiteId":{},"subsiteName":{},"createdBy":{"properties":{"email":{}}},"newsBody":{}}}}}.
            propertiesObject = new JSONObject();
            propertiesObject.put("properties", entityProperties);

            entityObject = new JSONObject();
            // entityID becomes the key under which the property selection sits. The parameter is
            // used for this, not this entity's own id field.
            entityObject.put(entityID, propertiesObject);

            entitiesObject = new JSONObject();
            entitiesObject.put("entities", entityObject);

            bodyString = entitiesObject.toString();
        } catch (JSONException e) {
        }
        return bodyString;

    }

    /**
     * The realmGet$/realmSet$ methods below define how an unmanaged instance behaves: each plain
     * field read or write. A Realm proxy overrides every one of them, so logic added here affects
     * only unmanaged objects, and the public getters must keep calling these methods rather than
     * the fields.
     */
    @Override
    public String realmGet$_status() {
        return _status;
    }

    /**
     * childrenList and newsBody hold object references. An unmanaged entity keeps whatever
     * instances were assigned, while a proxy resolves them through Realm.
     */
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
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public boolean realmGet$isAdmin() {
        return isAdmin;
    }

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
    public NewsBody realmGet$newsBody() {
        return newsBody;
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

    @Override
    public int realmGet$total() {
        return total;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    /**
     * The parameter is named status, without the underscore, so assigning to _status needs no
     * this. qualifier.
     */
    @Override
    public void realmSet$_status(String status) {
        _status = status;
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
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    /**
     * Backs both setIsAdmin and setAdmin. The parcel wrapper calls both during read, and the later
     * call wins, which is harmless because both receive values written from this same field.
     */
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
    public void realmSet$newsBody(NewsBody newsBody) {
        this.newsBody = newsBody;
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

    /**
     * The primitive keeps total at 0 for entities whose JSON carried no "total" key, and the
     * parcel wrapper writes it as a plain int.
     */
    @Override
    public void realmSet$total(int total) {
        this.total = total;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

}
