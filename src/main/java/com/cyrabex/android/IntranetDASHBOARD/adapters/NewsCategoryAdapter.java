package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.content.Context;
import android.content.Intent;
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
import com.cyrabex.android.IntranetDASHBOARD.views.UserProfileActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.GlideImageModule;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.NewsRoundedImageView;

import io.realm.Realm;
import io.realm.RealmList;


/**
 * <p>
 * Adapter class for rendering the news in a specific subsite.
 * </p>
 */
public class NewsCategoryAdapter extends RecyclerView.Adapter<NewsCategoryAdapter.ViewHolder> {

    /**
     * The article being rendered right now. All view holders share this one field, so it only
     * holds meaning during a single setItem call.
     */
    private Entity m_categoryArticle;
    private Context m_context;
    /**
     * May be null. In that case getItemCount returns the integer resource value_0 and never reads
     * a size.
     */
    private RealmList<Entity> m_categoryArticleList;
    private INewsCallback m_callback;
    /**
     * Taken once per adapter from the default Realm configuration. Both the bind code and the
     * click handler open and commit transactions on this one instance. It is given back when the
     * adapter leaves its list.
     */
    private Realm m_realm;

    public NewsCategoryAdapter(@NonNull AppCompatActivity activity, RealmList<Entity> categoryArticleList,
                               INewsCallback callback) {
        // The activity is used for resources, image loading, toasts and starting activities.
        m_context = activity;
        this.m_categoryArticleList = categoryArticleList;
        this.m_callback = callback;
        m_realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        m_realm.close();
    }


