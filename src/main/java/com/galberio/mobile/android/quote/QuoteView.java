/*
 * Activity for the quote screen. It adds an AppActivityInfo built with the value 3 to the shared
 * request list and places a QuoteViewFragment in the content frame. Back presses go to the current
 * fragment's onFragmentBack, which decides between loading another page and closing.
 */
package com.galberio.mobile.android.quote;

import android.content.res.Configuration;
import android.os.Bundle;
import android.webkit.WebView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.DrawerNavigationBase;
import com.galberio.mobile.android.util.UPSMobileApplicationData;

import com.galberio.mobile.android.common.AppActivityInfo;

public class QuoteView extends DrawerNavigationBase {
    private static QuoteView sInstance = null;
    protected static WebView webView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UPSMobileApplicationData.getRequestList().add(new AppActivityInfo(
                3, this));

        addFragment(new QuoteViewFragment(), R.id.content_frame, false, false);
        sInstance = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);


    }

    @Override
    public void onBackPressed() {
        // Back does nothing on its own here; without a current fragment, the press has no effect.
        if (currentFragment != null) {
            currentFragment.onFragmentBack();
        }
    }
}
