package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.INewsCallback;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;
import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity;
import com.cyrabex.android.IntranetDASHBOARD.models.news.LatestUnreadNews;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.Sort;

import java.util.ArrayList;

/*** This class is used to show news to the user
 * RecyclerView Adapter for the latest unread news list followed by the news carousels
 */

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Position R.integer.value_0 gets this type, a nested list of the latest unread news. Every
     * other position gets VIEW_TYPE_HORIZONTAL, a titled carousel.
     */
    private final int VIEW_TYPE_VERTICAL = 1;
    private final int VIEW_TYPE_HORIZONTAL = 2;
    private ArrayList<Entity> m_newsList;
    private AppCompatActivity m_context;
    private INewsCallback m_callback;
    private NewsVerticalAdapter m_verticalNewsAdapter;
    Realm m_realm;
    RealmList<LatestUnreadNews> latestUnreadNewsList;

    public NewsAdapter(@NonNull AppCompatActivity context, ArrayList<Entity> feedsList, INewsCallback callback) {
        this.m_context = context;
        this.m_newsList = feedsList;
        // One default Realm instance is opened here and kept for the adapter's lifetime. It serves
        // the lookups and writes done while binding carousels.
        m_realm = Realm.getDefaultInstance();
        m_callback = callback;
    }

    /**
     * A new adapter replaces this one on every load, so its Realm instance is given back here.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        m_realm.close();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(m_context);
        RecyclerView.ViewHolder viewHolder;
        View view;
        switch (viewType) {
            case VIEW_TYPE_VERTICAL:
                view = inflater.inflate(R.layout.item_news_vertical_view, parent, false);
                viewHolder = new VerticalViewHolder(view);
                break;
            case VIEW_TYPE_HORIZONTAL:
                view = inflater.inflate(R.layout.item_news_carousel_view, parent, false);
                viewHolder = new HorizontalViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_news_carousel_view, parent, false);
                viewHolder = new HorizontalViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        if (holder.getItemViewType() == VIEW_TYPE_VERTICAL) {
            verticalView((VerticalViewHolder) holder);
        }
        else if (holder.getItemViewType() == VIEW_TYPE_HORIZONTAL) {
            ((HorizontalViewHolder) holder).setItem(m_newsList.get(position));
            ArrayList<Entity> horizontalFeedsList = new ArrayList<>();
            try {
                UserProfile userProfile;
                if (m_newsList.get(position).getChildrenList() != null && m_newsList.get(position).getChildrenList().getOrder() != null) {
                    for (OrderItem item : m_newsList.get(position).getChildrenList().getOrder().getDisplayDateDescList()) {
                        // Begun only when none is open, because Realm throws on a nested
                        // beginTransaction. Setting fields on the managed Entity below needs an
                        // open write transaction.
                        if (!m_realm.isInTransaction()) m_realm.beginTransaction();
                        Entity tempItem = m_realm.where(Entity.class).equalTo("id", item.getId()).findFirst();
                        //we show only  10 items and hide other items on home screen
                        if (horizontalFeedsList.size() == m_context.getResources().getInteger(R.integer.value_10))
                            break;
                        // If the creator profile or the parent entity is not found, the
                        // dereference below throws. The catch at the end of this method then
                        // shows the items built so far and saves their fields.
                        userProfile = m_realm.where(UserProfile.class).equalTo("id", tempItem.getCreatedBy()).findFirst();
                        Entity parentEntity = m_realm.where(Entity.class).equalTo("id", tempItem.getParentEntityLocationID()).findFirst();
                        //fall back to the parent entity's image
                        tempItem.setImage(
                                tempItem.getImage() == null ?
                                        parentEntity.getImage() : tempItem.getImage());
                        // This compares the untrimmed URL. A profile URL of " / " therefore keeps
                        // the full name but is still flagged admin on the next lines.
                        tempItem.setProfileName(userProfile.getProfileUrl().equals("/") ? m_context.getString(R.string.administrator) : userProfile.getFullName());
                        tempItem.setProfileImageUrl(userProfile.getProfileImageUrl() == null ? m_context.getString(R.string.default_profile) : userProfile.getProfileImageUrl());
                        // Admin is true for a blank URL or "/" after trimming.
                        tempItem.setIsAdmin(userProfile.getProfileUrl().trim().isEmpty() || userProfile.getProfileUrl().trim().equals("/"));  //might give "/" for Admin
                        tempItem.setUserId(userProfile.getId());
                        tempItem.setEmailId(userProfile.getEmail());
                        horizontalFeedsList.add(tempItem);
                    }
                    // The carousel is bound before the commit, so every field written in the loop
                    // is saved in one commit.
                    horizontalView((HorizontalViewHolder) holder, horizontalFeedsList);
                    // An empty order list begins no transaction.
                    if (m_realm.isInTransaction()) m_realm.commitTransaction();
                }

            } catch (Exception ex) {
                ex.getMessage();
                horizontalView((HorizontalViewHolder) holder, horizontalFeedsList);
                if (m_realm.isInTransaction()) m_realm.commitTransaction();
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows R.integer.value_0 rows and never dereferences the list.
        return m_newsList != null ? m_newsList.size() : m_context.getResources().getInteger(R.integer.value_0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first adapter position is compared, so exactly one row can be the vertical
        // list.
        return position == m_context.getResources().getInteger(R.integer.value_0) ? VIEW_TYPE_VERTICAL : VIEW_TYPE_HORIZONTAL;
    }

    /**
     * This function is used to show the latest unread news, newest first
     *
     * @param holder
     */
    private void verticalView(VerticalViewHolder holder) {
        try
        {
            // This opens a separate default Realm instance, independent of m_realm.
            Realm realm = Realm.getDefaultInstance();
            latestUnreadNewsList=new RealmList<>();
            // Results are copied into a new RealmList, newest displayDate first.
            // resetVerticalNewsList later hands this same list back.
            latestUnreadNewsList.addAll(realm.where(LatestUnreadNews.class).sort("displayDate", Sort.DESCENDING).findAll());
            realm.close();
            // Each bind of the vertical row replaces the adapter. resetNewsList and
            // resetVerticalNewsList act on whichever adapter was created last.
            m_verticalNewsAdapter=new NewsVerticalAdapter(m_context, latestUnreadNewsList, m_callback);
            holder.rvNewsVertical.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_context, LinearLayoutManager.VERTICAL, false);
            holder.rvNewsVertical.setLayoutManager(linearLayoutManager);
            DividerItemDecoration divider = new DividerItemDecoration(m_context,
                    linearLayoutManager.getOrientation());
            divider.setDrawable(ContextCompat.getDrawable(m_context, R.drawable.divider_horizontal));
            // A rebound row already has its divider.
            if (holder.rvNewsVertical.getItemDecorationCount() == 0)
                holder.rvNewsVertical.addItemDecoration(divider);
            holder.rvNewsVertical.setAdapter(m_verticalNewsAdapter);


        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * This function is used to show the news in carousel view
     *
     * @param holder
     */
    private void horizontalView(HorizontalViewHolder holder, ArrayList<Entity> sourceData) {

        NewsCarouselAdapter newsCarouselAdapter = new NewsCarouselAdapter(m_context, sourceData, m_callback);
        holder.rvNewsCarousel.setHasFixedSize(true);
        holder.rvNewsCarousel.setLayoutManager(new LinearLayoutManager(m_context,
                LinearLayoutManager.HORIZONTAL, false));
        holder.rvNewsCarousel.setAdapter(newsCarouselAdapter);
    }

    /**
     * m_verticalNewsAdapter stays null until the vertical row has been bound. Calling this earlier
     * throws a NullPointerException.
     */
    public void resetNewsList(int pos) {
        m_verticalNewsAdapter.notifyItemChanged(pos);
    }

    public void resetVerticalNewsList() {
        m_verticalNewsAdapter.resetVerticalNewsList(latestUnreadNewsList);
    }

    /**
     * This class contains the view elements for each item on screen in carousel view
     */
    class HorizontalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_news_carousel)
        RecyclerView rvNewsCarousel;
        @BindView(R.id.text_view_all)
        AppCompatTextView text_view_all;
        @BindView(R.id.tv_subsite)
        AppCompatTextView tvSubsite;
        @BindView(R.id.tv_category)
        public AppCompatTextView tvCategory;

        public HorizontalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * Header rules (0 and 1 mean R.integer.value_0 and value_1). With no children list, all
         * headers are hidden. With zero children, a subsite name and a feed total of 1, all are
         * hidden. With nonzero children and no subsite, the category and "view all" show. With
         * nonzero children and a subsite, all three show. With zero children, a subsite and a
         * total other than 1, only the subsite shows.
         */
        void setItem(Entity feed) {
            try {
                if (feed.getChildrenList() != null && (feed.getChildrenList().getTotal() != m_context.getResources().getInteger(R.integer.value_0) || feed.getSubsiteName() != null)) {
                    if (feed.getChildrenList() != null && feed.getChildrenList().getTotal() == m_context.getResources().getInteger(R.integer.value_0) && feed.getSubsiteName() != null && feed.getTotal() == m_context.getResources().getInteger(R.integer.value_1)) {
                        tvCategory.setVisibility(View.GONE);
                        text_view_all.setVisibility(View.GONE);
                        tvSubsite.setVisibility(View.GONE);
                    } else if (feed.getChildrenList() != null && (feed.getChildrenList().getTotal() != m_context.getResources().getInteger(R.integer.value_0) || feed.getSubsiteName() == null)) {
                        if (feed.getChildrenList() != null && feed.getChildrenList().getTotal() != m_context.getResources().getInteger(R.integer.value_0) && feed.getSubsiteName() == null) {
                            tvCategory.setText(feed.getTitle());
                            tvCategory.setVisibility(View.VISIBLE);
                            text_view_all.setVisibility(View.VISIBLE);
                            tvSubsite.setVisibility(View.GONE);
                        } else {
                            tvCategory.setText(feed.getTitle());
                            tvSubsite.setText(feed.getSubsiteName());
                            tvCategory.setVisibility(View.VISIBLE);
                            tvSubsite.setVisibility(View.VISIBLE);
                            text_view_all.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvCategory.setVisibility(View.GONE);
                        text_view_all.setVisibility(View.GONE);
                        tvSubsite.setVisibility(View.VISIBLE);
                        tvSubsite.setText(feed.getSubsiteName());
                    }
                } else {
                    tvCategory.setVisibility(View.GONE);
                    text_view_all.setVisibility(View.GONE);
                    tvSubsite.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                ex.getMessage();
            }

        }


        @OnClick(R.id.text_view_all)
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.text_view_all:
                    // The position is read at click time, so it tracks rows moved after binding.
                    // It is -1 once the holder has left the adapter, and the tap is then ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    m_callback.getNewsCategory(m_newsList.get(getAdapterPosition()).getSubsiteEntityID(), m_newsList.get(getAdapterPosition()).getId());
                    break;
            }
        }
    }


    /**
     * This class contains the view elements for each item on screen in recycler view
     */
    class VerticalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_news_vertical)
        RecyclerView rvNewsVertical;

        public VerticalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
