/*
 * Runs a registration form that collects name, contact details, an address through an embedded
 * AddressFieldsFragment, a user id and a password. It checks the fields as the user types and on
 * focus loss, then submits one of three ways: a basic registration, a social-link registration,
 * or, in hybrid mode, a simplified enrollment check followed by registration. A tap on the
 * continue button runs validateForm, then applyPromoCode if a promo code is waiting, then
 * submitOrShowErrors, then checkUserId with submit set. handleSuggestedUserId then calls
 * submitSimplifiedEnrollment or submitRegistration. handleRegistrationResponse either opens the
 * next enrollment screen or shows a link confirmation. These steps share state through fields:
 * hasValidationErrors, firstInvalidField, checkUserIdThenSubmit, registrationInProgress, and the
 * password rule flags set by updatePasswordRules. initViews must bind every view before any
 * listener or web-service callback runs.
 */
package com.galberio.mobile.android.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.view.MenuItemCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.internal.Utility;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddressFieldsFragment;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.EnrollmentAction;
import com.galberio.mobile.android.common.LinkConfirmationFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.android.util.LoginUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.common.Name;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.common.error.Errors;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetAvailableMCSubcategoriesResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseSimplifiedEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetAvailableMCSubcategoriesRequest;
import com.galberio.mobile.webservices.enrollment.request.GetSuffixNamesRequest;
import com.galberio.mobile.webservices.enrollment.request.SimplifiedEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.response.GetAvailableMCSubcategoriesResponse;
import com.galberio.mobile.webservices.enrollment.response.GetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.response.MCUserEligibilityResponse;
import com.galberio.mobile.webservices.enrollment.response.PromotionResponse;
import com.galberio.mobile.webservices.enrollment.response.SimplifiedEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.SubCategory;
import com.galberio.mobile.webservices.enrollment.type.SubCategoryRequest;
import com.galberio.mobile.webservices.enrollment.type.SuffixNamesList;
import com.galberio.mobile.webservices.login.parse.ParseGetSuggestedUserIDResponse;
import com.galberio.mobile.webservices.login.request.BasicRegistrationRequest;
import com.galberio.mobile.webservices.login.request.GetSuggestedUserIDRequest;
import com.galberio.mobile.webservices.login.request.RegisterAndLinkToUPSRequest;
import com.galberio.mobile.webservices.registration.request.ValidatePhoneNumberRequest;
import com.galberio.mobile.webservices.login.response.BasicRegistrationResponse;
import com.galberio.mobile.webservices.login.response.BasicRegistrationResponseExt;
import com.galberio.mobile.webservices.login.response.GetSuggestedUserIDResponse;
import com.galberio.mobile.webservices.login.response.GetSuggestedUserIDResponseExt;
import com.galberio.mobile.webservices.login.response.RegisterAndLinkToUPSResponseExt;
import com.galberio.mobile.webservices.login.response.ValidatePhoneNumberResponse;
import com.galberio.mobile.webservices.login.response.ValidatePhoneNumberResponseExt;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.AddressSuggestionListener;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.common.LoginResponseObject;
import unnamed.BooleanResultListener;
import unnamed.ContinueAction;
import com.galberio.mobile.android.util.DateTimeUtils;
import unnamed.DateSelectListener;
import com.galberio.mobile.android.util.Utils;
import unnamed.DisplayUtils;
import com.galberio.mobile.android.backgroundtasks.GetEnrollmentEligibility;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.common.PromotionRequestObject;
import com.galberio.mobile.android.adapters.RegistrationPurposeAdapter;
import com.galberio.mobile.android.collectionitems.RegistrationPurposeItem;
import unnamed.SuffixAdapter;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Implements three callback interfaces. onCountryChanged keeps the form in step with the address
 * country. onPopupShown lets only one field show its error popup at a time. onPrimaryAction and
 * onSecondaryAction are the status popup hooks that move focus to the password field and place its
 * rules popup.
 */
public class CreateLoginSettingsFragment extends UPSFragment implements AddressFieldsFragment.CountryChangeListener, ClearableEditText.ErrorPopupListener, ClearableEditText.StatusPopupListener {
    /**
     * Assigned in setFocusListeners and attached to the submit button. Every path that ends
     * without submitting calls its reset(), and so do the user id and promo callbacks, so the
     * button can be used again.
     */
    private ContinueAction continueListener;
    /**
     * Set in onAttach by casting the host activity. Nearly every method reaches the enrollment
     * country, flags, web-service handler and fragment container through it, so the fragment only
     * works inside a RegistrationActivity.
     */
    private RegistrationActivity registrationActivity;
    private ScrollView scrollView;
    private Button submitButton;
    private RelativeLayout dobLayout;
    private ClearableEditText firstNameField;
    private ClearableEditText middleInitialField;
    private ClearableEditText lastNameField;
    private ClearableEditText emailField;
    private ClearableEditText phoneField;
    private ClearableEditText promoCodeField;
    private ClearableEditText userIdField;
    private ClearableEditText passwordField;
    private ClearableEditText reEnterPasswordField;
    private ClearableEditText dobField;
    private Spinner suffixSpinner;
    private ClearableEditText suffixTextField;
    private Spinner purposeSpinner;
    private CheckBox termsCheckbox;
    private TextView termsText;
    private View passwordGroup;
    private TextView deliveryHeader;
    private LinearLayout registrationLayout;
    private RelativeLayout termsLayout;
    private LinearLayout promoLayout;
    private SuffixAdapter suffixAdapter;
    private RegistrationPurposeAdapter purposeAdapter;
    private ViewFlipper suffixFlipper;
    /**
     * The password rules popup, inflated once in onSecondaryAction and reused. While it is null,
     * updatePasswordRules changes no rule flag and only resets the editor actions.
     */
    private View passwordPopupView = null;
    /**
     * The field whose error popup was last reported through onPopupShown. It is dismissed when
     * another field reports a popup, or when validateForm passes null.
     */
    private ClearableEditText focusedField = null;
    private Dialog dialog = null;
    /**
     * Mirrors the user id text. The text watcher updates it, and validateForm overwrites it with
     * the trimmed value before submission. The password exclusion check and every request that
     * carries the user id read it.
     */
    private String userId = "";
    /**
     * The last user id sent to checkUserId. The user id watcher and the focus-loss handler compare
     * against it so the same id is not queried twice.
     */
    private String queriedUserId = "";
    /**
     * The last alternative id returned by the availability service. If the user retypes the
     * queried id while this holds a value, the "taken" message shows again. Typing this value
     * shows success.
     */
    private String suggestedUserId = "";
    /**
     * The part of the social account email before '@', used to prefill the user id. It is set to
     * null once the user accepts a suggested id.
     */
    private String emailUserId = "";
    private String password = "";
    private String reEnteredPassword = "";
    private String firstName = "";
    private String lastName = "";
    private String suffixValue = "";
    private String email = "";
    private String promoCode = "";
    /**
     * The phone number last sent for remote validation. It is set before the response arrives, so
     * the same number is not re-sent even if that call failed.
     */
    private String lastCheckedPhone = "";
    /**
     * The error message from the last failed promo lookup. applyPromoCode shows it again without a
     * new request when the same code is resubmitted.
     */
    private String promoErrorMessage = "";
    /**
     * The promo code whose lookup is pending or last failed. It is cleared on a successful
     * response so that code can be checked again.
     */
    private String lastCheckedPromo = "";
    private AddressFieldsFragment addressFields = null;
    /**
     * Sent as the address validation indicator on non-hybrid registrations. It is true for US in
     * initViews and for US or PR in onCountryChanged. Choosing to keep the original address after
     * a suggestion turns it off.
     */
    private boolean addressValidationEnabled = false;
    /**
     * True once a promo code has been validated and stored in promoCode. reapplyPromoCode acts
     * only when this is true.
     */
    private boolean promoApplied = false;
    /**
     * Reset at the start of validateForm. Each failed check sets it, and so do promo failures and
     * a declined user id suggestion. submitOrShowErrors reads it to decide whether to stop or go
     * on to the user id check.
     */
    private boolean hasValidationErrors = false;
    private boolean hardKeyboard = false;
    /**
     * While true, every global layout pass of the scroll view calls onSecondaryAction. It turns
     * false for good after the first orientation change.
     */
    private boolean autoScroll = true;
    /**
     * True only while all three password rules pass and no exclusion fails. validateForm requires
     * it unless the social-share path hides the password fields.
     */
    private boolean passwordAccepted = false;
    private boolean pendingRequest;
    /**
     * Records whether the pending checkUserId call came from a submission. If it did, an available
     * id, or an accepted suggestion, goes straight on to enrollment or registration.
     */
    private boolean checkUserIdThenSubmit = false;
    /**
     * Guards submitRegistration against a second submission while one is in flight. The
     * registration callback and submitOrShowErrors clear it.
     */
    private boolean registrationInProgress = false;
    /**
     * Set when continue is tapped so that the user id focus-loss handler, fired by moving focus
     * away, does not start a second availability query. Cleared when the user id response arrives.
     */
    private boolean continueTapped = false;
    /**
     * These four flags hold the last result of updatePasswordRules: minimum length, mixed case, a
     * digit or symbol, and containment of the user id, name or email. The password focus-loss
     * handler reads them.
     */
    private boolean lengthRuleMet;
    private boolean caseRuleMet;
    private boolean charRuleMet;
    private boolean exclusionRuleFailed;
    /**
     * True while the suffix list request is pending. It stops onCountryChanged from queuing a
     * duplicate request.
     */
    private boolean suffixLoading = false;
    /**
     * Set from the date-of-birth check in onViewCreated, and only in hybrid mode. It decides
     * whether the DOB row is shown and whether validateForm requires a date.
     */
    private boolean dobEnabled = false;
    /**
     * When true, the next onResume skips its screen-view tracking event, then clears the flag.
     * updateLoginStatus sets it for US and PR locales, and several error paths set it directly.
     */
    private boolean skipNextPrompt = false;
    private SuffixNamesList suffixNames;
    /**
     * scrollDelay is the delay in milliseconds before the password popup is placed. scrollOffset
     * is the distance in dp left above the password field after scrolling.
     */
    private int scrollDelay;
    private int scrollOffset;
    /**
     * A two-element buffer that getLocationOnScreen fills with the on-screen x and y of a field,
     * reused by onSecondaryAction and scrollFieldIntoView.
     */
    private int[] fieldLocation;
    /**
     * The purpose code of the selected spinner item. 0 is the placeholder first entry and fails
     * validation. 1 is sent as the business indicator.
     */
    private int purposeValue;
    private ClearableEditText firstInvalidField = null;
    /**
     * While true, onSecondaryAction does nothing, so the password popup does not open. Gaining
     * focus on the phone field (hybrid only) or the user id field sets it. A valid phone response,
     * a user id response, or leaving the re-enter field clears it.
     */
    private boolean suppressFocusHandling = false;
    /**
     * The last simplified enrollment response. It is put into the bundle for the next activity and
     * decides whether the enrollment token goes on a resubmission.
     */
    private SimplifiedEnrollmentResponse enrollmentResponse = null;
    /**
     * Set by onPrepareOptionsMenu when the login menu item is shown. onOptionsItemSelected handles
     * that item only while this is true.
     */
    private boolean loginMenuVisible = false;
    /**
     * The exclusion error icon, loaded once with 60x60 bounds and reused on every later failure.
     */
    private Drawable errorDrawable = null;
    /**
     * Kept when registration succeeds so the eligibility callbacks can hand it to
     * showLinkConfirmation.
     */
    private BasicRegistrationResponse registrationResponse = null;

