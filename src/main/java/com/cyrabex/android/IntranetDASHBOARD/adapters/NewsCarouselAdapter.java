/*
 * Shows a list of news Entity items as cards in a RecyclerView and turns taps on a card into calls
 * on an INewsCallback. onBindViewHolder hands the entity at a position to its holder, which fills
 * in the image, title, author name, avatar and friendly date. A tap on the image or title asks the
 * callback for that item's details by id. A tap on the avatar or name opens a bottom sheet for a
 * non-admin author, or shows a toast for an admin-flagged author named as an administrator or as
 * an inactive user. Each tap runs inside a transaction on the adapter's single Realm instance,
 * which is closed when the adapter is detached.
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
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.GlideImageModule;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.NewsRoundedImageView;

import io.realm.Realm;

import java.util.ArrayList;

public class NewsCarouselAdapter extends RecyclerView.Adapter<NewsCarouselAdapter.ViewHolder> {
    private Context m_context;
    private Realm m_realm;
    private INewsCallback m_callback;
    private ArrayList<Entity> newsGroupList;
    /**
     * Holds the entity most recently passed to any holder's setItem; it is shared by all holders
     * and read straight after it is set.
     */
    private Entity m_newsGroupEntity;

    public NewsCarouselAdapter(@NonNull AppCompatActivity appCompatActivity,
                               ArrayList<Entity> newsGroupList, INewsCallback newsCallback) {
        m_context = appCompatActivity;
        this.newsGroupList = newsGroupList;
        this.m_callback = newsCallback;
        // One Realm instance per adapter. onViewClicked uses it to open and commit a transaction
        // on every tap; it is given back when the adapter leaves its list.
        this.m_realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        // Releases the instance taken in the constructor with Realm.getDefaultInstance.
        m_realm.close();
    }

    @Override
    public int getItemViewType(int position) {
        // Because the view type equals the position, each position has its own type, so
        // RecyclerView only reuses a holder for the same position; for example, the holders for
        // positions 0 and 1 are never swapped.
        return position;
    }

    @Override
    public NewsCarouselAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself; the
        // parent is still passed so that its layout params apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_carousel_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsCarouselAdapter.ViewHolder holder, int position) {
        holder.setItem(newsGroupList.get(position));
    }

    @Override
    public int getItemCount() {
        // When the list is null, the count comes from the value_0 integer resource instead of
        // throwing.
        return newsGroupList != null ? newsGroupList.size() : m_context.getResources().getInteger(R.integer.value_0);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_news_image)
        NewsRoundedImageView newsImage;
        @BindView(R.id.tv_news_title)
        AppCompatTextView newsTitle;
        @BindView(R.id.iv_user_profile)
        AppCompatImageView ivUserProfile;
        @BindView(R.id.tv_username)
        AppCompatTextView tvUserName;
        @BindView(R.id.tv_friendly_date)
        AppCompatTextView tvFriendlyDate;
        @BindView(R.id.progressbar_news_image)
        ProgressBar progressbarNewImage;
        @BindView(R.id.rl_image_thumbnail)
        RelativeLayout rlImageThumbnail;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields and connects the @OnClick method through the binding
            // class for this holder.
            ButterKnife.bind(this, itemView);
        }

        void setItem(@NonNull Entity newsEntity) {
            // Stored on the adapter rather than the holder, then used at once by m_setCarouselData
            // in the same call.
            m_newsGroupEntity = newsEntity;
            m_setCarouselData();
        }

        void m_setCarouselData() {
            // With no image, the thumbnail container is hidden so that the card shows only text;
            // otherwise the image is loaded with its progress bar.
            if (m_newsGroupEntity.getImage() == null)
                rlImageThumbnail.setVisibility(View.GONE);
            else {
                GlideImageModule.loadImage(m_context, newsImage, m_newsGroupEntity.getImage(),
                        progressbarNewImage, false);
                rlImageThumbnail.setVisibility(View.VISIBLE);
            }
            newsTitle.setText(m_newsGroupEntity.getTitle());
            tvUserName.setText(Util.getFormattedText(m_newsGroupEntity.getProfileName()));
            // Falls back to the default_profile string as the image source when the author has no
            // profile URL; no progress bar is passed for the avatar.
            GlideImageModule.loadImage(m_context, ivUserProfile,
                    (m_newsGroupEntity.getProfileImageUrl() == null) ?
                            m_context.getString(R.string.default_profile) :
                            m_newsGroupEntity.getProfileImageUrl(), null, true);
            tvFriendlyDate.setText(Util.calculateFriendlyDate(m_newsGroupEntity.getDisplayDate()));
        }

        @OnClick({R.id.iv_news_image, R.id.tv_news_title, R.id.iv_user_profile, R.id.tv_username})
        public void onViewClicked(View view) {
            // A transaction is begun only when none is already open. Both exits below commit it:
            // the image case breaks to the final commit, and the title case commits and returns,
            // so each tap commits once.
            if (!m_realm.isInTransaction()) m_realm.beginTransaction();
            switch (view.getId()) {
                case R.id.iv_news_image:
                    // getAdapterPosition gives this holder's current position, which is used to
                    // read the tapped entity from the list.
                    m_callback.getNewsDetails(newsGroupList.get(getAdapterPosition()).getId(), false);
                    break;
                case R.id.tv_news_title:
                    m_callback.getNewsDetails(newsGroupList.get(getAdapterPosition()).getId(), false);
                    m_realm.commitTransaction();
                    return;
                case R.id.iv_user_profile:
                case R.id.tv_username:
                    // A non-admin author opens the bottom sheet with their id, name and image URL.
                    // An admin-flagged author's name is trimmed and compared without case, so a
                    // name with surrounding spaces still matches. An admin author who matches
                    // neither string gets no feedback.
                    if (!newsGroupList.get(getAdapterPosition()).getIsAdmin()) {
                        m_callback.createBottomSheetDialog(
                                newsGroupList.get(getAdapterPosition()).getUserId(),
                                newsGroupList.get(getAdapterPosition()).getProfileName(),
                                newsGroupList.get(getAdapterPosition()).getProfileImageUrl());
                    } else if (newsGroupList.get(getAdapterPosition()).getProfileName().trim().equalsIgnoreCase(
                            m_context.getString(R.string.administrator))) {
                        Toast.makeText(m_context,
                                m_context.getResources().getString(R.string.admin_error),
                                Toast.LENGTH_SHORT).show();
                    } else if (newsGroupList.get(getAdapterPosition()).getProfileName().trim().equalsIgnoreCase(
                            m_context.getString(R.string.inactive_user))) {
                        Toast.makeText(m_context,
                                m_context.getResources().getString(R.string.user_does_not_exist),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
            m_realm.commitTransaction();
        }
    }
}
