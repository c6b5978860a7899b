/*
 * Collects a postal code and country, asks the MyChoice enrollment web service whether service is
 * available there, then routes the user onward. Arguments captured in onAttach are applied in
 * onViewCreated, and initViews builds either a fixed country label (premium enrollment) or a
 * filtered country spinner, then wires the done button. The done button queues the availability
 * request, and its callback calls proceedToNext. That step either starts GetEnrollmentEligibility,
 * whose result returns through onEnrollmentEligbilityRequestComplete, or opens registration. The
 * postalCode and country fields are shared state: they are prefilled from arguments, overwritten
 * by the done button, and forwarded in every outgoing intent.
 */
package com.galberio.mobile.android.mychoice;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.view.MenuItemCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddressFieldsFragment;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.PostalTypeEnum;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.android.registration.RegistrationActivity;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetAvailableMCSubcategoriesResponse;
import com.galberio.mobile.webservices.enrollment.request.GetAvailableMCSubcategoriesRequest;
import com.galberio.mobile.webservices.enrollment.response.GetAvailableMCSubcategoriesResponse;
import com.galberio.mobile.webservices.enrollment.response.MCUserEligibilityResponse;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;
import com.galberio.mobile.webservices.enrollment.type.SubCategory;
import com.galberio.mobile.webservices.enrollment.type.SubCategoryRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.ListIterator;
import java.util.Properties;
import java.util.regex.Pattern;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.backgroundtasks.GetEnrollmentEligibility;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.ItemListAdapter;
import unnamed.ItemNameComparator;
import unnamed.LanguageItem;
import com.galberio.mobile.android.util.AssetsPropertyReader;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * MyChoice Eligibility Fragment
 */
public class MyChoiceAvailabilityFragment extends UPSFragment implements GetEnrollmentEligibility.OnEnrollmentEligiblityRequestListener {

    /** Defining Arguments **/
    private Bundle arguments = null;
    /**
     * Read from the arguments; it gates the login menu item and is passed to registration as the
     * online flag.
     */
    private boolean hybridEnrollment = false;
    /**
     * When true the country is fixed: the spinner is hidden, a label shows the country, and the
     * done button keeps the country as it was.
     */
    private boolean premiumMcEnroll = false;
    /**
     * Set only in onPrepareOptionsMenu and never cleared here; onOptionsItemSelected acts on the
     * login item only while this is true.
     */
    private boolean loginMenuVisible = false;

    /** Defining Views. */
    private Spinner countrySpinner = null;
    private UPSTextView countryLabel = null;
    private ClearableEditText postalCodeField = null;
    private Button doneButton = null;

    /** Defining Variables **/
    private String postalCode = "";
    /**
     * A two-letter style code; if the arguments give null or empty, initViews falls back to the
     * device locale country.
     */
    private String country = "";
    private boolean facebookRegistration = false;

    /**
     * Created only on the non-premium path, so it stays null when premiumMcEnroll is true.
     */
    private ItemListAdapter countryAdapter = null;
    /**
     * Index 0 is the placeholder entry, and positions match the spinner positions because the
     * adapter is built on this same list.
     */
    private ArrayList<LanguageItem> countryItems = null;

    public MyChoiceAvailabilityFragment() {
        super();

        // baseTag is inherited from UPSFragment and labels this screen.
        baseTag = "MyChoice Availability ";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.mychoice_eligibility_view, container, false);