    @Override
    public NewsCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subsite_category_card,
                parent, false);
        return new NewsCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NewsCategoryAdapter.ViewHolder holder, int position) {
        holder.setItem(m_categoryArticleList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list falls back to the integer resource value_0, so the list is never
        // dereferenced here.
        return null != m_categoryArticleList ? m_categoryArticleList.size() :
                m_context.getResources().getInteger(R.integer.value_0);
    }

    /**
     * Method to refresh the adapter with new values.
     *
     * @param newsArticleList of the selected subsite.
     */
    public void resetCategoryNewsList(@NonNull RealmList<Entity> newsArticleList) {
        // An empty list replaces the articles too, so a category without any shows none.
        m_categoryArticleList = newsArticleList;
        notifyDataSetChanged();
    }

    /**
     * Class to bind the all the elements contained by a specific item news card.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_image_thumbnail)
        RelativeLayout rlImageThumbnail;
        @BindView(R.id.progressbar_news_image)
        ProgressBar progressBarNewsImage;
        @BindView(R.id.iv_news_image)
        NewsRoundedImageView newsImage;
        @BindView(R.id.tv_news_title)
        AppCompatTextView tvNewsTitle;
        @BindView(R.id.tv_news_summary)
        AppCompatTextView tvNewsSummary;
        @BindView(R.id.tv_new)
        AppCompatTextView tvNew;
        @BindView(R.id.tv_username)
        AppCompatTextView tvUsername;
        @BindView(R.id.tv_friendly_date)
        AppCompatTextView tvFriendlyDate;
        @BindView(R.id.iv_user_profile)
        AppCompatImageView ivUserProfile;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Method for binding the extracted values to the respective news card fields.
         *
         * @param item of the selected news article.
         */
        void setItem(@NonNull Entity item) {
            // This writes the shared field, so m_categoryArticlesData must run straight after it
            // and read the article from that field.
            m_categoryArticle = item;
            m_categoryArticlesData();
        }

        /**
         * Method to render values to the view.
         */
        void m_categoryArticlesData() {
            // Realm will not begin a transaction that is already open, so a new one is only
            // started when none is in progress.
            if (!m_realm.isInTransaction()) {
                m_realm.beginTransaction();
            }
            //setting visibility
            tvNew.setVisibility(m_categoryArticle.getIsRead() ? View.GONE : View.VISIBLE);
            //handling images
            if (null == m_categoryArticle.getImage()) {
                // If the news article display picture is missing, then we simply hide the image container
                rlImageThumbnail.setVisibility(View.GONE);
            } else {
                GlideImageModule.loadImage(m_context, newsImage,
                        m_categoryArticle.getImage(), progressBarNewsImage, false);
                rlImageThumbnail.setVisibility(View.VISIBLE);
            }

            //setting description and title
            if (Util.isNullOrEmpty(m_categoryArticle.getDescription())) {
                /* If the news article summary is empty then we increase the no of
                    maximum lines of its title to three
                */
                tvNewsTitle.setMaxLines(m_context.getResources().getInteger(R.integer.value_3));
                // If the summary is missing, then we simply hide the summary component
                tvNewsSummary.setVisibility(View.GONE);
            } else {
                // When a summary is present the title gets value_2 lines, which leaves room for
                // the summary below it.
                tvNewsTitle.setMaxLines(m_context.getResources().getInteger(R.integer.value_2));
                tvNewsSummary.setText(m_categoryArticle.getDescription());
                tvNewsSummary.setVisibility(View.VISIBLE);
            }
            tvNewsTitle.setText(m_categoryArticle.getTitle());
            //setting profile name
            tvUsername.setText(Util.getFormattedText(m_categoryArticle.getProfileName()));
            // Handling profile image
            GlideImageModule.loadImage(m_context, ivUserProfile,
                    null == m_categoryArticle.getProfileImageUrl() ?
                            m_context.getString(R.string.default_profile) :
                            m_categoryArticle.getProfileImageUrl(), null, true);
            //setting friendly date
            tvFriendlyDate.setText(Util.calculateFriendlyDate(m_categoryArticle.getDisplayDate()));

            // This commit always runs, whether this method began the transaction or found one
            // already open.
            m_realm.commitTransaction();
        }

        // Click events to handle different possible user interactions
        @OnClick({R.id.iv_news_image, R.id.iv_user_profile, R.id.tv_news_summary,
                R.id.tv_news_title, R.id.tv_username})
        public void onViewClicked(View view) {
            // A row whose list is being replaced has no position yet; the tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // Begin a transaction if none is in progress
            if (!m_realm.isInTransaction()) {
                m_realm.beginTransaction();
            }
            // Every branch must fall through to the commit at the end, so no branch returns early.
            switch (view.getId()) {
                case R.id.iv_news_image:
                case R.id.tv_news_summary:
                case R.id.tv_news_title:
                    // The article is read by getAdapterPosition at click time rather than from the
                    // bound item. This keeps it in step with the current list.
                    m_callback.getNewsDetails(m_categoryArticleList
                            .get(getAdapterPosition()).getId(), true);
                    break;
                case R.id.iv_user_profile:
                case R.id.tv_username:
                    try {
                        // Admin authors never get the bottom sheet. The administrator name and the
                        // inactive-user name only show a toast, and any other admin opens
                        // UserProfileActivity.
                        if (m_categoryArticleList
                                .get(getAdapterPosition()).getIsAdmin()) {

                            // The name is trimmed and compared without regard to case against the
                            // string resource.
                            if (m_categoryArticleList
                                    .get(getAdapterPosition())
                                    .getProfileName().trim().equalsIgnoreCase(m_context
                                            .getString(R.string.administrator))) {
                                Toast.makeText(m_context,
                                        m_context.getResources().getString(R.string.admin_error),
                                        Toast.LENGTH_SHORT).show();

                            } else if (m_categoryArticleList
                                    .get(getAdapterPosition()).getProfileName().trim().equalsIgnoreCase(m_context
                                            .getString(R.string.inactive_user))) {
                                Toast.makeText(m_context,
                                        m_context.getResources()
                                                .getString(R.string.user_does_not_exist),
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                // The extras keys "user_id" and "isLoggedInUser" must match the
                                // keys UserProfileActivity reads.
                                Intent profileIntent=new Intent(m_context,UserProfileActivity.class);
                                profileIntent.putExtra("user_id",m_categoryArticleList
                                        .get(getAdapterPosition()).getUserId());
                                profileIntent.putExtra("isLoggedInUser",true);
                                m_context.startActivity(profileIntent);
                            }
                        } else {
                            // Non-admin authors are passed to the callback with their id, name and
                            // image URL.
                            m_callback.createBottomSheetDialog(m_categoryArticleList
                                    .get(getAdapterPosition()).getUserId(), m_categoryArticleList
                                    .get(getAdapterPosition()).getProfileName(), m_categoryArticleList
                                    .get(getAdapterPosition()).getProfileImageUrl());
                        }
                    } catch (Exception e) {
                        // Any exception from the lookups above ends here, so execution still
                        // reaches the commit below.
                        e.getMessage();
                    }

                    break;
                default:
                    break;
            }
            // Committing the saved changes with respect to the current transaction.
            m_realm.commitTransaction();

        }
    }

}
