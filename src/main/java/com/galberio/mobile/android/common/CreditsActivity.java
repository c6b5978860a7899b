/*
 * Shows a credits screen. onCreate inflates the layout, styles the toolbar, builds the credit
 * groups in memory and binds them to an expandable list through CreditsListAdapter. loadCredits
 * must run before setupList, because the adapter receives the credits list when it is created, and
 * that list stays null until loadCredits fills it.
 */
package com.galberio.mobile.android.common;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import com.galberio.mobile.android.R;

import java.util.ArrayList;

import com.galberio.mobile.android.adapters.CreditsListAdapter;
import com.galberio.mobile.android.collectionitems.ChildCredit;
import com.galberio.mobile.android.collectionitems.Credits;

/**
 * Credits Activity
 *
 */
public class CreditsActivity extends AppCompatActivity {

    private ExpandableListView creditsList = null;
    private CreditsListAdapter adapter = null;
    /**
     * Filled by loadCredits and handed to the adapter by setupList.
     */
    private ArrayList<Credits> credits = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show Credits page
        setContentView(R.layout.credits_layout);

        //set the headerView
        setupToolbar();

        //load all credits
        loadCredits();

        //setup list and adapter.
        setupList();
    }

    /**
     * Styles the action bar only when the layout provides app_bar. It hides the title text and
     * shows a logo icon with the home button enabled.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setIcon(R.drawable.ups_logo);
        }
    }

    private void loadCredits() {
        credits = new ArrayList<Credits>();

        new Credits();
        final Credits zXing = new Credits();

        //add ZXing
        zXing.setBodyText(getString(R.string.credit_ZXing_BodyText));
        zXing.setHeader(getString(R.string.credit_ZXing_Header));
        addAuthors(zXing, getResources().getStringArray(R.array.ZXing_authors));
        // Inserted at index 0 after the authors are added, so the made-by row comes before every
        // author name.
        zXing.getChildCredits().add(0, new ChildCredit(getString(R.string.made_by)));
        credits.add(zXing);
    }

    /**
     * Appends one child row per string, in array order, and returns the same group. An empty array
     * adds nothing.
     */
    private Credits addAuthors(Credits group, String[] items) {
        for (int i = 0; i < items.length; i++) {
            group.getChildCredits().add(new ChildCredit(items[i]));
        }

        return group;
    }

    private void setupList() {
        creditsList = (ExpandableListView) findViewById(R.id.creditsList);
        adapter = new CreditsListAdapter(getApplicationContext(), credits);
        creditsList.setAdapter(adapter);
    }

}
