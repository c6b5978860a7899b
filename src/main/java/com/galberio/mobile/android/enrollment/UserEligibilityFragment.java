/*
 * Drives the delivery-information step of an enrollment flow. It prefills name, suffix and address
 * fields either from the host activity's current enrollment (upgrade or renew) or from its
 * eligibility response, then validates them and submits an enrollment request through the
 * activity's web service handler. Pressing Continue runs validateForm, which records field errors
 * at once and then either validates a promo code asynchronously or calls checkBeforeSubmit
 * directly. Both paths end in checkBeforeSubmit, which submits only when no error was recorded and
 * any visible terms box is checked. The enrollment response then reopens the form with an alert or
 * address suggestions, hands off to identity verification, or lets the activity proceed, and
 * hasErrors and firstErrorField carry state across these callbacks.
 */
package com.galberio.mobile.android.enrollment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddressFieldsFragment;
import com.galberio.mobile.android.common.EnrollmentAction;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.HeaderView;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.common.error.Errors;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseSimplifiedEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetSuffixNamesRequest;
import com.galberio.mobile.webservices.enrollment.request.SimplifiedEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.response.GetSuffixNamesResponse;
import com.galberio.mobile.webservices.enrollment.response.MCUserEligibilityResponse;
import com.galberio.mobile.webservices.enrollment.response.PromotionResponse;
import com.galberio.mobile.webservices.enrollment.response.SimplifiedEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;
import com.galberio.mobile.webservices.enrollment.type.SuffixNamesList;

import java.util.ArrayList;

import com.galberio.mobile.constants.AppValues;
import unnamed.ContinueAction;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.MyChoiceEligibility2;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.common.PromotionRequestObject;
import unnamed.SuffixAdapter;
import unnamed.AddressSuggestionListener;
import unnamed.DateSelectListener;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Implements the country change listener so that name capitalization and the suffix control follow
 * the address country. Implements the error popup listener so that only one field error popup
 * stays open at a time.
 */
public class UserEligibilityFragment extends UPSFragment implements AddressFieldsFragment.CountryChangeListener, ClearableEditText.ErrorPopupListener {

    /**
     * Static application data instance
     */
    public static UPSMobileApplicationData applicationData = null;
    /**
     * Host activity, set in onAttach or, failing that, from getActivity() in onViewCreated. Almost
     * every method reads enrollment state and the upgrade, renew and premium flags from it, so it
     * must be set before initViews runs.
     */
    private MyChoiceEnrollmentMainActivity activity = null;

    // UI references
    private HeaderView promoHeader;
    private TextView termsText;
    private RelativeLayout nameLayout;
    private RelativeLayout techAgreementLayout;
    private ClearableEditText promotionCodeEdit;
    private ClearableEditText firstNameText;
    private ClearableEditText middleInitialText;
    private ClearableEditText lastNameText;
    private ClearableEditText promoCodeEdit;
    private ViewFlipper suffixFlipper;
    private ClearableEditText suffixText;
    private TextView nameText;
    private TextView backPressText;
    private CheckBox termsCheckBox;
    private Button continueButton;
    /**
     * Created in setupContinueButton; it is reset on the validation and request failure paths
     * below.
     */
    private ContinueAction continueAction;
    private ScrollView scrollView;
    private Dialog datePickerDialog;

