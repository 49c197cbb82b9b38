/*
 * Shows the latest unread news as a vertical list of cards backed by a Realm list of
 * LatestUnreadNews. The adapter opens one Realm when it is built and closes it when it is
 * detached. Each inner holder uses that Realm during binding to decide whether the "new" tag
 * shows. Binding runs onBindViewHolder → setItem, which stores the row's entity in an
 * adapter-level field that m_unreadNewsdata then reads to fill the card. Taps go to INewsCallback,
 * either to open details under an "id#position" key or to open a profile sheet for non-admin
 * authors.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.INewsCallback;
import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity;
import com.cyrabex.android.IntranetDASHBOARD.models.news.LatestUnreadNews;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.GlideImageModule;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.NewsRoundedImageView;

import io.realm.Realm;
import io.realm.RealmList;


/**
 * Adapter for the vertical list of latest unread news cards.
 */
public class NewsVerticalAdapter extends RecyclerView.Adapter<NewsVerticalAdapter.ViewHolder> {

    private Context m_context;
    /**
     * Entity most recently passed to setItem; all holders share it, so it holds the right row only
     * during the bind that set it.
     */
    private LatestUnreadNews m_newsEntity;
    /**
     * Receives the detail-open and profile-sheet requests raised by taps.
     */
    private INewsCallback m_callback;
    /**
     * May be null, which gives an empty list; resetVerticalNewsList replaces it only with a
     * non-empty list.
     */
    private RealmList<LatestUnreadNews> m_unreadNewsList;
    /**
     * One Realm instance serves every holder's read-state lookup. Realm instances are tied to
     * their thread, so the adapter must be used on the thread that built it. It is given back
     * when the adapter leaves its list.
     */
    private Realm m_realm;

    /**
     * The activity is the context for resources, image loading and toasts.
     */
    public NewsVerticalAdapter(@NonNull AppCompatActivity activity, RealmList<LatestUnreadNews> unreadNewsList,
                               INewsCallback callback) {
        this.m_context = activity;
        this.m_unreadNewsList = unreadNewsList;
        this.m_callback = callback;
        //gets Realm instance for the current thread
        m_realm = Realm.getDefaultInstance();
    }

    /**
     * After this close no holder may bind again, because setNewTagVisibility queries this Realm.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        m_realm.close();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_vertical_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from the adapter and stays below getItemCount, so the list is
        // non-null here.
        holder.setItem(m_unreadNewsList.get(position));
    }

    @Override
    public int getItemCount() {
        // With no list yet, the count comes from the R.integer.value_0 resource instead of a list
        // size.
        return (m_unreadNewsList != null) ? m_unreadNewsList.size() : m_context.getResources().getInteger(R.integer.value_0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same resource-backed type, so all rows share one layout and one
        // pool of holders.
        return m_context.getResources().getInteger(R.integer.value_0);
    }

    /**
     * An empty list is ignored and the current items stay on screen; otherwise the whole list is
     * swapped and every row is redrawn.
     */
    public void resetVerticalNewsList(@NonNull RealmList<LatestUnreadNews> newsList) {
        if (!newsList.isEmpty()) {
            m_unreadNewsList = newsList;
            notifyDataSetChanged();
        }
    }

    /**
     * ViewHolder class represents the each row displayed in a recycler view
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_new)
        AppCompatTextView tvNew;
        @BindView(R.id.iv_news_image)
        NewsRoundedImageView newsImage;
        @BindView(R.id.tv_news_title)
        AppCompatTextView newsTitle;
        @BindView(R.id.tv_news_summary)
        AppCompatTextView newsSummary;
        @BindView(R.id.iv_user_profile)
        AppCompatImageView ivUserProfile;
        @BindView(R.id.tv_username)
        AppCompatTextView tvUserName;
        @BindView(R.id.tv_friendly_date)
        AppCompatTextView tvNewsDisplayDateTime;
        @BindView(R.id.tv_subsite)
        AppCompatTextView tvSubsite;
        @BindView(R.id.progressbar_news_image)
        ProgressBar progressbarNewsImage;
        @BindView(R.id.rl_image_thumbnail)
        RelativeLayout rlImageThumbnail;


        /**
         * ButterKnife binds here so the fields are set before the first setItem call.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The entity is stored first because m_unreadNewsdata reads the adapter field, not a
         * parameter.
         */
        void setItem(@NonNull LatestUnreadNews newsEntity) {
            m_newsEntity = newsEntity;
            m_unreadNewsdata();
        }

