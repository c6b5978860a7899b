/*
 * Runs a membership enrollment flow for a new, upgraded or renewed membership inside one activity.
 * In onCreate, intent extras decide whether it starts identity verification, a fee lookup, a
 * completion call, a renew screen, a comparison screen or an eligibility screen. Identity
 * verification runs as a separate activity under request code 2030, and onActivityResult resumes
 * with the returned enrollment token, which fetchSubscriptionFee or completeEnrollment then sends
 * to the enrollment web service. Each result is shown as a fragment in one container, and a
 * successful completion ends on a confirmation page. A static instance field exposes the live
 * activity to static helpers and is cleared in onDestroy, while eligibility data is loaded on
 * demand through GetEnrollmentEligibility, whose callback resumes either confirmation or the
 * eligibility screen.
 */
package com.galberio.mobile.android.enrollment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import androidx.core.app.NavUtils;
import android.text.Html;
import android.view.MenuItem;

import com.facebook.Session;
import com.facebook.SessionState;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.AddressFieldsFragment;
import com.galberio.mobile.android.common.EnrollmentAction;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.enrollment.IdentityVerificationActivity;
import com.galberio.mobile.android.registration.RegistrationActivity;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseSubscriptionFeeResponse;
import com.galberio.mobile.webservices.enrollment.request.CompleteEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.request.GetSubscriptionFeeRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetSubscriptionFeeResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.MCUserEligibilityResponse;
import com.galberio.mobile.webservices.enrollment.response.SimplifiedEnrollmentResponse;

import java.util.ArrayList;
import java.util.List;

