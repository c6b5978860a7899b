/*
 * Provides the user ID and password login form. submitLogin checks both fields, then sends a
 * LoginRequestObject through the host's verifyAccess. The reply sends code 9 to
 * NewPasswordFragment and follow-up cases to LoginUtils.startFollowUp; on success with "keep me
 * logged in", it saves encrypted credentials. The forgot link opens a list dialog that passes the
 * chosen option to ForgotUserIdOrPasswordFragment. The register panel appears only when the login
 * selection screen is not in use. onBroadcastIntent starts the call to action once a session
 * exists while offline and outside the registration flow.
 */
package com.galberio.mobile.android.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.mychoice.MyChoiceAvailabilityActivity;
import com.galberio.mobile.android.registration.RegistrationActivity;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;

import com.galberio.mobile.constants.AppValues;
import unnamed.AppPreferences;
import com.galberio.mobile.android.common.LoginRequestObject;
import com.galberio.mobile.android.common.LoginResponseObject;
import com.galberio.mobile.webservices.security.CryptoHelper;
import com.galberio.mobile.android.util.Utils;

public class MyUPSLoginFragment extends UPSFragment {

    private View rootView = null;

    /**
     * Assigned in onAttach before super.onAttach, so every later callback can use it. The cast
     * requires the host to extend AppBase.
     */
    private AppBase hostActivity = null;

    /**
     * Holds the trimmed value from the last submit. The asynchronous reply reads this field, not
     * the text box, when building NewPasswordFragment or saving credentials.
     */
    private String userId = "";

    private String password = "";

    private boolean keepLoggedIn = false;

    private ClearableEditText usernameField = null;

    private ClearableEditText passwordField = null;

    /**
     * Kept so the item click handler can dismiss the dialog before opening the next screen.
     */
    private AlertDialog forgotDialog = null;

    private boolean hybridEnrollment = false;

    private View ctaView = null;

    public MyUPSLoginFragment() {
        baseTag = "Parcelco Login";
    }

