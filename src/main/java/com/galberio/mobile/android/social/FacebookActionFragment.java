/*
 * Offers Facebook share, invite and account link or unlink actions. Share and invite run at once
 * when a Facebook session is open; otherwise the fragment records the pending action and asks the
 * web service handler to check the session, and the callback runs the recorded action depending on
 * the response code. In the linked state, the link button offers to leave the app for a web page
 * in a browser; otherwise it checks the session and may start LoginMainActivity with request 2010.
 * Results for requests 2010 and 2020 refresh the label or re-check the session. The link label
 * tracks the linked state and is refreshed on broadcasts.
 */
package com.galberio.mobile.android.social;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.SessionState;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.FacebookAction;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.login.LoginMainActivity;
import com.galberio.mobile.android.util.LoginUtils;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.android.util.Utils;
import unnamed.FacebookShareHelper;

public class FacebookActionFragment extends UPSFragment {

    private View shareButton = null;
    private View inviteButton = null;
    private View linkButton = null;
    private TextView linkAccountText = null;
    /**
     * Set in onAttach by casting the host activity, so attaching to an activity that is not an
     * AppBase throws a ClassCastException.
     */
    private AppBase baseActivity = null;

    /**
     * Records which button started a session check so the callback knows what to run; it starts as
     * None and is not reset after an action runs.
     */
    private FacebookAction pendingAction = FacebookAction.None;

    @Override
    public void onAttach(Activity activity) {
        this.baseActivity = (AppBase)activity;
        // The host's current-fragment pointer is set before the superclass attach runs.
        this.baseActivity.setCurrentFragment(this);
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.facebook_connect_page,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        bindViews();
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();

        Utils.trackEvent("onScreenView", "share~Share~view~share", baseActivity, null);
    }

