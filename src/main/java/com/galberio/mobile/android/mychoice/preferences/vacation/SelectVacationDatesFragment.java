/*
 * Lets the user pick a departure and a return date in two date-picker dialogs, checks the range,
 * asks a web service for delivery options for those dates, and lists them in a dialog. Picking an
 * option builds a bundle with the option code and both dates, then loads a follow-up fragment. The
 * shared state is the departureDate and returningDate calendars: each dialog's Select button sets
 * one, and validation, the request and the option handler read them. The startDate and endDate
 * strings are rebuilt from those calendars at each step. Setup runs only when the activity holds
 * an enrollment response, and the dialogs must exist before any stored dates are copied into their
 * pickers.
 */
package com.galberio.mobile.android.mychoice.preferences.vacation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.VacationDeliveryOptionsAdapter;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PreferencesPaymentLoadType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseVacationDeliveryOptionsResponse;
import com.galberio.mobile.webservices.enrollment.request.GetVacationDeliveryOptionsRequest;
import com.galberio.mobile.webservices.enrollment.response.GetVacationDeliveryOptionsResponse;
import com.galberio.mobile.webservices.enrollment.type.MCEVacationInformation;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SelectVacationDatesFragment extends UPSFragment {

    // element declaration
    private UPSTextView returningDateText = null;
    private UPSTextView departingDateText = null;
    private Button btnShowDeliveryOptions = null;
    private TextView vacationDatesText = null;
    private DatePicker departDatePicker = null;
    private DatePicker returningDatePicker = null;
    private Dialog departingDialog = null;
    private Dialog returningDialog = null;
    private Dialog vacationOptionsDialog = null;
    /**
     * Pads the zero-based picker month after adding one: month index 0 becomes "01" and index 11
     * becomes "12".
     */
    private DecimalFormat formatter = new DecimalFormat("00");
    // Vacation Services Section
    private VacationDeliveryOptionsAdapter vacDelOptadapter = null;
    /**
     * Holds the option code taken from the adapter when a list row is clicked.
     */
    private String vacationOption = "";
    /**
     * Both date strings use the MM/dd/yyyy format and are rebuilt from the calendars just before
     * each use.
     */
    private String startDate = "";
    private String endDate = "";
    private GetVacationDeliveryOptionsResponse vacDelOptResponse = null;
    /**
     * Stays NONE until a delivery option is clicked, and onPaymentOptionsRetrieved acts only for
     * the two edit-vacation values.
     */
    private PreferencesPaymentLoadType paymentType = PreferencesPaymentLoadType.NONE;
    /**
     * Stays null until a delivery option is clicked, so a payment callback before any choice loads
     * nothing.
     */
    private Bundle loadBundle = null;
    /**
     * Set once the view is destroyed, so a payment callback that arrives later does not load a
     * fragment.
     */
    private boolean actionCancelled = false;
    // private element declarations
    private MCEVacationInformation vacationInfo = null;
    /**
     * Captured once in initializeView and used only as "today" in the departure check.
     */
    private Calendar currentDate = null;
    /**
     * Both stay null until a dialog's Select button is pressed or stored dates are parsed, and
     * showDeliveryOptions needs both.
     */
    private Calendar departureDate = null;
    private Calendar returningDate = null;

    public SelectVacationDatesFragment() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

    }

    @Override
    public void onDestroyView() {
        // The flag is set before super so that any callback running after this point sees the view
        // as gone.
        actionCancelled = true;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;

        // Passing false lets the container supply the layout params without attaching the view,
        // because the fragment manager adds the returned view itself.
        view = inflater.inflate(R.layout.pref_vacation_select_dates_layout, container, false);

        // Consuming every touch stops taps from reaching the views of a fragment stacked
        // underneath.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Avoid the click through
                return true;
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Joining the options menu is what makes onPrepareOptionsMenu run, and that method hides
        // the save and delete items.
        setHasOptionsMenu(true);

        // Without an enrollment response no view field is looked up and no listener is set, so the
        // screen stays inert apart from the toast.
        if (callingActivity.getEnrollmentResponse() != null) {
            initializeView();
            setClickListeners();
        } else {
            Utils.showToast(callingActivity, R.string.failed_init);
            return;
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        // Each item is checked for null because the current menu may not contain it.
        MenuItem item = menu.findItem(R.id.save_item);
        if (item != null) {
            item.setVisible(false);
        }

        item = menu.findItem(R.id.delete_item);
        if (item != null) {
            item.setVisible(false);
        }

        super.onPrepareOptionsMenu(menu);
    }

    private void initializeView() {

        // getView() is non-null here because this method is only called from onViewCreated.
        departingDateText = (UPSTextView) getView().findViewById(R.id.departingDate);
        returningDateText = (UPSTextView) getView().findViewById(R.id.returningDate);
        vacationDatesText = (TextView) getView().findViewById(R.id.vacationMessage1);
        btnShowDeliveryOptions = (Button) getView().findViewById(R.id.showDeliveryOptions);


        ((TextView) getView().findViewById(R.id.addVacationsEnrollmentName)).setText(callingActivity
                .getEnrollmentResponse().getEnrollmentInfo().getEnrollmentDescription());

        // The dialogs are built first because updatePreSeletedVacationDates writes into their
        // pickers. With a null picker that call would throw, the catch would swallow it, and the
        // stored dates would not show.
        setUpReturningDialog();
        setUpDepartingDialog();

        vacationInfo = callingActivity.getEnrollmentResponse().getEnrollmentInfo().getVacationInformation();
        // Stored dates are loaded only when the enrollment carries non-empty vacation information;
        // otherwise both calendars stay null until the user picks.
        if (vacationInfo != null && !vacationInfo.isEmpty()) {
            updatePreSeletedVacationDates();
        }

        currentDate = Calendar.getInstance();

        String vacationMessage = "";

        // Set appropriate vacation text
        String enrollmentType = callingActivity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentTypeCode();

        // With a null or empty type code, vacationMessage stays empty and the message view is
        // cleared below.
        if (!Utils.isNullOrEmpty(enrollmentType)) {

            // Types "01" and "03" with a delivery country matching "US" in any case get the
            // template filled with a fee phrase. Type "02" hides the message view, which still
            // receives the empty text. Any other type gets the template with an empty insertion.
            if ((enrollmentType.equals("01") || enrollmentType.equals("03"))
                    && callingActivity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getCountry()
                            .equalsIgnoreCase("US")) {
                vacationMessage = String.format(callingActivity.getString(R.string.vacation_select_message_1),
                        "of 5 USD per package ");

            } else if (enrollmentType.equals("02")) {

                vacationDatesText.setVisibility(View.GONE);

            } else {
                vacationMessage = String.format(callingActivity.getString(R.string.vacation_select_message_1), "");
            }
        }

        vacationDatesText.setText(vacationMessage);
    }

    private void setClickListeners() {
        btnShowDeliveryOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeliveryOptions();
            }
        });

        departingDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is normally built in initializeView; this rebuilds it only if the
                // field is null.
                if (departingDialog == null)
                    setUpDepartingDialog();
                departingDialog.show();

            }
        });

        returningDateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (returningDialog == null) {
                    setUpReturningDialog();
                }
                // If the chosen return is earlier than the departure, the return picker moves to
                // one day after the departure before it opens. For example, departure on the 10th
                // and return on the 5th opens the picker on the 11th. returningDate itself does
                // not change until Select is pressed.
                if (returningDate != null && departureDate != null
                        && returningDate.getTimeInMillis() < departureDate.getTimeInMillis()) {
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(departureDate.getTimeInMillis());
                    c.add(Calendar.DAY_OF_YEAR, 1);
                    // Calendar months are zero-based, as DatePicker.updateDate expects, and
                    // Calendar.DATE is the day of the month.
                    returningDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
                }
                returningDialog.show();
            }
        });
    }

    private void setUpReturningDialog() {

        // Both dialogs inflate the same layout, so each one finds its own picker and Select button
        // under the shared ids.
        returningDialog = new Dialog(callingActivity);
        returningDialog.setContentView(R.layout.month_year_picker_dialog);
        returningDialog.setTitle(R.string.expirationPrompt);

        // The picker is taken from each new dialog. If the dialog is rebuilt, the new picker
        // keeps the date shown by the previous one.
        DatePicker oldReturningPicker = returningDatePicker;
        returningDatePicker = (DatePicker) returningDialog.findViewById(R.id.dpExpiration);
        // The first build defaults to today plus two days, one day after the departing default, so
        // the default pair passes the order check.
        if (oldReturningPicker == null) {

            Calendar c = Calendar.getInstance();
            c.add(Calendar.DAY_OF_YEAR, 2);
            returningDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        } else {
            returningDatePicker.updateDate(oldReturningPicker.getYear(), oldReturningPicker.getMonth(),
                    oldReturningPicker.getDayOfMonth());
        }

        Button btnSelect = (Button) returningDialog.findViewById(R.id.btnExpSelect);
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // returningDate changes only here. Closing the dialog any other way keeps the
                // previous value and label.
                returningDate = Utils.getDateFromDatePicker(returningDatePicker);
                // Year, padded month and day are joined for the yyyyMMdd pattern and then
                // reformatted into the label text; a picker month index of 0 contributes "01".
                String dateString = String.valueOf(returningDatePicker.getYear())
                        + formatter.format(returningDatePicker.getMonth() + 1)
                        + String.valueOf(returningDatePicker.getDayOfMonth());
                Log.d("dateString", dateString);
                returningDateText.setText(getString(R.string.returning)
                        + " "
                        + DateTimeUtils.formatDateTime(dateString, "yyyyMMdd",
                                "E MMM dd yyyy"));
                // Dismissal is guarded so it runs only while the dialog is actually showing.
                if (returningDialog != null && returningDialog.isShowing()) {
                    returningDialog.dismiss();
                }
            }
        });
    }

    private void setUpDepartingDialog() {

        departingDialog = new Dialog(callingActivity);
        departingDialog.setContentView(R.layout.month_year_picker_dialog);
        departingDialog.setTitle(R.string.expirationPrompt);

        // Rebuilding keeps the date shown by the previous picker, as the returning dialog does.
        DatePicker oldDepartPicker = departDatePicker;
        departDatePicker = (DatePicker) departingDialog.findViewById(R.id.dpExpiration);
        if (oldDepartPicker == null) {

            Calendar c = Calendar.getInstance();
            // The first build defaults to tomorrow, the earliest departure that
            // showDeliveryOptions accepts.
            c.add(Calendar.DAY_OF_YEAR, 1);
            departDatePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        } else {
            departDatePicker.updateDate(oldDepartPicker.getYear(), oldDepartPicker.getMonth(),
                    oldDepartPicker.getDayOfMonth());
        }

        Button btnSelect = (Button) departingDialog.findViewById(R.id.btnExpSelect);
        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // departureDate changes only when Select is pressed, and the label is rebuilt from
                // the same picker values.
                departureDate = Utils.getDateFromDatePicker(departDatePicker);
                String dateString = String.valueOf(departDatePicker.getYear())
                        + formatter.format(departDatePicker.getMonth() + 1)
                        + String.valueOf(departDatePicker.getDayOfMonth());
                departingDateText.setText(getString(R.string.departing)
                        + " "
                        + DateTimeUtils.formatDateTime(dateString, "yyyyMMdd",
                                "E MMM dd yyyy"));
                Log.d("dateString", dateString);
                if (departingDialog != null && departingDialog.isShowing()) {
                    departingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Parses the stored MM/dd/yyyy dates into the calendars, moves both pickers so reopening a
     * dialog starts there, and sets both labels.
     */
    private void updatePreSeletedVacationDates() {
        try {
            departureDate = DateTimeUtils.getCalendarFromString(vacationInfo.getVacationStartDate(),
                    "MM/dd/yyyy");

            departDatePicker.updateDate(departureDate.get(Calendar.YEAR), departureDate.get(Calendar.MONTH),
                    departureDate.get(Calendar.DATE));

            departingDateText.setText(getString(R.string.departing)
                    + " "
                    + DateTimeUtils.formatDateTime(vacationInfo.getVacationStartDate(),
                            "MM/dd/yyyy", "E MMM dd yyyy"));

            // If the end date fails to parse, departureDate is already set but returningDate stays
            // null. Validation then reports a missing field until the user picks a return date.
            returningDate = DateTimeUtils.getCalendarFromString(vacationInfo.getVacationEndDate(),
                    "MM/dd/yyyy");

            returningDatePicker.updateDate(returningDate.get(Calendar.YEAR), returningDate.get(Calendar.MONTH),
                    returningDate.get(Calendar.DATE));

            returningDateText.setText(getString(R.string.returning)
                    + " "
                    + DateTimeUtils.formatDateTime(vacationInfo.getVacationEndDate(),
                            "MM/dd/yyyy", "E MMM dd yyyy"));
        } catch (Exception e) {
            // Any failure is only printed; the screen still opens, showing whatever had been set
            // before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Called once the options request succeeds. It builds a fresh list dialog from the response
     * and stores it in vacationOptionsDialog, replacing any earlier one.
     */
    public void showVacationOptionsDialog(GetVacationDeliveryOptionsResponse deliveryOptions) {

        View vacationOptionsDialogLayout = callingActivity.getLayoutInflater().inflate(
                R.layout.pref_vacation_delivery_options_dialog, null);

        ListView vacationOptionsList = (ListView) vacationOptionsDialogLayout
                .findViewById(R.id.vacationDeliveryOptionsList);
        // The adapter items are option code strings; getItem returns the code that the click
        // handler stores and compares.
        vacDelOptadapter = new VacationDeliveryOptionsAdapter(callingActivity, deliveryOptions.getDeliveryOptions()
                .getDeliveryOptions());

        vacationOptionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The options dialog is closed before any fragment is loaded, so it does not stay
                // above the next screen.
                if (vacationOptionsDialog != null && vacationOptionsDialog.isShowing()) {
                    vacationOptionsDialog.dismiss();
                }

                vacationOption = vacDelOptadapter.getItem(position);

                // The dates are formatted from the calendars at click time, so the bundle matches
                // the range that was validated and sent.
                startDate = DateTimeUtils.formatDateTime(departureDate, "MM/dd/yyyy");
                endDate = DateTimeUtils.formatDateTime(returningDate, "MM/dd/yyyy");

                loadBundle = new Bundle();
                loadBundle.putString("vacationRequestOption", vacationOption);
                loadBundle.putString("VacationDepartDate", startDate);
                loadBundle.putString("VacationReturnDate", endDate);
                // Code "O6" adds the reschedule-date list from the response. Both type branches
                // load the same reschedule fragment with the same bundle, and only the non-"02"
                // branch also sets paymentType.
                if (vacDelOptadapter.getItem(position).equals("O6")) {

                    // when O6 is selected
                    loadBundle.putStringArrayList("rescheduleDate", deliveryOptions
                            .getDeliveryOptions().getRescheduleDeliveryDatesFromList());
                    if ("02".equals(callingActivity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentTypeCode())) {
                        EditVacationRescheduleFragment editVacationFragment = new EditVacationRescheduleFragment();
                        editVacationFragment.setArguments(loadBundle);
                        callingActivity.loadFragment(editVacationFragment, R.id.content_frame, false, true);
                    } else {
                        paymentType = PreferencesPaymentLoadType.EDIT_VACATION_RESCHEDULE;

                        EditVacationRescheduleFragment editVacationFragment = new EditVacationRescheduleFragment();
                        editVacationFragment.setArguments(loadBundle);
                        callingActivity.loadFragment(editVacationFragment, R.id.content_frame, false, true);
                    }
                } else if (vacDelOptadapter.getItem(position).equals("ZL")) {

                    paymentType = PreferencesPaymentLoadType.EDIT_VACATION_UPS_RETAIL;
                    loadBundle.putSerializable("EnrollmentData", callingActivity.getEnrollmentResponse());
                    EditVacationRetailFragment retailFragment = new EditVacationRetailFragment();
                    retailFragment.setArguments(loadBundle);
                    callingActivity.loadFragment(retailFragment, R.id.content_frame, false, true);
                }
            }
        });

        vacationOptionsList.setAdapter(vacDelOptadapter);

        // A new AlertDialog is created for every response, with the inflated list as its content
        // view.
        vacationOptionsDialog = new AlertDialog.Builder(callingActivity)
                .setTitle(getString(R.string.vacationDeliveryOptions)).setView(vacationOptionsDialogLayout).create();

        vacationOptionsDialog.show();

    }

    private void showDeliveryOptions() {

        // Checks run in a fixed order: both dates set, then under fourteen days, then departure
        // after today, then return after departure. Only the first failing check shows its toast,
        // and the request is sent only when every check passes.
        boolean validDateRange = false;
        if (departureDate != null && returningDate != null) {

            // Allow only maximum of two calendar weeks of the calendar date

            Calendar limit = (Calendar) departureDate.clone();
            // If both calendars share a time of day, departing on the 1st allows a return up to
            // the 14th, and a return on the 15th is rejected.
            limit.add(Calendar.DAY_OF_YEAR, 14);
            // Fourteen calendar days are added to the departure, so 13 days and 23 hours still
            // passes, while exactly 14 days is rejected, even across a daylight-saving change.
            if (!returningDate.before(limit)) {
                Utils.showToast(callingActivity, R.string.long_vac_val, true);
            } else {
                // Building each Date from year, month and day only drops the time of day, so these
                // checks compare whole calendar days. All three use the same constructor, so their
                // relative order holds.
                Date currentTime = new Date(currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                        currentDate.get(Calendar.DATE));
                Date departTime = new Date(departureDate.get(Calendar.YEAR), departureDate.get(Calendar.MONTH),
                        departureDate.get(Calendar.DATE));
                Date returnTime = new Date(returningDate.get(Calendar.YEAR), returningDate.get(Calendar.MONTH),
                        returningDate.get(Calendar.DATE));

                // A departure dated today or earlier is rejected, which makes tomorrow the
                // earliest valid departure.
                if (currentTime.after(departTime) || currentTime.equals(departTime)) {
                    Utils.showToast(callingActivity, R.string.departDateBeforeToday, true);
                } else if (returnTime.before(departTime) || departTime.equals(returnTime)) {
                    Utils.showToast(callingActivity, R.string.departDateError, true);

                } else {
                    validDateRange = true;
                }
            }

        } else {

            // This toast covers a missing departure date, a missing return date, or both.
            Utils.showToast(callingActivity, R.string.missingRequiredField, true);

        }
        if (validDateRange) {
            // make service call to get vacation delivery options

            getVacationOptions();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Closes the progress dialog first. It then continues only while the view still exists, an
     * option has been chosen, and paymentType is one of the two edit-vacation values. A null
     * payment list leaves the key out, and the reschedule fragment is still loaded with the
     * bundle.
     */
    @Override
    public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> payments) {

        // close the dialog
        callingActivity.dismissProgressDialog();

        if (!actionCancelled && loadBundle != null
                && (paymentType == PreferencesPaymentLoadType.EDIT_VACATION_RESCHEDULE
                || paymentType == PreferencesPaymentLoadType.EDIT_VACATION_UPS_RETAIL)) {
            if (payments != null) {
                loadBundle.putSerializable("PaymentOptions", payments);
            }
            EditVacationRescheduleFragment editVacationFragment = new EditVacationRescheduleFragment();
            editVacationFragment.setArguments(loadBundle);
            callingActivity.loadFragment(editVacationFragment, R.id.content_frame, false, true);
        }
    }

    // parameters bundle contains the enrollment number and two dates
    private Bundle createVacationBundle() {
        Bundle data = new Bundle();
        data.putString("EnrollmentNumber", callingActivity.getEnrollmentResponse().getEnrollmentInfo()
                .getEnrollmentNumber());

        startDate = DateTimeUtils.formatDateTime(departureDate, "MM/dd/yyyy");
        endDate = DateTimeUtils.formatDateTime(returningDate, "MM/dd/yyyy");

        data.putString("VacationDepartDate", startDate);
        data.putString("VacationReturnDate", endDate);

        return data;

    }

    /**
     * Called from the request callback with a non-fault response. It keeps the response and closes
     * the progress dialog, then does nothing more if the activity's retryAction flag is set or the
     * view is gone.
     */
    public void onGetVacationOptionsRequestComplete(GetVacationDeliveryOptionsResponse response) {

        vacDelOptResponse = response;
        callingActivity.dismissProgressDialog();
        if (!callingActivity.retryAction && getView() != null) {
            // The dialog appears only when the list is non-empty and its first entry is not "99".
            // Otherwise nothing is shown and no message is given.
            if ((vacDelOptResponse.getDeliveryOptions().getDeliveryOptions().size() > 0)
                    && !((String) vacDelOptResponse.getDeliveryOptions().getDeliveryOptions().get(0))
                            .equals("99")) {

                showVacationOptionsDialog(vacDelOptResponse);
            }
        }
    }

    /**
     * Called only after showDeliveryOptions has validated both dates, so both calendars are
     * non-null when they are formatted here.
     */
    private void getVacationOptions() {
        GetVacationDeliveryOptionsRequest request = new GetVacationDeliveryOptionsRequest();

        // The request locale takes its country and language from the app's locale value.
        request.getLocale().setCountry(AppValues.getLocale(callingActivity).getCountry());
        request.getLocale().setLanguage(AppValues.getLocale(callingActivity).getLanguage());
        request.setEnrollmentNumber(callingActivity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());

        startDate = DateTimeUtils.formatDateTime(departureDate, "MM/dd/yyyy");
        endDate = DateTimeUtils.formatDateTime(returningDate, "MM/dd/yyyy");

        request.setVacationStartDate(startDate);
        request.setVacationEndDate(endDate);

        // The builder combines the request with the service domain, SOAP action, schema, the
        // parser that turns the reply into a response object, and the action message string.
        WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request)
                .setDomain(AppValues.wsDomain).setSoapAction("MCEnrollment")
                .setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
                .setParser(ParseVacationDeliveryOptionsResponse.getInstance())
                .setActionMessage(getString(R.string.loadingVacationDeliveryOptions)).build();

        callingActivity.getWebServiceHandler().queueRequest(requestObj, new WebServiceHandlerFragment.ResponseCallback() {
            @Override
            public void onWebServiceResponse(WebServiceResponse responseObj) {
                // A successful reply goes on to onGetVacationOptionsRequestComplete. A fault shows
                // the enrollment error text built from the error details, and a null reply shows a
                // generic error string.
                if (responseObj != null) {
                    if (!responseObj.isFaultResponse()) {
                        onGetVacationOptionsRequestComplete((GetVacationDeliveryOptionsResponse) responseObj);
                    } else {
                        Utils.showToast(callingActivity, ErrorUtils.getEnrollmentErrorString(callingActivity, responseObj.getError().getErrorDetails()), true);
                    }
                } else {
                    Utils.showToast(callingActivity, R.string.code_9650000, true);
                }
            }
        });
    }

}
