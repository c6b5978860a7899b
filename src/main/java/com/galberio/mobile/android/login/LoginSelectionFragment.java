/*
 * Shows the login options: register, open the user ID and password form, or sign in with Facebook.
 * Facebook sign-in runs through LoginButton's user-info callback. Once the session is OPENED, it
 * asks once for publish permissions, then keeps the GraphUser in AppValues.facebookUser and asks
 * the host's web service handler to check the session. The reply either finishes the activity with
 * RESULT_OK, shows LinkLoginsFragment for code 20, or starts a follow-up step. onSessionChecked
 * handles the same codes for the SessionCheckTask callback path. The hybrid and premium flags come
 * from the arguments and are passed on to whatever is opened next.
 */
package com.galberio.mobile.android.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.facebook.widget.LoginButton;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.mychoice.MyChoiceAvailabilityActivity;
import com.galberio.mobile.android.registration.RegistrationActivity;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;

import java.util.ArrayList;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.common.LoginResponseObject;
import unnamed.PermissionNames;
import unnamed.SessionCheckTask;

public class LoginSelectionFragment extends UPSFragment implements SessionCheckTask.SessionCheckCallback {

    private TextView loginText;

    private Button registerButton = null;

    private Button myUPSLoginButton = null;

    private boolean hybridEnrollment = false;

    private boolean premiumMcEnroll = false;

    private LoginButton facebookLoginButton = null;

    /**
     * Never reset once set, so publish permissions are requested at most once for this fragment
     * instance even though the user-info callback can fire many times.
     */
    private boolean publishPermissionsRequested = false;

    private boolean infoDialogShown = false;

    /**
     * Set when the user leaves for Facebook authentication or the learn-more page, so onResume
     * skips one screen-view event on return.
     */
    private boolean awaitingExternalReturn = false;
    
    /**
     * Blocks a second session check while one is waiting for its reply. Repeated user-info
     * callbacks would otherwise send duplicate requests.
     */
    private boolean serviceCallInProgress = false;

    public LoginSelectionFragment() {
        baseTag = "Login Selection";
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.login_selection_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments both flags stay false, which gives the plain registration target and
        // texts.
        Bundle args = this.getArguments();
        if (args != null) {
            hybridEnrollment = args.getBoolean("HYBRID_ENROLLMENT", false);
            premiumMcEnroll = args.getBoolean("PREMIUM_MC_ENROLL", false);
        }

        setupButtons();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is used up by one resume, so later resumes are tracked again.
        if (awaitingExternalReturn) {
            awaitingExternalReturn = false;
        } else {
            Utils.trackEvent("onScreenView", "login/options~Login Options~view~login", activity, null);
        }
    }