    /**
     * Set only when the user confirms a promo code tied to a premium enrollment; the promo field's
     * text watcher reads it to decide whether clearing the field triggers applyPromoCode.
     */
    private boolean isPromoApplied = false;
    private boolean fromMcEnrollment = false;
    /**
     * True while a suffix request is queued; it stops onCountryChanged from queuing a second
     * request.
     */
    private boolean loadingSuffixes = false;
    /**
     * Set when an enrollment response is handled, so that the next onResume skips the screen-view
     * tracking event once and clears the flag.
     */
    private boolean resumingFromEnrollment = false;
    /**
     * Spinner choice copied into the contact info on submit when the spinner is the displayed
     * suffix control.
     */
    private String suffixSelection = "";
    private Spinner suffixSpinner = null;
    private SuffixNamesList suffixNamesList = null;
    private SuffixAdapter suffixAdapter = null;
    private AddressFieldsFragment addressFields = null;
    /**
     * Error state for one validation run; validateForm clears it, and the field checks and the
     * promo callbacks may set it before checkBeforeSubmit reads it.
     */
    private boolean hasErrors = false;
    /**
     * Field whose error popup is open, tracked by onPopupShown so that the previous popup can be
     * dismissed.
     */
    private ClearableEditText focusedField = null;
    /**
     * Built in submitEnrollment and read back in handleEnrollmentResponse to fill the UserInfo
     * passed to identity verification.
     */
    private MCEContactInfo contactInfo = null;
    /**
     * The earliest field found invalid in the current run; later errors never replace it, so the
     * page scrolls to the first problem in form order.
     */
    private ClearableEditText firstErrorField = null;
    /**
     * Formatted phone number from the eligibility response, passed on only inside the identity
     * verification bundle.
     */
    private String phoneNumber = null;
    private RelativeLayout dobLayout;
    private ClearableEditText dobText;
    /**
     * Read from the "DATE_OF_BIRTH" argument; when true, the date of birth field is shown and can
     * be filled through a date picker.
     */
    private boolean skipFirstScreen = false;
    /**
     * Stays empty unless the "UPS_USER_ID" argument is present, and is sent as is in the
     * enrollment request.
     */
    private String userId = "";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle arguments) {
        super.onActivityCreated(arguments);
    }

    /**
     * The cast throws ClassCastException if the fragment is attached to any other activity type.
     */
    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (activity != null) {
            this.activity = (MyChoiceEnrollmentMainActivity) activity;
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.enroll_delivery_info_layout, container, false);
        return view;
    }

    /**
     * The order matters here. Arguments and the upgrade override set the country and postal code
     * and store the eligibility response on the activity. initViews then reads all of these, and
     * setupContinueButton needs the button that initViews finds.
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        skipFirstScreen = bundle.getBoolean("DATE_OF_BIRTH", false);
        if (activity == null) {
            activity = (MyChoiceEnrollmentMainActivity) getActivity();
        }

        if (applicationData == null) {
            applicationData = UPSMobileApplicationData.getInstance();
        }
        if (bundle != null) {
            // The response is stored on the activity rather than kept here, because prefill, the
            // terms text and the name label all read it from the activity.
            MCUserEligibilityResponse response = (MCUserEligibilityResponse)bundle.getSerializable("ELIGIBILITY_RESPONSE");
            enrollmentCountry = (String) bundle.getSerializable("ENROLLMENT_COUNTRY");
            postalCode = (String) bundle.getSerializable("ENROLLMENT_POSTAL");
            if (bundle.getSerializable("UPS_USER_ID") != null) {
                userId = (String) bundle.getSerializable("UPS_USER_ID");
            }
            if(response != null) {
                if (response.getUserInformation() != null) {
                    // Formatted only when user information exists; otherwise phoneNumber stays
                    // null.
                    phoneNumber = Utils.formatPhoneNumber(response.getUserInformation().getPhoneNumber());
                }
                activity.setEligibilityResponse(response);
                activity.setPremiumMcEnroll(bundle.getBoolean("PREMIUM_MC_ENROLL"));
            }
            // Checks that the key is present before reading it; when it is absent,
            // fromMcEnrollment keeps its default of false.
            if (null != bundle.get("to_user_eligibility_from_mcenrollment")) {
                if (bundle.getBoolean("to_user_eligibility_from_mcenrollment")) {
                    fromMcEnrollment = true;
                }
            }
        }

        // For an upgrade, the existing enrollment's delivery address replaces any country and
        // postal code passed in the arguments.
        if (activity.isUpgrade()) {
            enrollmentCountry = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getCountry();
            postalCode = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getPostalCode();
        }
        initViews();
        setupContinueButton();
    }

    /**
     * Registers this fragment as the activity's current fragment on every resume, including the
     * manual onResume calls made from dialog callbacks.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (activity != null) {
            activity.setCurrentFragment(this);
        }

        // Returning from enrollment handling consumes the flag and skips tracking exactly once.
        if (resumingFromEnrollment) {
            resumingFromEnrollment = false;
        } else {
            Utils.trackEvent("onScreenView", "register-enroll/standalone~Enrollment Standalone~view~register/enroll", activity, null);
        }
    }

    /**
     * Init the views
     */
    private void initViews() {
        // Any exception during setup is printed and stops the rest of this block. The date of
        // birth setup after the try still runs.
        try {
            scrollView = (ScrollView) getView().findViewById(R.id.deliveryInfoScrollView);

            backPressText = (TextView) getView().findViewById(R.id.backPressText);
            termsText = (TextView) getView().findViewById(R.id.checkboxText);
            nameLayout = (RelativeLayout) getView().findViewById(R.id.nameLayout);
            promoHeader = (HeaderView) getView().findViewById(R.id.promoHeader);
            promotionCodeEdit = (ClearableEditText) getView().findViewById(R.id.editPromotionCode);
            techAgreementLayout = (RelativeLayout) getView().findViewById(R.id.techAgreementLayout);
            nameText = (TextView) getView().findViewById(R.id.nameTextView);
            continueButton = (Button) getView().findViewById(R.id.continueBtn);
            suffixText = (ClearableEditText) getView().findViewById(R.id.enrollAddrSuffixText);
            suffixFlipper = (ViewFlipper) getView().findViewById(R.id.suffixFlipper);
            suffixSpinner = (Spinner) getView().findViewById(R.id.enrollAddrSuffixSpinner);
            firstNameText = (ClearableEditText) getView().findViewById(R.id.txtContactFirstName);
            middleInitialText = (ClearableEditText) getView().findViewById(R.id.txtContactMiddleInitial);
            lastNameText = (ClearableEditText) getView().findViewById(R.id.txtContactLastName);
            termsCheckBox = (CheckBox) getView().findViewById(R.id.mychoice_terms_agreement_checkbox);
            dobLayout = (RelativeLayout) getView().findViewById(R.id.enterDobLayout);
            dobText = (ClearableEditText) getView().findViewById(R.id.editDOB);
            // Suffixes are requested up front only on tablets; on other devices onCountryChanged
            // requests them when the address country becomes US.
            if ((Utils.isTabletDevice(activity))) {
                loadSuffixNames();
            }

            // The listener and the prefilled country and postal values are set before the address
            // fragment is added, so they are already in place when it builds its fields.
            addressFields = new AddressFieldsFragment();
            addressFields.setCountryChangeListener(this);
            addressFields.setFieldsEnabledWithPrefix(enrollmentCountry, postalCode);
            activity.addFragment(addressFields, R.id.editAddressLayout, true, false);

            // An empty enrollment country falls back to the app locale's country, so
            // enrollmentCountry is non-null when it is compared further down.
            if (Utils.isNullOrEmpty(enrollmentCountry)) {
                enrollmentCountry = AppValues.getLocale(activity).getCountry();
            } else {
                addressFields.setCountry(enrollmentCountry);
            }

            // Reused buffer for getLocationOnScreen in scrollToField.
            location = new int[2];

            // Must run after addressFields exists, because prefilling applies the profile address
            // to it.
            prefillUserData();

            // Sets the postal prefix only when a postal code is known, so an empty code leaves the
            // address fragment's default prefix in place.
            if(!Utils.isNullOrEmpty(postalCode)) {
                addressFields.setPostalPrefix(postalCode);
            }

            // Promo entry is hidden for an upgrade or an already premium enrollment;
            // submitEnrollment also leaves the promo code out in both cases.
            if (activity.isUpgrade() || activity.isPremiumMcEnroll()) {
                getView().findViewById(R.id.promoHeader).setVisibility(View.GONE);
                getView().findViewById(R.id.editPromotionCode).setVisibility(View.GONE);
            }

            // An upgrade keeps the existing details. Hiding the terms box means
            // checkBeforeSubmit's isShown check does not block, and the address and suffix are
            // locked.
            if (activity.isUpgrade()) {
                getView().findViewById(R.id.mychoice_terms_agreement_checkbox).setVisibility(View.GONE);
                addressFields.setFieldsEnabled(false);
                suffixSpinner.setEnabled(false);
            }


            // Shows the back-press hint only when the arguments say the user came from the
            // enrollment screen.
            if (fromMcEnrollment) {
                backPressText.setVisibility(View.VISIBLE);
                backPressText.setText(R.string.back_press_from_id_text);
            }

            // Capitalize words in the name fields for US
            if (AppValues.getLocale(activity).getCountry().equalsIgnoreCase("US")) {
                firstNameText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                middleInitialText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                lastNameText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            }

            // Builds the terms text with its links before the movement method is set, so the links
            // respond to taps.
            setupTermsText();
            termsText.setMovementMethod(LinkMovementMethod.getInstance());

            // Each link in the chain is null-checked, so deliveryAddressCountry stays null when
            // there is no enrollment response or delivery address.
            String deliveryAddressCountry = null;
            if (activity.getEnrollmentResponse() != null && activity.getEnrollmentResponse().getEnrollmentInfo() != null && activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress() != null) {
                deliveryAddressCountry = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getCountry();
            }

            // When getDataReady() is false, the editable name fields and the promo entry are
            // hidden and the name is shown as a read-only label instead.
            if (!applicationData.getDataReady()) {
                // equalsIgnoreCase returns false for a null argument, so a missing delivery
                // address keeps the tech agreement visible.
                if (enrollmentCountry.equalsIgnoreCase(deliveryAddressCountry)) {
                    techAgreementLayout.setVisibility(View.GONE);
                }

                nameLayout.setVisibility(View.GONE);
                promoHeader.setVisibility(View.GONE);
                promotionCodeEdit.setVisibility(View.GONE);

                // First name, last name and suffix come from the current enrollment for an upgrade
                // or renew. The middle initial comes from it only for an upgrade, so a renew takes
                // it from the eligibility response.
                String firstName = activity.isUpgrade() || activity.isRenew() ? activity.getCurrentEnrollment().getEnrollmentInfo().getPrimaryContactInfo().getFirstName() : activity.getEligibilityResponse().getUserInformation().getFirstName();
                String middleInitial = activity.isUpgrade() ? activity.getCurrentEnrollment().getEnrollmentInfo().getPrimaryContactInfo().getMiddleInitial() : activity.getEligibilityResponse().getUserInformation().getMiddleInitial();
                String lastName = activity.isUpgrade() || activity.isRenew() ? activity.getCurrentEnrollment().getEnrollmentInfo().getPrimaryContactInfo().getLastName() : activity.getEligibilityResponse().getUserInformation().getLastName();
                String suffix = activity.isUpgrade() || activity.isRenew() ? activity.getCurrentEnrollment().getEnrollmentInfo().getPrimaryContactInfo().getSuffix() : activity.getEligibilityResponse().getUserInformation().getSuffix();

                String name[] = new String[] {firstName, middleInitial, lastName, suffix};
                StringBuilder fullName = new StringBuilder();

                // Non-empty parts are joined by a single space; "Ann" and "Lee" give "Ann Lee".
                for (int i = 0; i < name.length; i++) {
                    // Empty parts are skipped without leaving a double space. For {"Ann", null,
                    // "Lee", "Jr"}, index 1 adds nothing, the space before "Lee" is added at index
                    // 1 because the builder is non-empty, and the result is "Ann Lee Jr". For
                    // {null, "B", "Lee", null} no leading space is added because the builder is
                    // still empty at index 0, so the result is "B Lee".
                    if (!Utils.isNullOrEmpty(name[i])) {
                        fullName.append(name[i]);
                    }

                    // Add a space in between but only if the next value isn't empty
                    if (i < (name.length - 1) && fullName.length() > 0 && !Utils.isNullOrEmpty(name[i+1])) {
                        fullName.append(" ");
                    }

                }

                // The label stays in its layout default state when every name part is empty.
                if (!Utils.isNullOrEmpty(fullName.toString())) {
                    nameText.setText(fullName.toString());
                    nameText.setVisibility(View.VISIBLE);
                }
            }
            // Upgrades replace the page header text; other flows keep the layout's header.
            if (activity.isUpgrade()) {
                PageHeaderView pageHeader = (PageHeaderView) getView().findViewById(R.id.pageHeader);
                pageHeader.setHeaderText(getString(R.string.upgradeToPremium));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try block, so it depends on dobLayout and dobText having been found
        // before any exception.
        if (skipFirstScreen) {
            dobLayout.setVisibility(View.VISIBLE);
            // Show date picker when date of birth is clicked
            dobText.setFocusable(false);
            dobText.setClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (datePickerDialog == null) {
                        MyChoiceEligibility2.showDatePicker(activity, new DateSelectListener() {
                            @Override
                            public void onDateSelected(String formattedDate) {
                                // Clears any earlier date of birth error before the picked date is
                                // written into the field.
                                dobText.clearError();
                                dobText.setText(formattedDate);
                            }

                        });
                    }
                }
            });
        } else {
            dobLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Continue button listener that validates the form
     */
    private void setupContinueButton() {
        // Continue button listener
        continueAction = new ContinueAction() {
            @Override
            public void onContinue(View v) {
                // Tracks the click first, then runs validation. Submission happens later, through
                // checkBeforeSubmit.
                Utils.trackEvent("onButtonClick", "register-enroll/standalone~Enrollment Standalone-Continue~click~register-enroll", activity, null);
                validateForm();
            }
        };
        // ContinueAction is used as the click listener, so its reset() can be called from the
        // failure paths.
        continueButton.setOnClickListener(continueAction);
    }

    /**
     * Setup the clickable link for terms and conditions
     */
    private void setupTermsText() {
        // Nothing is built without an eligibility response, so the checkbox text then keeps its
        // layout value.
        if (activity.getEligibilityResponse() != null) {
            // Builds an HTML anchor that Utils.formatHtml turns into a clickable span.
            String termsLabel = String.format("<a href=\"%s\">%s</a>", Utils.getMyChoiceUrl(activity), activity.getString(R.string.service_terms));
            String formattedText = "";
            String privacyLabel = "";
            // A US locale uses one agreement link; every other locale adds a second link for the
            // privacy policy in a two-argument string.
            if (AppValues.getLocale(activity).getCountry().equalsIgnoreCase("US")) {
                formattedText = activity.getResources().getString(R.string.agreeToOneAgreement, activity.getString(R.string.continue_text), termsLabel);
            } else {
                privacyLabel = String.format("<a href=\"%s\">%s</a>", Utils.getPrivacyPolicyUrl(activity), activity.getString(R.string.upsPrivacyPolicy));
                formattedText = activity.getResources().getString(R.string.agreeToTwoAgreements, activity.getString(R.string.continue_text), termsLabel, privacyLabel);
            }

            termsText.setText(Utils.formatHtml(formattedText, activity, null, true));
            termsText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Prefill address, name and suffix data from eligibility response
     */
    private void prefillUserData() {
        // Any exception skips the remaining prefill, including promo field setup and locking the
        // names for an upgrade.
        try {
            // Takes the current enrollment's contact for an upgrade or renew, otherwise the
            // eligibility user information.
            firstNameText.setText(activity.isUpgrade() || activity.isRenew() ? activity.getCurrentEnrollment().getEnrollmentInfo().getPrimaryContactInfo().getFirstName() : activity.getEligibilityResponse().getUserInformation().getFirstName());

            // Unlike the other name fields, a renew takes the middle initial from the eligibility
            // response.
            if (activity.isUpgrade()) {
                middleInitialText.setText(activity.getCurrentEnrollment().getEnrollmentInfo().getPrimaryContactInfo().getMiddleInitial());
            } else {
                middleInitialText.setText(activity.getEligibilityResponse().getUserInformation().getMiddleInitial());
            }

            lastNameText.setText(activity.isUpgrade() || activity.isRenew() ? activity.getCurrentEnrollment().getEnrollmentInfo().getPrimaryContactInfo().getLastName() : activity.getEligibilityResponse().getUserInformation().getLastName());

            // On tablets the suffix request may still be in flight, so prefillSuffix may find no
            // adapter yet. It is called again once the suffixes arrive.
            if ((Utils.isTabletDevice(activity))) {
                prefillSuffix();
            }
            // Upgrade or renew uses the enrollment delivery address; every other flow uses the
            // profile address from eligibility.
            Address profileAddress = (activity.isUpgrade() || activity.isRenew()) ? activity.getCurrentEnrollment().getEnrollmentInfo().getDeliveryAddress() : activity.getEligibilityResponse().getUserInformation().getProfileAddress();

            // Only prefill city and address if postal code matches
            if (profileAddress != null && profileAddress.getPostalCode() != null && profileAddress.getPostalCode().equalsIgnoreCase(postalCode)) {
                // Capitalize city if US
                String city = profileAddress.getCity().toLowerCase();
                // The city is lowercased for every country, and only a US enrollment gets its
                // first letter capitalized. "SAN DIEGO" becomes "san diego" and then "San diego";
                // a single letter "x" becomes "X".
                if (enrollmentCountry.equalsIgnoreCase("US") && !Utils.isNullOrEmpty(city)) {
                    if (city.length() > 1) {
                        city = Character.toUpperCase(city.charAt(0)) + city.substring(1);
                    } else {
                        city = ("" + Character.toUpperCase(city.charAt(0)));
                    }
                }
                // Writes into the source address object itself, then overrides its postal code and
                // country with the enrollment values when these are non-empty.
                profileAddress.setCity(city);
                if (!Utils.isNullOrEmpty(postalCode)) {
                    profileAddress.setPostalCode(postalCode);
                }
                if (!Utils.isNullOrEmpty(enrollmentCountry)) {
                    profileAddress.setCountry(enrollmentCountry);
                }

                // Fills the fields only after the city is normalized and the postal code and
                // country are overridden.
                applyAddress(profileAddress);
            }
            // Sets up the promo field inside the same try block, so an earlier exception leaves it
            // without its text watcher.
            setupPromoField(getView());

            // Upgrades lock the prefilled names so they match the existing enrollment.
            if (activity.isUpgrade()) {
                firstNameText.setEditable(false);
                middleInitialText.setEditable(false);
                lastNameText.setEditable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fill address fields with eligibility data
     *
     * @param address - address values to prefill
     */
    private void applyAddress(Address address) {
        // A null or empty address leaves the fields as they are, so the user's current input is
        // not wiped.
        if (address != null && !address.isEmpty()) {
            addressFields.fillFields(address);
        }

    }

    /**
     * Prefill suffix from eligibility response
     */
    private void prefillSuffix() {
        // Same source rule as the name fields: the enrollment contact for an upgrade or renew,
        // otherwise eligibility.
        String suffixFreeText = (activity.isUpgrade() || activity.isRenew())  ? activity.getCurrentEnrollment().getEnrollmentInfo().getPrimaryContactInfo().getSuffix() : activity.getEligibilityResponse().getUserInformation().getSuffix();
        // Does nothing until the suffix adapter exists; the suffix callback calls this method
        // again after building it.
        if (!Utils.isNullOrEmpty(suffixFreeText) && suffixSpinner != null && suffixAdapter != null) {
            // Child 1 of the flipper is the spinner. Tablets and a displayed spinner select the
            // matching adapter entry; otherwise the suffix goes into the free-text field.
            if (Utils.isTabletDevice(activity) || suffixFlipper.getDisplayedChild() == 1) {
                suffixSpinner.setSelection(suffixAdapter.getPosition(suffixFreeText));
            } else {
                suffixText.setText(suffixFreeText);
            }
        }
    }

    /**
     * Initialize view containing promo code option text
     */
    private void setupPromoField(View view) {
        // Looks up the same view id as promotionCodeEdit, so both fields refer to one promo input.
        promoCodeEdit = (ClearableEditText) view.findViewById(R.id.editPromotionCode);
        if (activity.isUpgrade()) promoCodeEdit.setVisibility(View.GONE);
        // Only afterTextChanged does any work; the other two callbacks are required by TextWatcher
        // and left empty.
        promoCodeEdit.setTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // If the field was cleared while a promo is applied, remove the existing promo code
                if (Utils.isNullOrEmpty(promoCodeEdit) && isPromoApplied) {
                    // Clearing the field while a promo is applied re-validates the stored code
                    // with checkOnly set to true.
                    applyPromoCode();
                }
            }
        });
    }

    /**
     * Attempt to apply or remove promo code previously entered
     */
    private void applyPromoCode() {
        // Does nothing unless a promo was applied and a code was stored, so a field cleared
        // without an applied promo sends no request.
        if (isPromoApplied && !Utils.isNullOrEmpty(promoCode)) {
            validatePromoCode(buildPromoRequest(true), promoCode);
        }
    }

    /**
     * Build promo request to check if a specified promo code is valid
     *
     * @param checkOnly - flag passed on to the promo request
     * @return - PromotionRequestObject object built from the enrollment token and locale country
     */
    private PromotionRequestObject buildPromoRequest(boolean checkOnly) {
        // The action is always NEW, and the country comes from the app locale rather than the
        // address country.
        PromotionRequestObject request = new PromotionRequestObject();
        request.setAction(EnrollmentAction.NEW);
        request.setEnrollmentToken(activity.getEnrollmentToken2());
        request.setCountry(AppValues.getLocale(activity).getCountry());
        request.setCheckOnly(checkOnly);

        return request;
    }

    @Override
    public void onRefresh2() {
        super.onRefresh2();
    }

    /**
     * Validate all form fields, also checking if terms and conditions are agreed to
     */
    public void validateForm() {
        // Passing null dismisses any open error popup and clears focusedField before the new run
        // starts.
        onPopupShown((ClearableEditText) null);
        activity.hideSoftInput();
        // Clears the state of the previous run, because the promo callbacks add to these fields
        // asynchronously and checkBeforeSubmit reads them.
        firstErrorField = null;
        hasErrors = false;

        // Check first name
        if (Utils.isNullOrEmpty(firstNameText)) {
            // Shows the error popup on the field and registers this fragment as its listener so
            // that only one popup stays open.
            firstNameText.showError(getString(R.string.provideFirstName), this);
            firstErrorField = firstErrorField == null ? firstNameText : firstErrorField;
            hasErrors = true;
        }

        // Check last name
        if (Utils.isNullOrEmpty(lastNameText)) {
            lastNameText.showError(getString(R.string.provideLastName), this);
            firstErrorField = firstErrorField == null ? lastNameText : firstErrorField;
            hasErrors = true;
        }

        // Check date of birth
        if (dobLayout.isShown() && Utils.isNullOrEmpty(dobText) &&   !DateTimeUtils.dateOfBirthInCorrectFormat(dobText.getText().toString(), DateTimeUtils.getCurrentDateFormat(AppValues.localeString))) {
            dobText.showError(getString(R.string.contextualError_provideDateOfBirth), this);
            firstErrorField = firstErrorField == null ? dobText : firstErrorField;
            hasErrors = true;
        }


        // Check address fields
        if (!activity.isUpgrade()) {
            // Address checks are skipped for an upgrade because its address fields are disabled.
            ClearableEditText invalidField = addressFields.findFirstInvalidField();
            if (invalidField != null) {
                firstErrorField = firstErrorField != null ? firstErrorField : invalidField;
                hasErrors = true;
            }
        }

        // Check promo code if new, show confirmation dialog if valid
        if (!activity.isPremiumMcEnroll() && !Utils.isNullOrEmpty(promoCodeEdit)) {
            validatePromoCode(buildPromoRequest(false), promoCodeEdit.getString());
        } else {
            // A premium enrollment keeps its promo code, which may have been set when the premium
            // promo dialog was confirmed.
            if (!activity.isPremiumMcEnroll()) {
                // An emptied promo field sends no code validated earlier.
                promoCode = "";
            }
            // No promo to check, so submission checks run at once.
            checkBeforeSubmit();
        }
    }

    /**
     * Continue submitting enrollment if there are no errors on the UI already
     */
    private void checkBeforeSubmit() {
        // Errors stop submission. The page scrolls to the first invalid field and focuses it, and
        // a review toast is shown only when such a field is known.
        if (hasErrors) {
            continueAction.reset();

            if (firstErrorField != null) {
                scrollToField(firstErrorField, true);
                Utils.showToast(activity, R.string.reviewInputs, true);
            }
        } else {
            try {

                // The terms box is only required while visible; it is hidden for an upgrade.
                if (termsCheckBox.isShown() && !termsCheckBox.isChecked()) {
                    continueAction.reset();
                    Utils.showToast(activity, R.string.pleaseCheckToContinue);
                } else {
                    continueEnrollment();
                }
            } catch (Exception e) {
                // A failure while continuing is printed and the Continue action is reset rather
                // than leaving it stuck.
                e.printStackTrace();
                continueAction.reset();
            }
        }
    }

    /**
     * Continue the upgrade if upgrading, otherwise submit enrollment
     */
    public void continueEnrollment() {
        activity.hideSoftInput();

        // An upgrade does not submit here; the activity fetches the subscription fee instead.
        if (activity.isUpgrade()) {
            activity.fetchSubscriptionFee();
        } else {
            submitEnrollment(false);
        }
    }

    /**
     * Use web request to determine the available list of suffixes for the locale country
     */
    private void loadSuffixNames() {
        // The flag stays set until any response arrives, null included.
        loadingSuffixes = true;
        suffixSpinner = (Spinner) getView().findViewById(R.id.enrollAddrSuffixSpinner);

        // The request carries the locale country and a normalized language code, not the address
        // country.
        GetSuffixNamesRequest request = new GetSuffixNamesRequest();
        request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
        request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));

        // build web service request
        WebServiceRequestObject webService = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment", "http://www.shipping.example/XMLSchema/XOLTWS/MCEnrollment/v1.0", getString(R.string.loading));
        // The parser turns the reply into a GetSuffixNamesResponse, which the callback casts
        // below.
        webService.setParser(ParseGetSuffixNamesResponse.getInstance());

        // The callback runs later; until then the free-text suffix field stays displayed.
        activity.getWebServiceHandler().queueRequest(webService, new WebServiceHandlerFragment.ResponseCallback() {

            @Override
            public void onWebServiceResponse(WebServiceResponse response) {
                // Cleared before checking the response, so a later country change can retry after
                // a fault or a null reply.
                loadingSuffixes = false;

                if (response != null) { // the request was successful
                    // On a fault the spinner is hidden and the flipper is left on the free-text
                    // field.
                    if (response.isFaultResponse()) {
                        Utils.showToast(activity, ErrorUtils.getTrackingError(activity, response.getError()));
                        suffixSpinner.setVisibility(View.GONE);
                    } else if (!activity.isFinishing()) { // response came successfully
                        GetSuffixNamesResponse suffixResponse = (GetSuffixNamesResponse) response;
                        suffixNamesList = suffixResponse.getSuffixNamesList();

                        if (suffixNamesList != null && suffixNamesList != null) {
                            suffixAdapter = new SuffixAdapter(activity, R.layout.simple_list_item_layout, suffixNamesList.getSuffixName());
                            suffixSpinner.setAdapter(suffixAdapter);
                            // Switches the flipper from the free-text field to the spinner.
                            suffixFlipper.showNext();
                            suffixSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    if (position > 1) {
                                        suffixSelection = suffixAdapter.getItem(position);
                                    } else {
                                        suffixSelection = "";
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                }

                            });

                            // For an upgrade, the existing suffix is selected and locked when
                            // found at a position above 0; otherwise the spinner is hidden.
                            if (activity.isUpgrade()) {
                                int position = suffixAdapter.getPosition(activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().getSuffix());
                                if (position > 0) {
                                    suffixSpinner.setSelection(position);
                                    suffixSpinner.setEnabled(false);
                                } else {
                                    suffixSpinner.setVisibility(View.GONE);
                                }
                            }

                            // Now that the adapter exists, the prefilled suffix can be selected.
                            prefillSuffix();
                        }
                    }
                }
            }
        });
    }


    /**
     * Submit first enrollment step
     *
     * @param	originalAddressChosen whether to use the original delivery address
     */
    private void submitEnrollment(boolean originalAddressChosen) {
        // Builds a new contact and enrollment on every call, including resubmissions from the
        // address suggestions.
        EnrollmentInfo enrollment = new EnrollmentInfo();
        contactInfo = new MCEContactInfo();

        // Create contact info with entered name
        contactInfo.setFirstName(TextUtils.htmlEncode(firstNameText.getText().toString().trim()));
        contactInfo.setLastName(TextUtils.htmlEncode(lastNameText.getText().toString().trim()));
        contactInfo.setMiddleInitial(middleInitialText.getText().toString().trim().equals("") ? "" : middleInitialText.getText().toString().trim());
        // Child 1 is the spinner, so its selection is used. Otherwise the trimmed free text is the
        // suffix.
        if (suffixFlipper.getDisplayedChild() == 1) {
            if (suffixSelection != null) {
                contactInfo.setSuffix(suffixSelection);
            }
        } else {
            contactInfo.setSuffix(suffixText.getText().toString().trim());
        }
        enrollment.setPrimaryContactInfo(contactInfo);

        // Create delivery address from UI fields
        Address address = addressFields.getAddress();

        // A 10-character code with a hyphen has the character at index 5 removed: "12345-6789"
        // becomes "123456789". Other forms are only trimmed.
        String postalCode = address.getPostalCode().trim();
        if (postalCode.contains("-") && postalCode.length() == 10) {
            postalCode = postalCode.substring(0, 5) + postalCode.substring(6, 10);
        }

        address.setPostalCode(postalCode);
        enrollment.setDeliveryAddress(address);

        // Set enrollment description to the first address line
        enrollment.setEnrollmentDescription(TextUtils.htmlEncode(address.getAddressLine1()));

        // Promo code
        if (!activity.isPremiumMcEnroll() && !activity.isPromoApplied() && !activity.isUpgrade()) {
            // Sent only for a non-premium, non-upgrade enrollment that the activity has not marked
            // as promo-applied. promoCode holds the last validated code or "".
            enrollment.setPromoCode(promoCode);
        }
        // Build simplified enrollment request
        SimplifiedEnrollmentRequest request = new SimplifiedEnrollmentRequest();
        // The locale country and normalized language are taken from the app locale, as in the
        // suffix request.
        request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
        request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
        request.setRequestType("02");
        request.setAcceptUPSMyChoiceTermsIndicator(true);
        // userId is sent even when empty.
        request.setUserID(userId);
        // Prefers AppValues.deviceID and falls back to Utils.getDeviceId when it is empty.
        if (!Utils.isNullOrEmpty(AppValues.deviceID)) {
            request.setDeviceId(AppValues.deviceID);
        } else {
            request.setDeviceId(Utils.getDeviceId(activity));
        }
        // The type code depends only on the premium flag.
        if (activity.isPremiumMcEnroll()) {
            request.setEnrollmentTypeCode("02");
        } else {
            request.setEnrollmentTypeCode("01");
        }

        request.setEnrollmentInformation(enrollment);

        // An empty token is not sent, so the fault paths that clear the token make the next
        // request go without one.
        if (!Utils.isNullOrEmpty(activity.getEnrollmentToken2())) {
            request.setEnrollmentToken(activity.getEnrollmentToken2());
        }

        // True only when the user keeps the original address from the suggestion dialog.
        request.setUseOriginalDelAddressIndicator(originalAddressChosen);

        // Build web service request
        WebServiceRequestObject webService = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment", "http://www.shipping.example/XMLSchema/XOLTWS/MCEnrollment/v1.0");
        // The loading message is shown while the request runs.
        webService.setActionMessage(getString(R.string.loading));
        webService.setParser(ParseSimplifiedEnrollmentResponse.getInstance());

        // Handles the reply: faults are mapped to address field errors or toasts, success goes to
        // handleEnrollmentResponse, and a null reply ends the activity.
        activity.getWebServiceHandler().queueRequest(webService ,new WebServiceHandlerFragment.ResponseCallback() {

            @Override
            public void onWebServiceResponse(WebServiceResponse response) {
                // Both address line fields are looked up in this fragment's view, which contains
                // the address fragment's layout.
                ClearableEditText addr1Text = (ClearableEditText) getView().findViewById(R.id.addressLine1);
                ClearableEditText addr2Text = (ClearableEditText) getView().findViewById(R.id.addressLine2);

                // Errors from an earlier submission are cleared on every reply before new ones are
                // shown.
                addr1Text.clearError();
                addr2Text.clearError();
                if (response != null) { // the request was successful
                    if (response.isFaultResponse()) {
                        continueAction.reset();

                        // Only the primary code of the first error detail decides which field gets
                        // the error.
                        String code = ((ErrorDetail)response.getError().getErrorDetails().get(0)).getPrimaryErrorCode().getCode();

                        // Address Fields
                        if (code.equals("9651018")) {
                            addressFields.showFieldErrorForTag(R.string.addrLine2Tag, R.string.code_9651018);
                            Utils.showToast(activity, R.string.reviewInputs);
                            scrollToField(addr2Text, false);
                        } else if (code.equals("9651019")) {
                            addressFields.showFieldErrorForTag(R.string.addrLine1Tag, R.string.code_9651019);
                            scrollToField(addr1Text, false);
                            ErrorUtils.showWelviNixError(activity, response.getError().getErrorDetails());
                        } else {
                            // Generic error message
                            Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
                        }

                        // Every fault clears the token, so the next submission sends none.
                        activity.setEnrollmentToken("");
                    } else {
                        // everything worked
                        SimplifiedEnrollmentResponse enrollmentResponse = (SimplifiedEnrollmentResponse) response;
                        handleEnrollmentResponse(enrollmentResponse);
                    }
                } else {
                    // A null reply shows a generic error and finishes the activity instead of
                    // resetting the form.
                    Utils.showToast(activity, ErrorUtils.getTrackingError(activity, (Errors) null));
                    activity.finish();
                }
            }
        });
    }

    /**
     * Check first submit response and proceed to identity verification or final enrollment
     *
     * @param response - enrollment response received from simplified submit request
     */
    private void handleEnrollmentResponse(SimplifiedEnrollmentResponse response) {
        // Read before the dialogs below, so the date passed to identity verification is the one
        // that was submitted.
        String dob = dobText.getText().toString();
        // The progress dialog is dismissed and Continue reset on every call, before any branching.
        activity.dismissProgressDialog();
        continueAction.reset();

        // While the activity's retryAction is set, the response is ignored apart from the dismiss
        // and reset above.
        if (!activity.retryAction) {
            if (response != null) {
                // Makes the next onResume skip its tracking event, including the manual calls from
                // the dialog callbacks below.
                resumingFromEnrollment = true;

                if (!response.isFaultResponse()) {
                    // Handle alerts, including address correction
                    if (response.hasAlerts()) {
                        // Check for profile address already associated with a primary Id
                        if (response.containsError("9651073")) {
                            // The token is cleared and the activity is marked as showing a dialog
                            // before the alert appears.
                            activity.setEnrollmentToken("");
                            activity.setDialogShown(true);

                            // If address is associated with a primary ID, show alert to review id or resolving address
                            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
                            // Tapping OK calls onResume by hand, which registers the fragment
                            // again and consumes resumingFromEnrollment.
                            alert.setMessage(ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails())).setPositiveButton(R.string.ok,  new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    onResume();
                                }
                            });
                            // Cancelling also clears the activity's dialog flag before resuming.
                            alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    activity.setDialogShown(false);
                                    onResume();
                                }
                            });
                            alert.show();
                        } else if (response.containsAlert("9651076") || response.containsAlert("9651077")) {
                            // An address correction has occurred

                            activity.setEnrollmentToken(response.getEnrollmentToken());

                            // Suggestions are compared against the address currently in the
                            // fields.
                            Address currentAddress = addressFields.getAddress();
                            ArrayList<Address> suggestions = response.getSuggestedAddresses();

                            // Keeping the original resubmits with the original-address indicator
                            // set. Choosing a suggestion copies its city, state and postal code
                            // into the current address, refills the fields and resubmits with the
                            // indicator cleared. Cancelling clears the token.
                            Utils.showAddressSuggestions(activity, currentAddress, suggestions, new AddressSuggestionListener() {
                                @Override
                                public void onKeepOriginal() {
                                    submitEnrollment(true);
                                }

                                @Override
                                public void onSuggestionSelected(Address input) {
                                    currentAddress.setCity(input.getCity());
                                    currentAddress.setStateProvince(input.getStateProvince());
                                    currentAddress.setPostalCode(input.getPostalCode());

                                    applyAddress(currentAddress);
                                    submitEnrollment(false);
                                }

                                @Override
                                public void onSuggestionCancelled() {
                                    activity.setEnrollmentToken("");
                                    onResume();
                                }
                            });
                        } else if (response.containsAlert("9651012")) {
                            // This alert shows a toast and keeps the enrollment token.
                            Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
                        } else if (activity.hasRetryableError(response.getError().getErrorDetails())) {
                            // Retryable errors get the error dialog and keep the token.
                            ErrorUtils.showWelviNixError(activity, response.getError().getErrorDetails());
                        } else {
                            // Any other alert shows a toast and clears the token.
                            Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
                            activity.setEnrollmentToken("");
                        }
                    } else {
                        // No alerts, determine whether to launch identity verification or submit enrollment entirely
                        if (response.isIdentityCheckRequiredIndicator()) {
                            // User needs to go through age and ID verification
                            activity.setReturnToCaller(response.isDriverReleaseIndicator());

                            // The bundle carries the whole response plus a UserInfo built from the
                            // submitted contact (with HTML-encoded names), the date of birth text
                            // and the phone number.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("preEnrollData", response);
                            UserInfo userInfo = new UserInfo();

                            userInfo.setFirstName(contactInfo.getFirstName());
                            userInfo.setMiddleInitial(contactInfo.getMiddleInitial());
                            userInfo.setLastName(contactInfo.getLastName());
                            userInfo.setDateOfBirth(dob);
                            userInfo.setPhoneNumber(phoneNumber);
                            bundle.putSerializable("UserInfo", userInfo);

                            // The activity takes over with identity verification; this fragment
                            // does nothing further with the response.
                            activity.launchIdentityVerification(bundle);
                        } else {
                            // Without an identity check, the new token is stored before the
                            // activity proceeds, so the next step uses it.
                            activity.setEnrollmentToken(response.getEnrollmentToken());
                            activity.proceedEnrollment();
                        }
                    }
                }
            } else {
                // A null response shows a system-unavailable toast.
                Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE);
            }
        }
    }



    /**
     * Validate the promo code and show a confirmation dialog if it is tied to a premium enrollment
     *
     * @param request - request including the promo code being checked, and whether to validate or apply etc
     * @param promotion - promo code string to validate
     */
    private void validatePromoCode(PromotionRequestObject request, final String promotion) {

        // Repeating the last code sent, while it has not succeeded, shows the error again without
        // a request. This path neither sets hasErrors nor calls checkBeforeSubmit; it only resets
        // Continue.
        if (!Utils.isNullOrEmpty(lastPromoCode) && promotion.equalsIgnoreCase(lastPromoCode)) {
            firstErrorField = firstErrorField == null ? promoCodeEdit : firstErrorField;
            promoCodeEdit.showError(ErrorUtils.getEnrollmentErrorString(activity, null), this);
            continueAction.reset();
        } else {
            // Stored before the request, so a failing code is remembered for the repeat check
            // above.
            lastPromoCode = promotion;

            // The callback feeds its result back into the validation run through hasErrors,
            // firstErrorField and checkBeforeSubmit.
            MyChoiceUtils.requestValidatePromoCode(activity, request, promotion, new WebServiceHandlerFragment.ResponseCallback() {

                @Override
                public void onWebServiceResponse(WebServiceResponse response) {
                    // A null reply counts as a promo error, and checkBeforeSubmit then scrolls to
                    // the first invalid field.
                    if (response == null) {
                        promoCodeEdit.showError(ErrorUtils.getEnrollmentErrorString(activity, null), UserEligibilityFragment.this);
                        firstErrorField = firstErrorField == null ? promoCodeEdit : firstErrorField;
                        hasErrors = true;

                        // Guarded because this path can also start from the text watcher.
                        if (continueAction != null) {
                            continueAction.reset();
                        }

                        checkBeforeSubmit();
                    } else if (response.isFaultResponse()) {
                        // A fault shows the mapped error on the promo field and ends the run
                        // through checkBeforeSubmit.
                        promoCodeEdit.showError(ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()), UserEligibilityFragment.this);
                        firstErrorField = firstErrorField == null ? promoCodeEdit : firstErrorField;
                        hasErrors = true;

                        if (continueAction != null) {
                            continueAction.reset();
                        }

                        checkBeforeSubmit();
                    } else {
                        // Successfully validated promo code
                        lastPromoCode = "";
                        // lastPromoCode was cleared just above, so the same code may be sent again
                        // later.
                        final PromotionResponse promoResponse = (PromotionResponse) response;

                        // When the request reports a cancel, the promo is dropped and submission
                        // does not continue from here.
                        if (request.isRequestCancel()) {
                            isPromoApplied = false;
                            promoCode = "";
                        } else {

                            // Defaults to false when no address is available; otherwise the
                            // address country must equal "US" exactly.
                            boolean isUSCountry = false;
                            if (addressFields != null && addressFields.getAddress() != null) {
                                isUSCountry = addressFields.getAddress().getCountry().equals("US");
                            }

                            // This alert with a US address asks for confirmation; with any other
                            // country the code is treated as invalid.
                            if (promoResponse.containsAlert("9651072")) {
                                if (isUSCountry) {
                                    // The dialog holds the run until the user picks Yes or No, and
                                    // either choice continues with checkBeforeSubmit.
                                    Dialog dialog = new AlertDialog.Builder(activity)
                                            .setMessage(getString(R.string.promo_associated_with_premium_text))
                                            .setTitle(R.string.premium_member_title)
                                            .setPositiveButton(getString(R.string.confirm_yes), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Confirming hides the promo entry and marks the
                                                    // activity as premium and promo-applied.
                                                    // submitEnrollment then sends the premium type code
                                                    // and no promo code.
                                                    isPromoApplied = true;
                                                    promoCode = promoResponse.getPromotionInformation().getPromoCode();
                                                    getView().findViewById(R.id.promoHeader).setVisibility(View.GONE);
                                                    promoCodeEdit.setVisibility(View.GONE);
                                                    activity.setPromoApplied(true);
                                                    activity.setPremiumMcEnroll(true);
                                                    activity.setPromoCode(promoCode);
                                                    activity.hideSoftInput();
                                                    checkBeforeSubmit();
                                                }

                                            }).setNegativeButton(getString(R.string.confirm_no), new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Declining continues the checks without applying
                                                    // this code.
                                                    checkBeforeSubmit();
                                                }

                                            }).create();

                                    // Not cancelable, so the run can only continue through one of
                                    // the two buttons.
                                    dialog.setCancelable(false);
                                    dialog.show();

                                    Utils.trackEvent("onScreenView", "register-enroll/premium/promo~Cancel Feature-Premium Promo Entered Confirm Enrollment~view~register-enroll", activity, null) ;
                                } else {
                                    // Outside the US the code is flagged as invalid and recorded
                                    // as an error, so checkBeforeSubmit stops submission.
                                    promoCodeEdit.showError(activity.getString(R.string.invalid_promocode), UserEligibilityFragment.this);
                                    firstErrorField = firstErrorField == null ? promoCodeEdit : firstErrorField;
                                    hasErrors = true;
                                    checkBeforeSubmit();
                                }
                            } else {
                                // A plain valid code is kept for submitEnrollment before the
                                // checks continue.
                                promoCode = promotion;
                                checkBeforeSubmit();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Scroll the page to down to specified field for review, and request focus if specified
     *
     * @param editField - cursor to request focus
     * @param requestFocus - whether to request focus immediately or not
     */
    private int[] location = null;
    /**
     * Focus is requested first, then the field is scrolled to only when its top lies above the
     * screen. The delayed runnable measures again: with the field at -300, the scroll view at 200,
     * scrollY 1000 and a field height of 60, it scrolls to 440. That leaves the field one
     * field-height below the scroll view's top.
     */
    private void scrollToField(final ClearableEditText editField, boolean requestFocus) {

        if (requestFocus) {
            editField.requestEditFocus();
        }
        editField.getLocationOnScreen(location);

        // A field at or below the screen top is left where it is.
        if (location[1] < 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int[] scrollLocation = new int[2];
                    scrollView.getLocationOnScreen(scrollLocation);
                    editField.getLocationOnScreen(location);
                    scrollView.smoothScrollTo(0, scrollView.getScrollY() + location[1] - scrollLocation[1] - editField.getMeasuredHeight());
                }
            }, 100);
        }
    }

    /**
     * Set from the arguments, from the upgrade's delivery address, or from the locale country in
     * initViews when empty.
     */
    private String enrollmentCountry = null;
    /**
     * The argument or upgrade value. submitEnrollment uses a local copy taken from the address
     * fields instead.
     */
    private String postalCode = "";

    /**
     * The input type is replaced rather than combined, so switching away from US removes the word
     * capitalization.
     */
    @Override
    public void onCountryChanged(String country) {
        if (country.equalsIgnoreCase("US")) {
            firstNameText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            middleInitialText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            lastNameText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            // A suffix request already in flight is left alone; its callback shows the spinner
            // itself.
            if (!loadingSuffixes) {
                // An already loaded, non-empty list just shows the spinner again; otherwise the
                // list is requested.
                if (suffixNamesList != null && suffixNamesList.getSuffixName().size() > 0) {
                    suffixFlipper.setDisplayedChild(1);
                } else {
                    loadSuffixNames();
                }
            }
        } else {
            firstNameText.setInputType(InputType.TYPE_CLASS_TEXT);
            middleInitialText.setInputType(InputType.TYPE_CLASS_TEXT);
            lastNameText.setInputType(InputType.TYPE_CLASS_TEXT);
            // Outside the US the free-text suffix field is displayed.
            suffixFlipper.setDisplayedChild(0);
        }
    }

    /**
     * Last code accepted by validation, or "" after a cancel or an emptied field; this is the code
     * submitEnrollment sends.
     */
    private String promoCode = "";
    /**
     * Last code sent for validation, cleared on success, so a repeated code that failed is
     * rejected locally.
     */
    private String lastPromoCode = "";
    @Override
    public void onPopupShown(ClearableEditText field) {
        // Dismisses the earlier popup only when a different field (or null) takes over, so at most
        // one popup stays open.
        if (focusedField != null && focusedField != field) {
            focusedField.dismissErrorPopup();
        }

        focusedField = field;

    }
}