    /**
     * Turns on the options menu so onPrepareOptionsMenu and onOptionsItemSelected are called for
     * this fragment. autoScroll starts true on each creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        autoScroll = true;
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws a ClassCastException if the fragment is attached to any other activity
        // type.
        registrationActivity = (RegistrationActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.registration_create_login_info_fragment, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // In hybrid mode, initViews waits for the asynchronous date-of-birth check, so dobEnabled
        // is set before initViews decides whether the DOB row shows. In other modes dobEnabled
        // stays false and setup runs at once.
        if (registrationActivity.isHybridEnrollment()) {
            String selectedCountry = AppValues.getLocale(registrationActivity).getCountry();
            MyChoiceEligibility2.checkDateOfBirthRequired(registrationActivity, selectedCountry, "", new BooleanResultListener() {
                @Override
                public void onResult(boolean result) {
                    dobEnabled = result;
                    initViews();
                }
            });

        } else {
            initViews();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends a screen-view event named for the hybrid or standalone flow, unless a dialog or
        // error path asked to skip this one resume.
        if (!skipNextPrompt) {
            if (registrationActivity.isHybridEnrollment()) {
                Utils.trackEvent("onScreenView", "register-enroll/hybrid~Enrollment Hybrid~view~register/enroll", registrationActivity, null);
            } else {
                Utils.trackEvent("onScreenView", "register-enroll/parcelidregister~Register for Parcel ID~view~register/enroll", registrationActivity, null);
            }
        }
        // The skip applies to one resume only.
        skipNextPrompt = false;
    }

    /**
     * Attaches text watchers that copy typed values into the string fields read by
     * updatePasswordRules, and that update each field's error and status as the user types.
     * initViews calls this last, so text set earlier in setup does not pass through these
     * watchers.
     */
    private void addTextWatchers() {

        firstNameField.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String typed = editable.toString();
                // firstName feeds the password exclusion check, so it must follow every keystroke.
                firstName = typed;
                if (!Utils.isNullOrEmpty(firstName))
                    firstNameField.clearError();
            }
        });

        lastNameField.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String typed = editable.toString();
                lastName = typed;
                if (!Utils.isNullOrEmpty(lastName))
                    lastNameField.clearError();
            }
        });

        // The email watcher clears the status on each change and shows success only for a
        // well-formed address. Invalid input gets its error only when focus leaves the field.
        emailField.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String typed = editable.toString();
                email = typed;
                // Resetting before the check makes the success mark vanish as soon as an edit
                // breaks the address.
                emailField.resetStatus();
                emailField.clearError();
                if (!Utils.isNullOrEmpty(email) && Utils.isValidEmailAddress(email))
                    emailField.setSuccessStatus();
            }
        });

        // Outside the US, clearing the phone field drops any earlier status or error. Other phone
        // checks run on focus loss, through validatePhoneNumber.
        phoneField.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String phone = editable.toString();
                // The enrollment country is read on each keystroke, so the rule follows country
                // changes.
                String country = registrationActivity.getEnrollmentCountry();

                // If blank but not US, the value was cleared
                if (Utils.isNullOrEmpty(phone) && !country.equalsIgnoreCase("US")) {
                    phoneField.resetStatus();
                    phoneField.clearError();
                }
            }
        });

        // Re-evaluates the user id against the last availability answer without a new request.
        // Each edit first clears the status and error, then sets the mark again from queriedUserId
        // and suggestedUserId.
        userIdField.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String typed = editable.toString();
                userId = typed;
                userIdField.resetStatus();
                userIdField.clearError();

                if (!Utils.isNullOrEmpty(userId)) {
                    // Example: with queried "jdoe" and suggested "jdoe7", typing "jdoe" shows the
                    // taken message and "jdoe7" shows success. With queried "jdoe" and no
                    // suggestion, typing "jdoe" shows success. Any other text leaves the field
                    // neutral.
                    if (userId.equalsIgnoreCase(queriedUserId) && !Utils.isNullOrEmpty(suggestedUserId)) {
                        userIdField.showError(String.format(getString(R.string.error_code_9610045a), queriedUserId, suggestedUserId), CreateLoginSettingsFragment.this);
                    } else if (userId.equalsIgnoreCase(suggestedUserId) || (userId.equalsIgnoreCase(queriedUserId) && Utils.isNullOrEmpty(suggestedUserId))) {
                        userIdField.setSuccessStatus();
                    }
                }
            }
        });

        // Each password edit re-runs the rules first. That may enable or disable and clear the
        // re-enter field, and the mismatch check below then uses the updated state.
        passwordField.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String typed = editable.toString();
                password = typed;
                // This call must come before the re-enter check, because it empties and disables
                // the re-enter field whenever the password stops meeting the rules.
                updatePasswordRules(password);

                // If there's a value in the re-enter field but it doesn't match
                // the password show an error on the re-enter field
                String reEntered = reEnterPasswordField.getText().toString();

                // An empty re-enter field is skipped, so no mismatch error appears before the user
                // has typed a confirmation.
                if (!Utils.isNullOrEmpty(reEntered)) {
                    // The mismatch error is only shown while the re-enter field is enabled, which
                    // means only after updatePasswordRules has accepted the password.
                    if (!reEntered.equals(password) && reEnterPasswordField.isEnabled()) {
                        reEnterPasswordField.showError(getString(R.string.passwordMismatchException), CreateLoginSettingsFragment.this);
                    } else if (reEnterPasswordField.hasError()) {
                        reEnterPasswordField.clearError();
                        reEnterPasswordField.setSuccessStatus();
                    }
                }
            }
        });

        // Checks the confirmation as a prefix of the password, so partial typing raises no error.
        reEnterPasswordField.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example with password "Abcdefg1": "Abc" is a matching prefix, so the error
                // clears and the status resets. "Abcdefg1" matches in full and shows success.
                // "Abx" or any text longer than the password shows the mismatch error. The length
                // test runs before substring, so substring never gets an index past the end of
                // password.
                String reEntered = editable.toString();

                // Clear the error as long as the re-entered text still matches
                if (!Utils.isNullOrEmpty(reEntered)) {
                    // If the re-enter is still matching, keep going
                    if (reEntered.length() <= password.length() && reEntered.equals(password.substring(0, reEntered.length()))) {
                        // Fully matching, keep the success and clear any error
                        if (reEntered.length() == password.length()) {
                            reEnterPasswordField.clearError();
                            reEnterPasswordField.setSuccessStatus();

                            // Partially matching, clear any error and reset the status
                        } else {
                            reEnterPasswordField.clearError();
                            reEnterPasswordField.resetStatus();
                        }

                        // Mismatch, show an error
                    } else {
                        reEnterPasswordField.showError(getString(R.string.passwordMismatchException), CreateLoginSettingsFragment.this);
                    }
                }
            }
        });
    }

    /**
     * Binds every view, configures the embedded address fragment from the enrollment country and
     * postal prefix, applies country-specific input rules, sets up the hybrid-only promo and DOB
     * rows, prefills from a social account, and wires the listeners, terms text and editor
     * actions. Errors inside the try block are printed, and the code after the block still runs.
     */
    private void initViews() {
        try {
            // scrollDelay is in milliseconds and scrollOffset is in dp, as used by
            // onSecondaryAction.
            scrollDelay = 300;
            scrollOffset = 100;

            submitButton = (Button) getView().findViewById(R.id.submitButton);

            // The address fragment is fully configured (listener, country, postal prefix, enabled
            // state, prefilled address) before addFragment attaches it.
            addressFields = new AddressFieldsFragment();
            addressFields.setCountryChangeListener(this);

            // The enrollment country is pushed to the activity as the selected country. Later,
            // onCountryChanged replaces it whenever the address country changes.
            String selectedCountryCode = registrationActivity.getEnrollmentCountry();
            registrationActivity.setSelectedCountry(selectedCountryCode);

            // In hybrid mode the address fields are set up with the country and postal prefix the
            // enrollment started from.
            if (registrationActivity.isHybridEnrollment()) {
                addressFields.setFieldsEnabledWithPrefix(selectedCountryCode, registrationActivity.getEnrollmentPostal());
            }

            if (!Utils.isNullOrEmpty(registrationActivity.getEnrollmentCountry())) {
                addressFields.setCountry(selectedCountryCode);
            }

            if (!Utils.isNullOrEmpty(registrationActivity.getEnrollmentPostal())) {
                addressFields.setPostalPrefix(registrationActivity.getEnrollmentPostal());
            }
            // On the social-share path the address fields are turned on explicitly.
            if (registrationActivity.openSocialShare()) {
                addressFields.setFieldsEnabled(true);
            }

            // A stored address from the activity fills the address fields, if one exists.
            if (registrationActivity.getSerializedAddress() != null && !registrationActivity.getSerializedAddress().isEmpty()) {
                addressFields.fillFields(registrationActivity.getSerializedAddress());
            }

            // The address fields go into the registrationAddressLayout container. Their listener
            // and settings are already in place, so the first callbacks see them.
            registrationActivity.addFragment(addressFields, R.id.registrationAddressLayout, true, false);


            registrationLayout = (LinearLayout) getView().findViewById(R.id.registrationLayout);
            firstNameField = (ClearableEditText) getView().findViewById(R.id.registrationFirstName);
            middleInitialField = (ClearableEditText) getView().findViewById(R.id.registrationMiddleInitial);
            lastNameField = (ClearableEditText) getView().findViewById(R.id.registrationLastName);
            emailField = (ClearableEditText) getView().findViewById(R.id.registrationEmail);
            phoneField = (ClearableEditText) getView().findViewById(R.id.registrationPhone);
            userIdField = (ClearableEditText) getView().findViewById(R.id.registrationUserID);
            passwordField = (ClearableEditText) getView().findViewById(R.id.registrationPassword);
            reEnterPasswordField = (ClearableEditText) getView().findViewById(R.id.registrationReEnterPassword);
            // The confirmation field stays locked until updatePasswordRules accepts the password.
            reEnterPasswordField.setEnabled(false);
            reEnterPasswordField.setFocusable(false);

            dobLayout = (RelativeLayout) getView().findViewById(R.id.enterDobLayout);
            dobField = (ClearableEditText) getView().findViewById(R.id.editDOB);

            // The clear button on the password field resets the rule display by passing an empty
            // string.
            passwordField.setTextDeleteListener(new ClearableEditText.TextDeleteListener() {
                @Override
                public void onTextDelete() {
                    updatePasswordRules("");
                }
            });

            termsLayout = (RelativeLayout) getView().findViewById(R.id.techAgreementLayout);
            termsCheckbox = (CheckBox) getView().findViewById(R.id.techAgreementCheckbox);

            emailField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);


            // The flipper has two children: child 0 is the free-text suffix field and child 1 is
            // the suffix spinner. loadSuffixNames and onCountryChanged switch between them.
            suffixFlipper = (ViewFlipper) getView().findViewById(R.id.suffixFlipper);
            suffixSpinner = (Spinner) getView().findViewById(R.id.registrationSuffixSpinner);
            suffixTextField = (ClearableEditText) getView().findViewById(R.id.registrationSuffixText);

            // US and PR get word-capitalised name fields and a 10-character phone limit. Other
            // countries get plain text and 15 characters. onCountryChanged repeats these rules
            // when the address country changes.
            if (selectedCountryCode.equalsIgnoreCase("US") || selectedCountryCode.equalsIgnoreCase("PR")) {
                firstNameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                middleInitialField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                lastNameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                phoneField.setMaxLength(10);
                if (registrationActivity.isHybridEnrollment()) {
                    phoneField.setHint(getString(R.string.phone_required_hint));
                } else {
                    phoneField.setHint(getString(R.string.phoneHint));
                }

            } else {
                firstNameField.setInputType(InputType.TYPE_CLASS_TEXT);
                middleInitialField.setInputType(InputType.TYPE_CLASS_TEXT);
                lastNameField.setInputType(InputType.TYPE_CLASS_TEXT);
                phoneField.setMaxLength(15);
                if (registrationActivity.isHybridEnrollment()) {
                    phoneField.setHint(getString(R.string.phone_required_hint));
                } else {
                    phoneField.setHint(getString(R.string.phoneHint));
                }

            }

            purposeSpinner = (Spinner) getView().findViewById(R.id.registrationPurposeSpinner);

            termsText = (TextView) getView().findViewById(R.id.techAgreementCheckBoxText);
            termsText.setMovementMethod(LinkMovementMethod.getInstance());

            passwordGroup = (View) getView().findViewById(R.id.passwordGroupLayout);

            // Only a US enrollment country turns address validation on here. onCountryChanged also
            // turns it on for PR.
            if (selectedCountryCode.equalsIgnoreCase("US")) {
                addressValidationEnabled = true;
            }

            // Hybrid-only setup: a residential address heading, a promo code row unless the flow
            // is premium, a continue label, and the optional date-of-birth row.
            if (registrationActivity.isHybridEnrollment()) {
                deliveryHeader = (TextView) getView().findViewById(R.id.deliveryAddressHeader);
                deliveryHeader.setText(getString(R.string.residentialDeliveryAddress));

                // initPromoCode binds promoCodeField only here, so outside this case
                // promoCodeField stays null.
                if (!registrationActivity.isPremiumMcEnroll()) {
                    initPromoCode(getView());
                }

                submitButton.setText(getString(R.string.continue_text));

                // The DOB field is not focusable, so the keyboard cannot type into it. Tapping it
                // opens a date picker, and the chosen date is written into the field with any
                // error cleared.
                if (dobEnabled) {
                    dobLayout.setVisibility(View.VISIBLE);
                    dobField.setFocusable(false);
                    dobField.setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialog == null) {
                                // The date picker callback returns the date already formatted as
                                // text. validateForm later checks it against the current locale's
                                // date format.
                                MyChoiceEligibility2.showDatePicker(registrationActivity, new DateSelectListener() {
                                    @Override
                                    public void onDateSelected(String date) {
                                        dobField.clearError();
                                        dobField.setText(date);
                                    }
                                });
                            }
                        }

                    });
                } else {
                    dobLayout.setVisibility(View.GONE);
                }
            }

            scrollView = (ScrollView) getView().findViewById(R.id.registerScrollView);

            pendingRequest = false;

            fieldLocation = new int[2];

            // True when the device reports a QWERTY hardware keyboard. The password focus handlers
            // then skip forcing the soft keyboard.
            hardKeyboard = registrationActivity.getResources().getConfiguration().keyboard == Configuration.KEYBOARD_QWERTY;

            // Focus listeners also create continueListener and attach it to the submit button, so
            // this call must precede any use of continueListener.
            setFocusListeners();

            // Social-share registration hides the password group; validateForm and
            // submitRegistration skip password handling on this path. The user id, names and email
            // are prefilled from the social profile.
            if (registrationActivity.openSocialShare()) {
                passwordGroup.setVisibility(View.GONE);

                if (AppValues.facebookUser != null) {
                    String email = AppValues.facebookUser.getProperty("email").toString();
                    if (!Utils.isNullOrEmpty(email)) {
                        // The user id candidate is the email text before the first '@'. It is
                        // queried at once without submitting, so the field shows availability
                        // early.
                        emailUserId = email.substring(0, email.indexOf("@"));
                        if (!Utils.isNullOrEmpty(emailUserId)) {
                            userIdField.setText(emailUserId);
                            checkUserId(emailUserId, false);
                        }
                    }

                    // The watchers are not attached yet, so these prefilled values do not update
                    // the firstName, lastName and email fields used by the password exclusion
                    // check.
                    firstNameField.setText(AppValues.facebookUser.getFirstName());
                    lastNameField.setText(AppValues.facebookUser.getLastName());
                    emailField.setText(email);

                    addressFields.clearErrorForTag(R.string.addrLine1Tag);
                }
            }

            // The page header shows only in hybrid mode.
            PageHeaderView pageHeader = (PageHeaderView) getView().findViewById(R.id.pageHeader);
            if (pageHeader != null) {
                pageHeader.setVisibility(registrationActivity.isHybridEnrollment() ? View.VISIBLE : View.GONE);
            }

            // The suffix list is fetched only when opt-in is available. Otherwise the flipper
            // stays on the free-text suffix field.
            if (Utils.isOptInAvailable(registrationActivity)) {
                loadSuffixNames();
            }

            // Fills the purpose spinner. Its listener keeps purposeValue up to date.
            setupPurposeSpinner();

        } catch (Exception e) {
            // A failure anywhere above skips the rest of the try block. The listener, editor
            // actions and terms text below still run.
            e.printStackTrace();
        }

        // Allow first scroll on auto-scroll field focus
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // This listener fires on every layout pass, so the password popup is placed again
                // as layout changes, until an orientation change clears autoScroll.
                if (autoScroll) {
                    onSecondaryAction();
                }
            }
        });

        // Sets the first editor actions. updatePasswordRules and onCountryChanged call it again as
        // the re-enter state or the country changes.
        setEditorActions();
        String continueText = registrationActivity.isHybridEnrollment() ? getString(R.string.continue_text) : getString(R.string.registerButton);

        // The link is built as an HTML anchor. The agreement strings take the button label first,
        // then the links: one link outside hybrid mode, two for hybrid in the US, three for hybrid
        // elsewhere (adding the privacy policy).
        String techAgreementUrl = String.format("<a href=\"%s\">%s</a>", Utils.getUTAUrl(registrationActivity), registrationActivity.getResources().getString(R.string.technology_agreement));

        String linkedText;
        if (registrationActivity.isHybridEnrollment()) {
            String serviceTermsUrl = String.format("<a href=\"%s\">%s</a>", Utils.getMyChoiceUrl(registrationActivity), registrationActivity.getString(R.string.service_terms));

            if (AppValues.getLocale(registrationActivity).getCountry().equalsIgnoreCase("US")) {
                linkedText = registrationActivity.getResources().getString(R.string.agreeToTwoAgreements, registrationActivity.getString(R.string.continue_text), techAgreementUrl, serviceTermsUrl);
            } else {
                String privacyUrl = String.format("<a href=\"%s\">%s</a>", Utils.getPrivacyPolicyUrl(registrationActivity), registrationActivity.getString(R.string.upsPrivacyPolicy));
                linkedText = registrationActivity.getResources().getString(R.string.agreeToThreeAgreements, registrationActivity.getString(R.string.continue_text), techAgreementUrl, serviceTermsUrl, privacyUrl);
            }
        } else {
            linkedText = registrationActivity.getResources().getString(R.string.agreeToOneAgreement, registrationActivity.getString(R.string.registerButton), techAgreementUrl);
        }

        // formatHtml turns the anchors into spans, and LinkMovementMethod makes them clickable
        // inside the TextView.
        termsText.setText(Utils.formatHtml(linkedText, registrationActivity, null, true));
        termsText.setMovementMethod(LinkMovementMethod.getInstance());

        // Watchers go on after all prefilled setText calls, so those calls trigger no validation.
        addTextWatchers();

        firstNameField.requestFocus();
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

        // After the first rotation, automatic popup placement on layout passes stops for the rest
        // of this fragment's life.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT || config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            autoScroll = false;
        }
    }

    /**
     * Adds the focus-loss checks for each field, coordinates the password popup with the pending
     * phone and user id checks through suppressFocusHandling, and creates the continue action for
     * the submit button.
     */
    private void setFocusListeners() {
        // Leaving a name field re-runs the password rules, because the name is part of the
        // exclusion check. A non-blank name then clears its error.
        firstNameField.setFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    updatePasswordRules(password);
                    if (firstNameField.getText().toString().trim().length() >= 1) {
                        firstNameField.clearError();
                    }
                }
            }
        });

        lastNameField.setFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    updatePasswordRules(password);
                    if (lastNameField.getText().toString().trim().length() >= 1) {
                        lastNameField.clearError();
                    }
                }
            }
        });

        // Leaving a non-blank email field re-runs the password rules (the email is an exclusion
        // source), then shows success or the invalid-email error. A blank email gets its error
        // only from validateForm.
        emailField.setFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    String typed = emailField.getText().toString().trim();
                    if (!Utils.isNullOrEmpty(typed)) {
                        updatePasswordRules(password);

                        if (Utils.isValidEmailAddress(typed)) {
                            emailField.clearError();
                            emailField.setSuccessStatus();
                        } else {
                            emailField.showError(getString(R.string.emailInvalidException), CreateLoginSettingsFragment.this);
                        }
                    }

                } else if (suffixFlipper.getDisplayedChild() == 1) {
                    // When the suffix spinner (flipper child 1) precedes this field, focus arrives
                    // from a spinner choice rather than the keyboard, so the soft keyboard is
                    // shown explicitly.
                    registrationActivity.showSoftKeyboard(view);
                }
            }
        });

        // Phone checks run only in hybrid mode. Gaining focus suppresses the password popup until
        // handlePhoneValidation reports a valid number.
        phoneField.setFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus && registrationActivity.isHybridEnrollment()) {
                    validatePhoneNumber();
                } else if (hasFocus && registrationActivity.isHybridEnrollment()) {
                    // This blocks onSecondaryAction, so the password popup will not open while a
                    // phone check may still be in flight.
                    suppressFocusHandling = true;
                }
            }

        });

        // On focus loss, a non-blank user id is checked locally for forbidden characters, then
        // queried remotely unless it was already queried, was suggested, or continue is driving
        // the check. Gaining focus suppresses the password popup until the query returns.
        userIdField.setFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
                    String typed = userIdField.getText().toString();

                    // Basic apprx of the rule
                    if (!Utils.isNullOrEmpty(typed)) {
                        // The id must contain none of : ; < > " & %, whitespace or a backslash.
                        // For example, "john smith" fails on the space and "j&doe" fails on the
                        // ampersand.
                        if (typed.matches("^[^:;<>\\s\"&%]*$") && typed.indexOf('\\') < 0) {
                            // No need to re-request previously queried and not existing user ids
                            if (!typed.equalsIgnoreCase(queriedUserId) && !typed.equalsIgnoreCase(suggestedUserId)
                                    && !continueTapped) // Don't check again on continue click
                                checkUserId(typed, false);
                        } else {
                            // A locally invalid id shows the error and is never sent to the
                            // service.
                            String errorMsg = getString(R.string.userIdError);
                            userIdField.showError(errorMsg, CreateLoginSettingsFragment.this);
                        }
                    }

                }

                else {
                    // checkUserId's response clears this flag again.
                    suppressFocusHandling = true;
                }
            }
        });

        // Gaining focus shows the soft keyboard and the rules popup. Losing focus re-arms the
        // popup for the next focus and marks the field in error if any rule is unmet.
        passwordField.setFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // password is refreshed on both gaining and losing focus, so the rules always see
                // the current text.
                password = passwordField.getText().toString();

                if (hasFocus) {
                    if (!hardKeyboard)
                        registrationActivity.showSoftKeyboard(view);


                    // Skipped while a phone or user id check is pending. Those responses open the
                    // popup themselves when the password field still has focus.
                    if (!suppressFocusHandling)
                        onSecondaryAction();

                } else {
                    // Clearing the dismissed state lets the popup reappear the next time the field
                    // gains focus.
                    passwordField.setStatusPopupDismissed(false);

                    if (!Utils.isNullOrEmpty(password)) {
                        // The empty message marks the field as invalid without text. The unmet
                        // rules are already shown in the popup.
                        if (!lengthRuleMet || !caseRuleMet || !charRuleMet || exclusionRuleFailed)
                            passwordField.showError("", CreateLoginSettingsFragment.this);
                    }
                }
            }
        });

        // Leaving the confirmation field shows a mismatch error against password and lifts the
        // popup suppression.
        reEnterPasswordField.setFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                reEnteredPassword = reEnterPasswordField.getText().toString();

                if (hasFocus) {
                    if (!hardKeyboard)
                        registrationActivity.showSoftKeyboard(view);
                } else {
                    // An empty confirmation also differs from a non-empty password, so leaving it
                    // blank shows the mismatch error here.
                    if (!reEnteredPassword.equals(password)) {
                        reEnterPasswordField.showError(getString(R.string.passwordMismatchException), CreateLoginSettingsFragment.this);
                    }

                    suppressFocusHandling = false;
                }
            }
        });

        // The continue action moves focus off the current field first, so its focus-loss checks
        // run, then validates the whole form.
        continueListener = new ContinueAction() {
            @Override
            public void onContinue(View view) {
                continueTapped = true;
                // Focusing the layout triggers the blur handlers before validateForm.
                // continueTapped keeps the user id handler from starting its own query.
                registrationLayout.requestFocus();

                validateForm();

                if (registrationActivity.isHybridEnrollment())
                    Utils.trackEvent("onButtonClick", "register-enroll/hybrid~Enrollment Hybrid-Continue~click~register-enroll", registrationActivity, null);
                else
                    Utils.trackEvent("onButtonClick", "register-enroll/standalone~Enrollment Standalone-Continue~click~register-enroll", registrationActivity, null);
            }
        };

        // The listener is attached here, after the views are bound in initViews.
        submitButton.setOnClickListener(continueListener);
    }

    /**
     * In hybrid mode this runs when the phone field loses focus. US and PR numbers get a local
     * 10-digit check. Other countries are checked by a web service, once per distinct number.
     * Service failures clear the field's error instead of blocking the form.
     */
    private void validatePhoneNumber() {
        try {
            // The value is HTML-encoded before both the check and the request, so the service
            // receives the same encoded form as the registration request.
            String phone = TextUtils.htmlEncode(phoneField.getText().toString().trim());
            String country = registrationActivity.getEnrollmentCountry();

            // A blank phone only clears errors here. validateForm decides whether blank is
            // allowed.
            if (!Utils.isNullOrEmpty(phone)) {
                // US requires 10 digits, other countries are validated by the service
                if (country.equalsIgnoreCase("US") || country.equalsIgnoreCase("PR")) {
                    // The pattern is exactly ten digits. For example, "5551234567" passes, while
                    // "555-123-4567" and "555123456" fail.
                    if (!DateTimeUtils.isInFormat(phone, "(\\d\\d\\d\\d\\d\\d\\d\\d\\d\\d)")) {
                        phoneField.showError(getString(R.string.phoneIncorrectUsRegistrationFormat), this);
                    } else {
                        phoneField.clearError();
                    }
                } else {
                    // A number already sent is not re-sent. lastCheckedPhone is set before the
                    // response, so a failed call is not retried for the same number.
                    if (!phone.equalsIgnoreCase(lastCheckedPhone)) {
                        lastCheckedPhone = phone;

                        ValidatePhoneNumberRequest request = new ValidatePhoneNumberRequest();
                        request.setPhone(phone);
                        request.setCountry(country);

                        JsonRequest jsonReq = new JsonRequest();
                        jsonReq.setWebServiceRequest(request);

                        // The request goes through the activity's web-service handler, with a
                        // progress message and a 3000 ms read timeout.
                        WebServiceRequestObject serviceRequest = new WebServiceRequestObject(jsonReq, AppValues.wsDomain, ValidatePhoneNumberResponseExt.class, getString(R.string.validatingPhoneNumber),
                                "Login");
                        serviceRequest.setReadTimeOut(3000);

                        registrationActivity.getWebServiceHandler().queueRequest(serviceRequest, new WebServiceHandlerFragment.ExtResponseCallback() {
                            @Override
                            public void onResponse(WebserviceResponseExt responseExt) {
                                if (responseExt != null) {
                                    // A fault is treated as a soft failure: the field error is
                                    // cleared and only a toast explains, so the user can still
                                    // continue.
                                    if (responseExt.isFaultResponse()) {
                                        phoneField.clearError();
                                        Utils.showToast(registrationActivity, ErrorUtils.getRegistrationError(registrationActivity, responseExt.getFault().getDetail().getErrors()
                                                .getErrorDetails()).getErrorMessage());
                                        return;
                                    }

                                    ValidatePhoneNumberResponseExt ext = (ValidatePhoneNumberResponseExt) responseExt;

                                    if (ext != null && ext.getValidatePhoneNumberResponse() != null) {
                                        handlePhoneValidation(ext.getValidatePhoneNumberResponse());
                                    }
                                } else {
                                    // A null response also clears the field error and shows a
                                    // generic toast.
                                    phoneField.clearError();
                                    Utils.showToast(registrationActivity, ErrorUtils.getTrackingError((Context) registrationActivity, (Errors) null));
                                }
                            }
                        });
                    }

                }
            } else { // Empty entry, clear any error
                {
                    phoneField.clearError();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPrimaryAction() {
        // Moves edit focus to the password field.
        passwordField.requestEditFocus();
    }

    @Override
    public void onSecondaryAction() {
        // Places the password rules popup after scrollDelay ms, so layout and keyboard changes
        // settle first. It does nothing while a phone or user id check holds
        // suppressFocusHandling.
        if (!suppressFocusHandling) {
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // On password field focus, show the status popup unless it was dismissed
                    if (passwordField.hasFocus() && !passwordField.isStatusPopupDismissed()) {
                        // Create one time, reuse on future uses
                        if (passwordPopupView == null) {
                            // The popup layout is inflated once and reused. updatePasswordRules
                            // finds its status icons in this view.
                            passwordPopupView = registrationActivity.getLayoutInflater().inflate(R.layout.password_validation_layout, null);
                        }

                        // The scroll leaves the field scrollOffset dp below the top of the screen.
                        // For example, with the field at y=900 px and a density of 2, 100 dp is
                        // 200 px, so the view scrolls down by 700 px.
                        passwordField.getLocationOnScreen(fieldLocation);
                        scrollView.scrollBy(0, fieldLocation[1] - DisplayUtils.dpToPx(registrationActivity, scrollOffset));

                        passwordField.showStatusPopup(passwordPopupView, CreateLoginSettingsFragment.this);

                        // Refreshes the rule icons right away, so a popup shown for existing text
                        // reflects that text.
                        updatePasswordRules(passwordField.getString());
                    }
                }
            }, scrollDelay);
        }
    }

    /**
     * Validates every field in form order. It marks each failure and remembers the first invalid
     * field for scrolling, then either validates a pending promo code or goes straight to
     * submitOrShowErrors.
     */
    public void validateForm() {
        // Passing null dismisses whichever error popup is open, so validation starts with none
        // showing.
        onPopupShown(null);

        registrationActivity.hideSoftInput();
        pendingRequest = false;
        // Both are rebuilt from scratch on each run, so errors fixed since the last tap no longer
        // block submission.
        firstInvalidField = null;
        hasValidationErrors = false;

        String tempString = "";

        // Every check below uses the same idiom: it sets firstInvalidField only if none is set, so
        // the earliest field in form order wins.
        if (firstNameField.getText().toString().trim().length() < 1) {
            firstNameField.showError(getString(R.string.provideFirstName), this);
            firstInvalidField = firstInvalidField == null ? firstNameField : firstInvalidField;
            hasValidationErrors = true;
        }

        if (lastNameField.getText().toString().trim().length() < 1) {
            lastNameField.showError(getString(R.string.provideLastName), this);
            firstInvalidField = firstInvalidField == null ? lastNameField : firstInvalidField;
            hasValidationErrors = true;
        }

        // If enabled, validate dob; the hybrid enrollment that asks for it requires it
        if (dobLayout.isShown() && (dobEnabled || !Utils.isNullOrEmpty(dobField))) {
            // The DOB is checked only while its row is shown, and only when dobEnabled is true or
            // a date was entered. The date must match the current locale's date format.
            tempString = dobField.getText().toString();
            String format = DateTimeUtils.getCurrentDateFormat(AppValues.localeString);

            if (Utils.isNullOrEmpty(dobField) || !DateTimeUtils.dateOfBirthInCorrectFormat(tempString, format)) {
                dobField.showError(getString(R.string.contextualError_provideDateOfBirth), this);
                firstInvalidField = firstInvalidField == null ? dobField : firstInvalidField;
                hasValidationErrors = true;
            }
        }

        // Validate email
        tempString = emailField.getText().toString().trim();

        // A blank email gets the "provide" message and a malformed one gets the "invalid" message.
        // Both count as one error.
        if (!Utils.isValidEmailAddress(tempString)) {
            if (Utils.isNullOrEmpty(tempString))
                emailField.showError(getString(R.string.provideEmailAddress), this);
            else
                emailField.showError(getString(R.string.emailInvalidException), this);

            firstInvalidField = firstInvalidField == null ? emailField : firstInvalidField;
            hasValidationErrors = true;
        }

        // Hybrid mode requires a phone number. The message differs between US or PR and other
        // countries.
        if (registrationActivity.isHybridEnrollment()) {
            if (Utils.isNullOrEmpty(phoneField.getText().toString().trim())) {
                String country = registrationActivity.getEnrollmentCountry();

                if (country.equalsIgnoreCase("US") || country.equalsIgnoreCase("PR"))
                    phoneField.showError(getString(R.string.phoneIncorrectUsRegistrationFormat), this);
                else
                    phoneField.showError(getString(R.string.phoneIncorrectRegistrationFormat), this);


            }
        }

        // This catches both the blank-phone error above and any error left by an earlier
        // focus-loss check, including one from the remote validation.
        if (phoneField.hasError()) {
            firstInvalidField = firstInvalidField == null ? phoneField : firstInvalidField;
            hasValidationErrors = true;
        }

        // The address fragment reports its own first invalid field, which ranks after every field
        // checked above.
        ClearableEditText invalidAddrField = addressFields.findFirstInvalidField();
        firstInvalidField = firstInvalidField != null ? firstInvalidField : invalidAddrField;

        if (invalidAddrField != null) {
            hasValidationErrors = true;
        }

        // User ID must adhere to specific criteria
        userId = userIdField.getText().toString().trim();
        // A user id is required and must pass the same character rule as the focus-loss check.
        // Availability is checked later in submitOrShowErrors.
        if (!Utils.isNullOrEmpty(userId)) {
            // The trimmed user id was just stored, and the exclusion rule depends on it, so the
            // password rules are refreshed before passwordAccepted is read below.
            updatePasswordRules(password);
            if (!userId.matches("^[^:;<>\\s\"&%]*$") || userId.indexOf('\\') >= 0) {
                userIdField.showError(getString(R.string.userIdError), CreateLoginSettingsFragment.this);
                firstInvalidField = firstInvalidField == null ? userIdField : firstInvalidField;
                hasValidationErrors = true;

            }
        } else {
            userIdField.showError(getString(R.string.provideUserId), this);
            firstInvalidField = firstInvalidField == null ? userIdField : firstInvalidField;
            hasValidationErrors = true;
        }

        // The social-share path has no password fields, so both password checks are skipped there.
        if (!registrationActivity.openSocialShare()) {
            // Password check
            if (!passwordAccepted) {
                // passwordAccepted is set only by updatePasswordRules, so an untouched or failing
                // password blocks submission.
                passwordField.showError("", this);
                firstInvalidField = firstInvalidField == null ? passwordField : firstInvalidField;
                hasValidationErrors = true;
            }

            String password = passwordField.getText().toString();
            String reEntered = reEnterPasswordField.getText().toString();

            // The confirmation is compared with the live password text, not with the cached field.
            if (Utils.isNullOrEmpty(reEntered)) {
                reEnterPasswordField.showError(getString(R.string.passwordReEnterError), this);
                firstInvalidField = firstInvalidField == null ? reEnterPasswordField : firstInvalidField;

                hasValidationErrors = true;
            } else if (!reEntered.equals(password)) {
                reEnterPasswordField.showError(getString(R.string.passwordMismatchException), this);
                firstInvalidField = firstInvalidField == null ? reEnterPasswordField : firstInvalidField;

                hasValidationErrors = true;
            }
        }

        // The purpose toast only shows when no field error is pending, to avoid stacking messages.
        // The error flag is set either way.
        if (purposeValue == 0 && firstInvalidField == null) {
            Utils.showToast(registrationActivity, R.string.contextualError_selectProfileUse);
            hasValidationErrors = true;
        }

        // A typed but not yet applied promo code is validated first. The promo callback then calls
        // submitOrShowErrors. If a code is already applied, or none is typed, submission proceeds
        // at once.
        if (Utils.isNullOrEmpty(promoCode) && !Utils.isNullOrEmpty(promoCodeField)) {
            applyPromoCode(buildPromoRequest(false), promoCodeField.getString());
        } else {
            submitOrShowErrors();
        }

    }

    /**
     * Ends validation. Errors scroll to the first invalid field. An unchecked terms box stops with
     * a toast. Otherwise the user id is queried with submit set, and submission continues in
     * handleSuggestedUserId.
     */
    private void submitOrShowErrors() {
        if (hasValidationErrors) {
            // Both failure branches reset the continue action and the in-progress flag, so the
            // user can fix the form and tap again.
            continueListener.reset();
            registrationInProgress = false;

            if (firstInvalidField != null) {
                // The field gets edit focus, and the view scrolls back to it only if it sits above
                // the top of the screen.
                scrollFieldIntoView(firstInvalidField, true);
                Utils.showToast(registrationActivity, R.string.reviewInputs);
            }
        } else if (!termsCheckbox.isChecked()) {
            continueListener.reset();
            registrationInProgress = false;
            Utils.showToast(registrationActivity, R.string.pleaseCheckToContinue);
        } else {
            // Availability is checked once more right before submitting, even if the id was
            // checked on focus loss.
            checkUserId(userId, true);
        }
    }

    /**
     * Parses fields and sends the registration request
     */
    private void submitRegistration(Address overrideAddress) {
        // Builds and queues either a social-link registration or a basic registration from the
        // current form. overrideAddress replaces the form's address when the user picks a
        // suggested one. The in-progress flag drops duplicate calls until the response callback
        // clears it.
        try {
            // A second call while a request is in flight is silently ignored.
            // sendRegistrationRequest clears the flag when its response arrives.
            if (!registrationInProgress) {
                registrationInProgress = true;

                com.galberio.mobile.webservices.login.type.Address addr;
                Name name;
                String password, email, phoneNumber;

                name = new Name();
                name.setFirstName(TextUtils.htmlEncode(firstNameField.getText().toString().trim()));

                // Text fields are trimmed and HTML-encoded before they go into the request.
                if (!Utils.isNullOrEmpty(middleInitialField)) {
                    name.setMiddleInitial(TextUtils.htmlEncode(middleInitialField.getText().toString().trim()));
                }

                name.setLastName(TextUtils.htmlEncode(lastNameField.getText().toString().trim()));
                // Flipper child 1 means the suffix spinner is showing, so the spinner choice is
                // used. Otherwise the free-text suffix field is used.
                if (suffixFlipper.getDisplayedChild() == 1) {
                    if (suffixValue != null)
                        name.setSuffix(TextUtils.htmlEncode(suffixValue));
                } else {
                    name.setSuffix(TextUtils.htmlEncode(suffixTextField.getText().toString().trim()));
                }

                password = passwordField.getText().toString();

                email = TextUtils.htmlEncode(emailField.getText().toString().trim());

                // An override address comes from a chosen address suggestion. Otherwise the
                // address is read from the form.
                Address aocAddr;
                if (overrideAddress == null)
                    aocAddr = addressFields.getAddress();
                else
                    aocAddr = overrideAddress;


                // The address is encoded once, then copied field by field into the login request's
                // own Address type. The postal code is formatted for the address country.
                aocAddr = Utils.encodeAddress(aocAddr);
                addr = new com.galberio.mobile.webservices.login.type.Address();
                addr.setAddressLine1(aocAddr.getAddressLine1());
                addr.setAddressLine2(aocAddr.getAddressLine2());
                addr.setAddressLine3(aocAddr.getAddressLine3());
                addr.setCity(aocAddr.getCity());
                addr.setStateProvince(aocAddr.getStateProvince());
                addr.setPostalCode(Utils.formatPostalCode(aocAddr.getCountry(), aocAddr.getPostalCode()));
                addr.setCountry(aocAddr.getCountry());

                phoneNumber = TextUtils.htmlEncode(phoneField.getText().toString());
                // A blank phone number is replaced with a fixed placeholder, because the request
                // always carries a phone number.
                phoneNumber = Utils.isNullOrEmpty(phoneNumber) ? "999-999-9999" : phoneNumber;

                // The social-link request needs no password. It carries the current session id
                // instead.
                if (registrationActivity.openSocialShare()) {
                    RegisterAndLinkToUPSRequest linkRequest = new RegisterAndLinkToUPSRequest();
                    linkRequest.setUserName(name);
                    linkRequest.setAddress(addr);
                    linkRequest.setEmailAddress(email);
                    linkRequest.setUpsUserID(userId);
                    linkRequest.setPhoneNumber(phoneNumber);
                    // Purpose code 1, the first item of the purpose array, marks a business
                    // registration.
                    linkRequest.setBusinessIndicator(purposeValue == 1);

                    // The social-link path always adds all four communication option codes,
                    // whatever the opt-in availability.
                    linkRequest.getCommunicationOptions().add("01");
                    linkRequest.getCommunicationOptions().add("03");
                    linkRequest.getCommunicationOptions().add("02");
                    linkRequest.getCommunicationOptions().add("04");

                    // The address validation indicator is set only outside hybrid mode.
                    if (!registrationActivity.isHybridEnrollment())
                        linkRequest.setAddressValidationIndicator(addressValidationEnabled);

                    // Links the new account to the current login session.
                    linkRequest.setLoginSessionToken(AppBase.getSessionId());

                    JsonRequest jsonReq = new JsonRequest();
                    jsonReq.setWebServiceRequest(linkRequest);

                    WebServiceRequestObject serviceRequest = new WebServiceRequestObject(jsonReq, AppValues.wsDomain, RegisterAndLinkToUPSResponseExt.class,
                            getString(R.string.submittingRegistration), "Login");
                    // Registration calls get a 40000 ms read timeout, longer than the 3000 ms used
                    // for the field checks.
                    serviceRequest.setReadTimeOut(40000);

                    sendRegistrationRequest(serviceRequest);
                } else {
                    // The basic request carries the password, locale and a device identifier as
                    // well as the shared fields.
                    BasicRegistrationRequest basicRequest = new BasicRegistrationRequest();
                    basicRequest.setUserName(name);
                    basicRequest.setPassword(password);
                    basicRequest.setEmailAddress(email);
                    basicRequest.setUpsUserID(userId);
                    basicRequest.setPhoneNumber(phoneNumber);
                    basicRequest.setAddress(addr);
                    basicRequest.setBusinessIndicator(purposeValue == 1);

                    // With opt-in available, the four option codes are added. Otherwise a single
                    // different code is sent.
                    if (Utils.isOptInAvailable(registrationActivity)) {
                        basicRequest.getCommunicationOptions().add("01");
                        basicRequest.getCommunicationOptions().add("03");
                        basicRequest.getCommunicationOptions().add("02");
                        basicRequest.getCommunicationOptions().add("04");
                    } else {
                        basicRequest.getCommunicationOptions().add("05");
                    }

                    basicRequest.setLocale(AppValues.localeString);

                    if (!registrationActivity.isHybridEnrollment())
                        basicRequest.setAddressValidationIndicator(addressValidationEnabled);

                    // The stored device blackbox is preferred. When it is empty, the device id is
                    // sent instead.
                    if (!Utils.isNullOrEmpty(AppValues.deviceBlackbox)) {
                        basicRequest.setWelrovexBlackbox(AppValues.deviceBlackbox);

                    } else {
                        basicRequest.setWelrovexBlackbox(Utils.getDeviceId(registrationActivity));
                    }

                    JsonRequest jsonRequest = new JsonRequest();
                    jsonRequest.setWebServiceRequest(basicRequest);

                    WebServiceRequestObject serviceRequest = new WebServiceRequestObject(jsonRequest, AppValues.wsDomain, BasicRegistrationResponseExt.class,
                            getString(R.string.submittingRegistration), "Login");
                    // Only the basic registration request is marked blocking.
                    serviceRequest.setBlocking(true);
                    serviceRequest.setReadTimeOut(40000);

                    sendRegistrationRequest(serviceRequest);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queues a registration request and routes its answer. Faults show a toast. A social-link
     * success is wrapped as a BasicRegistrationResponse, so handleRegistrationResponse serves both
     * request types. A null answer closes the activity.
     */
    private void sendRegistrationRequest(WebServiceRequestObject serviceRequest) {
        registrationActivity.getWebServiceHandler().queueRequest(serviceRequest, new WebServiceHandlerFragment.ExtResponseCallback() {
            @Override
            public void onResponse(WebserviceResponseExt responseExt) {
                if (responseExt != null) {
                    // For a fault, the message is taken from the first-level error details through
                    // ErrorUtils.
                    if (responseExt.isFaultResponse()) {
                        Utils.showToast(registrationActivity, ErrorUtils.getRegistrationError(registrationActivity,
                                responseExt.getFault().getDetail().getErrors().getErrorDetails()).getErrorMessage());
                        // For US and PR locales this skips the next screen-view tracking event.
                        updateLoginStatus();

                    } else if (registrationActivity.openSocialShare()) {
                        // Only the login response is copied across, which is all
                        // handleRegistrationResponse reads on success.
                        RegisterAndLinkToUPSResponseExt ext = (RegisterAndLinkToUPSResponseExt) responseExt;

                        if (ext != null && ext.getRegisterAndLinkToUPSResponse() != null) {
                            BasicRegistrationResponse r = new BasicRegistrationResponse();
                            r.setLoginResponse(ext.getRegisterAndLinkToUPSResponse().getLoginResponse());

                            handleRegistrationResponse(r);
                        }

                    } else {

                        BasicRegistrationResponseExt ext = (BasicRegistrationResponseExt) responseExt;

                        if (ext != null && ext.getBasicRegistrationResponse() != null) {
                            handleRegistrationResponse(ext.getBasicRegistrationResponse());
                        }
                    }

                } else {
                    // With no response at all, the registration activity is closed.
                    Utils.showToast(registrationActivity, R.string.SYSTEM_UNAVAILABLE);
                    registrationActivity.finish();
                }

                // Cleared on every outcome, so later resubmissions, such as after choosing a
                // suggested address, pass the guard in submitRegistration.
                registrationInProgress = false;
            }
        });
    }

    /**
     * Fetches the localized suffix list. On success it fills the spinner and flips the suffix area
     * to it. Failures leave the free-text suffix field in place.
     */
    public void loadSuffixNames() {
        // suffixLoading blocks onCountryChanged from queuing a second fetch until the callback
        // clears it.
        suffixLoading = true;
        GetSuffixNamesRequest request = new GetSuffixNamesRequest();

        request.getLocale().setCountry(AppValues.getLocale(registrationActivity).getCountry());
        request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(registrationActivity).getLanguage()));

        // This call uses the service name, XML namespace and explicit parser style of web-service
        // request, unlike the JSON requests used for login calls.
        WebServiceRequestObject serviceRequest = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment", "http://www.parcel.example/XMLSchema/XOLTWS/MCEnrollment/v1.0",
                getString(R.string.loading));

        serviceRequest.setParser(ParseGetSuffixNamesResponse.getInstance());

        registrationActivity.getWebServiceHandler().queueRequest(serviceRequest, new WebServiceHandlerFragment.ResponseCallback() {
            @Override
            public void onWebServiceResponse(WebServiceResponse response) {
                // Cleared before any response checks, so even a failed fetch allows a retry on the
                // next country change.
                suffixLoading = false;

                if (response != null) {
                    if (response.isFaultResponse()) {
                        Utils.showToast(registrationActivity, ErrorUtils.getTrackingError(registrationActivity, response.getError()));
                    } else {
                        // Skipped while the activity is finishing, so no views are touched after
                        // the screen closes.
                        if (!registrationActivity.isFinishing()) {
                            GetSuffixNamesResponse suffixResponse = (GetSuffixNamesResponse) response;
                            suffixNames = suffixResponse.getSuffixNamesList();

                            if (suffixNames != null) {
                                // suffixNames is kept so onCountryChanged can show the spinner
                                // again without another fetch.
                                suffixAdapter = new SuffixAdapter(registrationActivity, R.layout.simple_list_item_layout, suffixNames.getSuffixName());
                                suffixSpinner.setAdapter(suffixAdapter);
                                // Moves the flipper from the text field (child 0) to the spinner
                                // (child 1).
                                suffixFlipper.showNext();
                                suffixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                                        //Set the color of textview
                                        try {
                                            // The first child is the selected-item view. Any
                                            // failure while recoloring it is caught, so the
                                            // selection is still recorded.
                                            TextView tv = (TextView) adapterView.getChildAt(0);
                                            tv.setTextColor(getResources().getColor(R.color.app_text_color));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        // Skip blank and default options
                                        if (position > 1)
                                            suffixValue = suffixAdapter.getItem(position);
                                        else
                                            suffixValue = "";

                                        // Positions 0 and 1 give an empty suffix. Choosing a real
                                        // suffix moves focus straight to the email field.
                                        if (!Utils.isNullOrEmpty(suffixValue))
                                            emailField.requestFocus();
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {
                                    }
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads all the purpose options into the purpose drop down
     */
    private void setupPurposeSpinner() {
        // Builds the purpose items with codes equal to their position. The placeholder has code 0,
        // and the resource entries get 1, 2 and so on.
        ArrayList<RegistrationPurposeItem> purposeList = new ArrayList<RegistrationPurposeItem>();
        String[] purposes = registrationActivity.getResources().getStringArray(R.array.registrationPurpose);

        // The placeholder is always first, so an untouched spinner leaves purposeValue at 0, which
        // validateForm rejects.
        purposeList.add(new RegistrationPurposeItem(registrationActivity.getString(R.string.registration_used), 0));

        // Pre-increment numbers the first real purpose 1. For example, an array of two purposes
        // gives codes 0, 1 and 2.
        int i = 0;
        for (String purpose : purposes) {
            purposeList.add(new RegistrationPurposeItem(purpose, ++i));
        }

        RegistrationPurposeItem[] purposeArray = purposeList.toArray(new RegistrationPurposeItem[purposeList.size()]);

        // Adapter to load purpose options.
        purposeAdapter = new RegistrationPurposeAdapter(registrationActivity, R.layout.simple_list_item_layout, purposeArray);
        purposeSpinner.setAdapter(purposeAdapter);
        purposeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // The spinner's own selection callback keeps purposeValue current for validateForm
                // and the business indicator.
                purposeValue = ((RegistrationPurposeItem) purposeAdapter.getItem(position)).getPurposeCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Checks the text to determine if it meets the criteria to be a valid password
     */
    public void updatePasswordRules(String text) {
        // If there's password text and the validation rules popup is available check for matching criteria
        if (!Utils.isNullOrEmpty(text) && passwordPopupView != null) {
            // Runs only when text is non-empty and the popup exists. It updates the three rule
            // icons and the exclusion label, sets the rule flags, and then locks or unlocks the
            // confirmation field. An empty text, for example after the clear button, takes the
            // reset branch further down.
            ImageView lenImg = (ImageView) passwordPopupView.findViewById(R.id.line1Status);
            ImageView caseImg = (ImageView) passwordPopupView.findViewById(R.id.line2Status);
            ImageView alphaImg = (ImageView) passwordPopupView.findViewById(R.id.line3Status);
            TextView exclusionLabel = (TextView) passwordPopupView.findViewById(R.id.passwordExclusionsText);

            boolean containsUpper, containsLower, symbol, number;

            // The character flags come from text. The length and exclusion checks below read the
            // password field instead.
            containsUpper = containsLower = symbol = number = false;

            // Compare each character to what we need
            for (char c : text.toCharArray()) {
                // Any character that is neither letter nor digit counts as a symbol, including
                // spaces.
                if (!Character.isLetter(c) && !Character.isDigit(c))
                    symbol = true;

                if (Character.isDigit(c))
                    number = true;

                if (Character.isUpperCase(c))
                    containsUpper = true;
                if (Character.isLowerCase(c))
                    containsLower = true;
            }

            // Eight or more characters meet the length rule. For example, "Abcdefg1" has 8
            // characters and passes, while "Abc1" does not.
            if (password.matches("^.{8,}$")) {
                lenImg.setImageResource(R.drawable.inline_check);
                lengthRuleMet = true;

            } else {
                lenImg.setImageResource(R.drawable.bgcircle_white);
                lengthRuleMet = false;
            }

            // Both an uppercase and a lowercase letter are needed. For example, "abcdefg1" fails
            // this rule.
            if (containsUpper && containsLower) {
                caseImg.setImageResource(R.drawable.inline_check);
                caseRuleMet = true;
            } else {
                caseImg.setImageResource(R.drawable.bgcircle_white);
                caseRuleMet = false;
            }

            // A digit or a symbol satisfies the third rule. For example, "Abcdefgh" fails and
            // "Abcdefg!" passes.
            if (symbol || number) {
                alphaImg.setImageResource(R.drawable.inline_check);
                charRuleMet = true;
            } else {
                alphaImg.setImageResource(R.drawable.bgcircle_white);
                charRuleMet = false;
            }

            // Each exclusion compares uppercased text in both directions, so the password fails if
            // it contains the value or sits inside it.
            String upperPassword = password.toUpperCase();
            boolean userIdFail = false;
            boolean contactInfoFail = false;
            boolean emailFail = false;

            // Password shouldn't contain the user id
            if (!Utils.isNullOrEmpty(userId)) {
                // The user id is uppercased and normalized before the comparison.
                String upperUserId = Utils.normalizeUserId(userId.toUpperCase());
                if (upperUserId.contains(upperPassword) || upperPassword.contains(upperUserId))
                    userIdFail = true;
            }

            // Or the name
            if (!Utils.isNullOrEmpty(firstName) || !Utils.isNullOrEmpty(lastName)) {
                // First and last names are joined without a space before comparing. For example,
                // "Ann" and "Lee" give "ANNLEE".
                String upperName = Utils.normalizeUserId((firstName + lastName).toUpperCase());
                if (upperName.contains(upperPassword) || upperPassword.contains(upperName)) {
                    contactInfoFail = true;
                }
            }

            // Or the email
            if (!Utils.isNullOrEmpty(email)) {
                String basicEmail;
                // Only the part before the last '@' is compared. An email without '@' is compared
                // whole.
                if (email.contains("@")) {
                    // Get basic string before @
                    basicEmail = email.substring(0, email.lastIndexOf("@")).toUpperCase();
                    basicEmail = Utils.normalizeUserId(basicEmail);
                } else {
                    basicEmail = Utils.normalizeUserId(email.toUpperCase());
                }

                if (basicEmail.contains(upperPassword) || upperPassword.contains(basicEmail)) {
                    emailFail = true;
                }
            }

            // Any exclusion failure colors the label and shows the error icon. The exclusion hint
            // text is restored only on the passing branch.
            if (userIdFail || contactInfoFail || emailFail) {
                exclusionRuleFailed = true;
                exclusionLabel.setTextColor(getResources().getColor(R.color.orange_shade1));

                // Display error icon next to failed message
                try {
                    if (errorDrawable == null) {
                        errorDrawable = registrationActivity.getResources().getDrawable(R.drawable.inline_pwd_error);
                        // The icon is created once, with fixed 60x60 bounds, and reused.
                        errorDrawable.setBounds(0, 0, 60, 60);
                    }

                    exclusionLabel.setCompoundDrawablesWithIntrinsicBounds(errorDrawable, null, null, null);
                    exclusionLabel.setCompoundDrawablePadding(10);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                exclusionLabel.setCompoundDrawables(null, null, null, null);
                exclusionLabel.setTextColor(getResources().getColor(R.color.White));
                exclusionLabel.setText(R.string.passwordExclusionsHint);
                exclusionRuleFailed = false;
            }

            // All rules met: the confirmation field unlocks, the password shows success, and the
            // popup closes two seconds later.
            if (lengthRuleMet && caseRuleMet && charRuleMet && !exclusionRuleFailed) {
                reEnterPasswordField.setEnabled(true);
                reEnterPasswordField.setFocusable(true);
                reEnterPasswordField.setFocusableInTouchMode(true);

                passwordField.clearError();
                passwordField.setSuccessStatus();

                passwordAccepted = true;

                // Dismiss the status popup two seconds after the password is accepted
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked when the delay ends, so a password that stopped passing in
                        // those two seconds keeps its popup.
                        if (passwordAccepted) // Check the password is still accepted
                            passwordField.dismissStatusPopup();
                    }
                }, 2000);

            } else {
                // Ensure the password popup is shown when entry starts to avoid auto dismiss
                if (!passwordPopupView.isShown()) {
                    // If the rules fail and the popup is hidden, it is re-armed and placed again,
                    // so the user sees what is missing.
                    passwordField.setStatusPopupDismissed(false);
                    onSecondaryAction();
                }

                // Any failing edit empties and locks the confirmation field, so the user must
                // re-enter it after fixing the password.
                reEnterPasswordField.setText("");
                reEnterPasswordField.resetStatus();
                reEnterPasswordField.clearError();
                reEnterPasswordField.setEnabled(false);
                reEnterPasswordField.setFocusable(false);

                passwordField.resetStatus();

                passwordAccepted = false;
            }
        } else if (passwordPopupView != null) {
            // Empty text resets every rule icon and the exclusion label, then empties and locks
            // the confirmation field.
            ImageView lenImg = (ImageView) passwordPopupView.findViewById(R.id.line1Status);
            ImageView caseImg = (ImageView) passwordPopupView.findViewById(R.id.line2Status);
            ImageView alphaImg = (ImageView) passwordPopupView.findViewById(R.id.line3Status);
            TextView exclusionLabel = (TextView) passwordPopupView.findViewById(R.id.passwordExclusionsText);

            lenImg.setImageResource(R.drawable.bgcircle_white);
            caseImg.setImageResource(R.drawable.bgcircle_white);
            alphaImg.setImageResource(R.drawable.bgcircle_white);
            exclusionLabel.setCompoundDrawables(null, null, null, null);
            exclusionLabel.setTextColor(getResources().getColor(R.color.White));
            exclusionLabel.setText(R.string.passwordExclusionsHint);

            // The rule flags themselves are not changed here. Only passwordAccepted is reset.
            reEnterPasswordField.setText("");
            reEnterPasswordField.resetStatus();
            reEnterPasswordField.setEnabled(false);
            reEnterPasswordField.setFocusable(false);

            passwordField.resetStatus();

            passwordAccepted = false;
        }

        // The password's "next" action depends on whether the confirmation field is now enabled,
        // so the editor actions are rebuilt after every rules update.
        setEditorActions();
    }

    /**
     * Processes the registration response
     */
    public void handleRegistrationResponse(BasicRegistrationResponse response) {
        // A null response is treated as system unavailable. A fault is mapped to a field or a
        // message. A success either offers address suggestions or records the login and moves to
        // the next screen.
        if (response == null) {
            Utils.showToast(registrationActivity, R.string.SYSTEM_UNAVAILABLE);
            updateLoginStatus();
        } else if (response.isFaultResponse()) {
            {
                // The registration error is resolved from the response's error details, and its
                // code picks the reaction below.
                LoginResponseObject msg = ErrorUtils.getRegistrationError(registrationActivity, response.getError().getErrorDetails());
                // Code 9610035 is shown only in a closable dialog, without a toast.
                if (msg.getErrorCode().equalsIgnoreCase("9610035")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(registrationActivity);
                    builder.setMessage(msg.getErrorMessage()).setNeutralButton(R.string.close_button_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                } else {
                    // These two codes re-run the availability query with submit set, so a
                    // suggested id can be offered and the registration resubmitted.
                    if (msg.getErrorCode().equalsIgnoreCase("9610045") || msg.getErrorCode().equalsIgnoreCase("9610002")) {
                        checkUserId(userId, true);
                    } else if (msg.getErrorCode().equalsIgnoreCase("9610004")) {
                        // Code 9610004 puts the server's message on the password field. Passing
                        // null as the listener means the shared popup tracking does not record it.
                        passwordField.requestEditFocus();
                        passwordField.showError(msg.getErrorMessage(), null);
                    } else if (msg.getErrorCode().equalsIgnoreCase("9610028")) {
                        addressFields.clearErrorForTag(R.string.addrLine1Tag);
                        addressFields.showFieldErrorForTag(R.string.addrLine1Tag, msg.getErrorMessage());
                    } else if (msg.getErrorCode().equalsIgnoreCase("9610029")) {
                        addressFields.clearErrorForTag(R.string.addrCityTag);
                        addressFields.showFieldErrorForTag(R.string.addrCityTag, msg.getErrorMessage());
                    }
                    else if (msg.getErrorCode().equalsIgnoreCase("9610031")) {
                        addressFields.clearErrorForTag(R.string.addrPostalTag);
                        addressFields.showFieldErrorForTag(R.string.addrPostalTag, msg.getErrorMessage());
                    }

                    // Every code except 9610035 also shows its message as a toast.
                    Utils.showToast(registrationActivity, msg.getErrorMessage());
                }
            }

            // Every fault ends by setting the skip flag for the next resume on US and PR locales.
            updateLoginStatus();

        } else {
            // Any success response hides the keyboard first, including one that asks for address
            // suggestions.
            registrationActivity.hideSoftInput();
            pendingRequest = false;

            // Response code 27 carries suggested addresses instead of a login. The user chooses
            // one, or keeps the original, and the registration is submitted again.
            if (response.getLoginResponse().getResponseCode().getCode().equalsIgnoreCase("27")) {
                // The current form address is kept, so a chosen suggestion only replaces its city,
                // state and postal code.
                final Address currentAddress = addressFields.getAddress();
                final ArrayList<Address> addresses = response.getLoginResponse().getSuggestedAddresses();

                // Allow user to select one of the suggested addresses or retain original by showing the addresses
                Utils.showAddressSuggestions(registrationActivity, currentAddress, addresses, new AddressSuggestionListener() {
                    @Override
                    public void onKeepOriginal() {
                        // Keeping the original turns off address validation, so the resubmitted
                        // basic request does not ask for it again.
                        addressValidationEnabled = false;
                        submitRegistration(null);
                    }

                    @Override
                    public void onSuggestionSelected(Address addr) {
                        // Street lines from the suggestion are not copied. The form is refilled
                        // with the merged address before resubmission.
                        currentAddress.setCity(addr.getCity());
                        currentAddress.setStateProvince(addr.getStateProvince());
                        currentAddress.setPostalCode(addr.getPostalCode());

                        addressFields.fillFields(currentAddress);

                        submitRegistration(currentAddress);
                    }

                    @Override
                    public void onSuggestionCancelled() {
                        // Cancelling resubmits nothing. In hybrid mode it records the screen view
                        // again.
                        if (registrationActivity.isHybridEnrollment()) {
                            Utils.trackEvent("onScreenView", "register-enroll/hybrid~Enrollment Hybrid~view~register/enroll", registrationActivity, null);
                        }

                    }
                });

            } else {
                // Set login status to logged in
                AppValues.loggedIn = true;
                // The logged-in state is set and broadcast before the session token and user name
                // are stored.
                AppValues.sessionValid = true;
                LoginUtils.broadcastLoginStatus(registrationActivity);

                // Later authenticated calls read the token and user name from UsernameToken.
                UsernameToken.setSessionToken(response.getLoginResponse().getAuthenticationToken());
                UsernameToken.setUsername(response.getLoginResponse().getUpsUserID());

                // After a social-link registration the social session is closed and the account is
                // recorded as linked.
                if (registrationActivity.openSocialShare()) {
                    LoginUtils.closeFacebookSession();
                    AppValues.facebookLinked = true;
                }

                // Kept for the eligibility callbacks, which pass it to showLinkConfirmation.
                registrationResponse = response;
                AppValues.lastLoginTime = Calendar.getInstance();

                // Hybrid mode moves straight to the enrollment activity. Other modes first check
                // eligibility by country and postal code.
                if (registrationActivity.isHybridEnrollment()) {
                    openMyChoiceEnrollment(registrationResponse, true);
                } else {
                    // Not hybrid, check my choice eligibility to display the next screen.
                    checkMyChoiceEligibility();
                }
            }
        }
    }

    /**
     * Start the MyChoiceEnrollmentActivity with appropriate arguments.
     */
    private void openMyChoiceEnrollment(Object response, boolean isHybrid) {
        // Starts MyChoiceEnrollmentMainActivity with the form data, mode flags, pre-enrollment
        // response and optional eligibility response. It replaces any running instance, then
        // finishes the registration activity.
        UserInfo enrollmentData = buildUserInfo();

        // The bundle carries the user info, the hybrid and premium flags, and the last simplified
        // enrollment response, which may be null.
        Bundle b = new Bundle();
        b.putSerializable("UserInfo", enrollmentData);
        b.putBoolean("HYBRID_ENROLLMENT", isHybrid);
        b.putBoolean("PREMIUM_MC_ENROLL", registrationActivity.isPremiumMcEnroll());
        // enrollmentResponse is set only on the hybrid path, by handleEnrollmentResponse.
        b.putSerializable("preEnrollData", enrollmentResponse);

        // When the enrollment flag is set, the stored login id goes in as the promo code.
        // applyPromoCode stores the premium promo code there.
        if (registrationActivity.isEnrollmentFlag()) {
            b.putString("PROMO_CODE", registrationActivity.getLoginId());
        }

        // Finish the my choice activity if it exists.
        if (MyChoiceEnrollmentMainActivity.getInstance() != null) {
            // An existing instance is finished first, so only the new one remains.
            MyChoiceEnrollmentMainActivity.getInstance().finish();
        }

        Intent intent = new Intent(registrationActivity, MyChoiceEnrollmentMainActivity.class);
        intent.putExtra("Bundle", b);
        intent.putExtra("UPS_USER_ID", userId);

        // Only an MCUserEligibilityResponse is attached. The hybrid path passes the registration
        // response, which is left out.
        if (response != null && response instanceof MCUserEligibilityResponse) {
            intent.putExtra("ELIGIBILITY_RESPONSE", (MCUserEligibilityResponse) response);
        }
        // The postal code from the fragment arguments wins. Otherwise the trimmed form postal code
        // is used, if it is non-blank. getArguments() must be non-null here.
        if (getArguments().getSerializable("ENROLLMENT_POSTAL") != null) {
            intent.putExtra("ENROLLMENT_POSTAL", getArguments().getSerializable("ENROLLMENT_POSTAL"));
        } else if (!Utils.isNullOrEmpty(addressFields.getAddress().getPostalCode().toString().trim())) {
            intent.putExtra("ENROLLMENT_POSTAL", addressFields.getAddress().getPostalCode().toString().trim());
        }

        if (!Utils.isNullOrEmpty(addressFields.getAddress().getCountry())) {
            intent.putExtra("ENROLLMENT_COUNTRY", addressFields.getAddress().getCountry());
        }
        intent.putExtra("CALLING_ACTIVITY", "REGISTRATION_ACTIVITY");
        // Request code 340 identifies this launch to whoever handles the result.
        registrationActivity.startActivityForResult(intent, 340);

        updateLoginStatus();

        // The registration activity finishes right after launching, so the enrollment flow
        // replaces it.
        registrationActivity.finish();
    }

    /**
     * Builds the user information passed to the MyChoice enrollment.
     */
    private UserInfo buildUserInfo() {
        // The values are trimmed but not HTML-encoded, unlike the registration and enrollment
        // requests.
        UserInfo info = new UserInfo();

        String dob = dobField.getText().toString();

        // The date of birth is passed exactly as the picker wrote it.
        info.setFirstName(firstNameField.getText().toString().trim());
        info.setLastName(lastNameField.getText().toString().trim());
        info.setMiddleInitial(middleInitialField.getText().toString().trim());
        info.setDateOfBirth(dob);

        // The suffix source follows the same flipper rule as the requests.
        if (suffixFlipper.getDisplayedChild() == 1) {
            if (suffixValue != null)
                info.setSuffix(suffixValue);
        } else {
            info.setSuffix(suffixTextField.getText().toString().trim());
        }

        info.setProfileAddress(addressFields.getAddress());

        info.setEmailAddress(emailField.getText().toString().trim());
        info.setUserID(userId);
        info.setPhoneNumber(phoneField.getText().toString().trim());

        return info;
    }

    /**
     * Query to verify if the userid is available
     */
    public void checkUserId(String userid, final boolean submitAfter) {
        // Queries whether userid is free and asks for one suggestion. submitAfter decides whether
        // an available answer goes on to submission. The query also records the queried id for the
        // user id watcher.
        try {
            // Recorded before the request, so the watcher and focus-loss handler treat this id as
            // already queried even while the call is pending.
            queriedUserId = userid;
            // Track the value so the validate can submit or not
            checkUserIdThenSubmit = submitAfter;

            GetSuggestedUserIDRequest request = new GetSuggestedUserIDRequest();
            request.setUserID(userid);
            // Only one alternative id is requested. handleSuggestedUserId offers just that one.
            request.setSuggestionQuantity("1");

            JsonRequest jsonRequest = new JsonRequest();
            jsonRequest.setWebServiceRequest(request);

            // Build the request and make the call
            WebServiceRequestObject serviceRequest = new WebServiceRequestObject(jsonRequest, AppValues.wsDomain, GetSuggestedUserIDResponseExt.class,
                    getString(R.string.checkingUserId), "Login");

            serviceRequest.setParser(ParseGetSuggestedUserIDResponse.getInstance());
            // Short 3000 ms read timeout, matching the phone check.
            serviceRequest.setReadTimeOut(3000);

            registrationActivity.getWebServiceHandler().queueRequest(serviceRequest, new WebServiceHandlerFragment.ExtResponseCallback() {
                @Override
                public void onResponse(WebserviceResponseExt response) {
                    // Every response resets the continue action and lifts the popup suppression
                    // set when the user id field gained focus.
                    continueListener.reset();
                    continueTapped = false; // Reset for future user id typing
                    // Lifting the suppression lets handleSuggestedUserId open the password popup
                    // if the password field has focus.
                    suppressFocusHandling = false;

                    if (response != null) {
                        // A fault is reported but never submits. On a submit run it also sets the
                        // skip flag for US and PR.
                        if (response.isFaultResponse()) {
                            Utils.showToast(registrationActivity, ErrorUtils.getTrackingError(registrationActivity, response.getFault().getDetail().getErrors()));

                            if (submitAfter)
                                updateLoginStatus();

                        } else if (!registrationActivity.isFinishing()) {
                            // Successful responses are ignored while the activity is finishing.
                            GetSuggestedUserIDResponseExt ext = (GetSuggestedUserIDResponseExt) response;

                            if (ext != null && ext.getGetSuggestedUserIDResponse() != null) {
                                handleSuggestedUserId(ext.getGetSuggestedUserIDResponse());
                            }
                        }

                        // No response, treat as available
                    } else {
                        // A null response is treated as available. With submitAfter set, this
                        // still goes on to submission.
                        handleSuggestedUserId(null);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts on the availability answer. An unavailable id shows an error, or a dialog offering the
     * suggestion. An available id, or an accepted suggestion, submits when checkUserIdThenSubmit
     * is set.
     */
    private void handleSuggestedUserId(GetSuggestedUserIDResponse response) {
        // If response returns a user id and it's not available, prompt the user
        if (response != null && !response.isUserIdAvailable()) {
            // Taken and no suggestion: an error on the field. Taken with a suggestion: a dialog
            // the user must answer.
            final String suggested = response.getSuggestedUserID();

            if (Utils.isNullOrEmpty(suggested)) {
                // Suppresses the screen-view event on the next resume while the error is shown.
                skipNextPrompt = true;

                userIdField.resetStatus();
                userIdField.showError(getString(R.string.error_code_9610045), this);
                scrollFieldIntoView(userIdField, true);

            } else {
                // Recorded so the user id watcher shows success when the field holds this value.
                suggestedUserId = suggested;
                // The dialog must not sit under the request's progress dialog.
                registrationActivity.dismissProgressDialog();

                final String message = String.format(getString(R.string.error_code_9610045a, userIdField.getText().toString(), suggested));

                AlertDialog.Builder builder = new AlertDialog.Builder(registrationActivity);
                // Not cancelable, so the user must accept or decline the suggestion.
                builder.setCancelable(false);
                builder.setMessage(message).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Setting the text fires the user id watcher, which stores the suggestion
                        // in userId and shows success, because it matches suggestedUserId.
                        userIdField.setText(suggested);
                        emailUserId = null;
                        userIdField.clearError();

                        userIdField.setSuccessStatus(); // Always available

                        if (!registrationActivity.openSocialShare())
                            passwordField.requestEditFocus();
                        else
                            userIdField.requestEditFocus(); // Facebook doesn't need a pwd

                        // The user id changed, and the password exclusion depends on it, so the
                        // rules are checked again.
                        updatePasswordRules(passwordField.getText().toString());

                        dialogInterface.dismiss();

                        // Check if the user is submitting after validating the suggested user id
                        if (checkUserIdThenSubmit) {
                            // If this check came from continue, accepting the suggestion submits
                            // at once: enrollment first in hybrid mode, otherwise registration.
                            if (registrationActivity.isHybridEnrollment())
                                submitSimplifiedEnrollment(false, null);
                            else
                                submitRegistration(null);
                        }
                    }

                }).setNegativeButton(R.string.cancel_button_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Declining keeps the taken id, marks the form invalid, and shows the
                        // suggestion message on the field.
                        skipNextPrompt = true;

                        userIdField.resetStatus();
                        // Set so a later promo or submit step that reads this flag does not go on
                        // with the taken id.
                        hasValidationErrors = true;
                        dialogInterface.dismiss();
                        scrollFieldIntoView(userIdField, true);
                        userIdField.showError(message, CreateLoginSettingsFragment.this);
                    }
                });

                builder.show();
            }

            // Available
        } else {
            // Available: the field shows success, and a pending submission goes on.
            userIdField.setSuccessStatus(); // User id is available

            // Submit if marked as on continue
            if (checkUserIdThenSubmit) {
                // Hybrid mode sends the simplified enrollment first. Its success handler then
                // calls submitRegistration.
                if (registrationActivity.isHybridEnrollment())
                    submitSimplifiedEnrollment(false, null);
                else
                    submitRegistration(null);
            } else if (passwordField.hasFocus() && (passwordPopupView == null || !passwordPopupView.isShown())) {
                // On response of user id, the status popup was likely dismissed
                passwordField.setStatusPopupDismissed(false);
                // When this was only a focus-loss check and the password field has focus without
                // its popup, the popup is re-armed and placed, because it may have closed during
                // the request.
                onSecondaryAction();
            }
        }
    }

    /**
     * Processes the simple phone validation response
     */
    private void handlePhoneValidation(ValidatePhoneNumberResponse response) {
        // Null and fault responses clear the field error and show a toast, so the form can still
        // be submitted.
        if (response == null) {
            phoneField.clearError(); // Soft failure
            Utils.showToast(registrationActivity, R.string.SYSTEM_UNAVAILABLE);
        } else if (response.isFaultResponse()) {
            phoneField.clearError(); // Soft failure
            Utils.showToast(registrationActivity, ErrorUtils.getTrackingError((Context) registrationActivity, (Errors) null));
        } else {
            // Only an explicit invalid answer leaves an error on the phone field, which
            // validateForm then counts.
            if (!response.isValidPhoneNumber()) {
                phoneField.showError(getString(R.string.phoneIncorrectRegistrationFormat), this);
            }

            // Valid phone, clear a possible error and allow focus handling again
            else {
                // A valid number lifts the popup suppression set when the phone field gained
                // focus.
                suppressFocusHandling = false;
                phoneField.clearError();

                // On response of the phone check, the status popup was likely dismissed
                if (passwordField.hasFocus() && (passwordPopupView == null || !passwordPopupView.isShown())) {
                    // The popup may have closed while the check ran, so it is re-armed and placed
                    // if the password field now has focus.
                    passwordField.setStatusPopupDismissed(false);
                    onSecondaryAction();
                }
            }
        }
    }

    /**
     * Submit the My Choice enrollment
     */
    private void submitSimplifiedEnrollment(boolean isUseOriginalAddress, Address aocAddress) {
        // Builds a hybrid enrollment request from the form, or from aocAddress when a suggestion
        // was chosen. isUseOriginalAddress tells the service to accept the entered address as is.
        // Success goes to handleEnrollmentResponse, which submits the registration itself.
        SimplifiedEnrollmentRequest request = new SimplifiedEnrollmentRequest();
        request.getLocale().setCountry(AppValues.getLocale(registrationActivity).getCountry());
        request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(registrationActivity).getLanguage()));

        // The request type is set to "02" here and again below, before sending.
        request.setRequestType("02");
        request.setSimplifiedEnrollmentIndicator(true);
        request.setAcceptUPSMyChoiceTermsIndicator(true);
        request.setUserID(userId);

        // Uses the device blackbox when it is present, otherwise the device id. This is the same
        // preference as the basic registration.
        if (Utils.isNullOrEmpty(AppValues.deviceBlackbox)) {
            request.setDeviceId(Utils.getDeviceId(registrationActivity));
        } else {
            request.setDeviceId(AppValues.deviceBlackbox);
        }

        // Premium enrollment uses type code "02" and standard enrollment uses "01".
        if (registrationActivity.isPremiumMcEnroll())
            request.setEnrollmentTypeCode("02");
        else
            request.setEnrollmentTypeCode("01");

        // A tracking number held by the activity is sent along, if one exists.
        if (!Utils.isNullOrEmpty(registrationActivity.getTrackNumber())) {
            request.setTrackingNumber(registrationActivity.getTrackNumber());
        }

        // Contact info fields and encode
        MCEContactInfo info = new MCEContactInfo();
        // Contact fields are trimmed and HTML-encoded. The suffix is sent without encoding.
        info.setFirstName(TextUtils.htmlEncode(firstNameField.getText().toString().trim()));
        info.setLastName(TextUtils.htmlEncode(lastNameField.getText().toString().trim()));


        // An empty middle initial is sent as an empty string.
        String tempString = TextUtils.htmlEncode(middleInitialField.getText().toString().trim());
        info.setMiddleInitial(tempString.equals("") ? "" : tempString);
        // The suffix follows the flipper rule used elsewhere: the spinner value for child 1,
        // otherwise the text field.
        if (suffixFlipper.getDisplayedChild() == 1) {
            if (suffixValue != null)
                info.setSuffix(suffixValue);
        } else {
            info.setSuffix(suffixTextField.getText().toString().trim());
        }

        // With a chosen suggestion, that address object is used. Otherwise the form address is
        // read.
        Address address = aocAddress;
        if (address == null) {
            address = addressFields.getAddress();
        }
        // The postal code is formatted in place on that Address object before encoding.
        address.setPostalCode(Utils.formatPostalCode(address.getCountry(), address.getPostalCode()));

        EnrollmentInfo enrollmentInfo = new EnrollmentInfo();
        enrollmentInfo.setDeliveryAddress(Utils.encodeAddress(address));
        enrollmentInfo.setPrimaryContactInfo(info);
        // The description is the HTML-encoded first address line from the form, even when a
        // suggested address is sent.
        enrollmentInfo.setEnrollmentDescription(TextUtils.htmlEncode(addressFields.getAddress().getAddressLine1().trim()));

        // A promo code is sent only for standard enrollments that did not switch to premium
        // through a promo. promoCode is empty when none was applied.
        if (!registrationActivity.isPremiumMcEnroll() && !registrationActivity.isEnrollmentFlag()) {
            enrollmentInfo.setPromoCode(promoCode);
        }

        request.setEnrollmentInformation(enrollmentInfo);

        // The stored enrollment token, held through the activity's getLocale and setLocale, is
        // resent only if the previous enrollment response had alerts.
        if (!Utils.isNullOrEmpty(registrationActivity.getLocale()) && enrollmentResponse != null) {
            if (enrollmentResponse.hasAlerts())
                request.setEnrollmentToken(registrationActivity.getLocale());
        }

        request.setRequestType("02");
        // True only when the user chose to keep the original address after a suggestion.
        request.setUseOriginalDelAddressIndicator(isUseOriginalAddress);

        // Sent with the MCEnrollment service name and namespace, and parsed by the simplified
        // enrollment parser.
        WebServiceRequestObject serviceRequest = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment", "http://www.parcel.example/XMLSchema/XOLTWS/MCEnrollment/v1.0",
                getString(R.string.user_eligibility));
        serviceRequest.setParser(ParseSimplifiedEnrollmentResponse.getInstance());

        registrationActivity.getWebServiceHandler().queueRequest(serviceRequest, new WebServiceHandlerFragment.ResponseCallback() {
            @Override
            public void onWebServiceResponse(WebServiceResponse response) {
                // Any non-null response clears earlier errors on both address lines before the new
                // result is applied.
                if (response != null && !registrationActivity.isFinishing()) {
                    final ClearableEditText addressLine1Field = (ClearableEditText) getView().findViewById(R.id.addressLine1);
                    final ClearableEditText addressLine2Field = (ClearableEditText) getView().findViewById(R.id.addressLine2);

                    // This runs before the fault check, so a success also removes stale address
                    // errors.
                    addressLine1Field.clearError();
                    addressLine2Field.clearError();

                    if (response != null) {
                        if (response.isFaultResponse()) {
                            // Every fault suppresses the next screen-view event and, through
                            // updateLoginStatus, sets the same flag for US and PR.
                            skipNextPrompt = true;

                            // Only the first error detail's primary code decides which field shows
                            // the error.
                            String code = ((ErrorDetail) response.getError().getErrorDetails().get(0)).getPrimaryErrorCode().getCode();
                            if (code.equals("9651018")) {
                                addressFields.showFieldErrorForTag(R.string.addrLine2Tag, R.string.code_9651018);
                                Utils.showToast(registrationActivity, R.string.reviewInputs);
                                scrollFieldIntoView(addressLine2Field, false);

                            } else if (code.equals("9651019")) {
                                addressFields.showFieldErrorForTag(R.string.addrLine1Tag, R.string.code_9651019);
                                scrollFieldIntoView(addressLine1Field, false);

                                ErrorUtils.showWelviNixError(registrationActivity, response.getError().getErrorDetails());

                            } else {
                                // The enrollment error text is resolved from the full error detail
                                // list.
                                Utils.showToast(registrationActivity, ErrorUtils.getEnrollmentErrorString(registrationActivity, response.getError().getErrorDetails()));
                            }

                            // Sets the skip flag for US and PR locales after any of these faults.
                            updateLoginStatus();

                        } else {
                            // Success continues in handleEnrollmentResponse, which submits the
                            // registration when no address alert needs an answer.
                            handleEnrollmentResponse((SimplifiedEnrollmentResponse) response);
                        }
                    }

                } else {
                    // A null response, or one that arrives while finishing, shows a generic toast
                    // and closes the activity.
                    Utils.showToast(registrationActivity, ErrorUtils.getTrackingError((Context) registrationActivity, (Errors) null));
                    registrationActivity.finish();
                }
            }
        });
    }

    /**
     * Optionally gives the field edit focus, then scrolls back to it only when its on-screen top
     * is above the screen (negative y). A field below the visible area is left to the focus
     * request.
     */
    private void scrollFieldIntoView(final ClearableEditText field, boolean focus) {
        if (focus) {
            field.requestEditFocus();
        }

        // The shared fieldLocation buffer is filled here, and the delayed runnable reads it 100 ms
        // later.
        field.getLocationOnScreen(fieldLocation);

        // Field is above the visible area, scroll back to it
        if (fieldLocation[1] < 0) {
            // The 100 ms delay lets the focus change finish before the scroll.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The target position is the field's on-screen y minus its measured height.
                    // For example, y=-300 with a height of 120 gives -420.
                    scrollView.smoothScrollTo(0, fieldLocation[1] - field.getMeasuredHeight());
                }
            }, 100);
        }
    }

    /**
     * Checks the response code and displays the next screen
     */
    private void handleEnrollmentResponse(SimplifiedEnrollmentResponse response) {
        // Dismisses the progress dialog, then, unless a retry is running, stores the enrollment
        // token and response. Address alerts lead to a suggestion dialog. Any other success
        // submits the registration.
        registrationActivity.dismissProgressDialog();

        // While the activity's retry action is set, the whole response is ignored.
        if (!registrationActivity.retryAction) {

            // Display dialogbox and give user the option to either use the original address or use the suggested adddress to send the request again.
            if (response != null) {
                // The enrollment token is stored through the activity's setLocale.
                // submitSimplifiedEnrollment and buildPromoRequest read it back through getLocale.
                registrationActivity.setLocale(response.getEnrollmentToken());
                enrollmentResponse = response;

                // Either of these two alert codes means the service offers suggested addresses.
                // The user must pick one, keep the original, or cancel.
                if (response.containsAlert("9651076") ||
                        response.containsAlert("9651077")) {
                    final Address currentAddress = addressFields.getAddress();
                    final ArrayList<Address> addresses = response.getSuggestedAddresses();

                    Utils.showAddressSuggestions(registrationActivity, currentAddress, addresses, new AddressSuggestionListener() {
                        @Override
                        public void onKeepOriginal() {
                            // Keeping the original resubmits with the original-address indicator
                            // set and the form address.
                            submitSimplifiedEnrollment(true, null);
                        }

                        @Override
                        public void onSuggestionSelected(Address addr) {
                            // A chosen suggestion replaces only city, state and postal code. The
                            // form is refilled and the merged address is resubmitted.
                            currentAddress.setCity(addr.getCity());
                            currentAddress.setStateProvince(addr.getStateProvince());
                            currentAddress.setPostalCode(addr.getPostalCode());

                            addressFields.fillFields(currentAddress);
                            submitSimplifiedEnrollment(false, currentAddress);
                        }

                        @Override
                        public void onSuggestionCancelled() {
                            // User decided not to continue with either address
                            skipNextPrompt = true;
                            // Cancelling drops the stored token, so the next enrollment starts
                            // fresh. It then runs onResume by hand, which consumes the skip flag
                            // without tracking.
                            registrationActivity.setLocale("");
                            onResume();
                        }
                    });
                } else {
                    // No address alert: the enrollment check passed, so the registration is
                    // submitted with the form address.
                    submitRegistration(null);
                }

            } else {
                // A null response suppresses the next screen-view event and reports the service as
                // unavailable.
                skipNextPrompt = true;
                Utils.showToast(registrationActivity, R.string.SYSTEM_UNAVAILABLE);
            }
        }
    }

    /**
     * Binds and shows the promo row and watches it for clearing. The view parameter is not read;
     * getView() is used instead.
     */
    private void initPromoCode(View view) {
        promoLayout = (LinearLayout) getView().findViewById(R.id.addPromoCodeLayout);
        promoCodeField = (ClearableEditText) promoLayout.findViewById(R.id.editPromotionCode);

        promoLayout.setVisibility(View.VISIBLE);

        // The watcher clears the promo error on every edit. Emptying the field after a promo was
        // applied triggers a reapply.
        promoCodeField.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String typed = editable.toString();

                // If the promo code field is cleared after a promo code was set, requery
                if (Utils.isNullOrEmpty(typed) && !Utils.isNullOrEmpty(promoCode)) {
                    try {
                        // reapplyPromoCode acts only when a promo was applied. Any exception it
                        // throws is caught and printed here.
                        reapplyPromoCode();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Runs for every edit, including the clearing edit that triggered the reapply
                // above.
                promoCodeField.clearError();
            }
        });
    }

    /**
     * Requests the stored promo code again with the address flag set, but only while a promo is
     * applied and promoCode is non-empty.
     */
    private void reapplyPromoCode() {
        // Only when a promo was applied and is still set
        if (promoApplied && !Utils.isNullOrEmpty(promoCode)) {
            // buildPromoRequest(true) marks the request as needing an address.
            applyPromoCode(buildPromoRequest(true), promoCode);
        }
    }

    /**
     * Creates a new promo request based on the current address and country
     */
    private PromotionRequestObject buildPromoRequest(boolean forcePromo) {
        // Builds a new-enrollment promo request from the enrollment token, the address country and
        // the address flag.
        PromotionRequestObject request = new PromotionRequestObject();
        request.setAction(EnrollmentAction.NEW);
        // The token is the value stored through the activity's setLocale, empty until an
        // enrollment response sets it.
        request.setEnrollmentToken(registrationActivity.getLocale());

        if (addressFields != null) {
            request.setCountry(addressFields.getCountryCode());
        }

        // An empty address country falls back to the app locale's country.
        if (Utils.isNullOrEmpty(request.getCountry())) {
            request.setCountry(AppValues.getLocale(registrationActivity).getCountry());
        }

        // forcePromo is true only from reapplyPromoCode. validateForm passes false.
        request.setAddressRequired(forcePromo);

        return request;
    }

    @Override
    public void onPopupShown(ClearableEditText field) {
        // Dismisses the previous field's error popup, so only one is open. Passing null, as
        // validateForm does, closes the current one and tracks none.
        if (focusedField != null && focusedField != field) {
            focusedField.dismissErrorPopup();
        }

        focusedField = field;
    }

    @Override
    public void onCountryChanged(String country) {
        // Pushes the new address country to the activity, then rebuilds the editor actions,
        // because the last-name action depends on the country.
        registrationActivity.setSelectedCountry(country);

        // setEditorActions reads getEnrollmentCountry, so it follows this change only if that
        // value tracks the selected country.
        setEditorActions();

        // US and PR turn on address validation, capitalised names, a 10-digit phone limit and the
        // suffix spinner. Other countries get the opposite settings.
        if (country.equalsIgnoreCase("US") || country.equalsIgnoreCase("PR")) {
            addressValidationEnabled = true;

            if (registrationActivity.isHybridEnrollment())
                phoneField.setHint(getString(R.string.phone_required_hint));
            else
                phoneField.setHint(getString(R.string.phoneHint));

            firstNameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            middleInitialField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            lastNameField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            phoneField.setMaxLength(10);

            // Skipped while a suffix fetch is pending. That fetch shows the spinner itself when it
            // succeeds.
            if (!suffixLoading) {
                // Bring in the suffix spinner if the list was already downloaded
                if (suffixNames != null && suffixNames.getSuffixName().size() > 0) {
                    // A list already downloaded is shown again without a new request. An empty or
                    // missing list triggers a fresh fetch.
                    suffixFlipper.setDisplayedChild(1);
                }
                // Attempt to get the suffix list again
                else {
                    loadSuffixNames();
                }
            }

        } else {
            // Outside US and PR, address validation is off and the suffix falls back to the text
            // field.
            addressValidationEnabled = false;

            if (registrationActivity.isHybridEnrollment())
                phoneField.setHint(getString(R.string.phoneHint) + "*");
            else
                phoneField.setHint(getString(R.string.phoneHint));

            firstNameField.setInputType(InputType.TYPE_CLASS_TEXT);
            middleInitialField.setInputType(InputType.TYPE_CLASS_TEXT);
            lastNameField.setInputType(InputType.TYPE_CLASS_TEXT);
            phoneField.setMaxLength(15);

            // Use the plain suffix text field
            suffixFlipper.setDisplayedChild(0);

            // This hint replaces the one set a few lines above, so the final hint is the same as
            // in the US branch.
            if (registrationActivity.isHybridEnrollment())
                phoneField.setHint(getString(R.string.phone_required_hint));
            else
                phoneField.setHint(getString(R.string.phoneHint));
        }
    }

    /**
     * Sets the keyboard "next" actions of the form fields for the selected country
     */
    private void setEditorActions() {
        // Rebuilds the keyboard "next" action for the phone, password, confirmation and last-name
        // fields. The password and last-name actions depend on the confirmation state and the
        // country, so this is called again whenever either changes.
        String selectedCountry = registrationActivity.getEnrollmentCountry();

        // "Next" on the phone field hides the keyboard and moves to the first address field. Every
        // listener here returns true, which consumes the action, except the suffix text listener.
        phoneField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    registrationActivity.hideSoftInput();
                    phoneField.clearFocus();
                    addressFields.focusFirstField();
                }
                return true;
            }
        });

        // The password "next" action opens the purpose spinner only while the re-enter field is
        // locked. Once it is enabled, the action moves to the re-enter field.
        if (!reEnterPasswordField.isEnabled()) {
            // The password "next" action opens the purpose spinner while the confirmation field is
            // locked. Once it unlocks, "next" moves to the confirmation field.
            passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        passwordField.dismissStatusPopup();
                        registrationActivity.hideSoftInput();
                        purposeSpinner.performClick();
                    }
                    return true;
                }
            });
        } else {
            // Both variants close the rules popup first, so it does not stay over the next field.
            passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        passwordField.dismissStatusPopup();
                        reEnterPasswordField.requestEditFocus();
                    }
                    return true;
                }
            });
        }

        // "Next" on the confirmation field hides the keyboard and opens the purpose spinner.
        reEnterPasswordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    registrationActivity.hideSoftInput();
                    reEnterPasswordField.clearFocus();
                    purposeSpinner.performClick();
                }
                return true;
            }
        });

        // US shows a suffix spinner and its after last name
        if (selectedCountry.equalsIgnoreCase("US")) {
            // In the US, "next" on last name opens the suffix spinner directly. Picking a suffix
            // then moves to email through the spinner's listener.
            lastNameField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        registrationActivity.hideSoftInput();
                        lastNameField.clearFocus();
                        suffixSpinner.requestFocus();
                        suffixSpinner.performClick();
                    }
                    return true;
                }
            });
        }
        // All other countries have a suffix field after last name, then email
        else {
            // Elsewhere, "next" goes from last name to the suffix text field, then to email.
            lastNameField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        lastNameField.clearFocus();
                        suffixTextField.requestFocus();
                    }
                    return true;
                }
            });

            suffixTextField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        suffixTextField.clearFocus();
                        emailField.requestFocus();
                    }
                    // Returning false lets the platform's default handling run after focus has
                    // moved to email.
                    return false;
                }
            });
        }
    }

   /*
   Callback listener for menu action
    */

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The login item closes the registration activity, but only after onPrepareOptionsMenu has
        // made it visible. All other items go to the superclass.
        boolean handled = false;

        // The loginMenuVisible check means the item has no effect here until it has been shown.
        if (loginMenuVisible && item.getItemId() == R.id.menu_login) {
            // close the Registration activity and return to previous login screen.
            registrationActivity.finish();

            handled = true;
        }

        // Unhandled items fall through to the superclass.
        if (!handled) {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    /*
      Called before the options menu is shown.
       */

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The login item is shown only in hybrid mode, with a user session, when the stored
        // call-to-action type is MYCHOICE_MEMBERSHIP.
        super.onPrepareOptionsMenu(menu);

        // My choice on boarding call to action menu option is applicable for hybrid enrollment with existing user session.
        if (registrationActivity.isHybridEnrollment() &&
                registrationActivity.hasUserSession() &&
                UPSMobileApplicationData.getInstance().getCallToAction().getCallToActionType() == CallToActionRequest.CallToActionType.MYCHOICE_MEMBERSHIP) {
            // A menu without this item is left unchanged, but loginMenuVisible is still set.
            MenuItem menuItem = menu.findItem(R.id.menu_login);
            if (menuItem != null) {
                menuItem.setVisible(true);

                // Above API level 11 the platform method is used, otherwise the compat helper.
                if (Build.VERSION.SDK_INT > 11)
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                else
                    MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            }

            // Enables the handling in onOptionsItemSelected.
            loginMenuVisible = true;
        }
    }

    /**
     * Validates a promo code through the service. A success stores it, or for a premium code on a
     * US address asks for confirmation. Every outcome except the repeat short-circuit ends in
     * submitOrShowErrors, so a promo lookup started by validateForm always finishes the submission
     * attempt.
     */
    private void applyPromoCode(final PromotionRequestObject request, final String promo) {
        // If the promo was already queried, disallow the action
        if (!Utils.isNullOrEmpty(lastCheckedPromo) && promo.equalsIgnoreCase(lastCheckedPromo)) {
            // The same code as the last failed lookup shows the stored error again without a
            // request, and returns without calling submitOrShowErrors.
            firstInvalidField = firstInvalidField == null ? promoCodeField : firstInvalidField;
            promoCodeField.showError(promoErrorMessage, this);
            continueListener.reset();
            return;
        }

        // Set before the request, so a second tap while it is pending takes the short-circuit
        // branch.
        lastCheckedPromo = promo;

        // The lookup goes through MyChoiceUtils with the request built by buildPromoRequest.
        MyChoiceUtils.requestValidatePromoCode(registrationActivity, request, promo, new WebServiceHandlerFragment.ResponseCallback() {
            @Override
            public void onWebServiceResponse(WebServiceResponse response) {
                // No response, show the error on the promo field
                if (response == null) {
                    // Null and fault responses both store the error message for the repeat
                    // short-circuit, mark the promo field invalid, and finish through
                    // submitOrShowErrors, which stops on the errors.
                    hasValidationErrors = true;
                    continueListener.reset();
                    firstInvalidField = firstInvalidField == null ? promoCodeField : firstInvalidField;
                    promoErrorMessage = ErrorUtils.getEnrollmentErrorString(registrationActivity, null);
                    promoCodeField.showError(promoErrorMessage, CreateLoginSettingsFragment.this);
                    submitOrShowErrors();

                    // Fault, show the error on the promo field
                } else if (response.isFaultResponse()) {
                    hasValidationErrors = true;
                    continueListener.reset();
                    firstInvalidField = firstInvalidField == null ? promoCodeField : firstInvalidField;
                    promoErrorMessage = ErrorUtils.getEnrollmentErrorString(registrationActivity, response.getError().getErrorDetails());
                    promoCodeField.showError(promoErrorMessage, CreateLoginSettingsFragment.this);
                    submitOrShowErrors();

                } else {
                    // A successful lookup clears the repeat guard, so the same code may be checked
                    // again later.
                    lastCheckedPromo = "";

                    final PromotionResponse promotionResponse = (PromotionResponse) response;

                    // An empty request clears the applied promo. No submission follows here.
                    if (request.isEmpty()) {
                        promoApplied = false;
                        promoCode = "";
                        continueListener.reset();

                    } else {
                        // The US check needs an address object. Without one it counts as not US.
                        boolean defaultPresent = addressFields != null && addressFields.getAddress() != null;
                        boolean us = defaultPresent ? addressFields.getAddress().getCountry().equals("US") : false;

                        // Premium promo code, confirm the premium enrollment for US addresses
                        if (promotionResponse.containsAlert("9651072")) {

                            // Alert 9651072 with a US address asks the user to confirm a premium
                            // enrollment. Outside the US, the same alert counts as an invalid
                            // code.
                            if (us) {
                                Dialog enrollDialog = new AlertDialog.Builder(registrationActivity)
                                        .setMessage(getString(R.string.promo_associated_with_premium_text))
                                        .setTitle(R.string.premium_member_title)
                                        .setPositiveButton(getString(R.string.confirm_yes), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Confirming stores the promo code from the
                                                // response, hides the promo field, switches the
                                                // activity to premium enrollment with the code as
                                                // login id, and goes on to submit.
                                                promoApplied = true;
                                                promoCode = promotionResponse.getPromotionInformation().getPromoCode();
                                                promoCodeField.setVisibility(View.GONE);

                                                // These flags later change the enrollment type code
                                                // and leave the promo out of the simplified
                                                // enrollment request.
                                                registrationActivity.setEnrollmentFlag(true);
                                                registrationActivity.setPremiumMcEnroll(true);
                                                registrationActivity.setLoginId(promoCode);
                                                registrationActivity.hideSoftInput();
                                                submitOrShowErrors();
                                            }
                                        })
                                        .setNegativeButton(getString(R.string.confirm_no), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Declining submits without applying the promo, and
                                                // the flags stay unchanged.
                                                submitOrShowErrors();
                                            }
                                        })
                                        .create();

                                // Not cancelable, so one of the two buttons must end the dialog
                                // and go on to submit.
                                enrollDialog.setCancelable(false);
                                enrollDialog.show();

                                Utils.trackEvent("onScreenView", "register-enroll/premium/promo~Cancel Feature-Premium Promo Entered Confirm Enrollment~view~register-enroll", registrationActivity, null);

                                // Not a US address, treat as an invalid code
                            } else {
                                // A premium code on a non-US address is rejected as invalid, and
                                // submitOrShowErrors then stops on it.
                                promoCodeField.showError(registrationActivity.getString(R.string.invalid_promocode), CreateLoginSettingsFragment.this);
                                firstInvalidField = firstInvalidField == null ? promoCodeField : firstInvalidField;
                                hasValidationErrors = true;

                                submitOrShowErrors();
                            }
                            // Valid promo, continue
                        } else {
                            // An ordinary valid code is stored as typed, and submission goes on.
                            promoApplied = true;
                            promoCode = promo;
                            submitOrShowErrors();
                        }
                    }
                }
            }
        });
    }


    /**
     * Sets skipNextPrompt from the app locale: true for US and PR, false for every other country.
     * That decides whether the next onResume sends its screen-view event.
     */
    private void updateLoginStatus() {
        String country = AppValues.getLocale(registrationActivity).getCountry();
        skipNextPrompt = (country.equalsIgnoreCase("US") || country.equalsIgnoreCase("PR"));
    }

    /**
     * After a non-hybrid registration, checks whether enrollment is offered for the app locale's
     * country and the entered postal code. Depending on the answer it opens enrollment or shows
     * the link confirmation. Every failure path ends in the confirmation.
     */
    private void checkMyChoiceEligibility() {
        ArrayList<String> myChoiceOnBoardingCountries = UPSMobileApplicationData.getStringList();

        // Only countries in the stored on-boarding list are checked. Any other country, or a
        // missing list, goes straight to the confirmation.
        if (myChoiceOnBoardingCountries != null && myChoiceOnBoardingCountries.contains(AppValues.getLocale(registrationActivity).getCountry())) {
            MCELocale locale = new MCELocale();
            locale.setCountry(AppValues.getLocale(registrationActivity).getCountry());
            locale.setLanguage(Utils.normalizeLanguage(AppValues.getLocale(registrationActivity).getLanguage()));

            // The subcategory query uses the form's postal code and country.
            SubCategoryRequest subCategoryRequest = new SubCategoryRequest();
            subCategoryRequest.getAddress().setPostalCode(addressFields.getAddress().getPostalCode());
            subCategoryRequest.getAddress().setCountryCode(addressFields.getAddress().getCountry());

            GetAvailableMCSubcategoriesRequest request = new GetAvailableMCSubcategoriesRequest();
            request.setLocale(locale);
            request.setSubcategoryRequest(subCategoryRequest);

            WebServiceRequestObject serviceRequest = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment", "http://www.parcel.example/XMLSchema/XOLTWS/MCEnrollment/v1.0",
                    getString(R.string.checkingMyChoiceAvailability));
            serviceRequest.setParser(ParseGetAvailableMCSubcategoriesResponse.getInstance());

            registrationActivity.getWebServiceHandler().queueRequest(serviceRequest, new WebServiceHandlerFragment.ResponseCallback() {
                @Override
                public void onWebServiceResponse(WebServiceResponse response) {
                    // Fault, null and finishing cases all fall through to the confirmation.
                    if (response != null && !response.isFaultResponse() && !registrationActivity.isFinishing()) {
                        GetAvailableMCSubcategoriesResponse mcResponse = (GetAvailableMCSubcategoriesResponse) response;
                        if (mcResponse != null && !mcResponse.getListOfAvailableSubCategories().isEmpty()) {

                            // The presence check builds a SubCategory with code "018" and relies
                            // on the list's contains, so it depends on SubCategory equality.
                            SubCategory subCategory = new SubCategory();
                            subCategory.setSubCategoryCode("018");

                            // If that subcategory is missing, the application data is marked not
                            // ready before eligibility is checked.
                            if (!mcResponse.getListOfAvailableSubCategories().contains(subCategory)) {
                                applicationData.setDataReady(false);
                            }

                            // With subcategories available, the eligibility task decides between
                            // opening enrollment and showing the confirmation.
                            GetEnrollmentEligibility task = new GetEnrollmentEligibility(registrationActivity, new GetEnrollmentEligibility.OnEnrollmentEligiblityRequestListener() {
                                @Override
                                public void onEnrollmentEligbilityRequestComplete(MCUserEligibilityResponse eligibilityResponse) {
                                    registrationActivity.dismissProgressDialog();

                                    // Opening enrollment needs no retry in progress, a live view,
                                    // a non-null response without a fault, and opt-in available.
                                    // Any other case shows the confirmation.
                                    if (!registrationActivity.retryAction && getView() != null && eligibilityResponse != null) {
                                        // Both outcomes of a usable eligibility response set the
                                        // session flag. A missing or unusable response does not.
                                        if (eligibilityResponse.isFaultResponse() || !Utils.isOptInAvailable(registrationActivity)) {
                                            showLinkConfirmation(registrationResponse);
                                            applicationData.setSessionFlag(true);

                                        } else {
                                            openMyChoiceEnrollment(eligibilityResponse, false);
                                            applicationData.setSessionFlag(true);
                                        }
                                    } else {
                                        // This branch also covers a null eligibility response and
                                        // a fragment whose view is gone.
                                        showLinkConfirmation(registrationResponse);
                                    }
                                }
                            });

                            // Runs asynchronously. Its listener above is the only continuation.
                            task.execute();

                        } else {
                            // An empty subcategory list means enrollment is not offered, so the
                            // confirmation is shown.
                            showLinkConfirmation(registrationResponse);
                        }

                    } else {
                        showLinkConfirmation(registrationResponse);
                    }
                }
            });
        } else {
            // Reached when the country is not in the list, or the list is missing.
            showLinkConfirmation(registrationResponse);
        }
    }

    /**
     * Shows the success message in a LinkConfirmationFragment, with the email, user id, postal
     * code and country as arguments. It is added to the registration container.
     */
    private void showLinkConfirmation(BasicRegistrationResponse response) {
        LinkConfirmationFragment linkConfirmFragment = new LinkConfirmationFragment();
        Bundle args = new Bundle();

        String message = getString(R.string.registrationSuccess);

        // Social-link registrations append an extra sentence fragment before the final period.
        if (registrationActivity.openSocialShare()) {
            message += ", " + getString(R.string.registrationSuccess_Facebook);
        }

        message += ".";
        args.putString("MESSAGE", message);
        args.putString("SERIALIZED_EMAIL", emailField.getText().toString().trim());

        // The user id returned in the login response wins when it is non-empty and differs,
        // ignoring case, from the one typed.
        String nativeUserId = response.getLoginResponse().getUpsUserID();
        args.putString("UPS_USER_ID", userId);

        // The second putString overwrites the typed id under the same key.
        if (!Utility.isNullOrEmpty(nativeUserId) && !nativeUserId.equalsIgnoreCase(userId)) {
            args.putString("UPS_USER_ID", nativeUserId);
        }

        // Postal code and country are read from the form's current address.
        args.putString("ENROLLMENT_POSTAL", addressFields.getAddress().getPostalCode());
        args.putString("ENROLLMENT_COUNTRY", addressFields.getAddress().getCountry());

        linkConfirmFragment.setArguments(args);
        // Added to the activity's main fragment container.
        registrationActivity.addFragment(linkConfirmFragment, R.id.registrationFragmentContainer, true, true);
    }

}