import com.galberio.mobile.constants.AppValues;
import unnamed.BooleanResultListener;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.backgroundtasks.GetEnrollmentEligibility;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.util.MyChoiceUtils;
import unnamed.PermissionNames;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class MyChoiceEnrollmentMainActivity extends AppBase implements GetEnrollmentEligibility.OnEnrollmentEligiblityRequestListener {
    /**
     * Set from the ENROLL_UPGRADE extra; besides selecting the UPGRADE action, it picks the
     * upgrade texts in the exit dialog.
     */
    private boolean upgradeRequested = false;
    /**
     * Set from the ENROLL_RENEW extra; selects the RENEW action, the renew exit texts and the "03"
     * option in completeEnrollment.
     */
    private boolean renewRequested = false;
    /**
     * Read first from the top-level intent extra, then overridden by the Bundle's value when a
     * Bundle is passed. It routes enrollment through the fee lookup before completion and selects
     * the "02" request option.
     */
    private boolean premiumEnroll = false;
    /**
     * Starts from the SUSPENDED extra; for upgrade or renew it is recomputed from the stored
     * enrollment's status code.
     */
    private boolean suspended = false;
    private boolean returnToCaller = false;
    private boolean mcEligibilityDone = false;
    /**
     * Set when showConfirmation had to fetch eligibility first; it makes
     * onEnrollmentEligbilityRequestComplete return to the confirmation page instead of the
     * eligibility screen.
     */
    private boolean awaitingUserInfo = false;
    /**
     * Comes from the ELIGIBILITY_RESPONSE extra or from a completed eligibility request. For NEW
     * actions without a Bundle, it supplies the user details passed to the confirmation page.
     */
    private MCUserEligibilityResponse eligibilityResponse = null;
    /**
     * Stored on a successful fee lookup and handed to SelroToFragment for NEW and UPGRADE actions.
     */
    private GetSubscriptionFeeResponse subscriptionFeeResponse = null;
    /**
     * User details from the Bundle extra or from the latest eligibility response; passed to
     * identity verification and reused when the eligibility screen is rebuilt.
     */
    private UserInfo userInfo = null;
    /**
     * Token of the pending enrollment, taken from the pre-enrollment data or from the identity
     * verification result. Completion always sends it, and the fee lookup sends it only for NEW.
     * It stays empty until set, and onActivityResult finishes the activity when it is still empty
     * after verification.
     */
    private String enrollmentToken2 = "";
    /**
     * Number of the existing enrollment, read from the ENROLL_UPGRADE_INFO response for upgrade or
     * renew.
     */
    private String enrollmentNumber = "";

    /**
     * Defaults to NEW. onCreate switches it to UPGRADE and then to RENEW, so when both extras are
     * true, RENEW wins.
     */
    private EnrollmentAction enrollmentAction = EnrollmentAction.NEW;
    private String callingActivity;

    private ArrayList<PaymentOptions> paymentOptions = null;

    /**
     * Marks that onCreate already called finish because upgrade or renew data was missing, so no
     * start fragment is added afterwards.
     */
    private boolean finishedEarly = false;
    private boolean reviewRequired = false;

    /**
     * True when a non-empty promo code arrived; an applied promo sends even a non-premium
     * enrollment through the fee lookup instead of direct completion.
     */
    private boolean promoApplied = false;
    /**
     * Can become null when the source bundle has no PROMO_CODE entry, because Bundle.getString
     * returns null then; readers check it with Utils.isNullOrEmpty.
     */
    private String promoCode = "";

    /**
     * Country and postal code for the enrollment, copied from the serializable extras when present
     * and empty strings otherwise; getCountryCode falls back to the locale country when the
     * country is empty.
     */
    private String enrollmentCountry = "";
    private String enrollmentPostal = "";
    /**
     * Progress dialog shown while completion runs; the completion callback calls
     * dismissProgressDialog before handling the response.
     */
    private ProgressDialog progressDialog2 = null;

    /**
     * Most recently added eligibility fragment; a new one is created each time the eligibility
     * screen is shown.
     */
    private UserEligibilityFragment eligibilityFragment = null;
    // Used for go-back from eligibility flow
    private boolean hybridEnrollment = false;
    // Used if the user needs to submit a PIN for SMS authentication
    private Bundle pendingPinBundle = null;

    /**
     * Completion result, kept so showConfirmation can run again after an eligibility fetch; also
     * set from the verification result in onActivityResult.
     */
    private MCEnrollmentResponse mcEnrollmentResponse = null;

    /**
     * Pre-enrollment data from the Bundle's preEnrollData entry; in onCreate it decides between
     * identity verification and using its token directly.
     */
    private SimplifiedEnrollmentResponse simplifiedEnrollment = null;

    /**
     * Kept so showPendingSmsDialog does not open a second dialog while one is already showing.
     */
    private Dialog pendingSmsDialog = null;

    /**
     * Returns the action this activity is running.
     */
    public EnrollmentAction openSocialShare() {
        return enrollmentAction;
    }

    /**
     * Bundle extra from the launching intent. When it is non-null and the app is online, onCreate
     * takes the pre-enrollment path, and the Bundle also supplies UserInfo to the confirmation
     * page.
     */
    private Bundle enrollmentBundle = null;

    /**
     * Last created activity, set in onCreate and cleared in onDestroy; getUserInfo,
     * getUserInfoForEnrollment and showConfirmation read through it, so they need a live activity.
     */
    private static MyChoiceEnrollmentMainActivity instance = null;

    /**
     * Returns null before onCreate has run or after onDestroy.
     */
    public static MyChoiceEnrollmentMainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setFragmentContainerId(R.id.enrollmentFragmentContainer);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.enrollment_fragment_main);
        initToolbar();

        // Published before the flow starts, because methods reached from onCreate, such as
        // showConfirmation, read state through this static field.
        instance = this;

        // A present Bundle selects the pre-enrollment path below; without it, the
        // eligibility-response path runs.
        enrollmentBundle = getIntent().getBundleExtra("Bundle");

        // Default value only; when a Bundle is present, its PREMIUM_MC_ENROLL entry replaces this
        // and reads as false if the entry is missing.
        premiumEnroll = getIntent().getBooleanExtra("PREMIUM_MC_ENROLL", false);

        // Same key that launchPendingPinVerification uses when it starts identity verification.
        pendingPinBundle = getIntent().getBundleExtra("pendingPinBUndle");

        if (enrollmentBundle != null) {
            userInfo = (UserInfo) enrollmentBundle.getSerializable("UserInfo");
            premiumEnroll = enrollmentBundle.getBoolean("PREMIUM_MC_ENROLL");
            hybridEnrollment = enrollmentBundle.getBoolean("HYBRID_ENROLLMENT");
            promoCode = enrollmentBundle.getString("PROMO_CODE");
            simplifiedEnrollment = (SimplifiedEnrollmentResponse) enrollmentBundle.getSerializable("preEnrollData");
            // Example: a PROMO_CODE of "SAVE10" sets promoApplied, which forces the fee lookup
            // path even when premiumEnroll is false.
            if (!Utils.isNullOrEmpty(promoCode)) {
                promoApplied = true;
            }
        }
        upgradeRequested = getIntent().getBooleanExtra("ENROLL_UPGRADE", false);

        // Upgrade is applied before renew, so a true ENROLL_RENEW extra replaces it below.
        if (upgradeRequested) {
            enrollmentAction = EnrollmentAction.UPGRADE;
        }

        renewRequested = getIntent().getBooleanExtra("ENROLL_RENEW", false);

        if (renewRequested) {
            enrollmentAction = EnrollmentAction.RENEW;
        }

        // Default only; for upgrade or renew it is replaced below by the stored enrollment's
        // status.
        suspended = getIntent().getBooleanExtra("SUSPENDED", false);

        callingActivity = getIntent().getStringExtra("CALLING_ACTIVITY");

        // The pre-enrollment path needs both the Bundle and the app data's online flag; otherwise
        // the eligibility path runs, even with a Bundle present.
        if (enrollmentBundle != null && appData.isOnline()) {
            if (getIntent().getSerializableExtra("ENROLLMENT_COUNTRY") != null) {
                enrollmentCountry = (String) getIntent().getSerializableExtra("ENROLLMENT_COUNTRY");
            }

            if (getIntent().getSerializableExtra("ENROLLMENT_POSTAL") != null) {
                enrollmentPostal = (String) getIntent().getSerializableExtra("ENROLLMENT_POSTAL");
            }


            // When an identity check is required, verification runs as a separate activity under
            // request code 2030, and its result resumes the flow in onActivityResult.
            if (simplifiedEnrollment.isIdentityCheckRequiredIndicator()) {
                Intent iveintent = new Intent(this, IdentityVerificationActivity.class);
                iveintent.putExtra("Bundle", enrollmentBundle);
                iveintent.putExtra("PREMIUM_MC_ENROLL", isPremiumMcEnroll());
                iveintent.putExtra("PROMO_CODE", getPromoCode());
                iveintent.putExtra("UserInfo", userInfo);
                startActivityForResult(iveintent, 2030);

                if (RegistrationActivity.getInstance() != null) {
                    RegistrationActivity.getInstance().finish();
                }
            } else {
                // Without verification, the token from the pre-enrollment data is used directly.
                // Plain non-premium enrollments without a promo complete at once, while premium or
                // promo enrollments first go through the fee lookup.
                setEnrollmentToken(simplifiedEnrollment.getEnrollmentToken());
                if (!isPremiumMcEnroll() && !isPromoApplied()) {
                    completeEnrollment();
                } else {
                    fetchSubscriptionFee();
                }
            }

        } else {
            // On this path the eligibility response may be null; for NEW enrollments without a
            // pending PIN bundle, the activity then finishes below.
            eligibilityResponse = (MCUserEligibilityResponse) getIntent().getSerializableExtra("ELIGIBILITY_RESPONSE");

            if (getIntent().getSerializableExtra("ENROLLMENT_COUNTRY") != null) {
                enrollmentCountry = (String) getIntent().getSerializableExtra("ENROLLMENT_COUNTRY");
            }

            if (getIntent().getSerializableExtra("ENROLLMENT_POSTAL") != null) {
                enrollmentPostal = (String) getIntent().getSerializableExtra("ENROLLMENT_POSTAL");
            }

            // Upgrade and renew need the existing enrollment; without ENROLL_UPGRADE_INFO the
            // activity reports RESULT_CANCELED and finishes before any fragment is added.
            if (upgradeRequested || renewRequested) {
                setEnrollmentResponse((MCEnrollmentResponse) getIntent().getSerializableExtra("ENROLL_UPGRADE_INFO"));

                if (getEnrollmentResponse() == null) {
                    setResult(RESULT_CANCELED);
                    finishedEarly = true;
                    finish();
                } else {
                    enrollmentNumber = getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber();
                    // suspended becomes true only when the existing enrollment's status code
                    // equals "04".
                    suspended = getEnrollmentResponse().getEnrollmentInfo().getEnrollmentStatus().getCode().equals("04");
                }
            }

            if (!finishedEarly) {
                // LOAD_COMPARE takes precedence over every other start screen and shows the
                // membership comparison fragment with the current action.
                if (getIntent().getBooleanExtra("LOAD_COMPARE", false)) {
                    Bundle b1 = new Bundle();
                    b1.putSerializable("ENROLL_ACTION", enrollmentAction);

                    CompareMembershipOptionsFragment f = new CompareMembershipOptionsFragment();
                    f.setArguments(b1);
                    addFragmentWithArg(f, currentFragment, R.id.enrollmentFragmentContainer, false, true);
                } else {
                    // finish() only schedules closing and does not return from onCreate, so
                    // execution continues into the dispatch below.
                    if (eligibilityResponse == null && !upgradeRequested && !renewRequested) {
                        if (pendingPinBundle == null) {
                            finish();
                        }
                    }

                    // Dispatch order: RENEW shows the renew screen with the existing enrollment,
                    // and UPGRADE fetches the fee. Otherwise a pending PIN bundle resumes SMS
                    // verification, and if there is none, an enabled enrollment shows the
                    // eligibility screen.
                    if (enrollmentAction == EnrollmentAction.RENEW) {
                        RenewEnrollmentFragment fragment = new RenewEnrollmentFragment();
                        Bundle args = new Bundle();
                        args.putSerializable("ENROLL_UPGRADE_INFO", getEnrollmentResponse());
                        fragment.setArguments(args);
                        addFragment(fragment, R.id.enrollmentFragmentContainer, false, true);
                    } else if (enrollmentAction == EnrollmentAction.UPGRADE) {
                        fetchSubscriptionFee();
                    } else if (pendingPinBundle != null) {
                        // On this branch the promo code comes from the PIN bundle, replacing any
                        // value read from the enrollment Bundle.
                        promoCode = pendingPinBundle.getString("PROMO_CODE");
                        if (!Utils.isNullOrEmpty(promoCode)) {
                            promoApplied = true;
                        }
                        launchPendingPinVerification();
                    } else if (AppValues.enrollmentEnabled) {

                        // The eligibility fragment is added only inside this listener, once the
                        // date-of-birth requirement is known; the listener's flag is passed on as
                        // DATE_OF_BIRTH together with country, postal code and eligibility data.
                        MyChoiceEligibility2.checkDateOfBirthRequired(this, enrollmentCountry, "", new BooleanResultListener() {
                            @Override
                            public void onResult(boolean dateOfBirth) {
                                Bundle b1 = new Bundle();
                                b1.putSerializable("ENROLLMENT_COUNTRY", enrollmentCountry);
                                b1.putSerializable("ENROLLMENT_POSTAL", enrollmentPostal);
                                b1.putSerializable("ELIGIBILITY_RESPONSE", eligibilityResponse);
                                b1.putBoolean("PREMIUM_MC_ENROLL", premiumEnroll);
                                b1.putBoolean("DATE_OF_BIRTH", dateOfBirth);

                                b1.putString("UPS_USER_ID", (String) getIntent().getSerializableExtra("UPS_USER_ID"));

                                eligibilityFragment = new UserEligibilityFragment();
                                eligibilityFragment.setArguments(b1);
                                addFragmentWithArg(eligibilityFragment, currentFragment, R.id.enrollmentFragmentContainer, false, true);
                            }
                        });

                        // When syncSmsEnrollment returns true, a PIN bundle is rebuilt from app
                        // data and the user is asked whether to enter the PIN now.
                        if (syncSmsEnrollment()) {
                            pendingPinBundle = new Bundle();
                            pendingPinBundle.putString("PENDING_SMS_ENROLLMENT_TOKEN", appData.getZipCode());
                            pendingPinBundle.putString("PENDING_SMS_MOBILE_NUMBER", appData.getPhone());
                            showPendingSmsDialog();
                        }

                    }
                }
            }
        }

        // Publish permissions are requested only when a session field exists, the active session
        // is open, and it lacks some of PermissionNames.PUBLISH_PERMISSIONS; any exception is
        // printed and otherwise ignored.
        if (facebookSession != null) {
            if (Session.getActiveSession().getState() == SessionState.OPENED) {
                try {
                    if (!Utils.isSubsetOf(PermissionNames.PUBLISH_PERMISSIONS, Session.getActiveSession().getPermissions())) {
                        ArrayList<String> permNames = new ArrayList<String>();
                        permNames.addAll(PermissionNames.PUBLISH_PERMISSIONS);
                        Session.getActiveSession().requestNewPublishPermissions(new Session.NewPermissionsRequest(this, permNames));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        if (appData == null) {
            appData = UPSMobileApplicationData.getInstance();
        }
    }

    /**
     * Shows the Pending SMS Authentication Dialog. Only User can select whether
     * he/she want to enter PIN or Cancel.
     */
    private void showPendingSmsDialog() {

        // A new dialog is built only when none exists or the previous one is no longer showing.
        if (pendingSmsDialog == null || !pendingSmsDialog.isShowing()) {

            // The dialog is not cancelable, so only its two buttons close it; the positive button
            // starts PIN verification with the current pendingPinBundle.
            pendingSmsDialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.complete_enroll)
                    .setMessage(R.string.pending_sms_authentication_dialog_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.pending_sms_authentication_dialog_positive_button_text, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            pendingSmsDialog.dismiss();
                            launchPendingPinVerification();
                        }
                    })
                    .setNegativeButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            pendingSmsDialog.dismiss();
                        }
                    })
                    .create();

            pendingSmsDialog.show();
        }
    }

    /**
     * Launch the ID Verification Activity when PIN Verification is Pending
     */
    private void launchPendingPinVerification() {
        // When no PIN bundle is pending, one is rebuilt from the stored app data under the same
        // two keys that onCreate uses.
        if (pendingPinBundle == null) {
            pendingPinBundle = new Bundle();
            pendingPinBundle.putString("PENDING_SMS_ENROLLMENT_TOKEN", appData.getZipCode());
            pendingPinBundle.putString("PENDING_SMS_MOBILE_NUMBER", appData.getPhone());
        }
        // Marks the flow as hybrid, so the home button and the back key both show the hybrid
        // cancel dialog.
        setHybridEnrollment(true);

        Intent iveintent = new Intent(this, IdentityVerificationActivity.class);
        iveintent.putExtra("pendingPinBUndle", pendingPinBundle);
        iveintent.putExtra("UserInfo", userInfo);
        startActivityForResult(iveintent, 2030);

        // Cleared after the launch, so a later call rebuilds the bundle from app data instead of
        // reusing the one already sent.
        pendingPinBundle = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean val = true;

        switch (item.getItemId()) {
            // Home/up: with enrollment enabled and any screen other than confirmation showing, the
            // user must confirm leaving, and hybrid flows get the cancel dialog that finishes on
            // yes. On the confirmation page, or when enrollment is disabled, the activity finishes
            // at once.
            case android.R.id.home:
                if (AppValues.enrollmentEnabled) {

                    if (!(currentFragment instanceof ConfirmationPageFragment)) {

                        if (hybridEnrollment) {
                            showCancelEnrollmentDialog(true);
                        } else {
                            showExitConfirmDialog();
                        }

                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            default:
                val = super.onOptionsItemSelected(item);
                break;
        }

        return val;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns true when at least one error's primary code is among five fixed codes, and false for
     * an empty list. Every entry is checked without an early exit, and each entry is expected to
     * carry a primary error code.
     */
    public boolean hasRetryableError(List<ErrorDetail> errors) {
        boolean retVal = false;

        for (int i = 0; i < errors.size(); i++) {
            String code = errors.get(i).getPrimaryErrorCode().getCode();
            if (code.equals("9651017") || code.equals("9651019") || code.equals("9651018") || code.equals("9651015")
                    || code.equals("9651073")) {
                retVal = true;
            }
        }

        return retVal;
    }

    /**
     * Starts identity verification with the given bundle, premium flag and promo code under
     * request code 2030, which onActivityResult handles; unlike the start in onCreate, it passes
     * no UserInfo.
     */
    public void launchIdentityVerification(Bundle enrollmentBundle) {
        Intent iveintent = new Intent(this, IdentityVerificationActivity.class);
        iveintent.putExtra("Bundle", enrollmentBundle);
        iveintent.putExtra("PREMIUM_MC_ENROLL", isPremiumMcEnroll());
        iveintent.putExtra("PROMO_CODE", getPromoCode());
        startActivityForResult(iveintent, 2030);
    }

    /**
     * Queues a fee lookup whose request type follows the action. NEW sends type "02" with the
     * enrollment token, while RENEW sends "04" and UPGRADE "03", both with the existing enrollment
     * number.
     */
    public void fetchSubscriptionFee() {
        GetSubscriptionFeeRequest getSubscriptionFeeRequest = new GetSubscriptionFeeRequest();
        getSubscriptionFeeRequest.getLocale().setCountry(AppValues.getLocale(this).getCountry());
        getSubscriptionFeeRequest.getLocale().setLanguage(AppValues.getLocale(this).getLanguage());

        if (enrollmentAction == EnrollmentAction.NEW) {
            getSubscriptionFeeRequest.setRequestType("02");
            getSubscriptionFeeRequest.setEnrollmentToken(enrollmentToken2);
        } else {
            if (enrollmentAction == EnrollmentAction.RENEW) {
                getSubscriptionFeeRequest.setRequestType("04");
            } else if (enrollmentAction == EnrollmentAction.UPGRADE) {
                getSubscriptionFeeRequest.setRequestType("03");
            }

            // Upgrade and renew identify the membership by number instead of by token, so
            // getEnrollmentResponse must already be set here.
            getSubscriptionFeeRequest.setEnrollmentNumber(getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());
        }

        WebServiceRequestObject request = new WebServiceRequestObject(getSubscriptionFeeRequest, AppValues.wsDomain, "MCEnrollment", "http://www.parcel-carrier.example/XMLSchema/XOLTWS/MCEnrollment/v1.0", getString(R.string.subscription_fee));
        request.setParser(ParseSubscriptionFeeResponse.getInstance());

        getWebServiceHandler().queueRequest(request, new WebServiceHandlerFragment.ResponseCallback() {
            @Override
            public void onWebServiceResponse(WebServiceResponse response) {
                // Responses are ignored while the inherited retryAction flag is set.
                if (!retryAction) {
                    // With no response, after the message an upgrade ends the activity, while
                    // other actions fall back to the eligibility screen.
                    if (response == null) {
                        Utils.showToast(MyChoiceEnrollmentMainActivity.this, R.string.code_9650000);
                        if (enrollmentAction == EnrollmentAction.UPGRADE) {
                            finish();
                        } else {
                            showUserEligibility();
                        }
                    } else {
                        ResponseStatusCode statusCode = response.getResponseStatusCode();
                        if (statusCode == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
                            subscriptionFeeResponse = (GetSubscriptionFeeResponse) response;
                            // On success the fee data goes to SelroToFragment for NEW and UPGRADE;
                            // for RENEW it is only stored in subscriptionFeeResponse and no screen
                            // is added.
                            if (enrollmentAction != EnrollmentAction.RENEW) {
                                Bundle renewArgs = new Bundle();
                                renewArgs.putSerializable("SUBSCRIPTION_FEE_DATA", subscriptionFeeResponse);
                                showSelroTo(renewArgs);
                            }
                        } else {
                            // A fault shows the server's enrollment error text and any other
                            // non-success code shows a generic message; then the same fallback as
                            // for a missing response applies.
                            if (statusCode == ResponseStatusCode.FAULT_RESPONSE) {
                                Utils.showToast(MyChoiceEnrollmentMainActivity.this, ErrorUtils.getEnrollmentErrorString(MyChoiceEnrollmentMainActivity.this, response.getError().getErrorDetails()));
                            } else {
                                Utils.showToast(MyChoiceEnrollmentMainActivity.this, R.string.SYSTEM_UNAVAILABLE);
                            }
                            if (enrollmentAction == EnrollmentAction.UPGRADE) {
                                finish();
                            } else {
                                showUserEligibility();
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Adds SelroToFragment over the current fragment; a null bundle leaves the fragment without
     * arguments.
     */
    public void showSelroTo(Bundle renewArgs) {
        SelroToFragment f3 = new SelroToFragment();

        if (renewArgs != null) {
            f3.setArguments(renewArgs);
        }

        addFragmentWithArg(f3, currentFragment, R.id.enrollmentFragmentContainer, false, true);
    }

    @Override
    public void onBackPressed() {
        // Address and eligibility screens ask before exiting and return at once. With a back
        // stack, confirmation and comparison screens pop, upgrade and renew ask before exiting,
        // hybrid NEW flows show the cancel prompt, and other screens pop. Without a back stack the
        // activity finishes, and with no current fragment only the checks below run.
        if (currentFragment != null) {
            if (currentFragment instanceof AddressFieldsFragment || currentFragment instanceof UserEligibilityFragment) {
                showExitConfirmDialog();
                return;
            } else {
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    if (currentFragment instanceof ConfirmationPageFragment || currentFragment instanceof CompareMembershipOptionsFragment) {
                        popBackStack();
                    } else if (enrollmentAction == EnrollmentAction.UPGRADE || enrollmentAction == EnrollmentAction.RENEW) {
                        showExitConfirmDialog();
                    } else {
                        if (hybridEnrollment){
                            showHybridCancelPrompt();
                        } else {
                            popBackStack();
                        }
                    }
                } else {
                    finish();
                }
            }
        }

        // These two checks run after any branch above except the exit confirmation on address and
        // eligibility screens. An empty back stack then finishes the activity.
        if (hasUserSession()) {
            clearSessionData();
        }

        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            finish();
        }
    }

    /**
     * Cancel prompt that stays in the activity on yes, going back one screen instead of finishing.
     */
    private void showHybridCancelPrompt() {
        showCancelEnrollmentDialog(false);
    }

    /**
     * Shows warning while cancelling the Hybrid Accelerated Enrollment
     */
    private void showCancelEnrollmentDialog(final boolean shouldFinish){
        AlertDialog.Builder cancelAlert = new AlertDialog.Builder(MyChoiceEnrollmentMainActivity.this);
        cancelAlert.setTitle(R.string.continue_enrollment);
        // The HTML-built message is turned into plain text with toString, so only its text reaches
        // the dialog and any styling is dropped.
        cancelAlert.setMessage(Html.fromHtml(getString(R.string.cancel_enrollment_hybrid) + "<br/><br/>" + getString(R.string.areYouSureCancel)).toString());
        // Answering no keeps the enrollment going and only records an analytics event.
        cancelAlert.setNegativeButton(R.string.confirm_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Utils.trackEvent("onButtonClick", "register-enroll/nonaccelerated/identitycancel~Cancel Non-Accelerated Enrollment During Identity Verification Selection~click~enrollment", MyChoiceEnrollmentMainActivity.this, null);
                dialog.dismiss();
            }
        });
        cancelAlert.setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // shouldFinish is true from the home button and ends the activity. From the back
                // key it is false: one screen is popped, and the eligibility screen is shown
                // unless an options or eligibility screen is now on top.
                if (shouldFinish){
                    finish();
                } else {
                    dialog.dismiss();
                    popBackStack();
                    if (!(getCurrentFragment() instanceof EnrollmentOptionsFragment)
                            && !(getCurrentFragment() instanceof UserEligibilityFragment)) {
                        showUserEligibility();
                    }
                    // A locked app state ends the activity even after going back.
                    if (AppBase.appData.isLocked()) {
                        finish();
                    }
                }
            }
        });
        cancelAlert.show();
        // Records a screen-view event when the dialog appears.
        Utils.trackEvent("onScreenView", "register-enroll/nonaccelerated/identitycancel~Cancel Non-Accelerated Enrollment During Identity Verification~view~enrollment", this, null);
    }

    @SuppressWarnings("deprecation")
    private void showExitConfirmDialog() {

        AlertDialog.Builder cancelAlert = new AlertDialog.Builder(this);
        // Title and question follow the request: upgrade texts take priority, then renew texts,
        // and otherwise the generic continue and cancel texts.
        cancelAlert.setTitle((upgradeRequested) ? R.string.cancel_enrollment
                : ((renewRequested) ? R.string.cancel_enrollment_renewal
                : R.string.continue_enrollment))
                .setMessage((upgradeRequested) ? R.string.cancel_upgrade_question
                        : renewRequested ? R.string.cancel_renewal_question
                        : R.string.cancel_confirm_question).setPositiveButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
            // Confirming reports RESULT_CANCELED to the caller and clears session data before
            // finishing; the negative button has a null listener, so it only closes the dialog.
            public void onClick(DialogInterface dialog, int which) {
                setResult(RESULT_CANCELED);
                suppressLogin = true;
                AppValues.exitPending = false;
                clearSessionData();
                finish();
            }
        }).setNegativeButton(R.string.dont_cancel, null);

        cancelAlert.show();
    }

    @Override
    public void redirectToLogin() {
        super.redirectToLogin();
        // After the base handling, navigates up to the parent activity declared for this one.
        NavUtils.navigateUpFromSameTask(this);
    }

    @Override
    public void setWebServiceAction(WebServiceAsyncAction action) {
        // Stores the action in the inherited field without calling the base implementation.
        webServiceAction = action;
    }

    public boolean isHybridEnrollment() {
        return hybridEnrollment;
    }

    public void setHybridEnrollment(boolean hybridEnrollment) {
        this.hybridEnrollment = hybridEnrollment;
    }

    public boolean isUpgrade() {
        return upgradeRequested;
    }

    public boolean isRenew() {
        return renewRequested;
    }

    public boolean isPremiumMcEnroll() {
        return premiumEnroll;
    }

    public void setPremiumMcEnroll(boolean isPremiumMcEnroll) {
        this.premiumEnroll = isPremiumMcEnroll;
    }

    public MCUserEligibilityResponse getEligibilityResponse() {
        return eligibilityResponse;
    }

    public EnrollmentResponse getCurrentEnrollment() {
        return getEnrollmentResponse();
    }

    public String getEnrollmentNumber3() {
        return enrollmentNumber;
    }

    public void setReturnToCaller(boolean isReturnToCaller) {
        returnToCaller = isReturnToCaller;
    }

    public String getEnrollmentToken2() {
        return enrollmentToken2;
    }

    public void setEnrollmentToken(String enrollmentToken) {
        this.enrollmentToken2 = enrollmentToken;
    }

    public boolean isMcEligibilityDone() {
        return mcEligibilityDone;
    }

    public void setMcEligibilityDone(boolean isMcEligibilityDone) {
        this.mcEligibilityDone = isMcEligibilityDone;
    }

    public void setEligibilityResponse(MCUserEligibilityResponse eligibilityResponse) {
        this.eligibilityResponse = eligibilityResponse;
    }

    /**
     * Returns the Bundle's UserInfo only for a hybrid NEW enrollment with a Bundle, and otherwise
     * a new empty UserInfo instead of the userInfo field. The result is null when the Bundle has
     * no UserInfo entry, and the method reads the static instance, so it needs a live activity.
     */
    public UserInfo getUserInfo() {
        UserInfo userInfo = new UserInfo();

        if (instance.enrollmentAction == EnrollmentAction.NEW && hybridEnrollment && enrollmentBundle != null) {
            userInfo = (UserInfo) enrollmentBundle.getSerializable("UserInfo");
        }

        return userInfo;
    }

    /**
     * Static, and needs a live instance. For NEW it returns the eligibility response's user
     * information, so eligibilityResponse must be set. For other actions it builds a UserInfo
     * holding the first name, last name and delivery address of the existing enrollment.
     */
    public static UserInfo getUserInfoForEnrollment() {
        UserInfo userInfo = new UserInfo();

        if (instance.enrollmentAction == EnrollmentAction.NEW) {
            userInfo = instance.eligibilityResponse.getUserInformation();
        } else {
            EnrollmentResponse enrollmentResponse = instance.getEnrollmentResponse();
            userInfo.setFirstName(enrollmentResponse.getEnrollmentInfo().getPrimaryContactInfo().getFirstName());
            userInfo.setLastName(enrollmentResponse.getEnrollmentInfo().getPrimaryContactInfo().getLastName());
            userInfo.setProfileAddress(enrollmentResponse.getEnrollmentInfo().getDeliveryAddress());
        }

        return userInfo;
    }

    /**
     * Sends the final enrollment call with the current token and shows a non-cancelable progress
     * dialog until the response arrives.
     */
    private void completeEnrollment() {
        progressDialog2 = showProgressDialog(getString(R.string.complete_enroll_dialog));
        progressDialog2.setIndeterminate(true);
        progressDialog2.setCancelable(false);
        progressDialog2.show();

        CompleteEnrollmentRequest completeEnrollRequest = new CompleteEnrollmentRequest();
        completeEnrollRequest.setEnrollmentToken(getEnrollmentToken2());
        // Exactly one request option is sent: "03" for renew, otherwise "02" for premium,
        // otherwise "01". For example, a premium renew sends "03" because the renew check comes
        // first.
        completeEnrollRequest.getRequest().getRequestOptions().add(isRenew() ? "03" : (isPremiumMcEnroll() ? "02" : "01"));
        completeEnrollRequest.getLocale().setCountry(AppValues.getLocale(this).getCountry());
        completeEnrollRequest.getLocale().setLanguage(AppValues.getLocale(this).getLanguage());

        // Uses the cached device id when present, otherwise asks Utils for it.
        if (!Utils.isNullOrEmpty(AppValues.deviceID)) {
            completeEnrollRequest.setDeviceId(AppValues.deviceID);
        } else {
            completeEnrollRequest.setDeviceId(Utils.getDeviceId(this));
        }

        if (!Utils.isNullOrEmpty(getPromoCode())) {
            completeEnrollRequest.setPromoCode(getPromoCode());
        }

        // The same four media-type codes are always sent.
        completeEnrollRequest.getSupportedMediaTypes().add("04");
        completeEnrollRequest.getSupportedMediaTypes().add("12");
        completeEnrollRequest.getSupportedMediaTypes().add("01");
        completeEnrollRequest.getSupportedMediaTypes().add("05");

        WebServiceRequestObject request = new WebServiceRequestObject(completeEnrollRequest,
                AppValues.wsDomain, "MCEnrollment", "http://www.parcel-carrier.example/XMLSchema/XOLTWS/MCEnrollment/v1.0");
        request.setParser(ParseMCEnrollmentResponse.getInstance());
        request.setActionMessage(getString(R.string.complete_enroll_dialog));

        getWebServiceHandler().queueRequest(request, new WebServiceHandlerFragment.ResponseCallback() {
            @Override
            public void onWebServiceResponse(WebServiceResponse response) {
                dismissProgressDialog();
                // The progress dialog is dismissed before the retry check, so it closes even when
                // the response is ignored.
                if (!retryAction) {
                    // Every failure shows a message and finishes. On success the enrollment is
                    // stored, the global enrollment list is refreshed, and then the confirmation
                    // page is shown.
                    if (response == null) {
                        Utils.showToast(MyChoiceEnrollmentMainActivity.this, R.string.code_9650000);
                        finish();
                    } else if (response.getResponseStatusCode() == ResponseStatusCode.FAULT_RESPONSE) {
                        Utils.showToast(MyChoiceEnrollmentMainActivity.this, ErrorUtils.getEnrollmentErrorString(MyChoiceEnrollmentMainActivity.this, response.getError().getErrorDetails()));
                        finish();
                    } else if (response.getResponseStatusCode() != ResponseStatusCode.SUCCESSFUL_RESPONSE) {
                        Utils.showToast(MyChoiceEnrollmentMainActivity.this, R.string.SYSTEM_UNAVAILABLE);
                        finish();
                    } else {
                        final MCEnrollmentResponse enrollment = (MCEnrollmentResponse) response;
                        setEnrollmentResponse(enrollment);
                        MyChoiceUtils.getEnrollmentsList(MyChoiceEnrollmentMainActivity.this, new WebServiceHandlerFragment.ResponseCallback() {
                            @Override
                            public void onWebServiceResponse(WebServiceResponse response) {

                                // The list refresh does not block the flow: a null or faulted list
                                // response keeps the previous AppValues.enrollmentList, and
                                // confirmation is shown either way.
                                if (response != null && !response.isFaultResponse()) {
                                    GetEnrollmentsResponse getEnrollmentsResponse = (GetEnrollmentsResponse) response;
                                    AppValues.enrollmentList = getEnrollmentsResponse.getEnrollmentSummaries();
                                }

                                showConfirmation(enrollment);
                            }
                        });
                    }
                }
            }
        });
    }

    public void showConfirmation(MCEnrollmentResponse response) {
        MCEnrollmentResponse confirmData = response;

        // Stored before any early return, so a confirmation deferred for an eligibility fetch can
        // reuse this response.
        mcEnrollmentResponse = response;

        Bundle confirmArgument = new Bundle();

        UserInfo userInfo = new UserInfo();

        confirmArgument.putSerializable("ENROLLMENT_CONFIRMATION_DATA", confirmData);
        confirmArgument.putBoolean("PREMIUM_MC_ENROLL", premiumEnroll);
        confirmArgument.putString("ENROLLMENT_COUNTRY", enrollmentCountry);
        confirmArgument.putBoolean("ENROLL_UPGRADE", upgradeRequested);
        confirmArgument.putBoolean("ENROLL_RENEW", renewRequested);

        // The UserInfo comes from the enrollment Bundle when there is one, otherwise from the
        // eligibility response for NEW. Upgrade and renew without a Bundle pass no UserInfo.
        if (enrollmentBundle != null) {
            confirmArgument.putSerializable("UserInfo", enrollmentBundle.getSerializable("UserInfo"));
        } else if (instance.enrollmentAction == EnrollmentAction.NEW) {
            if (instance.eligibilityResponse == null || instance.eligibilityResponse.getUserInformation() == null) {
                // Missing user details trigger an eligibility fetch and stop here.
                // onEnrollmentEligbilityRequestComplete() then calls this method again with the stored
                // mcEnrollmentResponse.
                awaitingUserInfo = true;
                new GetEnrollmentEligibility(MyChoiceEnrollmentMainActivity.this, this).execute();
                return;
            } else {
                confirmArgument.putSerializable("UserInfo", instance.eligibilityResponse.getUserInformation());
            }
        }

        ConfirmationPageFragment confirm = new ConfirmationPageFragment();
        confirm.setArguments(confirmArgument);
        showFragmentInContainer(confirm, R.id.enrollmentFragmentContainer);
    }

    /**
     * Premium enrollments go through the fee lookup and all others complete directly; the promo
     * flag is not checked here, unlike in the token handling of onCreate and onActivityResult.
     */
    public void proceedEnrollment() {
        if (isPremiumMcEnroll()) {
            fetchSubscriptionFee();
        } else {
            completeEnrollment();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 322 from any request sends the user to login before any other handling.
        if (resultCode == 322) {
            redirectToLogin();
        } else {
            // Request 700 returns new card data, which is forwarded only on success and only when
            // the renew or SelroTo screen is current.
            if (requestCode == 700) {
                if (resultCode == RESULT_OK) {
                    CreditCardInformation newCardInfo = (CreditCardInformation) data.getSerializableExtra("NEW_CARD_INFO");
                    if (currentFragment instanceof RenewEnrollmentFragment || currentFragment instanceof SelroToFragment) {
                        currentFragment.onCreditCardInfo(newCardInfo);
                    }
                }
            } else {
                // Request 421 is passed to the current fragment only when it succeeds and a
                // fragment is showing.
                if (requestCode == 421 && resultCode == RESULT_OK) {
                    if (currentFragment != null) {
                        currentFragment.onActivityResult(requestCode, resultCode, data);
                    }
                } else if (requestCode == 2030) {
                    // Identity verification result: any earlier completion response is dropped
                    // first.
                    mcEnrollmentResponse = null;
                    if (data != null) {
                        boolean pinRequested = false;
                        // This local bundle holds the returned extras and hides the
                        // enrollmentBundle field inside this block.
                        Bundle enrollmentBundle = data.getExtras();
                        mcEnrollmentResponse = (MCEnrollmentResponse) enrollmentBundle.getSerializable("EnrollmentData");
                        pinRequested = enrollmentBundle.getBoolean("PIN_IN_LETTER_REQUESTED", false);
                        // Cancellation shows the returned MESSAGE, if any, and ends, and a request
                        // for a PIN by letter also ends. Otherwise the token is taken from the
                        // verification information, falling back to SERIALIZED_ENROLLMENT_TOKEN.
                        if (resultCode == RESULT_CANCELED) {

                            if (enrollmentBundle != null && !Utils.isNullOrEmpty(enrollmentBundle.getString("MESSAGE"))) {
                                Utils.showToast(this, enrollmentBundle.getString("MESSAGE"));
                            }
                            finish();
                        } else if (pinRequested) {
                            finish();
                        } else {
                            if (mcEnrollmentResponse != null) {

                                if (!Utils.isNullOrEmpty(mcEnrollmentResponse.getVerificationInformation().getEnrollmentToken())) {
                                    setEnrollmentToken(mcEnrollmentResponse.getVerificationInformation().getEnrollmentToken());
                                } else {
                                    setEnrollmentToken(enrollmentBundle.getString("SERIALIZED_ENROLLMENT_TOKEN"));
                                }
                            }

                            // With a token, the rule from onCreate applies: plain enrollments
                            // complete, and premium or promo ones fetch the fee first; without a
                            // token the activity finishes.
                            if (!Utils.isNullOrEmpty(getEnrollmentToken2())) {
                                if (!isPremiumMcEnroll() && !isPromoApplied()) {
                                    completeEnrollment();
                                } else {
                                    fetchSubscriptionFee();
                                }
                            } else {
                                finish();
                            }

                        }
                    } else if (resultCode == RESULT_CANCELED) {
                        finish();
                    } else if (resultCode == RESULT_OK) {
                        finish();
                    }
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            }
        }

    }

    private void showUserEligibility() {
        // Without an eligibility response, one is fetched first, and this method is called again
        // from onEnrollmentEligbilityRequestComplete().
        if (eligibilityResponse == null) {
            new GetEnrollmentEligibility(MyChoiceEnrollmentMainActivity.this, this).execute();
        } else {
            eligibilityFragment = new UserEligibilityFragment();
            // A fresh eligibility response holding only the stored userInfo replaces the one just
            // fetched.
            eligibilityResponse = new MCUserEligibilityResponse();

            Bundle b1 = new Bundle();

            eligibilityResponse.setUserInformation(userInfo);

            b1.putBoolean("to_user_eligibility_from_mcenrollment", true);
            b1.putSerializable("ELIGIBILITY_RESPONSE", eligibilityResponse);
            b1.putSerializable("ENROLLMENT_COUNTRY", enrollmentCountry);
            b1.putSerializable("ENROLLMENT_POSTAL", enrollmentPostal);

            eligibilityFragment.setArguments(b1);
            addFragment(eligibilityFragment, R.id.enrollmentFragmentContainer, false, true);

            // Clears the app's online flag and the hybrid mark, so a later onCreate takes the
            // eligibility path and back navigation uses the non-hybrid branches.
            appData.setOnline(false);
            hybridEnrollment = false;
        }
    }

    @Override
    public void onEnrollmentEligbilityRequestComplete(final MCUserEligibilityResponse response) {
        dismissProgressDialog();

        if (response != null) {
            setEligibilityResponse(response);
            userInfo = response.getUserInformation();

            if (!response.isFaultResponse()) {
                if (awaitingUserInfo) {
                    showConfirmation(mcEnrollmentResponse);
                } else {
                    showUserEligibility();
                }
            } else if (response.isFaultResponse()) {
                Utils.showToast(this, ErrorUtils.getEnrollmentErrorString(this, response.getError().getErrorDetails()));
            }
        }
    }

    public void setDialogShown(boolean shown) {
        reviewRequired = shown;
    }

    /**
     * Without enrollment info the result is an empty UserInfo; with it, the primary contact must
     * be present to copy the names.
     */
    public static UserInfo getUserInfoFromEnrollment(EnrollmentResponse response) {
        final UserInfo userInfo = new UserInfo();
        if (response.getEnrollmentInfo() != null) {
            userInfo.setFirstName(response.getEnrollmentInfo().getPrimaryContactInfo().getFirstName());
            userInfo.setLastName(response.getEnrollmentInfo().getPrimaryContactInfo().getLastName());
            userInfo.setProfileAddress(response.getEnrollmentInfo().getDeliveryAddress());
        }

        return userInfo;
    }

    public boolean isPromoApplied() {
        return promoApplied;
    }

    public void setPromoApplied(boolean promoApplied) {
        this.promoApplied = promoApplied;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public boolean isPromoOptIn() {
        return promoOptIn;
    }

    private boolean promoOptIn = false;
    private boolean confirmPending = false;

    private boolean enrollmentLoading = false;

    /**
     * A new intent ends the activity unless enrollment is enabled and a hybrid flow is running;
     * the intent's contents are not read.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (!AppValues.enrollmentEnabled) {
            finish();
        } else {
            if (!isHybridEnrollment()) {
                finish();
            }
        }
    }

    @Override
    public void onActivityReady() {
        // Sets the global logout request and clears device data before passing the event to the
        // app base and closing this screen.
        AppValues.logoutRequested = true;

        Utils.clearDeviceData(this);
        appData.getAppBase().onActivityReady();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cleared so getInstance returns null once the activity is gone.
        instance = null;

        super.onDestroy();
    }

    /**
     * Example: with enrollmentCountry empty and a device locale of en_US, this returns "US";
     * otherwise it returns the enrollment country unchanged.
     */
    public String getCountryCode() {
        return Utils.isNullOrEmpty(enrollmentCountry) ? AppValues.getLocale(this).getCountry() : enrollmentCountry;
    }

}
