/*
 * Shows a screen where the user asks for a package to be held for pickup, either as will call or
 * same-day will call, and sends that request to the DCR web service. onCreate reads the track
 * data, the option flags, the pickup locations and, outside the static-list flow, a BCDN track
 * response from the intent extras. It then runs getDeliveryInfo before setupView, because the
 * phone filter chosen in initializeView depends on the country code that getDeliveryInfo sets.
 * setupView fills in the location, the hours table and the date rows. Submit checks the name and
 * phone, then requestHoldForWillCall queues the request; a successful response returns RESULT_OK
 * and closes the screen.
 */
package com.galberio.mobile.android.DCR;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.locator.common.DropLocation;
import com.galberio.mobile.android.util.DCRUtils;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.InputFilters;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.BCDN.type.BCDNDateInfo;
import com.galberio.mobile.webservices.BCDN.type.DCREligiblityInfo;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.DCR.parse.ParseWelviNixResponse;
import com.galberio.mobile.webservices.DCR.request.DCRRequest;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DCRHoldForWillCallActivity extends AppBase {
    /**
     * Read from the intent extras. When it is absent, onCreate skips both getDeliveryInfo and
     * setupView, so the layout stays unfilled.
     */
    private TrackResponse trackResponse = null;
    private TrackShipment trackShipment = null;
    /**
     * Written in several places: in onCreate from the BCDN response, again in getDeliveryInfo, and
     * in setUpPackageInfo, which falls back to trackPackage's number only if it is still empty.
     */
    private String trackingNumber = "";
    private LinearLayout editContactInfo = null;
    private TrackPackage trackPackage = null;
    /**
     * Both values are captured trimmed when Submit is clicked, then read by
     * validatePhoneNoByLocale and requestHoldForWillCall.
     */
    private String requestorName = "";
    private String reqPhoneNumber = "";
    /**
     * Only the first location in this list is ever displayed.
     */
    private ArrayList<DropLocation> willCallLocations = null;
    private ClearableEditText txtReqName = null;
    private ClearableEditText txtPhoneNumber = null;
    private RelativeLayout footerLayout = null;
    private Button submitButton;
    /**
     * "US" or "CA", in any case, selects the US phone mask and the US validation. Any other value,
     * including the empty default, takes the generic path.
     */
    private String packageCountryCode = "";
    private TextView locationName;
    private TextView addressLayout;
    private TextView hfwcTrackingNumber;
    /**
     * Null in the static-list flow. In the other flow, the code reads the first entry of its
     * package info list.
     */
    private BCDNTrackResponse bcdnResponse = null;
    /**
     * Chooses between the will-call and same-day date lists, and between option code "W" and "S"
     * in the request.
     */
    private boolean isWillCallOption = false;
    private RelativeLayout shipmentAvailableLayout = null;
    private RelativeLayout toBePickedLayout = null;
    private TextView shipmentAvailableDate = null;
    private TextView pickedupByDate = null;
    /**
     * True when the screen was opened from the static list. In that case no BCDN response is read,
     * and the country code and tracking number come from the track shipment instead.
     */
    private boolean isStaticDCROption = false;
    private TableLayout hoursTable = null;
    private LinearLayout apLinearLayout = null;
    private ClearableEditText txtPhoneExt = null;
    /**
     * Static and shared: it is overwritten on every call to getCurrentDateFormatFromLocale or
     * getCurrentLocale.
     */
    public static Locale locale = null;


    /*
     * (non-Javadoc)
     *
     * @see com.galberio.mobile.android.base.AppBase#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dcr_hold_for_will_call);

        try {
            Bundle data = getIntent().getExtras();
            if (data != null) {
                // The extras are cast without a type check, so a value of the wrong type throws
                // and lands in the catch below.
                trackResponse = (TrackResponse) data.getSerializable("trackResponse");
                isStaticDCROption = data.getBoolean("FROM_STATIC_LIST");
                willCallLocations = (ArrayList<DropLocation>) data.getSerializable("LOCATION");
                isWillCallOption = data.getBoolean("WILL_CALL_AVAILABLE");
                if (!isStaticDCROption) {
                    bcdnResponse = (BCDNTrackResponse) data.getSerializable("BCDN_TRACK_RESPONSE");
                    // Outside the static flow, the BCDN response must carry at least one package
                    // info entry, or this line throws before any view is filled in.
                    trackingNumber = bcdnResponse.getPackageInfoLists().get(0).getTrackingNumber();
                }
            }
            if (trackResponse != null) {
                // Only the first shipment of the track response is used.
                trackShipment = trackResponse.getShipments().get(0);
                // Must come before setupView: it sets packageCountryCode and trackPackage, which
                // initializeView and setUpPackageInfo read.
                getDeliveryInfo();
                setupView();
            }
        } catch (Exception ex) {
            // A failure while reading extras or filling views is only logged. The activity stays
            // open, possibly partly filled.
            ex.printStackTrace();
        }
    }

    /**
     * Binds the views, adds watchers that clear a field's error once it holds text, applies the
     * phone filter chosen by country code, and wires the Submit button.
     */
    private void initializeView() {

        locationName = (TextView) findViewById(R.id.hfwcCompnayName);
        addressLayout = (TextView) findViewById(R.id.hfwcAddress);
        hfwcTrackingNumber = (TextView) findViewById(R.id.holdForWillCallTrkNumber);
        editContactInfo = (LinearLayout) findViewById(R.id.hfwcEditContactInfo);
        apLinearLayout = (LinearLayout) findViewById(R.id.layout_will_call_hours);
        hoursTable = (TableLayout) findViewById(R.id.hoursTableLayout);
        shipmentAvailableLayout = (RelativeLayout) findViewById(R.id.ShipmentAvailableLayout1);
        toBePickedLayout = (RelativeLayout) findViewById(R.id.ToBePickedLayout);
        shipmentAvailableDate = (TextView) findViewById(R.id.ShipmentAvailableDate);
        pickedupByDate = (TextView) findViewById(R.id.ToBePickedDate);

        // The contact fields are looked up inside the edit-contact container, not at the activity
        // level.
        txtReqName = (ClearableEditText) editContactInfo.findViewById(R.id.txtContactName);
        txtReqName.setHint(R.string.your_name_hint);
        txtReqName.setTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error clears only when the text is non-empty; emptying the field again does
                // not bring the error back until the next Submit.
                if (!Utils.isNullOrEmpty(s.toString())) {
                    txtReqName.clearError();
                }
            }
        });
        txtPhoneExt = (ClearableEditText) editContactInfo.findViewById(R.id.txtContactPhoneExt);
        // The extension accepts at most four characters.
        txtPhoneExt.setMaxLength(4);
        txtPhoneNumber = (ClearableEditText) editContactInfo.findViewById(R.id.txtContactPhone);
        txtPhoneNumber.setTextWatcher(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!Utils.isNullOrEmpty(s.toString())) {
                    txtPhoneNumber.clearError();
                }
            }
        });
        if (null != txtPhoneNumber) {
            txtPhoneNumber.setInputType(InputType.TYPE_CLASS_PHONE);
            // Setting input filter according to country code
            if (packageCountryCode.equalsIgnoreCase("US") || packageCountryCode.equalsIgnoreCase("CA")) {
                txtPhoneNumber.setFilters(new InputFilter[]{InputFilters.usPhoneFilterPlus()});
                txtPhoneNumber.setHint(R.string.phoneHintMask);
            } else {
                txtPhoneNumber.setHint(R.string.phoneHint);
            }
        }

        // The shared footer's select button is relabelled to act as Submit for this screen.
        footerLayout = (RelativeLayout) findViewById(R.id.selectFooter);
        footerLayout.setVisibility(View.VISIBLE);
        Button btnSelectAP = (Button) footerLayout.findViewById(R.id.btnSelectAP);
        btnSelectAP.setText(getString(R.string.submit));
        btnSelectAP.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Both fields are checked before returning, so an empty name and an empty phone
                // each show their own error in the same pass.
                requestorName = txtReqName.getText().toString().trim();
                reqPhoneNumber = txtPhoneNumber.getText().toString().trim();
                boolean missingFields = false;
                if (Utils.isNullOrEmpty(requestorName)) {
                    txtReqName.showError(getString(R.string.requestor_name_required), null);
                    missingFields = true;
                }

                if (Utils.isNullOrEmpty(reqPhoneNumber)) {
                    txtPhoneNumber.showError(getString(R.string.requestor_phone_required), null);
                    missingFields = true;
                }

                if (missingFields) {
                    Utils.showToast(DCRHoldForWillCallActivity.this, R.string.missing_required_fields_toast_text);
                } else {

                    // Format validation runs only once both fields are non-empty.
                    if (validatePhoneNoByLocale()) {
                        requestHoldForWillCall();
                    } else {
                        // On failure validatePhoneNoByLocale has already shown the error toast.
                    }
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // Pressing the up arrow closes the screen without setting a result.
            case android.R.id.home:
                finish();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void setupView() {

        // The views must be bound before setUpPackageInfo writes into them.
        initializeView();
        setUpPackageInfo();

    }

    private void setUpPackageInfo() {

        if (Utils.isNullOrEmpty(trackingNumber)) {
            // Used when neither the BCDN response nor getDeliveryInfo supplied a number.
            trackingNumber = trackPackage.getTrackingNumber();
        }
        hfwcTrackingNumber.setText(trackingNumber);
        if (willCallLocations != null) {
            // Only the first location is shown; the others in the list are ignored.
            DropLocation currentPackageLocation = willCallLocations.get(0);
            String apName;
            if (!Utils.isNullOrEmpty(currentPackageLocation.getConsigneeName())) {

                apName = currentPackageLocation.getConsigneeName();
                // One trailing hyphen is dropped from the consignee name, so "Store A-" is shown
                // as "Store A".
                if (apName.length() > 0 && apName.charAt(apName.length() - 1) == '-')
                    apName = apName.substring(0, apName.length() - 1);
                locationName.setText(apName);

            }
            Address address = currentPackageLocation.getAddress();
            // The address line is set only for a non-empty address; otherwise the layout's default
            // text remains.
            if (address != null && !address.isEmpty()) {
                addressLayout.setText(Utils.formatAddress(currentPackageLocation.getAddress(), false, this));
            }
            if (!Utils.isNullOrEmpty(currentPackageLocation.getStoreHours())) {
                // Store hours fill the hours table; with no hours, the whole hours section is
                // hidden.
                displayTimeDetails(currentPackageLocation.getStoreHours());
            } else {
                findViewById(R.id.layout_will_call_hours).setVisibility(View.GONE);
            }
        }

        if (bcdnResponse != null) {
            List<BCDNDateInfo> dayList = new ArrayList<BCDNDateInfo>();

            DCREligiblityInfo eligiblityInfo = bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo();
            // Will call reads the will-call list, otherwise the same-day list. Both paths also
            // require the future delivery list to be non-null, even though they do not read it.
            if (isWillCallOption) {
                if (eligiblityInfo.getDcrOptionsInfo().getFutureDeliveryLists() != null
                        && eligiblityInfo.getDcrOptionsInfo().getWillCallLists() != null
                        && eligiblityInfo.getDcrOptionsInfo().getWillCallLists().size() > 0) {
                    dayList = eligiblityInfo.getDcrOptionsInfo().getWillCallLists();
                    // The first entry gives the "available" date and the last entry the "pick up
                    // by" date. Each is parsed as yyyyMMdd and shown in the locale's display
                    // format. A three-entry list shows its first and third dates.
                    shipmentAvailableDate.setText(DateTimeUtils.formatDateTime(dayList.get(0).getDate(), "yyyyMMdd",
                            getCurrentDateFormatFromLocale()));
                    pickedupByDate.setText(DateTimeUtils.formatDateTime(dayList.get(dayList.size() - 1).getDate(), "yyyyMMdd", getCurrentDateFormatFromLocale()));
                } else {
                    // Without a usable list, both date rows and their separator are hidden.
                    findViewById(R.id.ShipmentAvailableLayout1).setVisibility(View.GONE);
                    findViewById(R.id.ToBePickedLayout).setVisibility(View.GONE);
                    findViewById(R.id.SeparatorLine).setVisibility(View.GONE);
                }
            } else {
                if (eligiblityInfo.getDcrOptionsInfo().getFutureDeliveryLists() != null
                        && eligiblityInfo.getDcrOptionsInfo().getSameDayWillCallLists() != null
                        && eligiblityInfo.getDcrOptionsInfo().getSameDayWillCallLists().size() > 0) {
                    dayList = eligiblityInfo.getDcrOptionsInfo().getSameDayWillCallLists();
                    shipmentAvailableDate.setText(DateTimeUtils.formatDateTime(dayList.get(0).getDate(), "yyyyMMdd",
                            getCurrentDateFormatFromLocale()));
                    pickedupByDate.setText(DateTimeUtils.formatDateTime(dayList.get(dayList.size() - 1).getDate(), "yyyyMMdd", getCurrentDateFormatFromLocale()));

                } else {
                    findViewById(R.id.ShipmentAvailableLayout1).setVisibility(View.GONE);
                    findViewById(R.id.ToBePickedLayout).setVisibility(View.GONE);
                    findViewById(R.id.SeparatorLine).setVisibility(View.GONE);
                }
            }
        } else {
            // The static flow has no BCDN data, so the date rows are always hidden.
            // requestHoldForWillCall then falls back to today's date.
            findViewById(R.id.ShipmentAvailableLayout1).setVisibility(View.GONE);
            findViewById(R.id.ToBePickedLayout).setVisibility(View.GONE);
            findViewById(R.id.SeparatorLine).setVisibility(View.GONE);
        }
    }

    /*
     * method to display Hours of Operation
     */
    private void displayTimeDetails(String data) {

        // The data holds entries separated by ";", each shaped "days:hours". Every entry becomes
        // one table row, with the day label on the left and the hours on the right, each taking an
        // equal weight of 1.
        try {
            TableLayout detailsTable = (TableLayout) findViewById(R.id.hoursTableLayout);
            if (!Utils.isNullOrEmpty(data)) {
                // True only for the eight locales listed in getCurrentLocale. Those locales get
                // per-part day translation, time formatting and localized Closed and No Pickup
                // labels.
                Boolean isFormatting = getCurrentLocale();
                String[] hourList = data.split(";");
                StringBuilder hourString = new StringBuilder();
                for (String item : hourList) {
                    item = item.trim();
                    hourString.append(item.trim());
                    hourString.append("\n");
                    TableRow tablerow = new TableRow(this);
                    TableRow.LayoutParams tvPar = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    TextView txtDay = new TextView(this);
                    // The split happens at the first colon, so times may themselves contain
                    // colons. For example, "Mon-Fri: 9:00 AM - 5:00 PM" gives the day part
                    // "Mon-Fri" and the hours part " 9:00 AM - 5:00 PM". An entry without a colon
                    // makes substring throw, and the catch below stops the loop there.
                    int index = item.indexOf(":");
                    txtDay.setGravity(Gravity.LEFT);
                    txtDay.setLayoutParams(tvPar);
                    String dayString = item.substring(0, index);
                    String translatedday;

                    if (isFormatting) {
                        // A hyphen is checked before a comma. So "Mon-Fri" is translated part by
                        // part and rejoined with "-", while "Sat,Sun" is rejoined with ",". In
                        // "Mon-Wed,Fri", "Wed,Fri" is passed to translateDay as a single part.
                        if (dayString.contains("-")) {
                            String[] splittedDays = dayString.split("-");
                            StringBuilder newDayString = new StringBuilder();
                            for (String txtDayItem : splittedDays) {
                                translatedday = DateTimeUtils.translateDay(txtDayItem, DCRHoldForWillCallActivity.this);
                                newDayString.append(translatedday);
                                newDayString.append("-");
                            }
                            translatedday = newDayString.toString();
                            // Removes the separator that the loop adds after the last part.
                            if (translatedday.charAt(translatedday.length() - 1) == '-' || translatedday.charAt(translatedday.length() - 1) == ',')
                                translatedday = translatedday.substring(0, translatedday.length() - 1);
                        } else if (dayString.contains(",")) {
                            String[] splittedDays = dayString.split(",");
                            StringBuilder convertedDayString = new StringBuilder();
                            for (String txtDayItem : splittedDays) {
                                translatedday = DateTimeUtils.translateDay(txtDayItem, DCRHoldForWillCallActivity.this);
                                convertedDayString.append(translatedday);
                                convertedDayString.append(",");
                            }

                            translatedday = convertedDayString.toString();
                            if (translatedday.charAt(translatedday.length() - 1) == ',')
                                translatedday = translatedday.substring(0, translatedday.length() - 1);
                        } else {
                            translatedday = DateTimeUtils.translateDay(item.substring(0, index), DCRHoldForWillCallActivity.this);
                        }
                    } else {
                        // Locales that are not formatted translate the whole day string at once,
                        // including any range or list.
                        translatedday = DateTimeUtils.translateDay(item.substring(0, index), DCRHoldForWillCallActivity.this);
                    }

                    txtDay.setText(translatedday + ":");
                    txtDay.setTextColor(getResources().getColor(R.color.app_text_color));
                    txtDay.setTextSize(16);
                    txtDay.setPadding(0, 0, 0, 12);
                    tablerow.addView(txtDay);
                    TextView txtTime = new TextView(this);
                    txtTime.setGravity(Gravity.RIGHT);
                    txtTime.setLayoutParams(tvPar);

                    String txtWorkingHours = item.substring(index + 1, item.length());
                    if (isFormatting) {
                        // Comma-separated ranges are each formatted and placed on their own line,
                        // and the final newline is cut. For example, "9:00 AM-12:00 PM, 1:00
                        // PM-5:00 PM" becomes two lines.
                        if (txtWorkingHours.contains(",")) {
                            String[] splitHoursList = txtWorkingHours.split(",");
                            String formattedDateString = "";
                            for (String txtItem : splitHoursList) {
                                formattedDateString = formattedDateString + getDateFormatForCurrentLocale(txtItem.trim());
                                formattedDateString = formattedDateString + "\n";
                            }

                            formattedDateString = formattedDateString.substring(0, formattedDateString.length() - 1);
                            txtTime.setText(formattedDateString);
                        } else if (txtWorkingHours.trim().equalsIgnoreCase("Closed")) {
                            txtTime.setText(getString(R.string.closed));
                        } else if (txtWorkingHours.trim().equalsIgnoreCase("No Pickup")) {
                            txtTime.setText(getString(R.string.no_pickup));
                        } else if (txtWorkingHours.contains("-")) {
                            String formattedString = "";
                            formattedString = formattedString + getDateFormatForCurrentLocale(txtWorkingHours.trim());
                            txtTime.setText(formattedString);
                        } else {
                            txtTime.setText(txtWorkingHours.trim());
                        }
                    } else {
                        // Other locales only split comma-separated ranges onto separate lines; the
                        // times are left as received.
                        if (txtWorkingHours.contains(",")) {
                            String[] splitHoursList = txtWorkingHours.split(",");
                            String formattedDateString = "";
                            for (String txtItem : splitHoursList) {
                                formattedDateString = formattedDateString + txtItem.trim();
                                formattedDateString = formattedDateString + "\n";
                            }
                            formattedDateString = formattedDateString.substring(0, formattedDateString.length() - 1);
                            txtTime.setText(formattedDateString);
                        } else
                            txtTime.setText(txtWorkingHours.trim());
                    }
                    txtTime.setTextColor(getResources().getColor(R.color.app_text_color));
                    txtTime.setTextSize(16);
                    txtTime.setPadding(0, 0, 0, 12);
                    tablerow.addView(txtTime);

                    // Rows are appended to whatever the table already holds.
                    detailsTable.addView(tablerow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                }

            } else {
                apLinearLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Splits a "start-end" schedule on "-", strips every space from each side, formats each side
     * with DateTimeUtils.formatTime, and rejoins them with "-". For example, "9:00 AM - 5:00 PM"
     * passes "9:00AM" and "5:00PM" to formatTime. Text without "-" is returned unchanged.
     */
    private String getDateFormatForCurrentLocale(String timeSchedule) {
        if (timeSchedule.contains("-")) {
            String convertedString = "";
            String[] HoursList = timeSchedule.split("-");
            StringBuilder splittedTimeSchedule = new StringBuilder();
            for (String s : HoursList) {
                splittedTimeSchedule.append(DateTimeUtils.formatTime(s.replaceAll(" ", "")));
                splittedTimeSchedule.append("-");

            }
            // The loop leaves a trailing "-", which is removed here; convertedString is empty, so
            // the prefix adds nothing.
            return splittedTimeSchedule.charAt(splittedTimeSchedule.length() - 1) == '-' ? convertedString + splittedTimeSchedule.substring(0, splittedTimeSchedule.length() - 1).toString() : splittedTimeSchedule.toString();
        } else
            return timeSchedule;

    }

    /**
     * Method to get current Date Format
     */
    private String getCurrentDateFormatFromLocale() {
        // Builds a "language_COUNTRY" key such as "fr_FR" for DateTimeUtils.getCurrentDateFormat.
        // A null locale yields an empty pattern, which is then used both for display and for
        // parsing the date back in requestHoldForWillCall.
        locale = AppValues.getLocale(this);
        String currentdateformat = "";
        if (locale != null) {
            String localeString = locale.getLanguage() + "_" + locale.getCountry();
            currentdateformat = DateTimeUtils.getCurrentDateFormat(localeString);
        }
        return currentdateformat;
    }

    /**
     * Returns true only when the app locale is one of the eight keys listed, compared ignoring
     * case. A null locale gives an empty key and so false.
     */
    private Boolean getCurrentLocale() {
        locale = AppValues.getLocale(this);
        String localeString = "";
        if (locale != null) {
            localeString = locale.getLanguage() + "_" + locale.getCountry();
        }
        // The negation and the ternary cancel out, so a match returns true and anything else
        // returns false.
        return !(localeString.equalsIgnoreCase("fr_FR") || localeString.equalsIgnoreCase("it_IT") || localeString.equalsIgnoreCase("fr_CA") || localeString.equalsIgnoreCase("de_DE") || localeString.equalsIgnoreCase("en_GB") || localeString.equalsIgnoreCase("en_DE") || localeString.equalsIgnoreCase("en_FR") || localeString.equalsIgnoreCase("en_IT")) ? false : true;
    }


    /**
     * Support Method to get the package info from the Track Response.
     */
    private void getDeliveryInfo() {

        if (null != trackShipment) {
            // With exactly one package, that package is used; otherwise the shipment's lead
            // tracking package is chosen.
            if (trackShipment.getPackages().size() == 1) {
                trackPackage = trackShipment.getPackages().get(0);
            } else {
                trackPackage = trackShipment.getPackageForLeadTracking();
            }
            if (isStaticDCROption) {
                // Static flow: the country comes from the shipment's delivery address and the
                // tracking number from the chosen package.
                packageCountryCode = trackShipment.getDeliveryAddress().getCountry();
                trackingNumber = trackPackage.getTrackingNumber();
            } else {
                trackingNumber = bcdnResponse.getPackageInfoLists().get(0).getTrackingNumber();
                // BCDN flow: both values come from the first package info, with the country taken
                // from its delivery attempt artifact.
                packageCountryCode = bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getCountryCode();
            }
        }

    }

    /*
     * method to validate Phone No based on user Locale
     */
    private boolean validatePhoneNoByLocale() {
        boolean isValid = true;
        // US and Canadian packages use the US phone check, and all others use DCRUtils. Both
        // failures show the same toast. The extension is not checked here.
        if (packageCountryCode.equalsIgnoreCase("US") || packageCountryCode.equalsIgnoreCase("CA")) {
            if (Utils.isValidUSPhoneNumber(reqPhoneNumber)) {
                isValid = true;
            } else {
                Utils.showToast(DCRHoldForWillCallActivity.this, R.string.mc_9600511);
                isValid = false;
            }
        } else {
            if (!DCRUtils.validatePhoneNumber(reqPhoneNumber)) {
                Utils.showToast(DCRHoldForWillCallActivity.this, R.string.mc_9600511);
                isValid = false;
            }
        }
        return isValid;
    }

    /**
     * Fills a DCRRequest with fixed request codes, the HTML-encoded requestor name, the phone
     * number and extension with formatting removed, the option code, the delivery date and the
     * package details, then queues it on the web service handler.
     */
    private void requestHoldForWillCall() {

        try {

            // Hides the keyboard before the request's progress message appears.
            hideSoftInput();
            DCRRequest request = new DCRRequest();
            request.getRequest().getRequestOptions().add("02");
            request.getDcrSourceinfo().getSourceType().setCode("C");
            request.getDcrSourceinfo().setInformationSourceCode("72");
            request.getDcrSourceinfo().setContactName(TextUtils.htmlEncode(requestorName));
            request.getDcrSourceinfo().setConsigneeName(TextUtils.htmlEncode(requestorName));

            request.getDcrSourceinfo().getPhone().setNumber(Utils.removePhoneFormatting(reqPhoneNumber));
            request.getDcrSourceinfo().getPhone().setExtension(Utils.removePhoneFormatting(txtPhoneExt.getText().toString().trim()));
            request.getDcrSourceinfo().getShipperInfo().setAccountNumber(trackShipment.getShipperNumber());
            request.getDcrDetailsInfo().getMethodInfo().setTypeCode("4");

            // "W" for will call and "S" for same day, matching the date list that setUpPackageInfo
            // displayed.
            if (isWillCallOption) {
                request.getDcrDetailsInfo().getDcoOptionType().setCode("W");
            } else {
                request.getDcrDetailsInfo().getDcoOptionType().setCode("S");
            }
            if (isStaticDCROption) {
                request.getDcrSourceinfo().setConsigneeName(TextUtils.htmlEncode(requestorName));
                request.getDcrSourceinfo().getShipperInfo().setAccountNumber(trackShipment.getShipperNumber());
            } else {
                // In the BCDN flow, the consignee and shipper number come from the delivery
                // attempt when present. Each falls back to the requestor name or the track
                // shipment's shipper number. The fallback name is HTML-encoded too.
                request.getDcrSourceinfo().setConsigneeName(bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getConsigneeName() != null ? TextUtils.htmlEncode(bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getConsigneeName()) : TextUtils.htmlEncode(requestorName));
                request.getDcrSourceinfo().getShipperInfo().setAccountNumber(bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getShipperNumber() != null ? bcdnResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getShipperNumber() : trackShipment.getShipperNumber());
            }
            // The date shown on screen is parsed back with the same locale display format that
            // was used to show it.
            if (shipmentAvailableDate.getVisibility() == View.VISIBLE && shipmentAvailableDate.getText().length() > 0) {
                // The shown date is converted back from the locale display format into yyyyMMdd.
                request.getDcrDetailsInfo().setRequestedDeliveryDate(DateTimeUtils.formatDateTime(shipmentAvailableDate.getText().toString(), getCurrentDateFormatFromLocale(), "yyyyMMdd"));
            } else {
                // When the date row is hidden or empty, today's date from the device clock is sent
                // instead.
                request.getDcrDetailsInfo().setRequestedDeliveryDate(new SimpleDateFormat("yyyyMMdd").format(new Date()));
            }
            // The inquiry number always comes from trackPackage, even when the displayed tracking
            // number came from the BCDN response.
            request.getDcrDetailsInfo().getPackageInfo().setPkgInquiryNumber(trackPackage.getTrackingNumber());
            request.getDcrDetailsInfo().getPackageInfo().getServiceInfo().getServiceType().setCode(trackShipment.getServiceLevel().getBusServiceLevelCode());
            // The packing type is set only when the package has one.
            if (!Utils.isNullOrEmpty(trackPackage.getPackingType())) {
                request.getDcrDetailsInfo().getPackageInfo().setPackageTypeCode(trackPackage.getPackingType());
            }
            // The weight and its unit both come from the tracked package's weight data.
            request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().setCode(trackPackage.getPackageWeight().getUnitOfMeasurement().getCode());
            request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().setWeight(trackPackage.getPackageWeight().getWeight());

            // Bundles the request with its progress message, domain, SOAP action, schema and
            // response parser, so the handler knows how to send it and parse the reply.
            WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request).setActionMessage(getString(R.string.request_dco)).setDomain(AppValues.wsDomain).setSoapAction("DCR").setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/DCR/v1.0").setParser(ParseWelviNixResponse.getInstance()).build();
            getWebServiceHandler().queueRequest(requestObj, new WebServiceHandlerFragment.ResponseCallback() {

                @Override
                public void onWebServiceResponse(WebServiceResponse responseObj) {
                    // A null response shows a generic toast. A fault opens an error dialog whose
                    // button adds no further action. Both leave the screen open.
                    if (responseObj == null) {
                        Utils.showToast(DCRHoldForWillCallActivity.this, R.string.mc_9600000, true);
                    } else if (responseObj.isFaultResponse()) {
                        ErrorUtils.showWelviNixError(DCRHoldForWillCallActivity.this, responseObj.getError().getErrorDetails(), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                    } else {
                        ResponseStatusCode responseCode = responseObj.getResponseStatusCode();
                        // Only a successful status code returns RESULT_OK, with a "DCR" extra
                        // holding the hold-for-will-call label, and closes the screen. Any other
                        // status shows the default toast.
                        if (responseCode == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
                            Intent data = new Intent();
                            data.putExtra("DCR", getString(R.string.holdForWillCall));
                            setResult(RESULT_OK, data);
                            finish();
                        } else {
                            Utils.showToast(DCRHoldForWillCallActivity.this, R.string.mc_default);
                        }
                    }
                }
            });
        } catch (Exception ex) {
            // Any exception while building or queueing, such as missing nested track data, is
            // logged and reported with the default toast.
            ex.printStackTrace();
            Utils.showToast(DCRHoldForWillCallActivity.this, R.string.mc_default);
        }

    }

    /*
     * (non-Javadoc)
     *
     * @see com.galberio.mobile.android.base.AppBase#onLoggedIn(android.content.Intent)
     */
    @Override
    public void onLoginServiceEvent(Intent intent) {

        // Closes the screen whenever a login event leaves the user logged out.
        if (!AppValues.loggedIn) {
            this.finish();
        }

    }

}
