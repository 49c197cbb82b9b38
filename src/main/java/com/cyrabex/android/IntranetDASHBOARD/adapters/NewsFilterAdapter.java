/*
 * Lists the news sub sites, one card per entry, and opens the news list of the sub site the user
 * taps. Each row is inflated from item_news_filter, and ButterKnife binds its views when the
 * ViewHolder is built. setItem fills in the title and the updated date at bind time. A tap on the
 * row layout starts NewsCategoryActivity with the sub site's title and id as extras, read from the
 * list at the row's current adapter position.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.models.news.SubSite;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.NewsCategoryActivity;

import java.util.ArrayList;

/**
 * Adapter for rendering the list of news sub sites.
 */
public class NewsFilterAdapter extends RecyclerView.Adapter<NewsFilterAdapter.ViewHolder> {

    /**
     * The activity, used for resources and for starting NewsCategoryActivity.
     */
    private Context m_context;
    /**
     * Held as passed in, not copied. It may be null, and getItemCount handles that case.
     */
    private ArrayList<SubSite> m_newsFilterList;

    /**
     * Parameterised constructor
     *
     * @param newsFilterList list of news sub sites.
     */
    public NewsFilterAdapter(@NonNull AppCompatActivity activity,
                             ArrayList<SubSite> newsFilterList) {
        m_context = activity;
        this.m_newsFilterList = newsFilterList;
    }

    @Override
    public NewsFilterAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_filter,
                parent, false);
        return new NewsFilterAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so the index is always within
        // the list.
        holder.setItem(m_newsFilterList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list falls back to the value_0 integer resource instead of calling size() on
        // null.
        return null != m_newsFilterList ? m_newsFilterList.size() :
                m_context.getResources().getInteger(R.integer.value_0);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same resource value, so all rows share one view type and one
        // layout.
        return m_context.getResources().getInteger(R.integer.value_0);
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.layout_filter)
        RelativeLayout layoutFilter;
        @BindView(R.id.tv_friendly_date)
        AppCompatTextView tvFriendlyDate;
        @BindView(R.id.tv_subsite_title)
        AppCompatTextView tvSubSiteTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        // Set the required fields with respect to the current object
        private void setItem(SubSite item) {
            tvSubSiteTitle.setText(item.getTitle());
            // The row shows the updated string, one space, then the friendly form of the latest
            // article date. For example, an updated text U and a friendly date D are shown as "U
            // D".
            tvFriendlyDate.setText(m_context.getString(R.string.updated)
                    + " " + Util.calculateFriendlyDate(item.getLatestNewsArticlesDate()));
        }

        // On click listener for the news sub site category
        @OnClick(R.id.layout_filter)
        public void onViewClicked(View view) {
            // Only layout_filter is bound to this handler, so the row's listener never reaches the
            // default case.
            switch (view.getId()) {

                case R.id.layout_filter:
                    /* Navigate to the category list = specific sub site related news articles list
                        also passing bundle information like id and title of the selected news subsite
                       */
                    Intent intent = new Intent(m_context, NewsCategoryActivity.class);
                    // The position is read when the row is tapped, not when it is bound, so both
                    // extras match the entry this row currently shows.
                    intent.putExtra("subsiteName",
                            m_newsFilterList.get(getAdapterPosition()).getTitle());
                    intent.putExtra("subsiteId",
                            m_newsFilterList.get(getAdapterPosition()).getId());
                    m_context.startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }
}
