/*
 * Lets the user view, create, change or remove a vacation hold on the enrollment that the host
 * activity keeps. It edits a cloned copy of the stored vacation information. Picked dates come
 * back from a date activity and trigger a lookup of the delivery options allowed for them. The
 * user then either picks an access point location or a reschedule date, with any charge fetched,
 * cached and shown in a payment sub-fragment before the save call. The fields viewMode,
 * vacationInfo, deliveryOptionsResponse, the two cached charges and paymentRequired are shared by
 * the callbacks, and refreshView re-derives the screen from them after every change. Child
 * activities report back through onActivityResult under request codes 222 (dates) and 292
 * (location).
 */
package com.galberio.mobile.android.mychoice.preferences.vacation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.common.PaymentOptionsFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointLoadType;
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointLocationSelectionActivity;
import com.galberio.mobile.android.common.mychoice.preferences.UPSLocationRequestType;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.UPSCheckedTextView;
import com.galberio.mobile.android.mychoice.preferences.vacation.dates.VacationDateSelectionActivity;
import com.galberio.mobile.common.types.CalendarDatePickType;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Phone;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.GetLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetVacationDeliveryOptionsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetVacationRedirectUAPChargeResponse;
import com.galberio.mobile.webservices.enrollment.response.GetVacationRescheduleChargeResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.MCEVacationInformation;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;
import com.galberio.mobile.webservices.profile.type.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;

import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import unnamed.MyChoiceEligibility2;
import unnamed.PaymentOptionsLoader;
import unnamed.RescheduleDateAdapter;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;

/**
 * Relies on the inherited activity reference for the enrollment response, toasts, progress
 * handling and starting child activities, so it must be attached to a host that provides those
 * calls.
 */
public class VacationSettingsFragment extends UPSFragment {
	
    /**
     * VIEW shows the saved summary, with editFlipper on child 0 and the footer and contact fields
     * hidden. EDIT shows the option choices, contact fields and footer on child 1. Tapping an
     * option, the delivery option text or picking valid dates switches to EDIT; a successful save
     * or removal switches back to VIEW.
     */
    enum ViewMode {
        EDIT,
        VIEW
    }
    
    private RelativeLayout vacationFooter = null;
    private View rootView = null;
    private Button saveButton = null;
    private Button removeButton = null;
    private TextView selectedDatesView = null;
    private TextView selectedDeliveryOptionView = null;
    private View contactInfoEdit = null;
    /**
     * Starts in VIEW, so the first refreshView from onViewCreated shows the summary rather than
     * the editor.
     */
    private ViewMode viewMode = ViewMode.VIEW;
    /**
     * Working copy that all edits go to. It comes from clone() in onViewCreated and is replaced by
     * the object inside the server response after a successful save or removal.
     */
    private MCEVacationInformation vacationInfo;
    /**
     * True after a fetched intercept charge formats to more than zero. It decides whether
     * buildVacationBundle attaches the selected payment and whether validateInputs insists on one.
     */
    private boolean paymentRequired = false;
    private CheckedTextView deliverToUpsOption = null;
    private CheckedTextView rescheduleOption = null;
    private Spinner rescheduleDatesSpinner = null;
    private TextView descHintView = null;
    /**
     * Null until fetchDeliveryOptions gets a non-fault answer; refreshView shows the option
     * containers and the EDIT choice list only while it is set.
     */
    private GetVacationDeliveryOptionsResponse deliveryOptionsResponse = null;
    private TextView deliveryOptionText = null;
    /**
     * Child 1 is shown while choosing options in EDIT mode; child 0 is shown in VIEW mode and
     * after a location comes back. validateInputs treats child 0 as proof that an access point was
     * picked.
     */
    private ViewFlipper deliveryOptionsFlipper = null;
    private View deliverToUpsContainer = null;
    private View rescheduleContainer = null;
    private ViewFlipper editFlipper = null;
    /**
     * Set from the location selection result or created in refreshView for the location lookup;
     * buildVacationBundle and showRetailLocation read its details.
     */
    private AccessPointLocation accessPointLocation = null;
    private View pickLocationView = null;
    private RelativeLayout retailAddressLayout = null;
    /**
     * True when the enrollment type code equals "02"; for such enrollments a reschedule is handled
     * without fetching a charge or requiring payment.
     */
    private boolean isStandardEnrollment = false;
    /**
     * Fetched once and reused; null until a fetch succeeds, and it is passed as is to the location
     * selection activity.
     */
    private GetVacationRedirectUAPChargeResponse redirectCharge = null;
    private GetVacationRescheduleChargeResponse rescheduleCharge = null;
    private View paymentContainer = null;
    
    private ClearableEditText contactNameEdit;
    private ClearableEditText contactPhoneEdit;
    private ClearableEditText contactPhoneExtEdit;
    /**
     * Created lazily by showPaymentOptions on the first positive charge and then reused; it also
     * receives results for request code 700.
     */
    private PaymentOptionsFragment paymentOptions;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.vacation_settings_main_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Enables this fragment's own options menu.
        setHasOptionsMenu(true);
        // Same view as the view parameter; kept so later code can reach it and hide the keyboard
        // on it.
        rootView = getView();

        // Has to run before bindViews, because setupContactFields reads the vacation contact info
        // to prefill the name and phone fields.
        vacationInfo = activity.getEnrollmentResponse().getEnrollmentInfo().getVacationInformation().clone();
        bindViews();

