/*
 * Shows the identity-verification choices (PIN to Phone, Identity Quiz, PIN to Letter) and sends
 * the user to the matching child fragment inside the hosting IdentityVerificationActivity.
 * onViewCreated reads the fragment arguments, picks one source for the method list and the
 * delivery address, and stores the enrollment token in shared application data. initViews then
 * shows a button for each available code and may act on a lone option right away;
 * setupClickListeners wires the buttons afterwards. PIN to Phone can first pre-validate a known
 * phone number with a web-service call, while PIN to Letter asks for confirmation, requests the
 * letter, refreshes the enrollment list and finishes the activity. Quiz outcomes return through
 * the EnrollmentCallback methods, which may add PIN to Letter as an option and then move on to PIN
 * to Phone.
 */
package com.galberio.mobile.android.common.enrollment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.CallingActivityType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.AuthenticationMethod;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.AuthenticatePinToLetterRequest;
import com.galberio.mobile.webservices.enrollment.request.AuthenticateDrabeTraRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetAuthenticationMethodsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.SimplifiedEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;

import java.util.ArrayList;

import com.galberio.mobile.constants.AppValues;
import unnamed.AppPreferences;
import unnamed.ContinueAction;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import unnamed.EnrollmentCallback;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Registers itself as the listener of the child fragments it opens, so quiz results come back to
 * onQuizResult and failures there can reach showTooManyAttemptsDialog.
 */
public class AuthenticationOptionsFragment extends UPSFragment implements ClearableEditText.ErrorPopupListener, EnrollmentCallback {
    /**
     * Set in onAttach and used for the back stack, adding child fragments and the standard-auth
     * and enrollment-number queries.
     */
    IdentityVerificationActivity identityActivity;
    EnrollmentCallback listener = null;

    private Button drabeTraButton = null;
    private Button pinToLetterButton = null;
    private Button identityQuizButton = null;

    private Bundle arguments = null;

    private SimplifiedEnrollmentResponse preEnrollData = null;
    private MCEnrollmentResponse enrollmentData = null;
    private UserInfo userInfo = null;
    private boolean hybridEnrollment = false;
    private String deliveryAddress = "";
    private String enrollmentToken = "";
    private String dateOfBirth = "";

    private PageHeaderView headerView = null;
    private TextView selectMethodText = null;

    private ArrayList<AuthenticationMethod> authMethods = null;

    /**
     * Each child fragment is created on first use and then reused, so its arguments are replaced
     * on every later navigation.
     */
    private AuthenticateDrabeTraFragment drabeTraFragment = null;
    private AuthenticateSecurityQuizFragment securityQuizFragment = null;
    private AuthenticatePinToLetterFragment pinToLetterFragment = null;

    private GetAuthenticationMethodsResponse authMethodsResponse;

    private ContinueAction drabeTraClick;
    private ContinueAction identityQuizClick;
    private ContinueAction pinToLetterClick;
    /**
     * Filled in the fixed order 04, 02, 03 by initViews, and given an extra 03 by onQuizResult.
     * The single-option handling and the screen-view tracking in onViewCreated read the first
     * entry, so they depend on this order.
     */
    private ArrayList<String> availableMethodCodes = new ArrayList<String>();
    private MCEnrollmentResponse midaRelResponse = null;
    /**
     * Taken from the quiz result bundle. While true, the quiz button is hidden and PIN to Phone
     * receives QUIZ_FAILED.
     */
    private boolean quizFailed = false;
    /**
     * Copied from the activity in onViewCreated. It selects the header and prompt text, the letter
     * dialog wording, and whether requests carry the enrollment number, and it chooses a toast
     * over a confirmation once a letter is requested.
     */
    private boolean standardAuth = false;
    private MCEContactInfo householdMember = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host must be an IdentityVerificationActivity; any other activity makes this cast
        // throw ClassCastException.
        this.identityActivity = (IdentityVerificationActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.authentication_options, container, false);

