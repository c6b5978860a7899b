/*
 * Hosts the login screens in one fragment container and picks the first one from the intent
 * extras. No extras shows LoginSelectionFragment; the LINK_FACEBOOK_TO_UPS flag shows
 * LinkLoginsFragment; otherwise Utils.useLoginSelection chooses between the selection screen and
 * MyUPSLoginFragment. The fragments call back into this activity, for example
 * showMyUpsLoginFragment, and start registration with request code 2000, whose RESULT_OK is passed
 * on to this activity's caller. Back presses walk the fragment back stack and clear any user
 * session. Login and ready events from AppBase set the result and close the activity, depending on
 * AppValues.callToActionActive.
 */
package com.galberio.mobile.android.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.LinkConfirmationFragment;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;

public class LoginMainActivity extends AppBase {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this object, so an
     * older instance being destroyed cannot null out a newer one.
     */
    private static LoginMainActivity instance = null;

    private Bundle extras = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        instance = this;
        setContentView(R.layout.login_fragment_main);

        initToolbar();

        // Kept as a field because showMyUpsLoginFragment reads HYBRID_ENROLLMENT from it later,
        // including when LoginSelectionFragment calls it.
        extras = getIntent().getExtras();

        if (extras == null) {
            showSelectionFragment(false, false);
        } else {
            // The Facebook link flag is checked first, so when it is set the HYBRID_ENROLLMENT and
            // PREMIUM_MC_ENROLL extras are ignored.
            if (extras.getBoolean("LINK_FACEBOOK_TO_UPS", false)) {
                openSocialShare();
            } else if (Utils.useLoginSelection(this)) {
                showSelectionFragment(extras.getBoolean("HYBRID_ENROLLMENT", false), extras.getBoolean("PREMIUM_MC_ENROLL", false));
            } else {
                showMyUpsLoginFragment();
            }
        }

        defaultTag = "Login";
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        if (item.getItemId() == android.R.id.home) {
            finish();
            ret = true;
        } else {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

    /**
     * Back takes the user to the previous fragment screen. On the link confirmation screen, or when
     * no previous screen exists, it closes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Starts true so the back key is reported as handled here; only other keys return the base
        // class result.
        boolean ret = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The link confirmation screen closes the activity no matter how deep the back stack
            // is. A stack of one entry also closes it, because popping it would leave an empty
            // container.
            if (currentFragment instanceof LinkConfirmationFragment) {
                finish();
            } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                if (currentFragment instanceof NewPasswordFragment) {
                    // After popping NewPasswordFragment, the handler runs again in the same key
                    // press, so a second back step is taken by the rules above.
                    popBackStack();
                    onKeyDown(keyCode, event);
                } else {
                    popBackStack();
                }
            } else {
                finish();
            }

            // Runs after every back press, including one that only pops a fragment, so any session
            // set up on these screens is dropped.
            if (hasUserSession()) {
                clearSessionData();
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }

    private void showSelectionFragment(boolean hybridEnrollment, boolean premiumMcEnroll) {
        LoginSelectionFragment fragment = new LoginSelectionFragment();
        Bundle args = new Bundle();
        args.putBoolean("HYBRID_ENROLLMENT", hybridEnrollment);
        args.putBoolean("PREMIUM_MC_ENROLL", premiumMcEnroll);
        fragment.setArguments(args);
        addFragment(fragment, R.id.loginFragmentContainer, false, true);
    }

    public void openSocialShare() {
        LinkLoginsFragment fragment = new LinkLoginsFragment();
        addFragment(fragment, R.id.loginFragmentContainer, false, false);
    }

    public void showMyUpsLoginFragment() {
        MyUPSLoginFragment fragment = new MyUPSLoginFragment();
        if (extras != null) {
            Bundle args = new Bundle();
            args.putBoolean("HYBRID_ENROLLMENT", extras.getBoolean("HYBRID_ENROLLMENT", false));
            fragment.setArguments(args);
        }
        addFragment(fragment, R.id.loginFragmentContainer, false, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2000 is the request code the login fragments use to start RegistrationActivity or
        // MyChoiceAvailabilityActivity. A successful result there ends login with RESULT_OK as
        // well.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onLoginServiceEvent(Intent data) {
        super.onLoginServiceEvent(data);

        // RESULT_OK is set in every case. The activity closes when no call to action is active, or
        // when one is active and isLoginEnabled() is true; otherwise it stays open.
        setResult(RESULT_OK);

        if (AppValues.callToActionActive && isLoginEnabled()) {
            finish();
        }

        if (!AppValues.callToActionActive)
        {
            finish();
        }

    }

    @Override
    public void onActivityReady() {
        // With a call to action active during the registration flow, a PACKAGE type starts it and
        // a MYCHOICE_MEMBERSHIP type forwards readiness to the app base. The activity closes in
        // both cases. Otherwise the MyChoice eligibility check decides, and a user who is not
        // eligible also loses the session.
        if (AppValues.callToActionActive && AppValues.registrationFlow) {
            if (appData.getCallToAction().getCallToActionType() == CallToActionRequest.CallToActionType.PACKAGE) {
                Utils.startCallToAction(this);
            } else if (appData.getCallToAction().getCallToActionType() == CallToActionRequest.CallToActionType.MYCHOICE_MEMBERSHIP) {
                appData.getAppBase().onActivityReady();
            }

            finish();
        } else {
            MyChoiceUtils.startBasicMyChoiceEnrollment(appData.getAppBase(), new MyChoiceUtils.MyChoiceEligiblityListener() {
                @Override
                public void retrievedEligiblity() {
                    finish();
                }

                @Override
                public void userNotEligible() {
                    clearSessionData();
                    finish();
                }
            });
        }
    }
}