    @Override
    public void onAttach(Activity activity) {
        hostActivity = (AppBase)activity;
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.loginview, container, false);
    }

    private void showAcknowledgement() {
        TextView loginLink = (TextView)rootView.findViewById(R.id.loginacknowledge);

        // The anchor is built from the UTA URL and the agreement label, then put into the
        // priorUTAagreement text. LinkMovementMethod makes the resulting HTML link clickable.
        String link = String.format(" <a href=\"%s\">%s</a> ", Utils.getUTAUrl(hostActivity), hostActivity.getString(R.string.technology_agreement));
        String message = String.format(hostActivity.getString(R.string.priorUTAagreement), link);

        loginLink.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence loginText = Utils.formatHtml(message, hostActivity, null, true);
        loginLink.setText(loginText);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rootView = getView();

        Bundle args = getArguments();
        if (args != null) {
            hybridEnrollment = args.getBoolean("HYBRID_ENROLLMENT", false);
        }

        Button loginButton = (Button)rootView.findViewById(R.id.btnLogin);
        loginButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                submitLogin(v);
            }
        });

        usernameField = (ClearableEditText)rootView.findViewById(R.id.username);
        usernameField.setTextWatcher(new TextWatcher() {

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            // Errors are set only by submitLogin; typing any non-empty value clears the one shown.
            public void afterTextChanged(Editable text) {
                String userId = text.toString();
                if (!Utils.isNullOrEmpty(userId)) {
                    usernameField.clearError();
                }
            }
        });

        passwordField = (ClearableEditText)rootView.findViewById(R.id.password);
        passwordField.setTextWatcher(new TextWatcher() {

            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            public void afterTextChanged(Editable text) {
                String password = text.toString();
                if (!Utils.isNullOrEmpty(password)) {
                    passwordField.clearError();
                }
            }
        });
        passwordField.setKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean isEnterKey = false;
                // Reacting only to ACTION_UP submits once per Enter press instead of on both down
                // and up. Returning true consumes Enter, while other keys fall through to normal
                // handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    hostActivity.hideSoftInput();
                    submitLogin(null);
                    isEnterKey = true;
                }
                return isEnterKey;
            }
        });

        TextView forgotMyUserIdOrPassword = (TextView)rootView.findViewById(R.id.forgot_myuseridorpassword);
        forgotMyUserIdOrPassword.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                showForgotOptions();
            }
        });

        // When the selection screen is used, it already offers registration, so this form's
        // register panel is hidden.
        if (Utils.useLoginSelection(hostActivity)) {
            getView().findViewById(R.id.registration_panel).setVisibility(View.GONE);
        } else {
            if (applicationData.getSessionFlag() && hybridEnrollment) {
                TextView registerHeader = (TextView)getView().findViewById(R.id.register_header);
                registerHeader.setText(R.string.not_a_my_choice_header);
            }

            Button registerButton = (Button)getView().findViewById(R.id.btnRegisterMyUPS);
            if (registerButton != null) {
                registerButton.setOnClickListener(new View.OnClickListener() {

                    public void onClick(View v) {

                        Utils.trackEvent("onButtonClick", "login/getstarted~Login Screen Get Started Selection~click~login", hostActivity, null);

                        // The session flag and hybridEnrollment are read at click time. The
                        // HYBRID_ENROLLMENT extra sent to MyChoiceAvailabilityActivity is the
                        // session flag, which is true in this branch.
                        if (applicationData.getSessionFlag() && hybridEnrollment) {
                            Intent intent = new Intent(hostActivity, MyChoiceAvailabilityActivity.class);
                            intent.putExtra("HYBRID_ENROLLMENT", applicationData.getSessionFlag());
                            hostActivity.startActivityForResult(intent, 2000);
                        } else {
                            UPSMobileApplicationData.getInstance().setOnline(applicationData.getSessionFlag());

                            Intent intent = new Intent(hostActivity, RegistrationActivity.class);
                            intent.putExtra("HYBRID_ENROLLMENT", hybridEnrollment);
                            hostActivity.startActivityForResult(intent, 2000);
                        }
                    }
                });
            }
        }

        // The ctamessaging text appears only for a user with a session whose locale country is not
        // US.
        if (hostActivity.hasUserSession() && !AppValues.getLocale(hostActivity).getCountry().equals("US")) {
            rootView.findViewById(R.id.ctamessaging).setVisibility(View.VISIBLE);
        }

        showAcknowledgement();
    }

    @Override
    public void onResume() {
        super.onResume();
        Utils.trackEvent("onScreenView", "login~Login~view~login", hostActivity, null);
    }

    public void submitLogin(View v) {

        // Get all the data for processing in the async call
        boolean isValid = false;
        // Both fields are checked before any return, so an empty user ID and an empty password
        // each show their own error. isValid becomes true when either is empty, and then only a
        // toast is shown and no request is sent.
        userId = usernameField.getText().toString().trim();
        if (Utils.isNullOrEmpty(userId)) {
            String requiredField = getString(R.string.login_user_id_required);
            usernameField.showError(requiredField, null);

            isValid = true;
        }

        password = passwordField.getText().toString().trim();
        if (Utils.isNullOrEmpty(password)) {
            String requiredField = getString(R.string.login_password_required);
            passwordField.showError(requiredField, null);

            isValid = true;
        }

        if (isValid) {
            Utils.showToast(hostActivity, R.string.missing_required_fields_toast_text);
        } else {
            hostActivity.hideSoftInput();

            CompoundButton keepMeLoggedIn = (CompoundButton)rootView.findViewById(R.id.keepmeloggedin);

            // Read at submit time and kept in a field, because the reply callback decides from it
            // whether to save credentials.
            keepLoggedIn = keepMeLoggedIn.isChecked();

            // Cleared before every request, so data from an earlier attempt cannot mix with this
            // reply.
            LoginUtils.clearLoginData();

            // Authenticate via Web Services
            LoginRequestObject authRequest = new LoginRequestObject();
            authRequest.setClientInfo(UPSMobileApplicationData.getInstance().getClientInfo());
            authRequest.setUsername(userId);
            authRequest.setPassword(password);
            authRequest.setActivity(hostActivity);
            authRequest.setKeepLoggedIn(keepLoggedIn);

            hostActivity.getWebServiceHandler().verifyAccess(authRequest, new WebServiceHandlerFragment.LoginCallback() {

                @Override
                public void onLoginResult(LoginResponseObject authResponse) {
                    if (authResponse != null) {
                        // Code 9 is checked first, then follow-up, then success. A successful
                        // reply that needs a follow-up step therefore saves no credentials. A null
                        // reply, or a failure that matches none of these, does nothing here.
                        if (authResponse.getResponseCode() == 9) {
                            // status 9: a new password has to be set
                            NewPasswordFragment fragment = new NewPasswordFragment(userId, keepLoggedIn);
                            hostActivity.addFragment(fragment, R.id.loginFragmentContainer, false, true);
                        } else if (LoginUtils.requiresFollowUp(authResponse)) {
                            LoginUtils.startFollowUp(hostActivity);
                        } else if (authResponse != null && LoginUtils.isSuccessStatus(authResponse.getResponseCode())) {
                            if (keepLoggedIn) {
                                try {
                                    AppPreferences appPrefs = AppPreferences.getInstance(hostActivity);
                                    // The user ID and password are both encrypted with
                                    // CryptoHelper before storage. FacebookLoggedIn is removed so
                                    // the saved login belongs to this form. If encryption fails, a
                                    // toast is shown, and AppValues.keepLogin is still set below.
                                    String passwordValue = CryptoHelper.encrypt("ENCRYPTION_KEY_PLACEHOLDER", password);
                                    String userValue = CryptoHelper.encrypt("ENCRYPTION_KEY_PLACEHOLDER", userId);
                                    appPrefs.putBoolean("keepLoggedIn", keepLoggedIn);
                                    appPrefs.putString("usrId", userValue);
                                    appPrefs.putString("password", passwordValue);

                                    appPrefs.remove("FacebookLoggedIn");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    Utils.showToast(hostActivity, R.string.encryption_error);
                                }

                                AppValues.keepLogin = keepLoggedIn;
                            }
                        }
                    }
                }
            });
        }
    }

    private void showForgotOptions() {
        AlertDialog.Builder forgotOptions = new AlertDialog.Builder(hostActivity);

        forgotOptions.setTitle(R.string.forgot_login);
        forgotOptions.setItems(R.array.forgotIdPasswordDialogList, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                Bundle args = new Bundle();

                // Only option index 1 passes the trimmed user ID from the form; every option
                // passes its index as LIST_OPTION.
                if (which == 1) {
                    String id = usernameField.getText().toString();
                    id = id.trim();
                    args.putString("UPS_USER_ID", id);
                }
                args.putInt("LIST_OPTION", which);

                // The dialog is dismissed before the fragment is added, so it does not stay over
                // the new screen.
                dismissForgotDialog();

                ForgotUserIdOrPasswordFragment fragment = new ForgotUserIdOrPasswordFragment();
                fragment.setArguments(args);
                hostActivity.addFragment(fragment, R.id.loginFragmentContainer, false, true);
            }
        });

        forgotDialog = forgotOptions.create();
        forgotDialog.show();
    }

    private void dismissForgotDialog() {
        forgotDialog.dismiss();
    }

    @Override
    public void onBroadcastIntent(Intent data) {
        // Runs the call to action only when a session exists, applicationData is present, the app
        // is offline and the registration flow is not active.
        if (hostActivity.hasUserSession() && applicationData != null) {
            if (!applicationData.isOnline()) {
                if (!AppValues.registrationFlow)
                {
                    handleCallToAction();
                }
            }
        }
    }
}
