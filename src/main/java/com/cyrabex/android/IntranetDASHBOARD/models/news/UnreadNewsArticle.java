/*
 * The unread news of one user as Gson parses it, Realm stores it and Parceler copies it through
 * getters and setters. Realm keeps id, _status and unreadNewsArticlesList, and it ignores the map.
 * buildNewsArtilesRequest nests one user's query under the user id: the unread articles, then the
 * subsites with their categories and each category's articles. The same article loader serves both
 * article lists.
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
 * The unread news articles of one user, keyed by the user's id in the response. The news landing
 * keeps the first order list of unreadNewsArticles in unreadNewsArticlesList, the field Realm
 * stores.
 */
@Parcel(analyze = UnreadNewsArticle.class, value = Parcel.Serialization.BEAN)
public class UnreadNewsArticle extends RealmObject {
    /**
     * This is Realm's primary key, so at most one record is stored per id.
     */
    @PrimaryKey
    @SerializedName("id")
    private String id;
    @SerializedName("_status")
    private String _status;
    /**
     * Realm ignores this map, so a copy read back from Realm has a null map and only the list.
     */
    @Ignore
    @SerializedName("unreadNewsArticles")
    private LinkedHashMap<String, OrderList> unreadNewsArticles;
    @SerializedName("unreadNewsArticlesList")
    private OrderList unreadNewsArticlesList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String get_status() {
        return _status;
    }

    public void set_status(String _status) {
        this._status = _status;
    }

    public LinkedHashMap<String, OrderList> getUnreadNewsArticles() {
        return unreadNewsArticles;
    }

    public void setUnreadNewsArticles(LinkedHashMap<String, OrderList> unreadNewsArticles) {
        this.unreadNewsArticles = unreadNewsArticles;
    }

    public OrderList getUnreadNewsArticlesList() {
        return unreadNewsArticlesList;
    }

    public void setUnreadNewsArticlesList(OrderList unreadNewsArticlesList) {
        this.unreadNewsArticlesList = unreadNewsArticlesList;
    }

    // Builds the news landing request for one user: the 6 latest unread articles, and the 10
    // subsites with the latest news, each with its categories and their 10 latest articles.
    // Articles come with what the landing shows of them and their creator's email. A null userId
    // makes put throw, and "{}" is returned.
    public String buildNewsArtilesRequest(String userId) {
        // The object stays empty until the last put succeeds, so a failed build never returns part
        // of the body.
        JSONObject json = new JSONObject();
        try {
            JSONObject articleProperties = new JSONObject();
            articleProperties.put(Constant.TITLE, new JSONObject());
            articleProperties.put("description", new JSONObject());
            articleProperties.put(Constant.DISPLAYDATE, new JSONObject());
            articleProperties.put(Constant.NIMAGE, new JSONObject());
            articleProperties.put(Constant.PARENT_CATEGORY, new JSONObject());
            articleProperties.put(Constant.SUBSITENAME, new JSONObject());
            articleProperties.put(Constant.PARENTENTITYLACATIONID, new JSONObject());
            articleProperties.put(Constant.CREATEDBY, new JSONObject().put(Constant.PROPERTIES,
                    new JSONObject().put(Constant.EMAIL, new JSONObject())));
            // This one loader object is put under both the unread articles and each category's
            // children. Both lists therefore ask for the same article properties, and a change
            // here affects both.
            JSONObject articleLoader = new JSONObject().put(Constant.NEWSDOCUMENT,
                    new JSONObject().put(Constant.PROPERTIES, articleProperties));

            JSONObject unreadArticles = new JSONObject();
            unreadArticles.put(Constant.LOADERS, articleLoader);
            // The unread list is limited under Constant.MAXRESULT, while category children and
            // subsites use Constant.COUNT. The keys differ per list, so swapping them changes the
            // request.
            unreadArticles.put(Constant.MAXRESULT, Constant.UNREAD_NEWS_ARTICLES_SIX);
            // Unread articles and category children are both ordered by display date alone, newest
            // first, with no second key.
            unreadArticles.put(Constant.ORDER, new JSONObject().put(Constant.DISPLAYDATE, Constant.DESC));

            JSONObject children = new JSONObject();
            children.put(Constant.LOADERS, articleLoader);
            children.put(Constant.COUNT, Constant.UNREAD_NEWS_ARTICLES_TEN);
            children.put(Constant.ORDER, new JSONObject().put(Constant.DISPLAYDATE, Constant.DESC));

            // On top of the title and latest article date that buildSubSiteCatagoryRequest asks
            // for each category, this adds the category's subsite entity id and its children.
            JSONObject groupProperties = new JSONObject();
            groupProperties.put(Constant.TITLE, new JSONObject());
            groupProperties.put(Constant.LATESTARTICLEDATE, new JSONObject());
            groupProperties.put(Constant.SUBSITEENTITYID, new JSONObject());
            groupProperties.put(Constant.CHILDREN, children);

            JSONObject subsiteProperties = new JSONObject();
            subsiteProperties.put(Constant.TITLE, new JSONObject());
            subsiteProperties.put(Constant.LATESTNEWSARTICLEDATE, new JSONObject());
            // The shared helper adds the category order: latest article first, then title.
            subsiteProperties.put(Constant.NEWS, SubSite.buildNewsGroupLoader(groupProperties));

            JSONObject subsites = new JSONObject();
            subsites.put(Constant.LOADERS, new JSONObject().put(Constant.SUBSITE,
                    new JSONObject().put(Constant.PROPERTIES, subsiteProperties)));
            // Subsites are limited by Constant.SUBSITES_COUNT and ordered by latest news article
            // date alone, newest first.
            subsites.put(Constant.COUNT, Constant.SUBSITES_COUNT);
            subsites.put(Constant.ORDER, new JSONObject().put(Constant.LATESTNEWSARTICLEDATE, Constant.DESC));

            JSONObject properties = new JSONObject();
            properties.put(Constant.UNREADNEWSARTICLES, unreadArticles);
            properties.put(Constant.SUBSITES, subsites);

            // The user id is used as a key: for "42" the properties are nested under "42", inside
            // Constant.UNREADNEWSARTICLESLIST.
            JSONObject user = new JSONObject().put(userId, new JSONObject().put(Constant.PROPERTIES, properties));
            json = new JSONObject().put(Constant.UNREADNEWSARTICLESLIST, user);
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
