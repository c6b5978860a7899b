package com.galberio.mobile.android.common;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;

import com.galberio.mobile.android.R;

import java.util.ArrayList;

import unnamed.CreditGroup;
import unnamed.CreditItem;
import unnamed.CreditsAdapter;

/**
 * Credits Activity
 *
 */
public class CreditsActivity extends ActionBarActivity {

    private ExpandableListView creditsList = null;
    private CreditsAdapter adapter = null;
    private ArrayList<CreditGroup> credits = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The three steps run in this order because the toolbar and the list are looked up in the
        // inflated layout, and the list adapter needs the credits already loaded.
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

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.app_bar);
        // The layout may have no app bar, in which case the activity keeps whatever action bar it
        // already has.
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setIcon(R.drawable.ups_logo);
        }
    }

    /**
     * Builds a single group whose items start with the "made by" line, followed by one item per
     * author in resource order.
     */
    private void loadCredits() {
        credits = new ArrayList<CreditGroup>();

        new CreditGroup();
        final CreditGroup zXing = new CreditGroup();

        //add ZXing
        zXing.setBodyText(getString(R.string.credit_ZXing_BodyText));
        zXing.setHeader(getString(R.string.credit_ZXing_Header));
        addAuthors(zXing, getResources().getStringArray(R.array.ZXing_authors));
        // Inserted at index 0 after the authors are added, so it always heads the list; for two
        // authors the items are [made by, author1, author2].
        zXing.getItems().add(0, new CreditItem(getString(R.string.made_by)));
        credits.add(zXing);
    }

    /**
     * Appends rather than replaces, so calling it twice on one group duplicates the authors.
     */
    private CreditGroup addAuthors(CreditGroup group, String[] items) {
        for (int i = 0; i < items.length; i++) {
            group.getItems().add(new CreditItem(items[i]));
        }

        return group;
    }

    private void setupList() {
        creditsList = (ExpandableListView) findViewById(R.id.creditsList);
        // Uses the application context, so the adapter does not hold a reference to this activity.
        adapter = new CreditsAdapter(getApplicationContext(), credits);
        creditsList.setAdapter(adapter);
    }

}