        /**
         * Method is to check whether the news is read/not for respective user
         *
         * @param newsEntity LatestUnreadNews
         */
        public void setNewTagVisibility(@NonNull LatestUnreadNews newsEntity) {
            // The lookup runs inside a write transaction, which is begun only if none is open and
            // is committed right after the tag is set.
            try {
                if (!m_realm.isInTransaction()) {
                    m_realm.beginTransaction();
                }
                Entity entity = m_realm.where(Entity.class)
                        .equalTo("id", newsEntity.getEntityId()).findFirst();
                // Read entities hide the "new" tag. With no matching Entity row the article counts
                // as unread, and the transaction begun here is cancelled.
                int visibility = entity.getIsRead() ? View.GONE : View.VISIBLE;
                tvNew.setVisibility(visibility);
                m_realm.commitTransaction();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, a missing row included, falls back to showing the tag.
                tvNew.setVisibility(View.VISIBLE);
                if (m_realm.isInTransaction()) m_realm.cancelTransaction();
            }

        }

        /**
         * Method is to display the data received from server for Unread News on to respective components
         */
        void m_unreadNewsdata() {
            // Each branch below sets visibility both ways, because a reused holder may still carry
            // the previous row's state.
            setNewTagVisibility(m_newsEntity);
            if (m_newsEntity.getImage() == null) {
                rlImageThumbnail.setVisibility(View.GONE);
            } else {
                // Loads the article image into the rounded view and hands the progress bar to the
                // module; the thumbnail container shows only when an image reference exists.
                GlideImageModule.loadImage(m_context, newsImage, m_newsEntity.getImage(), progressbarNewsImage
                        , false);

                rlImageThumbnail.setVisibility(View.VISIBLE);
            }

            // With no description, the summary is hidden and the title gets the R.integer.value_3
            // line limit; with one, the title is capped at R.integer.value_2 lines and the summary
            // shows.
            if (Util.isNullOrEmpty(m_newsEntity.getDescription())) {
                newsTitle.setMaxLines(m_context.getResources().getInteger(R.integer.value_3));
                newsSummary.setVisibility(View.GONE);
            } else {
                newsTitle.setMaxLines(m_context.getResources().getInteger(R.integer.value_2));
                newsSummary.setText(m_newsEntity.getDescription());
                newsSummary.setVisibility(View.VISIBLE);
            }

            newsTitle.setText(m_newsEntity.getTitle());
            tvUserName.setText(Util.getFormattedText(m_newsEntity.getProfileName()));
            // Joins subsite and parent category with a slash, so "HR" and "Policies" give
            // "HR/Policies".
            tvSubsite.setText(m_newsEntity.getSubsiteName() + "/" + m_newsEntity.getParentCategory());

            // A null profile URL falls back to the default_profile string resource, and no
            // progress bar is passed for the avatar.
            GlideImageModule.loadImage(m_context, ivUserProfile, (m_newsEntity.getProfileImageUrl() == null) ?
                    m_context.getString(R.string.default_profile) : m_newsEntity.getProfileImageUrl(), null,
                    true);
            tvNewsDisplayDateTime.setText(Util.calculateFriendlyDate(m_newsEntity.getDisplayDate()));
        }

        @OnClick({R.id.iv_news_image, R.id.tv_news_title, R.id.tv_news_summary, R.id.iv_user_profile, R.id.tv_username})
        public void onViewClicked(View view) {
            // A row whose list is being replaced has no position yet; the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // The image, title and summary open details; the profile picture and user name open
            // the author's profile or show a notice.
            switch (view.getId()) {
                // Example key: entity id "a17" at position 4 gives "a17#4". The rebind after the
                // callback re-reads the read state from Realm, so the "new" tag can disappear.
                case R.id.iv_news_image:
                case R.id.tv_news_summary:
                case R.id.tv_news_title:
                    //entity id is concatenated with the position of the card
                    m_callback.getNewsDetails(m_unreadNewsList.get(getAdapterPosition()).getEntityId() + "#" +
                            getAdapterPosition(), true);
                    //update the item
                    notifyItemChanged(getAdapterPosition());
                    break;
                case R.id.iv_user_profile:
                case R.id.tv_username:
                    // Non-admin authors get a bottom sheet built from their id, name and picture
                    // URL.
                    if (!m_unreadNewsList.get(getAdapterPosition()).getIsAdmin()) {
                        m_callback.createBottomSheetDialog(m_unreadNewsList.get(getAdapterPosition()).getUserId(),
                                m_unreadNewsList.get(getAdapterPosition()).getProfileName(),
                                m_unreadNewsList.get(getAdapterPosition()).getProfileImageUrl());
                    } else if (m_unreadNewsList.get(getAdapterPosition()).getProfileName().trim().
                            equalsIgnoreCase(m_context.getString(R.string.administrator))) {
                        // An admin whose trimmed name matches the administrator string, ignoring
                        // case, gets the admin_error toast.
                        Toast.makeText(m_context,
                                m_context.getResources().getString(R.string.admin_error)
                                , Toast.LENGTH_SHORT).show();
                    } else if (m_unreadNewsList.get(getAdapterPosition()).getProfileName().trim().
                            equalsIgnoreCase(m_context.getString(R.string.inactive_user))) {
                        // A name matching the inactive_user string gets the user_does_not_exist
                        // toast; any other admin name gets no response.
                        Toast.makeText(m_context,
                                m_context.getResources().getString(R.string.user_does_not_exist)
                                , Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
