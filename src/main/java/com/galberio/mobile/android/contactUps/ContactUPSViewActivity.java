/*
 * Hosts the contact screens. onCreate sets a single-frame layout, sets up the toolbar, loads
 * ContactUPSOptionsFragment into content_frame and logs a screen view. The toolbar home button and
 * the back key behave the same way: they pop the back stack while a fragment other than the
 * options fragment is current. They finish the activity when the options fragment is current or no
 * current fragment is tracked.
 */
package com.galberio.mobile.android.contactUps;

import android.os.Bundle;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;

import com.galberio.mobile.android.util.Utils;

public class ContactUPSViewActivity extends AppBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_loader_frame_layout);

        initToolbar();

        // add the contact us home screen
        addFragment(new ContactUPSOptionsFragment(), R.id.content_frame, false, false);
        Utils.trackEvent("onScreenView", "contact~Contact~view~contact", this, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is always reported as handled; other items defer to the base class.
        boolean handled = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (currentFragment != null && !(currentFragment instanceof ContactUPSOptionsFragment)) {
                    popBackStack();
                } else {
                    finish();
                }
                break;

            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        if (currentFragment != null && !(currentFragment instanceof ContactUPSOptionsFragment)) {
            popBackStack();
        } else {
            finish();
        }
    }
}