        // Consume all touches on this view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true marks every touch as handled on this view, so the touch does not
                // pass to views stacked underneath it in the same container.
                return true;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get state info and authentication methods.
        this.arguments = this.getArguments();

        // Without arguments every field keeps its default, and the method list can then only come
        // from the branches below.
        if (this.arguments != null) {
            this.preEnrollData = (SimplifiedEnrollmentResponse) this.arguments.getSerializable("preEnrollData");
            this.enrollmentData = (MCEnrollmentResponse) this.arguments.getSerializable("EnrollmentData");
            this.authMethodsResponse = (GetAuthenticationMethodsResponse) this.arguments.getSerializable("AUTH_OPTIONS");
            this.userInfo = (UserInfo) this.arguments.getSerializable("UserInfo");
            this.hybridEnrollment = this.arguments.getBoolean("HYBRID_ENROLLMENT");
            this.householdMember = (MCEContactInfo) this.arguments.getSerializable("householdMember");

            // Read from the activity rather than from the arguments, so it matches what the
            // request builders check later.
            this.standardAuth = identityActivity.isStandardAuthRequest();

            String dob = userInfo.getDateOfBirth();

            // Converts the stored birth date from the current locale's date format into
            // MM/dd/yyyy, which both PIN to Phone and the quiz receive.
            this.dateOfBirth = DateTimeUtils.formatDateTime(dob, DateTimeUtils.getCurrentDateFormat(AppValues.localeString), "MM/dd/yyyy");
        }

        // Sources are tried in a fixed order: the methods response first, then preEnrollData, then
        // enrollmentData. Only the latter two store an enrollment token as the user name;
        // navigateToAuthMethod and requestPinByLetter read it back from there.
        if (this.authMethodsResponse != null)
        {
            this.authMethods = this.authMethodsResponse.getAuthenticationMethodsList();
            Address address = (Address) this.arguments.getSerializable("SERIALIZED_ADDRESS");

            if (address != null) {
                this.deliveryAddress = address.getAddressLinesAsString();
            }
        } else if (this.preEnrollData != null) {
            this.authMethods = this.preEnrollData.getAuthenticationMethods();
            UPSMobileApplicationData.getInstance().setUserName(this.preEnrollData.getEnrollmentToken());
            this.deliveryAddress = this.preEnrollData.getDeliveryAddress().getAddressLinesAsString();
        } else if (this.enrollmentData != null) {
            this.authMethods = this.enrollmentData.getAuthenticationMethods();
            UPSMobileApplicationData.getInstance().setUserName(this.enrollmentData.getVerificationInformation().getEnrollmentToken());
            this.deliveryAddress = this.enrollmentData.getEnrollmentInfo().getDeliveryAddress().getAddressLinesAsString();
        }

        // When none of the sources gave an address, the profile address is used instead, because
        // the letter dialogs insert deliveryAddress into their text.
        if (Utils.isNullOrEmpty(this.deliveryAddress)) {
            if (this.userInfo != null) {
                if (!Utils.isNullOrEmpty(this.userInfo.getProfileAddress().getAddressLinesAsString())) {
                    this.deliveryAddress = this.userInfo.getProfileAddress().getAddressLinesAsString();
                }
            }
        }

        // Initialize view components.
        this.initViews();

        // Initialize click handlers.
        this.setupClickListeners();