        return view;
    }

    @Override
    public void onAttach(Activity callingActivity) {
        super.onAttach(callingActivity);
        // Only captured here; the values are read in onViewCreated, once the view exists.
        this.arguments = getArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments the defaults stay: empty strings and false flags.
        if (arguments != null) {
            this.hybridEnrollment = arguments.getBoolean("HYBRID_ENROLLMENT");
            this.premiumMcEnroll = arguments.getBoolean("PREMIUM_MC_ENROLL");
            this.facebookRegistration = arguments.getBoolean("FACEBOOK_REGISTRATION", false);
            // getString returns null when the key is absent; the null or empty checks in initViews
            // cover both postalCode and country.
            this.postalCode = arguments.getString("ENROLLMENT_POSTAL");
            this.country = arguments.getString("ENROLLMENT_COUNTRY");
        }

        // initViews looks views up through getView(), which returns non-null only after
        // onCreateView has returned, so it must run here.
        initViews();

        // Rebuilds the menu now that hybridEnrollment is known, so onPrepareOptionsMenu sees the
        // real flag.
        activity.invalidateOptionsMenu();

        Utils.trackEvent("onScreenView", "register-enroll/available~Enrollment Check Availability~view~register/enroll",
                activity, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        // The login item simply finishes the hosting activity; any other item goes to the
        // superclass.
        if (loginMenuVisible && (item.getItemId() == R.id.menu_login)) {
            activity.finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // The login item is shown only for a hybrid enrollment, with a user session, when the
        // current call to action is a MyChoice membership.
        if (hybridEnrollment && activity.hasUserSession()
                && UPSMobileApplicationData.getInstance().getCallToAction().getCallToActionType()
                        == CallToActionRequest.CallToActionType.MYCHOICE_MEMBERSHIP) {

            MenuItem item = menu.findItem(R.id.menu_login);
            if (item != null) {
                item.setVisible(true);
                // The platform setter is used above API 11 and the compat helper otherwise.
                if (Build.VERSION.SDK_INT > 11) {
                    item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                } else {
                    MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
                }
            }

            loginMenuVisible = true;
        }
    }

    private void initViews() {
        this.countrySpinner = (Spinner) this.getView().findViewById(R.id.addressCountry);
        this.countryLabel = (UPSTextView) this.getView().findViewById(R.id.txtCountry);
        this.postalCodeField = (ClearableEditText) this.getView().findViewById(R.id.txtPostalCode);
        this.doneButton = (Button) this.getView().findViewById(R.id.i_m_done);

        if (Utils.isNullOrEmpty(country)) {
            this.country = AppValues.getLocale(activity).getCountry();
        }

        // Premium path: no country choice is offered, and the label shows the display name for the
        // code.
        if (this.premiumMcEnroll) {
            this.countrySpinner.setVisibility(View.GONE);

            String displayName = Utils.getCountryName(this.country, activity.getResources()
                    .getStringArray(R.array.countriesMap));
            // Falls back to the raw code when countriesMap has no name for it.
            if (Utils.isNullOrEmpty(displayName)) {
                displayName = this.country;
            }
            this.countryLabel.setText(displayName);
            this.countryLabel.setVisibility(View.VISIBLE);

            updatePostalHint(this.country);
        } else {
            // A non-null list from application data takes priority over the bundled properties
            // file as the country filter.
            ArrayList<String> hybridCountries = applicationData.getStringList();
            countryItems = Utils.toItemList(activity.getResources().getStringArray(R.array.countriesMap));

            ListIterator<LanguageItem> iterator;

            if (hybridCountries != null) {
                iterator = countryItems.listIterator();
                // Keep only the countries contained in the hybrid list
                while (iterator.hasNext()) {
                    String countryCode = iterator.next().getCode();
                    if (!hybridCountries.contains(countryCode))
                        iterator.remove();
                }
            } else {
                // Keep only the countries listed in the MyChoice properties
                AssetsPropertyReader pLoader = new AssetsPropertyReader(activity);
                Properties config = pLoader.getProperties("country_format.properties");

                // split takes a regex and "|" is regex alternation, so it is quoted; "US|CA" gives
                // ["US", "CA"].
                String[] myChoiceCountries = config.getProperty("mychoice.countries").split(Pattern.quote("|"));

                iterator = countryItems.listIterator();
                while (iterator.hasNext()) {
                    String countryCode = iterator.next().getCode();
                    if (!Arrays.asList(myChoiceCountries).contains(countryCode))
                        iterator.remove();
                }
            }
            // Sorting happens before the placeholder is inserted, so the placeholder stays first.
            Collections.sort(countryItems, new ItemNameComparator("ITEM_NAMES"));
            // Insert Select country as the first item
            LanguageItem selectedCountry = new LanguageItem();
            // If the user never picks a country, the done button sends "00" as the country code.
            selectedCountry.setCode("00");
            selectedCountry.setName(getString(R.string.countryTitle));
            countryItems.add(0, selectedCountry);

            countryAdapter = new ItemListAdapter(activity, R.layout.simple_list_item_layout, "ITEM_NAMES",
                    countryItems, false);
            countryAdapter.setDropDownViewResource(R.layout.spinner_selected_item_layout);
            this.countrySpinner.setAdapter(countryAdapter);

            this.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(
                        AdapterView<?> parent,
                        View view,
                        int position,
                        long id
                ) {
                    // The position indexes countryItems directly, so the placeholder at 0 also
                    // triggers a hint update.
                    final String selectedCountry = countryItems.get(position).getCode();

                    updatePostalHint(selectedCountry);

                    // Changing the country clears any earlier postal error, since the rule behind
                    // it may no longer apply.
                    if (postalCodeField.hasError()) {
                        postalCodeField.clearError();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    ((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.app_text_color));
                }
            });

            // Preselects the country from the arguments or the locale; the placeholder stays
            // selected otherwise.
            if (!Utils.isNullOrEmpty(country)) {
                this.countrySpinner.setSelection(countryAdapter.getPositionForCode(country));
            }
        }

        this.doneButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.hideSoftInput();

                // Trimming turns a field of only spaces into an empty string, which is then
                // rejected below.
                postalCode = postalCodeField.getText().toString().trim();

                // On the non-premium path, the spinner selection replaces country on every press.
                if (!premiumMcEnroll) {
                    final int position = countrySpinner.getSelectedItemPosition();
                    country = countryItems.get(position).getCode();
                }

                // An empty code gets a country-specific error on the field, and no request is
                // sent.
                if (Utils.isNullOrEmpty(postalCode)) {
                    final String postalErrorMessage = AddressFieldsFragment.getPostalError(postalCode, false, country,
                            activity);
                    postalCodeField.showError(postalErrorMessage, null);
                } else {
                    MCELocale locale = new MCELocale();
                    // The request locale comes from the device and can differ from the country
                    // being checked.
                    locale.setCountry(AppValues.getLocale(activity).getCountry());
                    locale.setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));

                    SubCategoryRequest subcategoryRequest = new SubCategoryRequest();
                    subcategoryRequest.getAddress().setPostalCode(postalCode);
                    subcategoryRequest.getAddress().setCountryCode(country);
                    GetAvailableMCSubcategoriesRequest request = new GetAvailableMCSubcategoriesRequest();
                    request.setLocale(locale);

                    request.setSubcategoryRequest(subcategoryRequest);

                    WebServiceRequestObject availabilityServiceRequest = new WebServiceRequestObject(request,
                            AppValues.wsDomain, "MCEnrollment",
                            "http://www.shipping.example/XMLSchema/XOLTWS/MCEnrollment/v1.0",
                            getString(R.string.checkingMyChoiceAvailability)
                    );
                    // The parser turns the reply into a GetAvailableMCSubcategoriesResponse, which
                    // the callback casts to.
                    availabilityServiceRequest.setParser(ParseGetAvailableMCSubcategoriesResponse.getInstance());

                    // The request runs through the activity's handler; the callback below runs
                    // when it completes.
                    activity.getWebServiceHandler().queueRequest(availabilityServiceRequest,
                            new WebServiceHandlerFragment.ResponseCallback() {
                                @Override
                                public void onWebServiceResponse(WebServiceResponse webserviceResponse) {

                                    // A null response is ignored with no message, leaving the user
                                    // on this screen.
                                    if (webserviceResponse != null) {
                                        // A fault means the postal code is not served; the toast
                                        // names the code and the user stays here.
                                        if (webserviceResponse.isFaultResponse()) {
                                            String errorMsg = String.format(
                                                    getString(R.string.myChoice_postal_unavailable),
                                                    postalCode);
                                            Utils.showToast(activity, errorMsg);
                                        } else if (!activity.isFinishing()) {
                                            GetAvailableMCSubcategoriesResponse availableResponse =
                                                    (GetAvailableMCSubcategoriesResponse) webserviceResponse;
                                            // An empty subcategory list leaves the data-ready flag
                                            // unchanged; either way, proceedToNext runs afterward.
                                            if (availableResponse != null
                                                    && !availableResponse.getListOfAvailableSubCategories().isEmpty()) {
                                                // A list that holds no entry equal to a SubCategory
                                                // with code "018" sets the data-ready flag to false.
                                                SubCategory additionalAdultSubCategory = new SubCategory();

                                                additionalAdultSubCategory.setSubCategoryCode("018");
                                                if (!availableResponse.getListOfAvailableSubCategories().contains(
                                                        additionalAdultSubCategory)) {
                                                    applicationData.setDataReady(false);
                                                }
                                            }

                                            // This will not be reached if the activity is
                                            // finishing because of the
                                            // check above
                                            proceedToNext();
                                        }
                                    }
                                }
                            });
                }
            }
        });

        if (!Utils.isNullOrEmpty(this.postalCode)) {
            this.postalCodeField.setText(this.postalCode);
        }
    }

    /**
     * Picks the hint label from the postal type: zip code, postcode, or postal code by default,
     * and adds "*" to mark it required.
     */
    private void updatePostalHint(String country) {
        String postalCodeTitle = getString(R.string.addr_postalcode);

        final PostalTypeEnum postalType = Utils.getPostalType(country);
        PostalTypeEnum currentPostalType = PostalTypeEnum.POSTAL_CODE;
        if (postalType == PostalTypeEnum.ZIP_CODE) {
            postalCodeTitle = getString(R.string.addr_zipCode);
        } else if (postalType == PostalTypeEnum.POSTCODE) {
            postalCodeTitle = getString(R.string.addr_postcode);
        }

        this.postalCodeField.setHint(postalCodeTitle + "*");
    }

    private void proceedToNext() {
        // A logged-in user is checked for eligibility asynchronously, and the result arrives in
        // onEnrollmentEligbilityRequestComplete. Anyone else goes to registration with the entered values.
        if (AppValues.loggedIn) {
            GetEnrollmentEligibility task = new GetEnrollmentEligibility(activity, MyChoiceAvailabilityFragment.this);
            task.execute();
        }
        // Otherwise continue with the registration
        else {
            final UPSMobileApplicationData applicationData = UPSMobileApplicationData.getInstance();
            // Tells registration whether this is a hybrid enrollment.
            applicationData.setOnline(hybridEnrollment);

            final Intent loginIntent = new Intent(activity, RegistrationActivity.class);

            // The Facebook extra is added only when true, so registration sees it as absent
            // otherwise.
            if (facebookRegistration) {
                loginIntent.putExtra("FACEBOOK_REGISTRATION", true);
            }
            loginIntent.putExtra("ENROLLMENT_POSTAL", postalCode);
            loginIntent.putExtra("ENROLLMENT_COUNTRY", country);
            loginIntent.putExtra("HYBRID_ENROLLMENT", hybridEnrollment);
            loginIntent.putExtra("PREMIUM_MC_ENROLL", premiumMcEnroll);

            // Registration starts with request code 2000, then both the enrollment activity and
            // this one are closed.
            activity.startActivityForResult(loginIntent, 2000);

            // The static instance may be null when that activity is not running, hence the check.
            final MyChoiceEnrollmentMainActivity enrollmentActivity = MyChoiceEnrollmentMainActivity.getInstance();
            if (enrollmentActivity != null) {
                enrollmentActivity.finish();
            }
            activity.finish();
        }
    }

    @Override
    public void onEnrollmentEligbilityRequestComplete(
            MCUserEligibilityResponse eligibilityResponse
    ) {
        // Dismiss Progress Spinner
        activity.dismissProgressDialog();

        // Nothing happens if the activity is retrying or this fragment no longer has a view.
        if (!activity.retryAction && this.getView() != null) {
            if (eligibilityResponse != null) {
                if (!eligibilityResponse.isFaultResponse()) {
                    // Launch MyChoice activity to enroll, but this time pass the
                    // eligibility response.
                    final Intent myChoiceActivity = new Intent(activity, MyChoiceEnrollmentMainActivity.class);

                    // The eligibility response travels to the enrollment screen along with the
                    // checked postal code, country and premium flag.
                    myChoiceActivity.putExtra("ELIGIBILITY_RESPONSE", eligibilityResponse);
                    myChoiceActivity.putExtra("ENROLLMENT_POSTAL", postalCode);
                    myChoiceActivity.putExtra("ENROLLMENT_COUNTRY", country);
                    myChoiceActivity.putExtra("PREMIUM_MC_ENROLL", premiumMcEnroll);

                    startActivity(myChoiceActivity);
                    activity.finish();

                } else if (eligibilityResponse.isFaultResponse()) {
                    final String errorMessage = ErrorUtils.getEnrollmentErrorString(activity, eligibilityResponse
                            .getError().getErrorDetails());
                    Utils.showToast(activity, errorMessage);
                }
            } else {
                // With no response at all, a generic enrollment error is built by passing null
                // details.
                final String errorMessage = ErrorUtils.getEnrollmentErrorString(activity, null);
                Utils.showToast(activity, errorMessage);
            }
        }
    }
}
