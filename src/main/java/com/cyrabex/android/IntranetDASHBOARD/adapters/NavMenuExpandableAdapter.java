/*
 * Backs the drawer's ExpandableListView: group rows follow m_groups in list order, and child rows
 * come from m_children, looked up by the group's title. Each group row gets its title, a badge
 * whose count is read from static fields when the row is bound, and an arrow only when the group
 * has children. Counts changed elsewhere appear only once rows are bound again, for example after
 * notifyDataSetChanged.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;

import java.util.HashMap;
import java.util.List;

/**
 * The drawer's menu: the groups HomeActivity lists, with the sub-items of a group under its title.
 * Beside My Activity Feed, #Channels and News it shows the unread counts HomeActivity keeps in
 * Constant.UNREAD_*, "99+" above 99; an expandable group shows an arrow. Clicks are HomeActivity's.
 */
public class NavMenuExpandableAdapter extends BaseExpandableListAdapter {
    private final Context m_context;
    private final List<String> m_groups;
    /**
     * Keyed by group title, not by position, so groups with equal titles share one child list, and
     * a group with no entry has no children.
     */
    private final HashMap<String, List<String>> m_children;

    /**
     * The lists and the map are kept by reference, not copied, so later edits to them show once
     * the list binds its rows again.
     */
    public NavMenuExpandableAdapter(Context context, List<String> groups, HashMap<String, List<String>> children) {
        m_context = context;
        m_groups = groups;
        m_children = children;
    }

    @Override
    public int getGroupCount() {
        return m_groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing entry counts as no children, so the group behaves as a plain item and its
        // arrow is hidden.
        List<String> children = m_children.get(m_groups.get(groupPosition));
        return children == null ? 0 : children.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return m_groups.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        // There is no null check here; the list asks only for positions below getChildrenCount,
        // which is 0 when the entry is missing.
        return m_children.get(m_groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions: child ids start at 0 again in every group, and no id follows
        // its item when the lists change, which hasStableIds reports.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(m_context).inflate(R.layout.item_nav_group, parent, false);
        String title = getGroup(groupPosition);
        ((AppCompatTextView) view.findViewById(R.id.tv_nav_title)).setText(title);
        AppCompatTextView count = view.findViewById(R.id.tv_nav_count);
        int unread = m_unreadCount(title);
        // The badge hides at 0 or below. A count of 7 shows "7", and 150 shows
        // Constant.BATCH_MAX_VALUE. The text is set even when the badge is hidden, so a recycled
        // row never keeps an old count.
        count.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        count.setText(unread > 99 ? Constant.BATCH_MAX_VALUE : String.valueOf(unread));
        AppCompatTextView arrow = view.findViewById(R.id.tv_nav_arrow);
        arrow.setVisibility(getChildrenCount(groupPosition) > 0 ? View.VISIBLE : View.GONE);
        arrow.setText(isExpanded ? "\u25B2" : "\u25BC");
        return view;
    }

    /**
     * Titles are matched exactly against string resources, so the current locale applies, and any
     * other title gets no badge.
     */
    private int m_unreadCount(String title) {
        if (title.equals(m_context.getString(R.string.my_activity_feed)))
            return Constant.UNREAD_ARTICLEFEED;
        if (title.equals(m_context.getString(R.string.item_hash_channels)))
            return Constant.UNREAD_CHANNELFEED;
        if (title.equals(m_context.getString(R.string.item_news)))
            return Constant.UNREAD_NEWSFEED;
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(m_context).inflate(R.layout.item_nav_child, parent, false);
        ((AppCompatTextView) view.findViewById(R.id.tv_nav_child_title)).setText(getChild(groupPosition, childPosition));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