        // Computed after binding and before the first refreshView, which reads it when the
        // delivery option is "O6".
        isStandardEnrollment = activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentTypeCode().equals(
                "02");
        refreshView();

    }

	@Override
	public void onResume() {
		super.onResume();
        // Sends a screen-view tracking event on every resume, not just on first creation.
        Utils.trackEvent("onScreenView",
                "settings/vacation~Vacations~view~settings; vacations", activity, null);
	}    
    
    private void bindViews() {
        vacationFooter = (RelativeLayout)getView().findViewById(R.id.vacationFooter);
        selectedDatesView = (TextView)rootView.findViewById(R.id.vacation_selected_dates);
        selectedDeliveryOptionView = (TextView)rootView.findViewById(R.id.vacation_selected_delivery_option);
        saveButton = (Button)getView().findViewById(R.id.save_vacation_button);
        removeButton = (Button)getView().findViewById(R.id.remove_vacation_button);
        // The layout must supply the checked text subclass here; otherwise the cast throws
        // ClassCastException.
        deliverToUpsOption = (UPSCheckedTextView)getView().findViewById(R.id.vacation_option_deliver_to_ups);
        rescheduleOption = (UPSCheckedTextView)getView().findViewById(R.id.vacation_option_reschedule);
        descHintView = (TextView)getView().findViewById(R.id.vacation_desc_hint);
        rescheduleDatesSpinner = (Spinner)getView().findViewById(R.id.vacation_reschedule_dates_spinner);
        
        // Only for a delivery address in the US is the hint replaced by two joined strings; other
        // countries keep the hint from the layout.
        if (activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getCountry().equals("US")) {
            descHintView.setText(getString(R.string.vacation_delivery_desc_hint1a) + " " 
                    + getString(R.string.vacation_delivery_desc_hint2));
        }
        
        // Same id as selectedDeliveryOptionView, so both fields point at one view.
        deliveryOptionText = (TextView)getView().findViewById(R.id.vacation_selected_delivery_option);
        deliveryOptionsFlipper = (ViewFlipper)getView().findViewById(R.id.delivery_options_flipper);
        // Must be bound before setupContactFields, which finds the name, phone and extension
        // fields inside this view.
        contactInfoEdit = rootView.findViewById(R.id.prefContactInfoEdit);
        deliverToUpsContainer = getView().findViewById(R.id.option_delivery_to_ups);
        rescheduleContainer = getView().findViewById(R.id.option_reschedule);
        editFlipper = (ViewFlipper)getView().findViewById(R.id.vacationEditFlipper);
        pickLocationView = getView().findViewById(R.id.vacation_option_deliver_to_ups_pick_location);
        retailAddressLayout = (RelativeLayout)getView().findViewById(R.id.upsRetailAddress);
        paymentContainer = getView().findViewById(R.id.paymentViewContainer);
        
        // Runs last, after every view reference above is set, because both calls use those fields
        // right away.
        setupContactFields();
        setClickListeners();
    }
    
    private void setClickListeners() {
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds and sends the save request only when every field check passes; otherwise
                // a generic cannot-submit toast appears on top of the highlights validateInputs
                // already set.
                if (validateInputs()) {
                    Bundle bundle = buildVacationBundle();
                    MyChoiceUtils.saveVacation(activity, bundle, new WebServiceHandlerFragment.ResponseCallback() {
                        @Override
                        public void onWebServiceResponse(
                                WebServiceResponse response) {
                            // A null response shows the generic error string, a fault shows the
                            // mapped error details, and anything else goes to
                            // handleVacationResponse, which checks status again.
                            if (response != null) {
                                if (!response.isFaultResponse()) {
                                    handleVacationResponse((MCEnrollmentResponse) response);
                                } else {
                                    Utils.showToast(activity,
                                            ErrorUtils
                                                    .getEnrollmentErrorString(activity, response
                                                            .getError()
                                                            .getErrorDetails()),
                                            true);
                                }
                            } else {
                                Utils.showToast(activity, R.string.code_9650000, true);
                            }
                        }
                    });
                } else {
                    Utils.showToast(activity, R.string.toastError_cannotSubmit, true);
                }
            }
        });
        
        removeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Removes by the enrollment number and the vacation number of the working copy, so
                // a vacation that was never saved has no number to send.
                MyChoiceEligibility2.removeVacation(activity, 
                        activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber(),
                        vacationInfo.getVacationNumber(), new WebServiceHandlerFragment.ResponseCallback() {

                            @Override
                            public void onWebServiceResponse(
                                    WebServiceResponse response) {
                                if (response == null) {
                                    Utils.showToast(activity, R.string.SYSTEM_UNAVAILABLE, true);
                                    
                                } else if (response.isFaultResponse()) {
                                    Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity,
                                            response.getError().getErrorDetails()), true);
                                    
                                } else {
                                    // On success the activity's enrollment response is replaced
                                    // and the vacation info is taken straight from it, without
                                    // cloning, before returning to the summary.
                                    activity
                                            .setEnrollmentResponse((EnrollmentResponse) response);
                                    vacationInfo = activity.getEnrollmentResponse().getEnrollmentInfo().getVacationInformation();
                                    viewMode = ViewMode.VIEW;
                                    
                                    refreshView();
                                }
                                
                            }
                    
                });
            }
        });
        
        // "ZL" and "O5" deliver to a UPS Access Point, "O6" reschedules the delivery
        deliverToUpsOption.setOnClickListener(new View.OnClickListener() {

            // CheckedTextView does not flip its own state on click, so the handler toggles it
            // first and then reads the new state.
            @Override
            public void onClick(View v) {
                deliverToUpsOption.toggle();
                if (deliverToUpsOption.isChecked()) {
                    // Sets "ZL" provisionally and re-renders in EDIT mode before opening location
                    // selection; picking a location with type "001" later changes the option to
                    // "O5".
                    viewMode = ViewMode.EDIT;
                    vacationInfo.setDeliveryOption("ZL");
                    refreshView();
                    selectAccessPoint();
                } else {
                    // An empty option makes validateInputs highlight both choices.
                    vacationInfo.setDeliveryOption("");
                }
                // Keeps the two boxes opposite and shows the location picker or the date spinner
                // to match whichever is checked.
                rescheduleOption.setChecked(!deliverToUpsOption.isChecked());
                pickLocationView.setVisibility(deliverToUpsOption.isChecked() ? View.VISIBLE : View.GONE);
                rescheduleDatesSpinner.setVisibility(rescheduleOption.isChecked() ? View.VISIBLE : View.GONE);
            }
        });
        
        rescheduleOption.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rescheduleOption.toggle();
                if (rescheduleOption.isChecked()) {
                    // Picking reschedule re-renders in EDIT mode, which looks up or fetches the
                    // reschedule charge for enrollments whose type is not "02".
                    viewMode = ViewMode.EDIT;
                    vacationInfo.setDeliveryOption("O6");
                    refreshView();
                } else {
                    vacationInfo.setDeliveryOption("");
                }
                deliverToUpsOption.setChecked(!rescheduleOption.isChecked());
                rescheduleDatesSpinner.setVisibility(rescheduleOption.isChecked() ? View.VISIBLE : View.GONE);
                pickLocationView.setVisibility(deliverToUpsOption.isChecked() ? View.VISIBLE : View.GONE);               
            }
        });
        
        selectedDatesView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
                // Opens the date activity at its start-date stage; the result arrives under
                // request code 222.
                openDatePicker(CalendarDatePickType.START);
            }
        });
        
        deliveryOptionText.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
              fetchDeliveryOptions();
                    
                }

        });
        
        pickLocationView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                selectAccessPoint();
            }
        });
        
        // This view is deliveryOptionText, and a view holds one click listener, so this handler
        // replaces the one set just above. It fetches options only when none are cached; otherwise
        // it switches to the editor directly and rebuilds the spinner from the cached response.
        selectedDeliveryOptionView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View view) {
                viewMode = ViewMode.EDIT;
                if (deliveryOptionsResponse == null) {
                    fetchDeliveryOptions();
                }
                else {
                    deliveryOptionsFlipper.setDisplayedChild(1);
                    contactInfoEdit.setVisibility(View.VISIBLE);
                    vacationFooter.setVisibility(View.VISIBLE);
                    editFlipper.setDisplayedChild(1);
                    setupRescheduleSpinner();
                    refreshView();
                }
            }
        });
        
        retailAddressLayout.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The address layout is made visible only by showRetailLocation, which reads
                // accessPointLocation, so a location is set whenever this is tappable.
                launchLocationDisplay();
                
            }
        });
    }
    
    /**
     * On the first call it fetches the redirect charge and opens location selection once the
     * request finishes, whatever the outcome. Later calls open selection straight away with the
     * cached charge.
     */
    private void selectAccessPoint() {
        if (redirectCharge == null) {
            MyChoiceUtils.retriveVacationDeliverToUAPCharge(activity, activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress(), new WebServiceHandlerFragment.ResponseCallback() {

                @Override
                public void onWebServiceResponse(
                        WebServiceResponse response) {
                    if (response != null) {
                        if (!response.isFaultResponse()) {
                            redirectCharge = (GetVacationRedirectUAPChargeResponse) response;
                            // The charge string goes through Utils.formatDouble; a value that
                            // formats to 0 leaves paymentRequired unchanged, while a positive
                            // amount sets it.
                            if (Utils.formatDouble(redirectCharge.getVacationRedirectUAPCharge().getInterceptCharge(), activity) > 0) {
                                showPaymentOptions(redirectCharge.getVacationRedirectUAPCharge().getInterceptCharge(),
                                        redirectCharge.getVacationRedirectUAPCharge().getCurrencyCode());
                                paymentRequired = true;
                            }
                            showPaymentOptions(redirectCharge.getVacationRedirectUAPCharge().getInterceptCharge(),
                                    redirectCharge.getVacationRedirectUAPCharge().getCurrencyCode());
                            vacationFooter.setVisibility(View.VISIBLE);
                        } else {
                            Utils.showToast(activity,
                                    ErrorUtils.getEnrollmentErrorString(activity, response
                                            .getError().getErrorDetails()), true);
                            // A failed charge fetch hides the footer so nothing can be saved, but
                            // the location picker still opens below.
                            vacationFooter.setVisibility(View.GONE);
                            
                        }
                    } else {
                        Utils.showToast(activity, R.string.code_9650000, true);
                        vacationFooter.setVisibility(View.GONE);
                    }
                    
                    launchLocationSelection();
                }

            });
        }
        else
            launchLocationSelection();
    }
    
    /**
     * Defaults an empty start date to tomorrow before opening the picker. Calendar.add rolls over
     * month and year, so on the last day of a month the default becomes the 1st of the next month,
     * written as MM/dd/yyyy.
     */
    private void openDatePicker(CalendarDatePickType type) {
        Intent intent = new Intent(activity, VacationDateSelectionActivity.class);
        if (Utils.isNullOrEmpty(vacationInfo.getVacationStartDate())) {
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, 1);
            vacationInfo.setVacationStartDate(
                    DateTimeUtils.formatDateTime(cal, "MM/dd/yyyy"));
        }
        
        Bundle bundle = new Bundle();
        bundle.putSerializable("VACATION_DATE_TYPE", type);
        bundle.putSerializable("VACATION_INFORMATION", vacationInfo);
        intent.putExtras(bundle);
        // Started through the activity with request code 222, which onActivityResult matches to
        // read the chosen dates.
        activity.startActivityForResult(intent, 222);
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                MCEVacationInformation info = (MCEVacationInformation) data.getExtras().
                        getSerializable("VACATION_INFORMATION");
                if (info != null) {
                    // The vacation may last between 1 and 13 days
                    long range = DateTimeUtils.daysBetween(activity, info.getVacationStartDate(), info.getVacationEndDate());
                    if (range > 0 && range < 14) {
                        vacationInfo.setVacationStartDate(info.getVacationStartDate());
                        vacationInfo.setVacationEndDate(info.getVacationEndDate());
                        viewMode = ViewMode.EDIT;
                        // New dates can change which options are allowed, so the options are
                        // fetched again in EDIT mode before anything is re-rendered.
                        fetchDeliveryOptions();
                    } else {
                        Utils.showToast(activity, R.string.vacation_date_error, true);
                    }
                }
            }
        } else if (requestCode == 700 && resultCode == Activity.RESULT_OK) {
            // Code 700 results belong to the payment sub-fragment and are passed on when it
            // exists.
            if (paymentOptions != null)
                paymentOptions.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 292 && 
                resultCode == Activity.RESULT_OK) {
            if (data != null) {    
                // A location of type "001" switches the option to "O5" and hides payment. Other
                // types re-show the payment container only if an earlier charge already set
                // paymentRequired.
                accessPointLocation = (AccessPointLocation) data.getExtras().getSerializable("LOCATION");
                if (accessPointLocation.getDetails().getRetailLocation().getLocationType().equals("001")) {
                    vacationInfo.setDeliveryOption("O5");
                    paymentContainer.setVisibility(View.GONE);
                } else {
                    if (paymentRequired)
                        paymentContainer.setVisibility(View.VISIBLE);
                }

                if (accessPointLocation != null) {
                    // Child 0 is what validateInputs checks for "ZL" and "O5", so this marks a
                    // location as chosen.
                    deliveryOptionsFlipper.setDisplayedChild(0);
                    showRetailLocation();
                }
            }
        }
        else {
            // Results for other codes, or ones not RESULT_OK, go to the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    /**
     * Central re-render. It clears the location card, shows the date range or date prompts, and
     * shows the option summary. It then sets the option containers from the cached options and
     * applies the charges and visibility for the current mode. Callers change state first and then
     * call this.
     */
    private void refreshView() {
        // Clearing first means the card reappears only when a location lookup below or a location
        // result calls showRetailLocation again.
        clearRetailLocation();
        // Dates are stored as MM/dd/yyyy and shown in the current locale's date format.
        String startDate = DateTimeUtils.formatDateTime(vacationInfo.getVacationStartDate(), 
                "MM/dd/yyyy", DateTimeUtils.getCurrentDateFormat(AppValues.localeString));
        String endDate = DateTimeUtils.formatDateTime(vacationInfo.getVacationEndDate(), 
                "MM/dd/yyyy", DateTimeUtils.getCurrentDateFormat(AppValues.localeString));
        // Without both dates there is nothing to remove or choose, so the remove button is hidden
        // and the option view is disabled.
        if (Utils.isNullOrEmpty(startDate) || Utils.isNullOrEmpty(endDate)) {
            selectedDatesView.setText(getString(R.string.select_vacation_dates));
            removeButton.setVisibility(View.GONE);
            selectedDeliveryOptionView.setText(getString(R.string.choose_a_delivery_option));
            selectedDeliveryOptionView.setEnabled(false);
        }
        else {
            String datesText = "";
            if (!Utils.isNullOrEmpty(startDate)) {
                datesText = String.format(getString(R.string.thruText), startDate, endDate);
            }
            
            selectedDatesView.setText(datesText);
            
            // For "O6" the summary is the reschedule label, then the weekday from pattern EEEE,
            // then the locale-formatted reschedule date.
            if (vacationInfo.getDeliveryOption().equals("O6")) {
                selectedDeliveryOptionView.setText(
                        getString(R.string.delivery_option_reschecule) + " "
                        + DateTimeUtils.formatDateTime(vacationInfo.getRescheduleDeliveryDate(), 
                                "MM/dd/yyyy", "EEEE") + ", "
                        + DateTimeUtils.formatDateTime(vacationInfo.getRescheduleDeliveryDate(), 
                                "MM/dd/yyyy", 
                                DateTimeUtils.getCurrentDateFormat(AppValues.localeString)));
            }
            else {
                selectedDeliveryOptionView.setText(R.string.vacation_option_deliver_to_ups);
                
                // Only in VIEW mode with a stored location id is the saved access point looked up
                // and shown; in EDIT mode the location comes from the selection activity instead.
                if (!Utils.isNullOrEmpty(vacationInfo.getLocationId()) && viewMode == ViewMode.VIEW) {
                    ArrayList<String> locations = new ArrayList<String>();
                    locations.add(vacationInfo.getLocationId());
                    MyChoiceUtils.retrieveLocationDetails(activity, locations, new WebServiceHandlerFragment.ResponseCallback() {

                        @Override
                        public void onWebServiceResponse(
                                WebServiceResponse response) {
                            // An empty location object is created even if the lookup fails, so
                            // later code finds a non-null reference.
                            if (accessPointLocation == null) {
                                accessPointLocation = new AccessPointLocation();
                            }
                            if (response != null) {
                                if (!response.isFaultResponse()) {
                                    GetLocationDetailsResponse details = (GetLocationDetailsResponse) response;
                                    // The first returned location detail is used; an empty list
                                    // leaves the previous details in place before showing them.
                                    if (details.getRetailLocationDetails().size() > 0) {
                                        accessPointLocation.
                                                setDetails((RetailLocationDetails) details.getRetailLocationDetails().get(0));
                                    }
                                    showRetailLocation();
                                } else {
                                    Utils.showToast(activity,
                                            ErrorUtils
                                                    .getEnrollmentErrorString(activity, response
                                                            .getError()
                                                            .getErrorDetails()),
                                            true);
                                }
                            } else {
                                Utils.showToast(activity, R.string.code_9650000, true);
                            }
                            
                        }

                    });
                }
            }
            
            removeButton.setVisibility(View.VISIBLE);
            selectedDeliveryOptionView.setEnabled(true);
        }
        
        if (deliveryOptionsResponse != null) {
            // The access point choice is offered when the options list "ZL" or "O5". If neither is
            // listed, a current "ZL" or "O5" choice is cleared and payment reset, so that choice
            // cannot be saved for dates that no longer allow it.
            if (deliveryOptionsResponse.getDeliveryOptions().getDeliveryOptions().contains("ZL")
                    || deliveryOptionsResponse.getDeliveryOptions().getDeliveryOptions().contains("O5")) {
                deliverToUpsContainer.setVisibility(View.VISIBLE);
                if (vacationInfo.getDeliveryOption().equals("ZL") ||
                        vacationInfo.getDeliveryOption().equals("O5")) {
                    deliverToUpsOption.setChecked(true);
                    pickLocationView.setVisibility(View.VISIBLE);
                }
            } else {
                deliverToUpsContainer.setVisibility(View.GONE);
                    if (vacationInfo.getDeliveryOption().equals("ZL") || 
                            vacationInfo.getDeliveryOption().equals("O5")) {
                        vacationInfo.setDeliveryOption("");
                        paymentRequired = false;
                        paymentContainer.setVisibility(View.GONE);
                    }
                }
            // The reschedule choice and its spinner are offered only when "O6" is among the
            // allowed options.
            if (deliveryOptionsResponse.getDeliveryOptions().getDeliveryOptions().contains("O6")) {
                rescheduleContainer.setVisibility(View.VISIBLE);
                rescheduleOption.setChecked(
                        vacationInfo.getDeliveryOption().equals("O6"));
                if (vacationInfo.getDeliveryOption().equals("O6")) {
                    rescheduleOption.setChecked(true);
                    rescheduleDatesSpinner.setVisibility(View.VISIBLE);
                }
            } else {
                rescheduleContainer.setVisibility(View.GONE);
            }
            
 
        }
        
        // In EDIT mode with options loaded, the payment state follows the chosen option:
        // reschedule uses the reschedule charge and access point uses the redirect charge. Each
        // charge is fetched on first need and then served from its cache.
        if (viewMode == ViewMode.EDIT) {
            if (deliveryOptionsResponse != null) {
                deliveryOptionsFlipper.setDisplayedChild(1);
                if (vacationInfo.getDeliveryOption().equals("O6")) {
                    // For enrollments of type "02" no reschedule charge is looked up and payment
                    // is turned off.
                    if (!isStandardEnrollment) {
                        if (rescheduleCharge == null) {
                            // fetchRescheduleCharge invokes this callback only after a successful
                            // fetch has stored rescheduleCharge, so the field is set when this
                            // runs.
                            fetchRescheduleCharge(new WebServiceHandlerFragment.ResponseCallback() {
                                
                                @Override
                                public void onWebServiceResponse(
                                        WebServiceResponse response) {
                                    // For example, a charge that formats to 4.95 shows the payment
                                    // sub-fragment and requires a selection, while one that
                                    // formats to 0 hides payment.
                                    if (Utils.formatDouble(rescheduleCharge.getVacationRescheduleCharge().
                                            getInterceptCharge(), activity) > 0) {
                                        showPaymentOptions(rescheduleCharge.getVacationRescheduleCharge().
                                                getInterceptCharge(),
                                                rescheduleCharge.getVacationRescheduleCharge().getCurrencyCode());
                                        paymentRequired = true;
                                        paymentContainer.setVisibility(View.VISIBLE);
                                    } else {
                                        paymentRequired = false;
                                        paymentContainer.setVisibility(View.GONE);
                                    }
                                    vacationFooter.setVisibility(View.VISIBLE);   
                                }
                            }); 
                        } else {
                            if (Utils.formatDouble(rescheduleCharge.getVacationRescheduleCharge().
                                    getInterceptCharge(), activity) > 0) {
                                showPaymentOptions(rescheduleCharge.getVacationRescheduleCharge().
                                        getInterceptCharge(),
                                        rescheduleCharge.getVacationRescheduleCharge().getCurrencyCode());
                                paymentRequired = true;
                                paymentContainer.setVisibility(View.VISIBLE);
                            } else {
                                paymentRequired = false;
                                paymentContainer.setVisibility(View.GONE);
                            }
                            vacationFooter.setVisibility(View.VISIBLE);
                        }
                   
                    } else {
                        paymentRequired = false;
                        paymentContainer.setVisibility(View.GONE);
                    }
                } else if (vacationInfo.getDeliveryOption().equals("ZL") || 
                        vacationInfo.getDeliveryOption().equals("O5")) {
                    if (redirectCharge == null) {
                        // fetchRedirectCharge invokes this callback only with a non-null response
                        // after a successful fetch, so no null check is needed here.
                        fetchRedirectCharge(new WebServiceHandlerFragment.ResponseCallback() {

                            @Override
                            public void onWebServiceResponse(
                                    WebServiceResponse response) {
                                if (!response.isFaultResponse()) {
                                    redirectCharge = (GetVacationRedirectUAPChargeResponse) response;
                                    if (Utils.formatDouble(redirectCharge.getVacationRedirectUAPCharge().getInterceptCharge(), activity) > 0) {
                                        showPaymentOptions(redirectCharge.getVacationRedirectUAPCharge().getInterceptCharge(),
                                                redirectCharge.getVacationRedirectUAPCharge().getCurrencyCode());
                                        paymentRequired = true;
                                        paymentContainer.setVisibility(View.VISIBLE);
                                    }
                                    else {
                                        paymentRequired = false;
                                        paymentContainer.setVisibility(View.GONE);
                                    }
                                    vacationFooter.setVisibility(View.VISIBLE);
                                }
                                
                            }
                        });
                    } else {
                        // With a cached charge, payment is re-evaluated only when a location is
                        // chosen and its type is not "001"; for type "001" the state set in
                        // onActivityResult is kept.
                        if (accessPointLocation != null 
                                && !accessPointLocation.getDetails().getRetailLocation().getLocationType().equals("001")) {
                            if (Utils.formatDouble(redirectCharge.getVacationRedirectUAPCharge().getInterceptCharge(), activity) > 0) {
                                showPaymentOptions(redirectCharge.getVacationRedirectUAPCharge().getInterceptCharge(),
                                        redirectCharge.getVacationRedirectUAPCharge().getCurrencyCode());
                                paymentRequired = true;
                            }
                            else {
                                paymentRequired = false;
                                paymentContainer.setVisibility(View.GONE);
                            }
                        }
                        vacationFooter.setVisibility(View.VISIBLE);
                    }
                }
            }
        // These run in EDIT mode even while a charge request is still pending; a failed fetch
        // hides the footer again from its callback.
        contactInfoEdit.setVisibility(View.VISIBLE);
        vacationFooter.setVisibility(View.VISIBLE);
        editFlipper.setDisplayedChild(1);
        } else {
        	deliveryOptionsFlipper.setDisplayedChild(0);
        	contactInfoEdit.setVisibility(View.GONE);
        	vacationFooter.setVisibility(View.GONE);
        	editFlipper.setDisplayedChild(0);
        	// In VIEW mode the remove button depends on whether the vacation has a server-assigned
        	// number.
        	if (Utils.isNullOrEmpty(vacationInfo.getVacationNumber())) {
        		removeButton.setVisibility(View.GONE);
        	}
        	else
        		removeButton.setVisibility(View.VISIBLE);
        }
        
    }
    
    /**
     * Fetches the reschedule charge for the delivery address once and caches it. The callback runs
     * only on success, with the stored response or synchronously with the cached one. Failures
     * show a toast and hide the footer and payment instead of calling back.
     */
    private void fetchRescheduleCharge(final WebServiceHandlerFragment.ResponseCallback callback) {
        if (rescheduleCharge == null) {
            MyChoiceUtils.retriveVacationRescheduleCharge(activity, activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress(), new WebServiceHandlerFragment.ResponseCallback() {

                @Override
                public void onWebServiceResponse(
                        WebServiceResponse response) {
                    if (response != null) {
                        if (!response.isFaultResponse()) {
                            rescheduleCharge = (GetVacationRescheduleChargeResponse) response;
                            callback.onWebServiceResponse(response);
                        } else {
                            Utils.showToast(activity,
                                    ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()), true);
                            vacationFooter.setVisibility(View.GONE);
                            paymentContainer.setVisibility(View.GONE);
                        }    
                    } else {
                        Utils.showToast(activity, R.string.code_9650000, true);
                        vacationFooter.setVisibility(View.GONE);
                        paymentContainer.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            callback.onWebServiceResponse(rescheduleCharge);
        }
    }
    
    /**
     * Same caching and callback rules as fetchRescheduleCharge, for the charge to deliver to an
     * access point.
     */
    private void fetchRedirectCharge(final WebServiceHandlerFragment.ResponseCallback callback) {
        if (redirectCharge == null) {
            MyChoiceUtils.retriveVacationDeliverToUAPCharge(activity, activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress(), new WebServiceHandlerFragment.ResponseCallback() {
                
                @Override
                public void onWebServiceResponse(WebServiceResponse response) {
                    if (response != null) {
                        if (!response.isFaultResponse()) {
                            redirectCharge = (GetVacationRedirectUAPChargeResponse) response;
                            callback.onWebServiceResponse(response);
                        } else {
                            Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()), true);
                            vacationFooter.setVisibility(View.GONE);
                            paymentContainer.setVisibility(View.GONE);
                        }    
                    } else {
                        Utils.showToast(activity, R.string.code_9650000, true);
                        vacationFooter.setVisibility(View.GONE);
                        paymentContainer.setVisibility(View.GONE);
                    }

                }
            });
        }
        else
            callback.onWebServiceResponse(redirectCharge);
    }
    
    private void fetchDeliveryOptions() {
        // Asks for the options allowed between the working copy's start and end dates; the reply
        // drives the option containers and the reschedule spinner.
        MyChoiceEligibility2.getVacationDeliveryOptions(activity, 
                vacationInfo.getVacationStartDate(), 
                vacationInfo.getVacationEndDate(), 
                new WebServiceHandlerFragment.ResponseCallback() {
                    @Override
                    public void onWebServiceResponse(WebServiceResponse response) {
                        // Reset first, so a failed or null reply leaves no stale options for
                        // refreshView to show.
                        deliveryOptionsResponse = null;
                        if (response != null) {
                            if (!response.isFaultResponse()) {
                                deliveryOptionsResponse = (GetVacationDeliveryOptionsResponse) response;
                                // "99" marks a vacation that is too long
                                if (!deliveryOptionsResponse.getDeliveryOptions().getDeliveryOptions().contains("99")) {
                                    // The spinner is rebuilt from the new reply before
                                    // re-rendering, so its dates match the options on screen.
                                    setupRescheduleSpinner();
                                    refreshView();
                                    Utils.trackEvent("onScreenView",
                                            "settings/vacation/detailsentered~Vacations Details Entered~view~settings; vacations",
                                            activity, null);
                                } else {
                                    // In this case the reply stays cached, but the view is not
                                    // re-rendered and the spinner is not rebuilt.
                                    Utils.showToast(activity, getString(R.string.long_vac_val), true);
                                }
                            } else {
                                Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()), true);
                            }
                        } else {
                            Utils.showToast(activity, R.string.code_9650000, true);
                        }
                    }
        });
    }
    
    /**
     * Binds the contact fields, clears each field's error as soon as it holds text, and prefills
     * them. The name comes from the vacation contact, or else the primary contact. The phone comes
     * from the vacation contact, then the delivery address, then the user info loaded
     * asynchronously.
     */
    private void setupContactFields() {
        contactNameEdit = (ClearableEditText) contactInfoEdit.findViewById(R.id.txtContactName);
        contactNameEdit.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!Utils.isNullOrEmpty(s.toString())) {
                    contactNameEdit.clearError();
                }
            }
        });
        if (vacationInfo != null && !Utils.isNullOrEmpty(vacationInfo.getContactInfo().getContactName())) {
            contactNameEdit.setText(vacationInfo.getContactInfo().getContactName());
        } else {
            contactNameEdit.setText(activity.getEnrollmentResponse().getEnrollmentInfo().getPrimaryContactInfo().nameToString());
        }
        contactPhoneEdit = (ClearableEditText) contactInfoEdit.findViewById(R.id.txtContactPhone);
        if (contactPhoneEdit != null) {
            // The phone length limit follows the app locale's country rather than the delivery
            // address: 10 digits for US, 15 otherwise.
            if (AppValues.getLocale(activity).getCountry().equalsIgnoreCase("US")) {
                contactPhoneEdit.setMaxLength(10);
            } else {
                contactPhoneEdit.setMaxLength(15);
            }
        }
        contactPhoneEdit.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!Utils.isNullOrEmpty(s.toString())) {
                    contactPhoneEdit.clearError();
                }
            }
        });
        contactPhoneExtEdit = (ClearableEditText) contactInfoEdit.findViewById(R.id.txtContactPhoneExt);
        // The extension is filled only from the vacation contact or the loaded user info, since
        // the delivery address provides just a number.
        if (vacationInfo != null && !Utils.isNullOrEmpty(vacationInfo.getContactInfo().getContactPhone().getNumber())) {
            contactPhoneEdit.setText(Utils.nullToEmpty(vacationInfo.getContactInfo().getContactPhone().getNumber()));
            contactPhoneExtEdit.setText(Utils.nullToEmpty(vacationInfo.getContactInfo().getContactPhone().getExtension()));
        } else if (!Utils.isNullOrEmpty(activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getPhone())) {
            contactPhoneEdit.setText(Utils.nullToEmpty(activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getPhone()));
        } else {
            // Loads asynchronously with a loading message; the fields stay empty if the loader
            // returns null.
            PaymentOptionsLoader.loadUserInfo(
                    activity, new PaymentOptionsLoader.UserInfoCallback() {
                        @Override
                        public void onUserInfoLoaded(UserInfo userInfo) {
                            if (userInfo != null) {
                                contactPhoneEdit.setText(
                                        Utils.nullToEmpty(
                                                userInfo.getPhysicaladdressInfo().getPhoneNumber()));
                                contactPhoneExtEdit.setText(
                                        Utils.nullToEmpty(userInfo.getPhysicaladdressInfo().getPhoneExt()));
                            }
                        }
                    }, getString(R.string.loading));
        }
    }
    
    /**
     * The description combines the formatted amount and the currency code. The first call creates
     * the payment fragment, gives it the delivery country through setPostalCode2 and adds it to
     * the payment container; later calls only update its description.
     */
    private void showPaymentOptions(String amount, String currency) {
        String chargeDesc = String.format(activity.getString(R.string.pref_payment_desc),
                Utils.formatAmount(amount, activity), currency);
        if (paymentOptions == null) {
            paymentOptions = new PaymentOptionsFragment();
            paymentOptions.setPostalCode2(activity.getEnrollmentResponse().
                    getEnrollmentInfo().getDeliveryAddress().getCountry());
            paymentOptions.setPageDescription(chargeDesc);
            activity.addFragment(paymentOptions, R.id.paymentViewContainer, false, false);
            
        } else {
            paymentOptions.setPageDescription(chargeDesc);
        }
    }
    
    /**
     * Gathers the save request from the trimmed contact fields, the working copy's dates,
     * reschedule date and option, and the optional payment and location. validateInputs runs
     * first, so the fields read here have been checked.
     */
    private Bundle buildVacationBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("EnrollmentNumber",
                activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());
        bundle.putString("EnrollmentNames",
                contactNameEdit.getText().toString().trim());
        Phone phone = new Phone();
        phone.setNumber(contactPhoneEdit.getText().toString().trim());
        phone.setExtension(contactPhoneExtEdit.getText().toString().trim());
        bundle.putSerializable("SERIALIZED_PHONE", phone);        
        bundle.putString("VacationDepartDate",
                vacationInfo.getVacationStartDate());
        bundle.putString("VacationReturnDate",
                vacationInfo.getVacationEndDate());
        bundle.putString("RESCHEDULE_DATE", vacationInfo.getRescheduleDeliveryDate());
        bundle.putString("vacationRequestOption", vacationInfo.getDeliveryOption());
        // The payment selection is added only when a positive charge set paymentRequired.
        if (paymentRequired) {
            bundle.putSerializable("SERIALIZED_SELECTED_PAYMENT", paymentOptions.getSelectedPayment());
        }
        
        // For "ZL" and "O5" the chosen location's address and id are sent; validateInputs requires
        // a location to be shown first, which sets accessPointLocation.
        if (vacationInfo.getDeliveryOption().equals("ZL") || vacationInfo.getDeliveryOption().equals("O5")) {
            bundle.putSerializable("SERIALIZED_ADDRESS", accessPointLocation.getDetails().getRetailLocation().getAddress());
            bundle.putString("locationID", accessPointLocation.getDetails().getLocationID());
        }
        
        return bundle;
    }
    
	/**
	 * Handles the save reply. It does nothing visible once the view is gone or while
	 * activity.retryAction is set. Status code "1" means success; any other status shows the
	 * generic error.
	 */
	public void handleVacationResponse(MCEnrollmentResponse enrollmentResponse) {
        activity.dismissProgressDialog();
        if (getView() != null && !activity.retryAction) {
            if (enrollmentResponse == null) {
                Utils.showToast(activity, R.string.code_9650000);
            } else if (enrollmentResponse.isFaultResponse()) {
                Utils.showToast(activity, ErrorUtils
                        .getEnrollmentErrorString(activity, enrollmentResponse.getError().
                                getErrorDetails()));
            } else if (enrollmentResponse.getResponse().getResponseStatus()
                    .getCode().equals("1")) {
                Utils.showToast(activity, R.string.vacationSuccesful);
                // On success the server's vacation info replaces the working copy, the activity
                // adopts the new enrollment response, and the screen returns to VIEW with payment
                // cleared.
                vacationInfo = enrollmentResponse.getEnrollmentInfo()
                        .getVacationInformation();
                activity.setEnrollmentResponse(enrollmentResponse);
                viewMode = ViewMode.VIEW;
                paymentRequired = false;
                
                // Sends a conversion event matching the saved option: one for "ZL" (matched
                // ignoring case) or "O5", another for "O6".
                if (vacationInfo.getDeliveryOption()
                        .equalsIgnoreCase("ZL") ||
                        vacationInfo.getDeliveryOption().equals("O5")) {
                    Utils.trackEvent("onConversionEvent",
                            "settings/vacation/pickup~Vacation Pick up~conversion~3615", activity, null);
                    

                }
                else {
                    if (vacationInfo.getDeliveryOption().equalsIgnoreCase("O6")) {
                        Utils.trackEvent("onConversionEvent",
                                "settings/vacation/redel~Vacation Redeliver~conversion~track~3614", activity, null);
                    }
                    
                }

                refreshView();
            } else {
                Utils.showToast(activity, R.string.code_9650000);
            }
            activity.hideKeyboard(rootView);
        }     		
    }
    
    /**
     * Requires a loaded options reply. Setting an adapter makes the Spinner select and report its
     * first date once laid out, so the reschedule date defaults to the first offered date until
     * the user picks another.
     */
    private void setupRescheduleSpinner () {
        final RescheduleDateAdapter adapter = new RescheduleDateAdapter(activity, 
                R.layout.spinner_selected_item_layout, 
                deliveryOptionsResponse.getDeliveryOptions().getRescheduleDeliveryDatesFromList());
        adapter.setDropDownViewResource(R.layout.simple_list_item_layout);
        rescheduleDatesSpinner.setAdapter(adapter);
        rescheduleDatesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                vacationInfo.setRescheduleDeliveryDate(adapter.getDateValue(position));
            }
            
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                
            }
        });
    }
    
    /**
     * Builds the location search around the delivery address with request option "02" and at most
     * 10 results. Type codes "002" and "007" are added for US addresses, and "018" for every
     * country.
     */
    private UPSLocationRequestType buildLocationRequest() {
        UPSLocationRequestType requestType = new UPSLocationRequestType();
        requestType
                .setRequestOption("02");
        requestType.setAddress(activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress());
        
        if (activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getCountry().equals("US")) {
            requestType.getLocationTypes().add("002");
            requestType.getLocationTypes().add("007");
        }
        
        requestType.getLocationTypes().add("018");
        
        requestType.setMaximumResults("10");
        return requestType;
    }
    
    /**
     * Opens location selection in select mode with the search and the cached redirect charge,
     * which can be null after a failed fetch. Request code 292 routes the chosen location to
     * onActivityResult.
     */
    private void launchLocationSelection() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("UAP_LOAD_TYPE",
                AccessPointLoadType.SELECT_UAP);
        bundle.putSerializable(
                "UAP_LOCATIONS_REQUEST",
                buildLocationRequest());
        bundle.putSerializable(
                "UAP_CHARGE_REQUEST",
                redirectCharge);
        Intent intent = new Intent(activity,
                AccessPointLocationSelectionActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(
                intent,
                292);
        Utils.trackEvent("onScreenView",
                "settings/vacation/selectlocation~Vacation Select a Location~view~settings; vacations",
                activity, null);
    }
    
    /**
     * Opens the same activity in display mode for the location already shown. It starts from the
     * fragment rather than the activity, and also uses code 292, so a RESULT_OK reply is handled
     * like a new selection.
     */
    private void launchLocationDisplay() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("UAP_LOAD_TYPE",
                AccessPointLoadType.DISPLAY_UAP);
        bundle.putString("UAP_LOCATION_ID", accessPointLocation.getDetails().
                getLocationID());
        bundle.putSerializable(
                "UAP_LOCATIONS_REQUEST",
                buildLocationRequest());
        Intent intent = new Intent(activity,
                AccessPointLocationSelectionActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(
                intent,
                292);
    }
    
    /**
     * Shows the chosen location's name and formatted address and resets the option text; expects
     * accessPointLocation and its details to be set.
     */
    private void showRetailLocation() { 
        if (retailAddressLayout != null) {
            selectedDeliveryOptionView.setText(R.string.vacation_option_deliver_to_ups);
            TextView name = (TextView) retailAddressLayout.findViewById(R.id.prefName);
            TextView address = (TextView) retailAddressLayout.findViewById(R.id.prefAddress);
            
            name.setText(accessPointLocation.getDetails().getRetailLocation().getLocationName());
            address.setText(Utils.formatAddress(accessPointLocation.getDetails()
                    .getRetailLocation().getAddress(), true, activity));
            retailAddressLayout.setVisibility(View.VISIBLE);
        }
    }
    
    /**
     * Empties and hides the location card; refreshView calls this before deciding whether to show
     * a location again.
     */
    private void clearRetailLocation()  {
        if (retailAddressLayout != null) {
            TextView name = (TextView) retailAddressLayout.findViewById(R.id.prefName);
            TextView address = (TextView) retailAddressLayout.findViewById(R.id.prefAddress);
            
            name.setText("");
            address.setText("");
            
            retailAddressLayout.setVisibility(View.GONE);
        }
    }
    
	/**
	 * Checks every field without stopping at the first failure, so all problems are highlighted at
	 * once. Any exception thrown during the checks makes the result false instead of crashing the
	 * click handler.
	 */
	private boolean validateInputs() {
		boolean isValidated = true;

		try {
			if (vacationInfo != null)
			{
				// Dates are flagged only when both are empty; one missing date alone passes this
				// check.
				if (Utils.isNullOrEmpty(vacationInfo.getVacationStartDate())
						&& Utils.isNullOrEmpty(vacationInfo.getVacationEndDate())) {
					Utils.highlightError(activity, getView()
							.findViewById(R.id.vacationDates), new int[0]);
					isValidated = false;
				}

	            if (Utils.isNullOrEmpty(contactNameEdit)) {
	                contactNameEdit.showError(getString(R.string.pleaseProvideName), null);
	                isValidated = false;
	            }
	            if (Utils.isNullOrEmpty(contactPhoneEdit)) {
	                contactPhoneEdit.showError(getString(R.string.providePhoneNumber), null);
	                isValidated = false;
	            }
	
	            // Without an option both choices are highlighted; the checks for specific codes
	            // below then do not match an empty string.
	            if (Utils.isNullOrEmpty(vacationInfo.getDeliveryOption())) {
	                Utils.highlightError(activity, getView().findViewById(R.id.delivery_to_ups_option), new int[] { R.drawable.background_error_fade });
	                Utils.highlightError(activity, getView().findViewById(R.id.option_reschedule), new int[] { R.drawable.background_error_fade });
	                isValidated = false;
	            }
	            
	            if (vacationInfo.getDeliveryOption().equals("O6"))
	            {
                    // The reschedule date must fall after both the start and end dates under the
                    // "<" comparison, so a reschedule on the same day the vacation ends fails.
                    if (DateTimeUtils.compareDateStrings(vacationInfo.getVacationStartDate(), "<", vacationInfo.getRescheduleDeliveryDate())
                            && DateTimeUtils.compareDateStrings(vacationInfo.getVacationEndDate(), "<", vacationInfo.getRescheduleDeliveryDate())) {
                        // Payment is demanded here only when a positive reschedule charge applies
                        // and the enrollment type is not "02".
                        if (!isStandardEnrollment && paymentRequired && paymentOptions.getSelectedPayment() == null) {
                            paymentOptions.showPaymentError();
                            isValidated = false;
                        }
	                } else {
	                    Utils.highlightError(activity, getView().findViewById(R.id.option_reschedule), new int[] { R.drawable.background_error_fade });
	                    isValidated = false;
	                }
	            }
	
	            if (vacationInfo.getDeliveryOption().equals("O5"))
	            {
	                // "O5" is set in onActivityResult only when a location of type "001" is
	                // picked, which also hides payment, so only the shown location is checked
	                // here.
	                if (deliveryOptionsFlipper.getDisplayedChild() != 0) {
	                    Utils.highlightError(activity, getView().findViewById(R.id.delivery_to_ups_option), new int[] { R.drawable.background_error_fade });
	                    isValidated = false;
	                }
	            }
	            
	            if (vacationInfo.getDeliveryOption().equals("ZL"))
	            {
	                // "ZL" needs a shown location and, when a positive redirect charge applies, a
	                // selected payment.
	                if (deliveryOptionsFlipper.getDisplayedChild() != 0) {
	                    Utils.highlightError(activity, getView().findViewById(R.id.delivery_to_ups_option), new int[] { R.drawable.background_error_fade });
	                    isValidated = false;
	                }
	                if (paymentRequired && paymentOptions.getSelectedPayment() == null) {
	                    paymentOptions.showPaymentError();
	                    isValidated = false;
	                }
	            }
			} 

		} catch (Exception e) {
			e.printStackTrace();
			isValidated = false;
		}
		return isValidated;
	}


}
