/*
 * Shows a fixed list of five terms-and-conditions entries, each with a title and subtitle taken
 * from string resources. onCreateView inflates the layout, which must contain the ListView that
 * ListFragment looks for. onViewCreated then takes that list and gives it an adapter built from
 * the five entries, since the list can only be reached once the view exists.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.fragments;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.adapters.TermsAndConditionsAdapter;
import com.cyrabex.android.IntranetDASHBOARD.models.TermsAndConditions;

import java.util.ArrayList;

/**
 * terms and condition fragment
 */
public class TermsAndConditionFragment extends ListFragment {

    /**
     * Set in onViewCreated, and usable only while the view exists.
     */
    private ListView m_listView;

    public TermsAndConditionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        m_listView = getListView();
        m_setAdapter();
    }

    private void m_setAdapter() {

        ArrayList<TermsAndConditions> termsConditionList = new ArrayList<>();

        // Builds points 1 to 5 in order; each index picks its own pair of title and subtitle
        // resources.
        for (int i = 1; i <= 5; i++) {

            TermsAndConditions mTermsAndCondition = new TermsAndConditions();

            switch (i) {
                case 1:
                    mTermsAndCondition.setTitle(getActivity().getResources().getString(R.string.point_1_title));
                    // Points 1 and 5 read their subtitle through getText and convert it to a
                    // String; the other points use getString.
                    mTermsAndCondition.setSubTitle(getText(R.string.point_1_sub_title).toString());
                    break;
                case 2:
                    mTermsAndCondition.setTitle(getActivity().getResources().getString(R.string.point_2_title));
                    mTermsAndCondition.setSubTitle(getActivity().getResources().getString(R.string.point_2_sub_title));
                    break;
                case 3:
                    mTermsAndCondition.setTitle(getActivity().getResources().getString(R.string.point_3_title));
                    mTermsAndCondition.setSubTitle(getActivity().getResources().getString(R.string.point_3_sub_title));
                    break;
                case 4:
                    mTermsAndCondition.setTitle(getActivity().getResources().getString(R.string.point_4_title));
                    mTermsAndCondition.setSubTitle(getActivity().getResources().getString(R.string.point_4_sub_title));
                    break;
                case 5:
                    mTermsAndCondition.setTitle(getActivity().getResources().getString(R.string.point_5_title));
                    mTermsAndCondition.setSubTitle(getText(R.string.point_5_sub_title).toString());
                    break;

            }
            termsConditionList.add(mTermsAndCondition);
        }

        // The adapter is set once, with all five entries in number order.
        m_listView.setAdapter(new TermsAndConditionsAdapter(termsConditionList));

    }


}
