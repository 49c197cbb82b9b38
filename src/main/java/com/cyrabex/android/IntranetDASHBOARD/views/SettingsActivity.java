/*
 * Runs a settings screen on the platform preference framework, where both the up arrow and back
 * lead to HomeActivity. onCreate shows TermsAndConditionFragment in the content area and sets the
 * action bar title. It does this through m_loadFragment and m_setToolbarTitle, which share
 * CURRENT_TAG. The nested SettingsPrefFragment inflates the settings preferences and routes clicks
 * to the activity by preference order: 1 loads the terms screen and 2 opens a mail app. If no app
 * can handle the mail link, an error dialog is shown instead.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.app.FragmentTransaction;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.views.fragments.TermsAndConditionFragment;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppCompatPreferenceActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppDialog;

public class SettingsActivity extends AppCompatPreferenceActivity
{
    /**
     * Tag of the fragment on screen. m_setToolbarTitle reads it, so it must be updated before the
     * title is set.
     */
    private String CURRENT_TAG = TAG_SETTINGS_PREF_FRAGMENT;
    private static final String TAG_SETTINGS_PREF_FRAGMENT = "settings_pref_fragment";
    private static final String TAG_TERMS_AND_CONDITIONS_FRAGMENT = "terms_and_condition_fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null)
        {
            // Shows the up arrow, which onOptionsItemSelected treats as a back press.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        m_loadFragment(TAG_TERMS_AND_CONDITIONS_FRAGMENT);
    }

    @Override
    protected boolean isValidFragment(String fragmentName)
    {
        // Checked when a fragment class name arrives through the intent. Only the platform
        // PreferenceFragment and SettingsPrefFragment are accepted; any other name returns false.
        return PreferenceFragment.class.getName().equals(fragmentName) || SettingsPrefFragment.class.getName().equals(fragmentName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // The up arrow is routed through onBackPressed, so it also ends on HomeActivity.
        if (id == android.R.id.home)
        {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void m_onContactUsClickHandler()
    {
        try
        {
            // The link is built by joining the mail_to and contact_us_mailid strings, then opened
            // with ACTION_VIEW.
            Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.mail_to) + getString(R.string.contact_us_mailid)));

            // resolveActivity returns null when no installed app handles the link, so the dialog
            // is shown instead of calling startActivity.
            if (emailIntent.resolveActivity(getPackageManager()) != null)
            {
                startActivity(emailIntent);
            }

            else
            {
                new AppDialog(this).createAlertDialog(getString(R.string.error), getString(R.string.mail_not_configured_message));
            }
        }

        catch (ActivityNotFoundException e)
        {
            // Reached only if startActivity still finds no handler after the check. The error is
            // printed and nothing is shown to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Whatever the default back handling does, HomeActivity is then started and this screen
        // finished, so back always lands on the home screen.
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(), HomeActivity.class));
        finish();
    }

    /**
     * Must be public static so the platform can recreate it by class name. isValidFragment accepts
     * it by that name.
     */
    public static class SettingsPrefFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener
    {
        @Override
        public void onCreate(@Nullable Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            addPreferencesFromResource(R.xml.pref_fragment_settings);

            // Both keys must exist in pref_fragment_settings; otherwise findPreference returns
            // null and this call fails.
            findPreference(getResources().getString(R.string.key_terms_and_conditions)).setOnPreferenceClickListener(this);

            findPreference(getResources().getString(R.string.key_contact_us)).setOnPreferenceClickListener(this);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
        {
            View view = super.onCreateView(inflater, container, savedInstanceState);

            // super may return null, so the check comes before the background is painted white.
            if (view != null)
            {
                view.setBackgroundColor(ResourcesCompat.getColor(getResources(), android.R.color.white, null));
            }

            return view;
        }

        @Override
        public void onActivityCreated(@Nullable Bundle savedInstanceState)
        {
            super.onActivityCreated(savedInstanceState);

            View view = getView();

            if (view != null)
            {
                ListView list = view.findViewById(android.R.id.list);

                // Removes the separator lines between preference rows. The list is found under the
                // framework id android.R.id.list.
                list.setDivider(null);
            }
        }

        @Override
        public boolean onPreferenceClick(Preference preference)
        {
            // Dispatch uses the order attribute from the XML, not the key, so reordering the
            // preferences changes what each click does. Any other order is ignored but still
            // reported as handled by returning true.
            switch (preference.getOrder())
            {
                case 1:

                    ((SettingsActivity) getActivity()).m_loadFragment(TAG_TERMS_AND_CONDITIONS_FRAGMENT);

                    break;

                case 2:

                    ((SettingsActivity) getActivity()).m_onContactUsClickHandler();

                    break;
            }

            return true;
        }
    }

    /**
     * Handles only the terms tag. Any other tag commits an empty transaction and leaves
     * CURRENT_TAG as it was.
     */
    private void m_loadFragment(String a_fragmentTag)
    {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        switch (a_fragmentTag)
        {
            case TAG_TERMS_AND_CONDITIONS_FRAGMENT:

                TermsAndConditionFragment termsAndConditionFragment = new TermsAndConditionFragment();

                // replace removes whatever is in the content area. No back stack entry is added,
                // so a back press does not undo this swap.
                fragmentTransaction.replace(android.R.id.content, termsAndConditionFragment, TAG_TERMS_AND_CONDITIONS_FRAGMENT);

                CURRENT_TAG = TAG_TERMS_AND_CONDITIONS_FRAGMENT;

        }

        fragmentTransaction.commit();

        // commit is asynchronous, so the title is set from CURRENT_TAG before the new fragment is
        // attached.
        m_setToolbarTitle();
    }

    private void m_setToolbarTitle()
    {
        switch (CURRENT_TAG)
        {
            case TAG_TERMS_AND_CONDITIONS_FRAGMENT:

                // Only the terms tag sets a title; for any other tag the title stays as it was.
                getSupportActionBar().setTitle(getResources().getString(R.string.title_terms_and_conditions));

        }
    }
}
