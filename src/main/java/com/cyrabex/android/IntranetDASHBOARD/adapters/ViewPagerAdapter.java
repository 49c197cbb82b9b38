/*
 * Builds one news-category page for each entry in the category list. The page count and tab titles
 * come straight from the list. Each page is a new NewsCategoryFragment that gets its entry's id
 * under the "categoryId" argument key. The list is stored as passed, not copied, so its order sets
 * the page positions.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity;
import com.cyrabex.android.IntranetDASHBOARD.views.news.NewsCategoryFragment;

import java.util.ArrayList;

public class ViewPagerAdapter extends FragmentPagerAdapter
{

    private ArrayList<Entity> m_categoryList;


    public ViewPagerAdapter(FragmentManager fm, ArrayList<Entity> categoryList)
    {
        super(fm);
        this.m_categoryList = categoryList;

    }


    @Override
    public Fragment getItem(int position)
    {
        // A fresh fragment is built on every call, but a FragmentPagerAdapter asks for one only
        // when it has no page for that position yet.
        Fragment fragment = new NewsCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", m_categoryList.get(position).getId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount()
    {
        return m_categoryList.size();
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return m_categoryList.get(position).getTitle();
    }

}