        // Tracks the selection screen unless exactly one method is offered. For example, [04, 03]
        // is tracked, and an empty list is tracked too. A lone [03] is skipped because its letter
        // dialog tracks its own screen.
        if (this.availableMethodCodes != null) {
            if (this.availableMethodCodes.size() != 1 && (this.availableMethodCodes.isEmpty() || !this.availableMethodCodes.get(0).equalsIgnoreCase("03"))) {
                Utils.trackEvent("onScreenView", "register-enroll/verifyID~Select ID Verification Method~view~register/enroll", this.activity, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resets each ContinueAction when the fragment comes back into view, matching the resets
        // done after navigation and after a cancelled letter dialog.
        this.refreshClickListeners();
    }

    /**
     * Needs getView(), so it can run only from onViewCreated or later. It runs before
     * setupClickListeners, so handlers do not exist yet if it navigates straight away.
     */
    private void initViews() {
        // Get view components.
        headerView = (PageHeaderView) this.getView().findViewById(R.id.verify_identity_header);
        selectMethodText = (TextView) this.getView().findViewById(R.id.select_verification_method);
        drabeTraButton = (Button) this.getView().findViewById(R.id.drabeTra);
        identityQuizButton = (Button) this.getView().findViewById(R.id.identityQuiz);
        pinToLetterButton = (Button) this.getView().findViewById(R.id.pinToLetter);
        final LinearLayout layoutView = (LinearLayout) this.getView().findViewById(R.id.legal_Layout);
        final TextView textViewLegal  = (TextView) this.getView().findViewById(R.id.Legal_Notice);

        // In standard auth, the header and prompt text are replaced with the wording for that
        // flow.
        if (standardAuth) {
            headerView.setHeaderText(this.getString(R.string.verifyYourIdentity));
            selectMethodText.setText(this.getString(R.string.selectIdentityForMyChoice));
        }

        // Make our auth method options visible as appropriate.

        // PIN to Phone.
        if (this.hasAuthMethod("04")) {
            // Buttons are made visible here but never hidden in this method, so the layout
            // presumably starts with them hidden.
            drabeTraButton.setVisibility(View.VISIBLE);
            this.availableMethodCodes.add("04");
        }

        // Identity Quiz.
        if (this.hasAuthMethod("02") && !this.quizFailed) {
            // A quiz already failed in this fragment instance is not offered again.
            identityQuizButton.setVisibility(View.VISIBLE);
            this.availableMethodCodes.add("02");
        }

        // PIN to Letter.
        if (this.hasAuthMethod("03")) {
            pinToLetterButton.setVisibility(View.VISIBLE);
            this.availableMethodCodes.add("03");
        }

        // Show the SMS legal notice in Canada and Great Britain when PIN to Phone is offered.
        final String currentCountry = AppValues.getLocale(this.activity).getCountry();
        // isShown checks the visibility of the PIN to Phone button set above and of its ancestors.
        if (currentCountry.equals("CA") || currentCountry.equals("GB")) {

            if (drabeTraButton.isShown()) {
                final String localSMSNumber = Utils.getSmsNumber(this.activity);
                // When the quiz is offered alongside PIN to Phone, the notice wording that also
                // covers the quiz is used; both variants insert the local SMS number.
                if (identityQuizButton.isShown())
                    textViewLegal.setText(Utils.formatHtml(String.format(getString(R.string.legal_SMS_Quiz), localSMSNumber), this.activity, null, true));
                else
                    textViewLegal.setText(Utils.formatHtml(String.format(getString(R.string.legal_SMS), localSMSNumber), this.activity, null, true));

                // LinkMovementMethod is needed for links in the formatted HTML to respond to taps.
                textViewLegal.setMovementMethod(LinkMovementMethod.getInstance());
                layoutView.setVisibility(View.VISIBLE);
            }
        }

        // If only one option is available, treat it as if it were selected automatically.
        if (this.availableMethodCodes.size() == 1) {
            // With a single option: a lone 03 opens the letter dialog with a Continue button, and
            // in Canada or Great Britain nothing happens, so the user reads the legal notice and
            // taps the button. Anywhere else the option opens at once. For example, a lone 04 in
            // the US navigates before any click handler exists.
            if (availableMethodCodes.get(0).equalsIgnoreCase("03")) {
                if (standardAuth) {
                    String dialogMessage = this.getString(R.string.pinToLetterDialogBody_Only_Standard);
                    String instructions = this.getString(R.string.instructionsInLetter);

                    // The HTML is built first and then flattened by Html.fromHtml(...).toString(),
                    // which turns the breaks into plain line breaks, because the dialog message is
                    // set as a plain string.
                    dialogMessage += "<br/><br/>" + String.format(this.getString(R.string.receiveLetterAt, this.deliveryAddress)) + " " + instructions;

                    showLetterDialog(this.getString(R.string.verifyYourIdentity), Html.fromHtml(dialogMessage).toString(), false);
                } else {
                    String dialogMessage = String.format(this.getString(R.string.pinToLetterDialogBody_Only, this.deliveryAddress));
                    String instructions = this.getString(R.string.instructionsInLetter);

                    dialogMessage += "<br/><br/>" + instructions;

                    showLetterDialog(this.getString(R.string.identityVerification), Html.fromHtml(dialogMessage).toString(), false);
                }
            }
            else if (currentCountry.equals("CA") || currentCountry.equals("GB"))
            {
                // Leaves initViews only; onViewCreated still goes on to setupClickListeners and
                // the tracking check.
                return;
            }
            else
                this.navigateToAuthMethod(this.availableMethodCodes.get(0));
        }
    }

    /**
     * Uses the buttons found by initViews, so it must run after it. Phone and quiz navigate
     * directly, but PIN to Letter first asks for confirmation.
     */
    private void setupClickListeners() {
        // Initialize click handlers.
        this.drabeTraClick = new ContinueAction() {
            @Override
            public void onContinue(View view) {
                navigateToAuthMethod("04");
            }
        };

        this.identityQuizClick = new ContinueAction() {
            @Override
            public void onContinue(View view) {
                navigateToAuthMethod("02");
            }
        };

        this.pinToLetterClick = new ContinueAction() {
            @Override
            public void onContinue(View view) {
                // Passing true shows a Send Code button; the letter is requested only when that
                // button is tapped.
                String instructions = getString(R.string.pinToLetterDialogBody_Click) + "<br/><br/> " + getString(R.string.instructionsInLetter);

                showLetterDialog(getString(R.string.request_code_by_mail), Html.fromHtml(instructions).toString(), true);
            }
        };

        // Register click handlers.
        drabeTraButton.setOnClickListener(this.drabeTraClick);
        identityQuizButton.setOnClickListener(this.identityQuizClick);
        pinToLetterButton.setOnClickListener(this.pinToLetterClick);

    }

    private void refreshClickListeners() {
        // Handlers are not created yet when initViews navigates before setupClickListeners runs.
        if (this.drabeTraClick == null || this.identityQuizClick == null || this.pinToLetterClick == null) {
            return;
        }

        this.drabeTraClick.reset();
        this.identityQuizClick.reset();
        this.pinToLetterClick.reset();
    }

    /**
     * Compares codes ignoring case and returns false for a null or empty method list.
     */
    private boolean hasAuthMethod(String authMethodCode) {
        boolean hasMethod = false;

        if (this.authMethods != null) {
            if (this.authMethods.size() >= 1) {
                for (AuthenticationMethod method : this.authMethods) {
                    if (method.getCode().equalsIgnoreCase(authMethodCode)) {
                        hasMethod = true;
                        break;
                    }
                }
            }
        }

        return hasMethod;
    }

    /*
     * IErrorPopupListener interface methods.
     */
    @Override
    public void onFragmentBack() {
        // Goes back through the hosting activity's back stack.
        this.identityActivity.popBackStack();
    }

    @Override
    public void onPopupShown(ClearableEditText view) {
        // no-op in this context.
    }

    /*
     * EnrollmentCallback interface methods.
     */
    @Override
    public void onQuizResult(Bundle bundle, boolean isQuizStandardAuth) {
        // A null bundle is ignored, and the quiz fragment stays on screen.
        if (bundle != null) {
            // Removes the quiz fragment before deciding where to go next.
            this.activity.popBackStack();

            // This specific error code offers only the letter. tooManyAttempts is passed as true,
            // so cancelling leads to the too-many-attempts dialog, which ends the activity;
            // continuing still requests the letter.
            if ("9651091".equals(bundle.getString("MYCHOICE_AUTH_ERROR_CODE"))) {
                final String dialogMessage = getString(R.string.pinToLetterDialogBody_Only_Standard);
                final String instructions = getString(R.string.instructionsInLetter);
                final String Message = dialogMessage + "<br/><br/>" + String.format(this.getString(R.string.receiveLetterAt, this.deliveryAddress)) + " " + instructions;

                showConfirmDialog(getString(R.string.verifyYourIdentity), Html.fromHtml(Message).toString(), false, true);
            } else {
                // A missing QUIZ_FAILED key counts as not failed.
                this.quizFailed = bundle.getBoolean("QUIZ_FAILED", false);

                // In the US, add PIN to Letter as an option.
                if (AppValues.getLocale(this.activity).getCountry().equals("US") && isQuizStandardAuth) {
                    // Only for US standard auth: hides the quiz after a failure and adds PIN to
                    // Letter as a choice alongside the phone route that follows.
                    this.identityQuizButton.setVisibility(this.quizFailed ? View.GONE : View.VISIBLE);
                    final AuthenticationMethod pinToLetterMethod = new AuthenticationMethod();

                    pinToLetterMethod.setCode("03");
                    pinToLetterMethod.setDescription("PIN Letter");
                    // Added to the method list too, so later hasAuthMethod("03") checks find it.
                    this.authMethods.add(pinToLetterMethod);
                    availableMethodCodes.add("03");

                    pinToLetterButton.setVisibility(View.VISIBLE);
                }
                // Every other quiz outcome goes to PIN to Phone, whatever the country.
                navigateToAuthMethod("04");
            }
        }
    }

    /**
     * Always uses tooManyAttempts false, so cancelling just returns to the choice screen.
     */
    private void showLetterDialog(String title, String message, boolean sendCode) {

        showConfirmDialog(title, message, sendCode, false);
    }

    /**
     * Both positive labels lead to requestPinByLetter; sendCode only changes the button text.
     * tooManyAttempts chains the too-many-attempts dialog after Cancel or a dismissal.
     */
    private void showConfirmDialog(String title, String message, boolean sendCode, final boolean tooManyAttempts) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);

        builder.setTitle(title);
        builder.setMessage(message);

        // Cancel resets the click handlers so the buttons respond again after the dialog closes.
        builder.setNegativeButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                refreshClickListeners();

                if (tooManyAttempts) {
                    showTooManyAttemptsDialog();
                }
            }
        });

        if (sendCode) {
            builder.setPositiveButton(R.string.btnSendCode, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPinByLetter();
                    dialog.dismiss();
                }
            });
        } else {
            builder.setPositiveButton(R.string.continue_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestPinByLetter();
                    dialog.dismiss();
                }
            });
        }

        // Runs on back press or an outside tap, not on the Cancel button. It records the return to
        // the selection screen.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Utils.trackEvent("onScreenView", "register-enroll/verifyID~Select ID Verification Method~view~register/enroll", activity, null);

                if (tooManyAttempts) {
                    showTooManyAttemptsDialog();
                }
            }
        });

        builder.show();
        // Tracked each time the dialog is shown, alongside the tracking that may happen in
        // onViewCreated.
        Utils.trackEvent("onScreenView", "register-enroll/verifyID/mailcode~Enrollment Verify Mail Code~view~register/enroll", activity, null);
    }

    /**
     * Codes other than 04, 03 and 02 open nothing and only reset the click handlers.
     */
    private void navigateToAuthMethod(String authMethod) {
        if (authMethod.equals("04")) // PIN to Phone.
        {
            final Bundle bundle = new Bundle();

            bundle.putBoolean("HYBRID_ENROLLMENT", this.hybridEnrollment);
            bundle.putString("DATE_OF_BIRTH", this.dateOfBirth);
            bundle.putBoolean("STANDARD_AUTH_REQUEST", this.standardAuth);

            if (this.quizFailed) {
                bundle.putBoolean("QUIZ_FAILED", this.quizFailed);
            }

            // The fragment instance is reused, and its listener is set again on every navigation.
            if (this.drabeTraFragment == null) {
                this.drabeTraFragment = new AuthenticateDrabeTraFragment();
            }

            this.drabeTraFragment.setListener(this);

            // Re-read at each navigation, so a token stored by a previous pre-validation is used.
            this.enrollmentToken = UPSMobileApplicationData.getInstance().getUserName();

            // Pre-validation needs both a known phone number and a token; without either, PIN to
            // Phone opens at once with the plain bundle.
            if (!Utils.isNullOrEmpty(this.userInfo.getPhoneNumber()) && !Utils.isNullOrEmpty(this.enrollmentToken)) // Pre-validate the known phone number.
            {
                final AuthenticateDrabeTraRequest serviceRequest = new AuthenticateDrabeTraRequest();

                serviceRequest.getLocale().setCountry(AppValues.getLocale(this.activity).getCountry());
                serviceRequest.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(this.activity).getLanguage()));
                serviceRequest.setEnrollmentToken(this.enrollmentToken);
                serviceRequest.setPhoneNumber(Utils.formatPhoneNumber(this.userInfo.getPhoneNumber()));
                serviceRequest.setMediaType("12");
                serviceRequest.setRequestType("01");
                serviceRequest.setDateOfBirth(this.dateOfBirth);
                if (identityActivity.isStandardAuthRequest()) {
                    serviceRequest.setEnrollmentNumber(this.identityActivity.getEnrollmentNumber2());
                }

                final WebServiceRequestObject webServiceRequest = new WebServiceRequestObject(serviceRequest, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", this.getString(R.string.loading));

                // ParseMCEnrollmentResponse is set as the parser so that the cast to
                // MCEnrollmentResponse in the callback holds.
                webServiceRequest.setParser(ParseMCEnrollmentResponse.getInstance());

                this.activity.getWebServiceHandler().queueRequest(webServiceRequest, new WebServiceHandlerFragment.ResponseCallback() {
                    @Override
                    public void onWebServiceResponse(WebServiceResponse response) {
                        // On success the screen gets PHONE_PRE_VALIDATION_PASSED and the user
                        // data. On a fault the phone number is blanked so the next screen asks for
                        // one. A null response adds neither key.
                        if (response != null) {
                            if (!response.isFaultResponse()) {
                                bundle.putBoolean("PHONE_PRE_VALIDATION_PASSED", true);
                                bundle.putSerializable("UserInfo", userInfo);

                                // A non-empty token from the response replaces the stored user
                                // name for later requests.
                                final String freshToken = ((MCEnrollmentResponse) response).getVerificationInformation().getEnrollmentToken();

                                if (!Utils.isNullOrEmpty(freshToken)) {
                                    UPSMobileApplicationData.getInstance().setUserName(freshToken);
                                }
                                if (quizFailed) {
                                    Utils.trackEvent("onScreenView", "register-enroll/verifyID/P2P~Enrollment Verify ID P2P~view~register/enroll", activity, null);
                                }
                            } else {
                                // Pre-validation failed... show the enter phone number page.
                                userInfo.setPhoneNumber("");
                                bundle.putSerializable("UserInfo", userInfo);

                                Utils.trackEvent("onScreenView", "register-enroll/verifyID/NPV/P2P~Enrollment Verify ID P2P Non Prevalidated~view~register/enroll", activity, null);
                            }
                        }

                        // The child fragment opens only after the response arrives, in each of the
                        // three outcomes above.
                        drabeTraFragment.setArguments(bundle);
                        identityActivity.addFragment(drabeTraFragment, R.id.authenticationFragmentContainer, false, true);
                    }
                });
            } else {
                if (this.quizFailed) {
                    Utils.trackEvent("onScreenView", "register-enroll/verifyID/NPV/P2P~Enrollment Verify ID P2P Non Prevalidated~view~register/enroll", activity, null);
                }

                this.drabeTraFragment.setArguments(bundle);
                this.identityActivity.addFragment(this.drabeTraFragment, R.id.authenticationFragmentContainer, false, true);

                // Cleared after the bundle already holds it, so the next PIN to Phone navigation
                // starts without the failed-quiz flag.
                this.quizFailed = false;
            }
        } else if (authMethod.equals("03")) // PIN to Letter.
        {
            // PIN to Letter receives only the user data; the letter itself is requested from the
            // confirmation dialog, not from here.
            final Bundle bundle = new Bundle();

            bundle.putSerializable("UserInfo", this.userInfo);

            if (this.pinToLetterFragment == null) {
                this.pinToLetterFragment = new AuthenticatePinToLetterFragment();
            }

            this.pinToLetterFragment.setArguments(bundle);
            this.identityActivity.addFragment(this.pinToLetterFragment, R.id.authenticationFragmentContainer, false, true);
        } else if (authMethod.equals("02")) // Identity Quiz.
        {
            final Bundle bundle = new Bundle();

            bundle.putSerializable("UserInfo", this.userInfo);
            bundle.putSerializable("householdMember", this.householdMember);
            bundle.putBoolean("HYBRID_ENROLLMENT", this.hybridEnrollment);

            // An empty birth date is left out, so the quiz fragment sees no DATE_OF_BIRTH key.
            if (!Utils.isNullOrEmpty(this.dateOfBirth)) {
                bundle.putString("DATE_OF_BIRTH", this.dateOfBirth);
            }

            if (this.securityQuizFragment == null) {
                this.securityQuizFragment = new AuthenticateSecurityQuizFragment();
            }

            this.securityQuizFragment.setCallingActivityType(CallingActivityType.ENROLLMENT);
            // Registering this fragment is what routes the quiz outcome back to onQuizResult.
            this.securityQuizFragment.setResultListener(this);
            this.securityQuizFragment.setArguments(bundle);
            this.identityActivity.addFragment(this.securityQuizFragment, R.id.authenticationFragmentContainer, false, true);
        }

        // Runs after every branch, including the asynchronous one, where the fragment has not
        // opened yet.
        this.refreshClickListeners();
    }

    /**
     * Every completed response ends by finishing the activity. A success does so inside the nested
     * enrollment-list callback, and a fault or a null response does so right away with a toast.
     */
    private void requestPinByLetter()

    {
        final AuthenticatePinToLetterRequest serviceRequest = new AuthenticatePinToLetterRequest();

        serviceRequest.getLocale().setCountry(AppValues.getLocale(this.activity).getCountry());
        serviceRequest.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(this.activity).getLanguage()));

        // The token is sent only when non-empty; an empty one leaves the request field unset.
        this.enrollmentToken = UPSMobileApplicationData.getInstance().getUserName();

        if (!Utils.isNullOrEmpty(this.enrollmentToken)) {
            serviceRequest.setEnrollmentToken(this.enrollmentToken);
        }

        // Standard auth adds the activity's enrollment number, matching the phone pre-validation
        // request.
        if (identityActivity.isStandardAuthRequest()) {
            serviceRequest.setEnrollmentNumber(this.identityActivity.getEnrollmentNumber2());
        }

        // Four supported media type codes are sent with every letter request.
        serviceRequest.getSupportedMediaTypes().add("04");
        serviceRequest.getSupportedMediaTypes().add("12");
        serviceRequest.getSupportedMediaTypes().add("01");
        serviceRequest.getSupportedMediaTypes().add("05");

        final WebServiceRequestObject webServiceRequest2 = new WebServiceRequestObject(serviceRequest, AppValues.wsDomain, "MCEnrollment", "http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0", this.getResources().getString(R.string.requesting_pin));

        webServiceRequest2.setParser(ParseMCEnrollmentResponse.getInstance());

        // The response is kept in midaRelResponse because the nested enrollment-list callback
        // reads it later.
        activity.getWebServiceHandler().queueRequest(webServiceRequest2, new WebServiceHandlerFragment.ResponseCallback() {
            @Override
            public void onWebServiceResponse(WebServiceResponse response) {
                if (response != null) {
                    if (!response.isFaultResponse()) {
                        // Since the response is not null here, this cast result is never null, so
                        // the block below always runs on success.
                        midaRelResponse = (MCEnrollmentResponse) response;

                        if (midaRelResponse != null) {

                            if (midaRelResponse.getVerificationInformation().getEnrollmentToken()!=null) {
                                if (applicationData == null) {
                                    applicationData = UPSMobileApplicationData.getInstance();
                                }
                            }

                            // The activity's stored enrollment is replaced only when its
                            // enrollment number matches the one returned.
                            if (activity.getEnrollmentResponse() != null && activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber().equals(midaRelResponse.getEnrollmentInfo().getEnrollmentNumber())) {
                                activity.setEnrollmentResponse(midaRelResponse);
                            }

                            // The activity is finished only in this nested callback, after the
                            // enrollment list request completes.
                            MyChoiceUtils.getEnrollmentsList(activity, new WebServiceHandlerFragment.ResponseCallback() {

                                @Override
                                public void onWebServiceResponse(WebServiceResponse response) {

                                    // A failed list request keeps the previous enrollments but
                                    // still completes the steps below.
                                    if (response != null && response.isSuccessResponse()) {
                                        applicationData.setEnrollments((EnrollmentsResponse) response);
                                        AppValues.enrollmentList = applicationData.getEnrollments().getEnrollmentSummaries();
                                    }

                                    //If they are pending, set the pending flag
                                    if (!Utils.isNullOrEmpty(midaRelResponse.getEnrollmentInfo().getEnrollmentNumber())) {
                                        // A non-empty enrollment number marks the enrollment as
                                        // pending and is also stored as the session token.
                                        applicationData.setPendingFlag(true);
                                        applicationData.setSessionToken(midaRelResponse.getEnrollmentInfo().getEnrollmentNumber());
                                    }

                                    // Marks enrollment as complete and not online, whether or not
                                    // the list refresh succeeded.
                                    applicationData.setOnline(false);
                                    AppValues.enrollmentComplete = true;

                                    Intent intent = new Intent();

                                    intent.putExtra("EnrollmentData", midaRelResponse);
                                    intent.putExtra("PIN_IN_LETTER_REQUESTED", true);

                                    // The caller receives RESULT_OK together with the enrollment
                                    // data and a flag saying a letter was requested.
                                    activity.setResult(Activity.RESULT_OK, intent);

                                    // Standard auth shows a short toast; the other flow shows the
                                    // confirmation helper.
                                    if (standardAuth) {
                                        Utils.showToast(activity, R.string.activation_code_requested);
                                    } else {
                                        Utils.showConfirmation(activity);
                                    }

                                    activity.finish();
                                }
                            });

                            // clear the cached pin / phone number information.
                            final AppPreferences appPrefs = AppPreferences.getInstance(activity);

                            // These cached SMS and token preferences are removed right after the
                            // list request is queued, before its response arrives.
                            appPrefs.remove("EnrollmentToken");
                            appPrefs.remove("SMS_NUMBER_SPREFS_KEY");
                            appPrefs.remove("SMS_LOGIN_ID_KEY");
                            appPrefs.remove("SMS_PREMIUM_ENROLLMENT");
                            appPrefs.remove("SMS_PROMO_CODE");
                            appPrefs.remove("SMS_STANDARD_AUTHORIZATION");
                        }
                    } else {
                        // A fault is mapped to an enrollment error message from its details, and
                        // the activity is closed.
                        Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
                        activity.finish();
                    }
                } else {
                    // A null response is treated as the service being unavailable.
                    Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
                    activity.finish();
                }
            }
        });
    }

    /**
     * Also part of EnrollmentCallback, so code holding this fragment as its listener can call it
     * as well as the letter dialog.
     */
    @Override
    public void showTooManyAttemptsDialog() {
        // Hides the keyboard first so it doesn't stay open over the dialog.
        this.activity.hideSoftInput();

        (new AlertDialog.Builder(this.activity)).setTitle(R.string.tooManyAttempts).setMessage(R.string.tooManyAttempts_Message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel this activity.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface arg0) {
                // Dismissing the dialog by cancelling has the same result as OK: the activity ends
                // with RESULT_CANCELED.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        }).create().show();
    }
}
