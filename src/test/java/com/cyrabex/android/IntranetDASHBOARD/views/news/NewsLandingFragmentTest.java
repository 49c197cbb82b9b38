/*
 * Drives the News screens against the test server, starting from the landing list: its first row
 * is a vertical list of unread articles and later rows are category carousels. From there it
 * follows View all to the category tabs, and also covers the subsite filter and the article
 * reader. openNews waits for four landing rows, and column reads one text view from every row of a
 * list. The reader tests also check the effects of reading: the article's isRead flag in Realm,
 * its new badge on the landing, and a reload when the reader is left early.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.ServerTest;
import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.views.HomeActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.NewsArticleDetailsActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.NewsCategoryActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.NewsFilterActivity;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/**
 * News from the replacement server: the landing, a subsite's categories, the filter and the
 * article reader.
 */
public class NewsLandingFragmentTest extends ServerTest
{
    private static String text(View view, int id)
    {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The given text of each row of a list. */
    private static List<String> column(RecyclerView list, int id)
    {
        List<String> texts = new ArrayList<>();
        // Walks every adapter position, so the whole list comes back in order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            texts.add(text(row(list, i), id));
        return texts;
    }

    private static RecyclerView openNews(HomeActivity home) throws Exception
    {
        tapMenu(home, "News");
        RecyclerView news = home.findViewById(R.id.rv_news);
        // Four rows mark the landing as loaded; row 0 holds the unread list and row 2 a category
        // carousel.
        waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 4);
        return news;
    }

    @Test
    public void theLandingShowsTheUnreadArticlesThenACarouselPerCategory() throws Exception
    {
        RecyclerView news = openNews(signInAs("alice", "alice-secret"));

        RecyclerView unread = row(news, 0).findViewById(R.id.rv_news_vertical);
        List<String> titles = column(unread, R.id.tv_news_title);
        assertEquals("[Winter party, New office, Version 2.0 released, Q4 kickoff]", titles.toString());
        // The first unread article carries the new badge and its author's name; once the landing
        // has shown the articles, NetworkUtil's unread article count is zero.
        assertEquals(View.VISIBLE, row(unread, 0).findViewById(R.id.tv_new).getVisibility());
        assertEquals("Administrator", text(row(unread, 0), R.id.tv_username));
        assertEquals("Company News", text(row(news, 2), R.id.tv_category));
        assertEquals("[New office, Q4 kickoff]", column(row(news, 2).findViewById(R.id.rv_news_carousel), R.id.tv_news_title).toString());
        assertEquals(0, NetworkUtil.getUnreadNewsArticleCount());
    }

    @Test
    public void viewAllOpensTheSubsitesCategoriesAtThatCategory() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        // View all on the category row opens NewsCategoryActivity with one tab per category of
        // that subsite, preselecting the tapped category, here the second tab.
        click(row(openNews(home), 2).findViewById(R.id.text_view_all));
        NewsCategoryActivity categories = startNext(home);
        TabLayout tabs = categories.findViewById(R.id.tab_subsite_category);
        waitFor(() -> tabs.getTabCount() == 2);

        assertEquals("Events", tabs.getTabAt(0).getText().toString());
        assertEquals(1, tabs.getSelectedTabPosition());
        ViewPager pager = categories.findViewById(R.id.viewpager_subsite_category);
        // Idling gives the pager time to create its pages; instantiateItem then hands back the
        // page fragment at position 1 so its list can be read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View page = ((android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        RecyclerView articles = page.findViewById(R.id.rv_news_category);
        waitFor(() -> articles.getAdapter() != null && articles.getAdapter().getItemCount() == 2);
        assertEquals("[New office, Q4 kickoff]", column(articles, R.id.tv_news_title).toString());
    }

    @Test
    public void theFilterListsTheSubsitesWithNews() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        openNews(home);
        // The filter item is delivered straight to the landing fragment, found by its tag, instead
        // of through the toolbar; the filter screen must list the two subsites that have news.
        home.getSupportFragmentManager().findFragmentByTag("fragment_landing_news").onOptionsItemSelected(new RoboMenuItem(R.id.filter_news_list));
        NewsFilterActivity filter = startNext(home);
        RecyclerView subsites = filter.findViewById(R.id.rv_news_filter);
        waitFor(() -> subsites.getAdapter() != null && subsites.getAdapter().getItemCount() == 2);

        assertEquals("[Corporate, Engineering]", column(subsites, R.id.tv_subsite_title).toString());
    }

    @Test
    public void theReaderShowsTheArticleAndMarksItRead() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        RecyclerView unread = row(openNews(home), 0).findViewById(R.id.rv_news_vertical);
        // Opening the second unread article must show its title, author and body, loaded into the
        // WebView as data, and set the entity's isRead flag in Realm.
        click(row(unread, 1).findViewById(R.id.tv_news_title));
        NewsArticleDetailsActivity article = startNext(home);
        waitFor(() -> article.findViewById(R.id.root_news_article).getVisibility() == View.VISIBLE);

        assertEquals("New office", text(article.getWindow().getDecorView(), R.id.tv_news_article_title));
        assertEquals("Alice Adams", text(article.getWindow().getDecorView(), R.id.tv_username));
        assertTrue(shadowOf((WebView) article.findViewById(R.id.wv_news_body)).getLastLoadDataWithBaseURL().data
                .contains("Our new office is on the fifth floor."));
        assertTrue(Realm.getDefaultInstance().where(Entity.class).equalTo("id", "9002").findFirst().getIsRead());

        article.finish();
        // Back on Home, only the read article loses its new badge while the first one keeps it.
        returnTo(article, home);
        RecyclerView shown = row(home.findViewById(R.id.rv_news), 0).findViewById(R.id.rv_news_vertical);
        assertEquals(View.GONE, row(shown, 1).findViewById(R.id.tv_new).getVisibility());
        assertEquals(View.VISIBLE, row(shown, 0).findViewById(R.id.tv_new).getVisibility());
    }

    /** Leaving the reader cancels its request; coming back loads the article again. */
    @Test
    public void theReaderLoadsAgainWhenLeftBeforeTheArticleArrived() throws Exception
    {
        signInAs("alice", "alice-secret");
        ActivityController<NewsArticleDetailsActivity> reader = Robolectric.buildActivity(NewsArticleDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewsArticleDetailsActivity.class).putExtra("NewsEntityId", "9002"));
        // The reader is paused and stopped right after setup; a second of main-looper time shows
        // that the stopped screen never reveals the article.
        NewsArticleDetailsActivity article = reader.setup().pause().stop().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, article.findViewById(R.id.root_news_article).getVisibility());

        // Restarting and resuming the same controller must request the article again and show it.
        reader.restart().start().resume();
        waitFor(() -> article.findViewById(R.id.root_news_article).getVisibility() == View.VISIBLE);
        assertEquals("New office", text(article.getWindow().getDecorView(), R.id.tv_news_article_title));
    }
}
