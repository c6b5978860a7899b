/*
 * Hosts MyChoiceAvailabilityFragment in a frame and passes it the launching intent's extras. The
 * screen closes on up, on back, and when the user is logged out. Any OK result is sent back
 * unchanged to this screen's caller before it closes.
 */
package com.galberio.mobile.android.mychoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;

import com.galberio.mobile.constants.AppValues;

public class MyChoiceAvailabilityActivity extends AppBase {
    MyChoiceAvailabilityFragment availabilityFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_loader_frame_layout);

        this.initToolbar();

        openSocialShare();

        defaultTag = "MyChoice Availability ";
    }

    private void openSocialShare() {
        Bundle bundle = getIntent().getExtras();
        availabilityFragment = new MyChoiceAvailabilityFragment();
        // The extras are only attached when the intent carries some, so the fragment may start
        // without arguments.
        if (bundle != null) {
            availabilityFragment.setArguments(bundle);
        }
        addFragment(availabilityFragment, R.id.content_frame, false, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home: {
                finish();
                return true;
            }

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // An OK result is forwarded with the same data to whoever started this screen, and then
        // the screen closes; other results only reach super.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoginServiceEvent(Intent intent) {
        // A login event that leaves the user logged out closes this screen.
        if (!AppValues.loggedIn) {
            finish();
        }
    }
}