    private void bindViews(){
        shareButton = (View) getView().findViewById(R.id.shareUPSMobile);
        inviteButton = (View) getView().findViewById(R.id.inviteFriends);
        linkButton = (View) getView().findViewById(R.id.linkAccounts);
        linkAccountText = (TextView) getView().findViewById(R.id.txtLinkAccounts);

        // The label is set from the linked state before any listener is wired.
        updateLinkAccountText();

        shareButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v)
            {
                // Here the action is assigned after ensureFacebookSession, so the callback relies
                // on arriving after this assignment to see Share.
                if (AppBase.facebookSession != null && AppBase.facebookSession.isOpened())
                    FacebookShareHelper.share(baseActivity);
                else {
                    ensureFacebookSession();
                    pendingAction = FacebookAction.Share;
                }
            }
        });

        inviteButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (AppBase.facebookSession != null && AppBase.facebookSession.isOpened())
                    FacebookShareHelper.invite(baseActivity);
                else {
                    ensureFacebookSession();
                    pendingAction = FacebookAction.Invite;
                }
            }
        });

        linkButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Unlike share and invite, Link is recorded before the session check starts.
                pendingAction = FacebookAction.Link;
                // Uses the same linked test as updateLinkAccountText: a Facebook login while
                // logged in, or an already linked account.
                if((AppValues.facebookLogin && AppValues.loggedIn) || AppValues.facebookLinked){
                    DialogInterface.OnClickListener leaveListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://www.shipper.example/one-to-one/loginSettings"));
                            baseActivity.startActivity(browserIntent);
                        }
                    };

                    DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The cancel button and cancelling the dialog send the same tracking
                            // event.
                            Utils.trackEvent("onButtonClick", "navigation/leaveapp/cancel~Leaving Shipper App Cancel~click~navigation;", baseActivity, null);

                        }
                    };
                    DialogInterface.OnCancelListener cancelTrackListener = new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {

                            Utils.trackEvent("onButtonClick", "navigation/leaveapp/cancel~Leaving Shipper App Cancel~click~navigation;", baseActivity, null);
                        }
                    };

                    Utils.showLeaveAppDialog(baseActivity, leaveListener, cancelListener, cancelTrackListener);

                } else {
                    ensureFacebookSession();
                }
            }
        });

    }

    private void updateLinkAccountText(){
        if((AppValues.facebookLogin && AppValues.loggedIn) || AppValues.facebookLinked)
            linkAccountText.setText(R.string.facebook_unlink_account_desc);
        else
            linkAccountText.setText(R.string.facebook_link_account_desc);

    }

    private void ensureFacebookSession() {
        // Only a missing session or one whose state is not exactly OPENED triggers the
        // asynchronous check; otherwise the pending action runs at once.
        if (AppBase.facebookSession == null || AppBase.facebookSession.getState() != SessionState.OPENED) {

            baseActivity.getWebServiceHandler().checkSession(new WebServiceHandlerFragment.LoginCallback() {
                @Override
                public void onLoginResult(LoginResponseObject response) {

                    // A null response does nothing. Code 20 runs the action; a success runs it
                    // unless the error code is "1000001", which shows the error message as a
                    // toast; an acceptable code refreshes the label first; any other response is
                    // dropped.
                    if (response != null)
                    {
                        if (response.getResponseCode() == 20)
                            performPendingAction();
                        else if (response.isSuccess())
                        {
                            if (response.getErrorCode().equals("1000001"))
                                Utils.showToast(baseActivity, response.getErrorMessage());
                            else
                                performPendingAction();
                        }
                        else if (LoginUtils.isAcceptableCode(response.getResponseCode()))
                        {
                            updateLinkAccountText();
                            performPendingAction();
                        }
                    }
                }
            });
        }else{
            performPendingAction();
        }
    }


    private void performPendingAction(){

        switch(pendingAction){
            case Link:
                // Link opens the login screen with the link extra only when the current login is
                // not a Facebook one; its result arrives as request 2010.
                if(!AppValues.facebookLogin){

                    Bundle extras = new Bundle();
                    extras.putBoolean("LINK_FACEBOOK_TO_UPS", true);

                    Intent intent = new Intent(baseActivity, LoginMainActivity.class);
                    intent.putExtras(extras);
                    baseActivity.startActivityForResult(intent, 2010);
                }
                break;
            case Share:
                FacebookShareHelper.share(baseActivity);
                break;
            case Invite:
                FacebookShareHelper.invite(baseActivity);
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request 2010 with RESULT_OK only refreshes the label; other result codes for it are
        // ignored.
        if (requestCode == 2010){
            if (resultCode == Activity.RESULT_OK) {
                updateLinkAccountText();
            }
        }else if(requestCode == 2020){

            if (resultCode == Activity.RESULT_OK) {
                // For request 2020 with RESULT_OK the session is checked again before acting.
                baseActivity.getWebServiceHandler().checkSession(new WebServiceHandlerFragment.LoginCallback() {
                    @Override
                    public void onLoginResult(LoginResponseObject response) {

                        if (response != null){

	                        if (response.getResponseCode() == 20)
	                        {
	                        	// Code 20 with Link pending restarts the login screen for linking;
	                        	// an acceptable non-20 code just refreshes the label.
	                        	if (pendingAction == FacebookAction.Link)
	                            {
	                                Bundle extras = new Bundle();
	                                extras.putBoolean("LINK_FACEBOOK_TO_UPS", true);

	                                Intent intent = new Intent(baseActivity, LoginMainActivity.class);
	                                intent.putExtras(extras);
	                                baseActivity.startActivityForResult(intent, 2010);
	                            }
	                        }
	                        else if (LoginUtils.isAcceptableCode(response.getResponseCode()))
	                            updateLinkAccountText();

	                        // This runs separately from the checks above, so share or invite also
	                        // runs after code 20 unless the error code is "1000001".
	                        if (!response.getErrorCode().equals("1000001"))
	                        {
		                        switch(pendingAction){
		                            case Share:
		                                FacebookShareHelper.share(baseActivity);
		                                break;
		                            case Invite:
		                                FacebookShareHelper.invite(baseActivity);
		                                break;
		                            default:
		                                break;
		                        }
	                        }
                        }
                    }
                });
            }

            // Only request 2020 reaches the superclass; request 2010 and other codes never do.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBroadcastIntent(Intent intent)
    {
        // Any broadcast can change the login or link state, so only the label is refreshed.
        updateLinkAccountText();
    }

    @Override
    public void onFragmentBack() {
        // Back always closes the host activity rather than popping fragments.
        baseActivity.finish();
    }

}
