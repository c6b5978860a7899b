/*
 * Hosts the vacation settings screen: onCreate sets a frame layout and places a
 * VacationSettingsFragment in it. It keeps a reference to that fragment so that results returned
 * to the activity go to the fragment instead of the base class. Up navigation closes the screen,
 * and so does a back press when the fragment back stack is empty. A login service event closes it
 * when AppValues.loggedIn is false.
 */
package com.galberio.mobile.android.mychoice.preferences.vacation;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;

import com.galberio.mobile.constants.AppValues;

public class EditVacationActivity extends AppBase {
    private VacationSettingsFragment settingsFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_loader_frame_layout);
        initToolbar();

        settingsFragment = new VacationSettingsFragment();
        addFragment(settingsFragment, R.id.content_frame, false, false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsumed = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            isConsumed = true;
        } else {
            isConsumed = super.onOptionsItemSelected(item);
        }
        return isConsumed;
    }

    /**
     * Results are forwarded to the fragment held in settingsFragment. The base handler runs only
     * while that field is still null, which is before onCreate has created the fragment.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (settingsFragment != null) {
            settingsFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLoginServiceEvent(final Intent intent) {
        if (!AppValues.loggedIn) {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // A pushed fragment is popped first, so the settings fragment itself is only left by
        // finishing the activity.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0){
            popBackStack();

        } else {
            finish();
        }
    }
}
