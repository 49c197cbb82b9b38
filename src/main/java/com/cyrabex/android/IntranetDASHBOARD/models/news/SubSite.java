/*
 * A news subsite as Gson parses it, Realm stores it and Parceler copies it as a bean through its
 * getters and setters. Realm keeps id, title, the latest article date and subsiteList. It ignores
 * the two maps, which live only in the parsed object and in parcels. The class also builds the
 * request for one subsite's categories, and its news loader is shared with the unread news
 * request.
 */
package com.cyrabex.android.IntranetDASHBOARD.models.news;

import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

/**
 * A news subsite. Its news categories come as the map "news", keyed "NewsGroup_news_1"; the news
 * landing keeps that order list in subsiteList, the field Realm stores.
 */
@Parcel(analyze = SubSite.class, value = Parcel.Serialization.BEAN)
public class SubSite extends RealmObject {
    /**
     * This is Realm's primary key, so two stored subsites cannot share an id.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("latestNewsArticleDate")
    private String latestNewsArticlesDate;
    /**
     * Realm ignores this field, so a SubSite read back from Realm has null news and subsites, and
     * only subsiteList survives there.
     */
    @Ignore
    @SerializedName("news")
    private LinkedHashMap<String, OrderList> news;
    @Ignore
    @SerializedName("subsites")
    private LinkedHashMap<String, OrderList> subsites;
    /**
     * This is the one news-related field Realm stores. Gson also fills it when the answer has a
     * subsiteList key.
     */
    @SerializedName("subsiteList")
    private OrderList subsiteList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLatestNewsArticlesDate() {
        return latestNewsArticlesDate;
    }

    public void setLatestNewsArticlesDate(String latestNewsArticlesDate) {
        this.latestNewsArticlesDate = latestNewsArticlesDate;
    }

    public LinkedHashMap<String, OrderList> getNews() {
        return news;
    }

    public void setNews(LinkedHashMap<String, OrderList> news) {
        this.news = news;
    }

    public LinkedHashMap<String, OrderList> getSubsites() {
        return subsites;
    }

    public void setSubsites(LinkedHashMap<String, OrderList> subsites) {
        this.subsites = subsites;
    }

    public OrderList getSubsiteList() {
        return subsiteList;
    }

    public void setSubsiteList(OrderList subsiteList) {
        this.subsiteList = subsiteList;
    }

    // Builds the request for one subsite and its news categories, latest first. For "7" the body
    // is
    // {"subsites":{"7":{"properties":{"title":{},"latestNewsArticleDate":{},"news":{"loaders":{"NewsGroup":{"properties":{"title":{},"latestArticleDate":{}}}},"order":{"latestArticleDate":"desc","title":"asc"}}}}}}.
    // A null subsiteId makes put throw, and "{}" is returned.
    public String buildSubSiteCatagoryRequest(String subsiteId) {
        // The object stays empty until the last put succeeds, so a failed build never returns a
        // partial body.
        JSONObject json = new JSONObject();
        try {
            JSONObject groupProperties = new JSONObject();
            groupProperties.put(Constant.TITLE, new JSONObject());
            groupProperties.put(Constant.LATESTARTICLEDATE, new JSONObject());

            JSONObject properties = new JSONObject();
            properties.put(Constant.TITLE, new JSONObject());
            properties.put(Constant.LATESTNEWSARTICLEDATE, new JSONObject());
            // The category loader comes from the shared helper, so this request and the landing
            // request order categories the same way.
            properties.put(Constant.NEWS, buildNewsGroupLoader(groupProperties));

            JSONObject subsite = new JSONObject().put(subsiteId, new JSONObject().put(Constant.PROPERTIES, properties));
            json = new JSONObject().put(Constant.SUBSITES, subsite);
        } catch (JSONException e) {
        }
        return json.toString();
    }

    /**
     * The "news" property of a subsite: its news groups (categories) with the given properties,
     * the one with the latest article first.
     */
    static JSONObject buildNewsGroupLoader(JSONObject groupProperties) throws JSONException {
        // Categories are ordered by latest article date, descending, with title ascending given as
        // the second key.
        JSONObject order = new JSONObject();
        order.put(Constant.LATESTARTICLEDATE, Constant.DESC);
        order.put(Constant.TITLE, Constant.ASC);

        JSONObject news = new JSONObject();
        // groupProperties is embedded as given, so whatever the caller put in it, such as children
        // for the landing request, appears under NewsGroup.
        news.put(Constant.LOADERS, new JSONObject().put(Constant.NEWSGROUP, new JSONObject().put(Constant.PROPERTIES, groupProperties)));
        news.put(Constant.ORDER, order);
        return news;
    }
}