    private void setupButtons() {
        // Inside the anonymous listeners below, this refers to the listener, so the fragment is
        // captured here to pass as the SessionCheckCallback to checkSession.
        final LoginSelectionFragment self = this;

        registerButton = (Button)getView().findViewById(R.id.btnRegisterMyUPS);
        registerButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Utils.trackEvent("onButtonClick", "login/options/getstarted~Login Options Get Started Selection~click~login", activity, null);
                Intent intent;
                // The target is read at click time, so a hybridEnrollment forced true at the end
                // of setupButtons also changes where this button leads.
                if (hybridEnrollment) {
                    intent = new Intent(activity, MyChoiceAvailabilityActivity.class);
                } else {
                    intent = new Intent(activity, RegistrationActivity.class);
                }
                UPSMobileApplicationData.getInstance().setOnline(hybridEnrollment);
                intent.putExtra("HYBRID_ENROLLMENT", hybridEnrollment);
                intent.putExtra("PREMIUM_MC_ENROLL", premiumMcEnroll);
                // Started through the activity with request code 2000, so the result reaches
                // LoginMainActivity.onActivityResult, which finishes with RESULT_OK on success.
                activity.startActivityForResult(intent, 2000);
            }
        });

        myUPSLoginButton = (Button)getView().findViewById(R.id.btnMyUPSLogin);
        loginText = (TextView)getView().findViewById(R.id.myUPS_login_text);
        myUPSLoginButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Stored login data is cleared and the locked flag is set from hybridEnrollment
                // before switching. The cast requires the host to be LoginMainActivity.
                LoginUtils.clearLoginData();
                UPSMobileApplicationData.getInstance().setLocked(hybridEnrollment);
                LoginMainActivity fragAct = (LoginMainActivity)LoginSelectionFragment.this.activity;
                fragAct.showMyUpsLoginFragment();
            }
        });

        facebookLoginButton = (LoginButton)getView().findViewById(R.id.facebook_login_button);
        facebookLoginButton.setReadPermissions(PermissionNames.READ_PERMISSIONS);
        facebookLoginButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                Utils.trackEvent("onButtonClick", "login/options/facebook~Login Options Facebook Selection~click~login", activity, null);
            }
        });
        // Only the panel is hidden; the listeners stay attached, so the user-info callback checks
        // disableFacebook again itself.
        if (AppValues.disableFacebook) {
            getView().findViewById(R.id.facebook_panel).setVisibility(View.GONE);
        }

        facebookLoginButton.setUserInfoChangedCallback(new LoginButton.UserInfoChangedCallback() {
            @Override
            public void onUserInfoFetched(GraphUser user) {
                if (!AppValues.disableFacebook)
                {
                    // OPENING means authentication is happening outside this screen, so the coming
                    // resume is marked as a return rather than a new view.
                    if (Session.getActiveSession() != null && Session.getActiveSession().getState() == SessionState.OPENING) {
                        awaitingExternalReturn = true;
                    }

                    if (user != null) {
                        if (Session.getActiveSession() != null && Session.getActiveSession().getState() == SessionState.OPENED) {
                            try {
                                // If any of PUBLISH_PERMISSIONS is not yet granted, they are
                                // requested and the method returns, leaving the session check to a
                                // later callback. An exception here is logged when it has a
                                // message, and the code then goes on to the session check.
                                if (!publishPermissionsRequested && !Utils.isSubsetOf(PermissionNames.PUBLISH_PERMISSIONS, Session.getActiveSession().getPermissions())) {
                                    ArrayList<String> extraPermissions = new ArrayList<String>();
                                    extraPermissions.addAll(PermissionNames.PUBLISH_PERMISSIONS);
                                    Session.getActiveSession().requestNewPublishPermissions(new Session.NewPermissionsRequest(activity, extraPermissions));
                                    publishPermissionsRequested = true;
                                    return;
                                }
                            } catch (Exception e) {
                                if (!Utils.isNullOrEmpty(e.getMessage())) {
                                    Log.e(activity.getClass().getName(), e.getMessage());
                                }
                            }
                        }

                        // OPENED_TOKEN_UPDATED is the Facebook SDK state after extra permissions
                        // are granted, so a session that has just gained publish permissions also
                        // starts the check.
                        if (!serviceCallInProgress && Session.getActiveSession() != null && (Session.getActiveSession().getState() == SessionState.OPENED || Session.getActiveSession().getState() == SessionState.OPENED_TOKEN_UPDATED)) {
                            
                            serviceCallInProgress = true;
                            
                            // Keep the Facebook user for the web service session check
                            AppValues.facebookUser = user;
                            // A missing or finishing host sends no request.
                            if (activity != null && !activity.isFinishing()) {
                                activity.getWebServiceHandler().checkSession(self, new WebServiceHandlerFragment.LoginCallback() {

                                    @Override
                                    public void onLoginResult(LoginResponseObject response) {

                                        if (response != null) {
                                            // finish() does not stop this method, so
                                            // handleCallToAction still runs after the result is
                                            // set when a session exists.
                                            if (LoginUtils.isSuccessStatus(response.getResponseCode()) && !LoginUtils.requiresFollowUp(response)) {
                                                AppValues.facebookLogin = true;
                                                activity.setResult(Activity.RESULT_OK);
                                                activity.finish();
                                                if (activity.hasUserSession()) {
                                                    handleCallToAction();
                                                }
                                            } else if (response.getResponseCode() == 20 && !(activity.getCurrentFragment() instanceof LinkLoginsFragment)) {
                                                // status 20: show the link logins screen
                                                LinkLoginsFragment fragment = new LinkLoginsFragment();
                                                Bundle args = new Bundle();
                                                args.putBoolean("HYBRID_ENROLLMENT", hybridEnrollment);
                                                args.putBoolean("PREMIUM_MC_ENROLL", premiumMcEnroll);
                                                fragment.setArguments(args);
                                                // The instanceof test on this branch keeps a
                                                // repeated code 20 from adding a second
                                                // LinkLoginsFragment over the one already shown.
                                                activity.addFragment(fragment, R.id.loginFragmentContainer, false, true);
                                            } else if (LoginUtils.requiresFollowUp(response)) {
                                                // Reached for replies that need a follow-up step. A
                                                // reply that fails, needs no follow-up and is not
                                                // code 20 changes nothing apart from clearing
                                                // serviceCallInProgress.
                                                LoginUtils.startFollowUp(activity);
                                            }
                                        } else {
                                            // A missing reply is treated as a cancelled login and
                                            // closes the activity.
                                            activity.setResult(Activity.RESULT_CANCELED);
                                            activity.finish();
                                        }

                                        // Cleared after every reply, whatever its outcome, so a
                                        // later user-info callback can start a new check.
                                        serviceCallInProgress = false;
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
        facebookLoginButton.setOnErrorListener(new LoginButton.OnErrorListener() {
            @Override
            public void onError(FacebookException error) {
                // Facebook errors are only logged; the catch stops any exception from the logging
                // call from leaving the listener.
                try {
                    Log.d("Facebook Login Error", error.getMessage());
                } catch (Exception ex) {
                }
            }
        });

        ImageView facebookInfoLink = (ImageView)getView().findViewById(R.id.facebook_info_link);
        facebookInfoLink.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                DialogInterface.OnClickListener learnMoreListener = new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        // AppValues.platformString is appended as the query string of the
                        // learn-more page. The return flag is set so that coming back is not
                        // tracked as a new view.
                        String url = AppValues.platformString;
                        Utils.openUrl(activity, "https://m.parcelco.example/content/us/en/fb_learn_more.html?" + url, null, false);
                        awaitingExternalReturn = true;
                    }
                };

                DialogInterface.OnClickListener leaveCancelListener = new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The cancel button and dismissing the dialog both send the same tracking
                        // event.
                        Utils.trackEvent("onButtonClick", "navigation/leaveapp/cancel~Leaving Parcelco App Cancel~click~navigation;", activity, null);
                    }
                };

                DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {

                    public void onCancel(DialogInterface dialog) {
                        Utils.trackEvent("onButtonClick", "navigation/leaveapp/cancel~Leaving Parcelco App Cancel~click~navigation;", activity, null);
                    }
                };

                Utils.showLeaveAppDialog(activity, learnMoreListener, leaveCancelListener, cancelListener);
            }
        });

        // With a user session the prompt changes to the take-action message. A MYCHOICE_MEMBERSHIP
        // call to action forces hybridEnrollment true, overriding the argument for the texts below
        // and for the register target.
        if (activity.hasUserSession()) {
            loginText.setText(R.string.take_action_message);
            loginText.setVisibility(View.VISIBLE);

            if (UPSMobileApplicationData.getInstance().getCallToAction().getCallToActionType() == CallToActionRequest.CallToActionType.MYCHOICE_MEMBERSHIP) {
                hybridEnrollment = true;
            }
        }

        if (hybridEnrollment) {
            // Set after the take-action message, so in hybrid mode this text replaces it.
            loginText.setText(R.string.loginAndEnroll);
            TextView myUpsHeader = (TextView)getView().findViewById(R.id.myUPS_login_header);
            myUpsHeader.setText(R.string.login_or_join);

            TextView registerHeader = (TextView)getView().findViewById(R.id.register_header);
            registerHeader.setText(R.string.not_a_my_choice_header);
        }
    }

    @Override
    public void onConnectionError(boolean connectionError) {
    }

    @Override
    public void onSessionChecked(LoginResponseObject authResponse) {
        // On success, the order is: update the login state, mark Facebook login, complete the
        // login, start any call to action, then set RESULT_OK and close. Code 20 uses
        // showFragmentInContainer rather than addFragment. Any other code shows an error dialog,
        // but only when LoginUtils builds one.
        if (LoginUtils.isSuccessStatus(authResponse.getResponseCode())) {
            LoginUtils.updateLoginState(activity);
            AppValues.facebookLogin = true;
            LoginUtils.completeLogin(activity);
            if (activity.hasUserSession()) {
                Utils.startCallToAction(activity);
            }
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (authResponse.getResponseCode() == 20) {
            // status 20: show the link logins screen
            LinkLoginsFragment fragment = new LinkLoginsFragment();
            Bundle args = new Bundle();
            args.putBoolean("HYBRID_ENROLLMENT", hybridEnrollment);
            args.putBoolean("PREMIUM_MC_ENROLL", premiumMcEnroll);
            fragment.setArguments(args);
            activity.showFragmentInContainer(fragment, R.id.loginFragmentContainer);
        } else {
            Dialog errorDialog = LoginUtils.createErrorDialog(authResponse, activity, null);
            if (errorDialog != null) {
                errorDialog.show();
            }
        }
    }
}
