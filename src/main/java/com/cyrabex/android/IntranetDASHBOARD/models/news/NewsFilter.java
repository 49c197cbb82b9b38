package com.cyrabex.android.IntranetDASHBOARD.models.news;

import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the request for the news filter: every subsite with its title and the date of its latest
 * article, latest first.
 */
public class NewsFilter {

    // The body is
    // {"subsiteList":{"":{"properties":{"subsites":{"loaders":{"Subsite":{"properties":{"title":{},"latestNewsArticleDate":{}}}},"order":{"latestNewsArticleDate":"desc","title":"asc"}}}}}}.
    // The answer keys the list under "latestNewsArticleDate desc|title asc", and "{}" is returned
    // if building fails.
    public String buildNewsFilterRequest() {
        JSONObject json = new JSONObject();
        try {
            JSONObject subsiteProperties = new JSONObject();
            subsiteProperties.put(Constant.TITLE, new JSONObject());
            subsiteProperties.put(Constant.LATESTNEWSARTICLEDATE, new JSONObject());

            JSONObject loaders = new JSONObject();
            loaders.put(Constant.SUBSITE, new JSONObject().put(Constant.PROPERTIES, subsiteProperties));

            JSONObject order = new JSONObject();
            order.put(Constant.LATESTNEWSARTICLEDATE, Constant.DESC);
            order.put(Constant.TITLE, Constant.ASC);

            JSONObject subsites = new JSONObject();
            subsites.put(Constant.LOADERS, loaders);
            subsites.put(Constant.ORDER, order);

            JSONObject properties = new JSONObject().put(Constant.SUBSITES, subsites);
            JSONObject list = new JSONObject().put("", new JSONObject().put(Constant.PROPERTIES, properties));
            json = new JSONObject().put(Constant.SUBSITELIST, list);
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
