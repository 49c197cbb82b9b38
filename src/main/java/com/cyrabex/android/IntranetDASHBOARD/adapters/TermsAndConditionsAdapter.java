/*
 * Supplies an AdapterView with terms-and-conditions entries, each shown as a formatted title and
 * subtitle. getView inflates a row only when no recycled view is given. It caches the row's two
 * text views in a holder stored as the view's tag, so reused rows skip the lookups.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.models.TermsAndConditions;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;

import java.util.ArrayList;

public class TermsAndConditionsAdapter extends BaseAdapter {
    /**
     * Stored as passed in, so changes the caller makes to this list show on the next redraw.
     */
    private ArrayList<TermsAndConditions> m_items;

    public TermsAndConditionsAdapter(@NonNull ArrayList<TermsAndConditions> items) {
        this.m_items = items;
    }


    @Override
    public int getCount() {
        // A null or empty list gives zero rows.
        if (m_items == null || m_items.isEmpty()) {
            return 0;
        }
        return m_items.size();
    }

    @Override
    public TermsAndConditions getItem(int position) {
        return m_items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row already carries its holder in its tag; only new rows are inflated and
        // have their views looked up.
        if (convertView == null) {
            convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_terms_and_conditions, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.titleText = convertView.findViewById(R.id.item_terms_title_tv);
            viewHolder.subTitleText = convertView.findViewById(R.id.item_terms_subTitle_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, because a recycled row still shows its previous entry.
        viewHolder.titleText.setText(Util.getFormattedText(m_items.get(position).getTitle()));
        viewHolder.subTitleText.setText(Util.getFormattedText(m_items.get(position).getSubTitle()));

        return convertView;
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    private static class ViewHolder {
        private AppCompatTextView titleText;
        private AppCompatTextView subTitleText;
    }
}
