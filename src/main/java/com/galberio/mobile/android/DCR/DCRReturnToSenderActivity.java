/*
 * Shows a return-to-sender form for a tracked package and sends it as a DCR web-service request.
 * onCreate reads a track response from the intent extras, and also a BCDN track response unless
 * the FROM_STATIC_LIST flag is set. resolvePackage then picks the package, tracking number and
 * country code, and setupViews builds the widgets, the reason spinner and the prefilled fields, in
 * that order. Submit checks that name and phone are filled. Accepting the confirmation dialog
 * copies the contact data and queues the request, and a successful response closes the activity
 * with RESULT_OK. The fromStaticList flag decides whether address, consignee and shipper data come
 * from the track shipment or from the BCDN response.
 */
package com.galberio.mobile.android.DCR;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.BCDNTrack.response.BCDNTrackResponse;
import com.galberio.mobile.webservices.DCO.type.ContactInfo;
import com.galberio.mobile.webservices.DCR.parse.ParseWelviNixResponse;
import com.galberio.mobile.webservices.DCR.request.DCRRequest;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;

import java.util.Arrays;

import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

/**
 * Form state lives in fields shared by view setup, the submit listener and the web-service
 * callback; contactName and contactPhone are only filled when Submit is pressed and are read later
 * by submitReturnRequest.
 */
public class DCRReturnToSenderActivity extends AppBase {
    /**
     * Required input: when the extras carry no track response, no views are wired or filled and
     * the layout stays as inflated.
     */
    private TrackResponse trackResponse6 = null;
    /**
     * Set in onCreate from the first BCDN package entry, overwritten by resolvePackage, and, if
     * still empty, replaced in populateFields by the resolved package's number.
     */
    private String trackingNumber = "";
    private LinearLayout contactInfoLayout = null;
    private TrackPackage trackPackage = null;
    private TrackShipment trackShipment = null;
    private ContactInfo contactInfo = null;
    private String pendingText = null;
    private Spinner reasonSpinner;
    private ArrayAdapter<CharSequence> reasonAdapter;
    private String reasonCode = "";
    /**
     * Serves both as the spinner position and as the index into the reason-code array, so the
     * reason text array and the code array must list entries in the same order.
     */
    private int selectedReasonIndex = 0;
    private ClearableEditText contactNameField = null;
    private ClearableEditText contactPhoneField = null;
    private ClearableEditText contactPhoneExtField = null;
    private String contactName = "";
    private String contactPhone = "";
    private RelativeLayout selectFooter = null;
    private String countryCode = "";
    private BCDNTrackResponse bcdnTrackResponse = null;
    /**
     * Defaults to false when the extra is missing, in which case a BCDN track response is expected
     * in the extras.
     */
    private boolean fromStaticList = false;

    private TextView contactNameLabel = null;
    private TextView addressLabel = null;
    private LinearLayout originalAddressLayout = null;
    private PageHeaderView pageHeader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dcr_return_to_sender);
        initToolbar();

        try {
            Bundle extras = this.getIntent().getExtras();
            if (extras != null) {
                trackResponse6 = (TrackResponse) extras.getSerializable("trackResponse");
                fromStaticList = extras.getBoolean("FROM_STATIC_LIST");
                if (!fromStaticList) {
                    bcdnTrackResponse = (BCDNTrackResponse) extras.getSerializable("BCDN_TRACK_RESPONSE");
                    // Only the first package-info entry of the BCDN response is used here and
                    // everywhere below.
                    trackingNumber = bcdnTrackResponse.getPackageInfoLists().get(0).getTrackingNumber();
                }
            }

            if (trackResponse6 != null) {
                // Only the first shipment is considered; resolvePackage must run before setupViews
                // because populateFields reads trackPackage and trackShipment.
                trackShipment = trackResponse6.getShipments().get(0);
                resolvePackage();

                setupViews();

                Utils.trackEvent("onScreenView", "track/return/form~Tracking-Return to Sender Form~view~track", this, null);
            }
        } catch (Exception e) {
            // Any exception while reading extras or setting up views is printed and the screen is
            // left in whatever state it reached.
            e.printStackTrace();
        }
    }

    /**
     * Must run before setupReasonSpinner and populateFields, which use the views found here.
     */
    private void initViews()
    {
        reasonSpinner = (Spinner) findViewById(R.id.rtsSpinner);
        originalAddressLayout = (LinearLayout) findViewById(R.id.dcrOriginalAddressLayout);

        contactNameLabel = (TextView) originalAddressLayout.findViewById(R.id.lblContactOrCompanyName);
        addressLabel = (TextView) originalAddressLayout.findViewById(R.id.lblContactAddress);

        contactInfoLayout = (LinearLayout) findViewById(R.id.rtsEditContactInfo);

        contactNameField = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName);
        contactNameField.setHint(R.string.name_hint);
        contactNameField.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The error is cleared only once the field has text; emptying it again does not
                // bring the error back until the next submit.
                if (!Utils.isNullOrEmpty(s.toString())) {
                    contactNameField.clearError();
                }
            }
        });
        contactPhoneExtField = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhoneExt);
        // The extension is capped at 4 characters.
        contactPhoneExtField.setMaxLength(4);
        contactPhoneField = (ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone);
        contactPhoneField.setTextWatcher(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!Utils.isNullOrEmpty(s.toString())) {
                    contactPhoneField.clearError();
                }
            }
        });
        // The phone length limit follows the app locale's country: 10 characters for US, 15 for
        // any other country.
        final String country = AppValues.getLocale(this).getCountry();
        if (country.equalsIgnoreCase("US")) {
            contactPhoneField.setMaxLength(10);
        } else {
            contactPhoneField.setMaxLength(15);
        }
        selectFooter = (RelativeLayout) findViewById(R.id.selectFooter);
        selectFooter.setVisibility(View.VISIBLE);
        Button selectAddressButton = (Button) selectFooter.findViewById(R.id.btnSelectAP);
        selectAddressButton.setText(getString(R.string.submit));
        selectAddressButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are checked before deciding, so an empty name and an empty phone
                // show two field errors at once with a single toast and no dialog.
                boolean hasMissingRequiredField = false;
                // Values are trimmed before the check, so a name of only spaces counts as missing;
                // the trimmed strings are kept for submitReturnRequest.
                contactName = contactNameField.getText().toString().trim();
                contactPhone = contactPhoneField.getText().toString().trim();

                if (Utils.isNullOrEmpty(contactName)) {
                    hasMissingRequiredField = true;
                    contactNameField.showError(getString(R.string.requestor_name_required),null);
                }
                if (Utils.isNullOrEmpty(contactPhone)) {
                    hasMissingRequiredField = true;
                    contactPhoneField.showError(getString(R.string.requestor_phone_required),null);
                }
                if(hasMissingRequiredField){
                    Utils.showToast(DCRReturnToSenderActivity.this,R.string.missing_required_fields_toast_text);
                } else {
                    showConfirmDialog();
                }
            }
        });

        pageHeader = (PageHeaderView) findViewById(R.id.dcr_return_to_sender_header);
    }

    private void setupViews() {
        initViews();
        setupReasonSpinner();
        populateFields();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar home button closes the form; any other item goes to the base class and its
        // result is returned.
        boolean b = true;
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else {
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    private void setupReasonSpinner() {
        // Create an ArrayAdapter using the string array and a default spinner layout
        reasonAdapter = ArrayAdapter.createFromResource(this, R.array.dcr_return_to_sender_reasons, R.layout.spinner_selected_item_layout);
        // Specify the layout to use when the list of choices appears
        reasonAdapter.setDropDownViewResource(R.layout.simple_list_item_layout);
        reasonSpinner.setAdapter(reasonAdapter);

        // selectedReasonIndex starts at 0, so the first reason is preselected.
        reasonSpinner.setSelection(selectedReasonIndex);
        reasonSpinner.setEnabled(true);
        reasonSpinner.setClickable(true);
        reasonSpinner.setPrompt("Reason for Returning*");

        reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> av, View view, int i, long l) {

                // Only the position is stored; the matching reason code is looked up at submit
                // time.
                selectedReasonIndex = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> av) {

            }

        });
    }

    private void populateFields() {
        // The label shows the enrollment contact name from the track response and is hidden when
        // that name is null or empty.
        final String contactNameOrCompanyName = trackResponse6.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName();
        if (!Utils.isNullOrEmpty(contactNameOrCompanyName)) {
            contactNameLabel.setText(contactNameOrCompanyName);
        } else {
            contactNameLabel.setVisibility(View.GONE);
        }
        // Fallback when no tracking number was set, for example when resolvePackage found no
        // shipment data.
        if (Utils.isNullOrEmpty(trackingNumber)) {
            trackingNumber = trackPackage.getTrackingNumber();
        }
        pageHeader.setSubHeaderTextValue(trackingNumber);
        final ImageButton contactEdit = (ImageButton) originalAddressLayout.findViewById(R.id.btnContactEdit);
        // The original address is display-only here, so its edit button is hidden.
        contactEdit.setVisibility(View.GONE);

        if(fromStaticList){
            // The static-list path shows the shipment address of type "02"; the other path shows
            // the BCDN ship-to address, and either falls back to the no-address text when the
            // address is null or empty.
            Address address = trackShipment.getAddressByType("02").getAddress();
            if (address != null && !address.isEmpty()) {
                addressLabel.setText(Utils.formatAddress(address, true, this));
            } else {
                addressLabel.setText(R.string.noAddressOnFile);
            }
        } else {
            Address address = bcdnTrackResponse.getShipToInfo().getShipToAddress();
            if (address != null && !address.isEmpty()) {
                addressLabel.setText(Utils.formatAddress(address, true, this));
            } else {
                addressLabel.setText(R.string.noAddressOnFile);
            }
            try{
                // Prefills the name with the consignee name from the delivery attempt data and
                // moves focus to the phone field; if any link in that chain is missing, the
                // exception is caught and the name stays empty.
                if (bcdnTrackResponse!= null && !Utils.isNullOrEmpty(bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getConsigneeName())){
                    contactNameField.setText(bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getConsigneeName());
                    contactPhoneField.requestFocus();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }


    }

    /**
     * A shipment with exactly one package uses it; otherwise the shipment's lead-tracking package
     * is used.
     */
    private void resolvePackage() {
        if (trackShipment != null) {
            if (trackShipment.getPackages().size() == 1) {
                trackPackage = trackShipment.getPackages().get(0);
            } else {
                trackPackage = trackShipment.getPackageForLeadTracking();
            }
            if(fromStaticList){
                // Tracking number and country code come from the same source as the rest of the
                // form: the shipment for the static list, the first BCDN package entry otherwise.
                countryCode = trackShipment.getDeliveryAddress().getCountry();
                trackingNumber = trackPackage.getTrackingNumber();
            } else {
                trackingNumber = bcdnTrackResponse.getPackageInfoLists().get(0).getTrackingNumber();
                countryCode = bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getCountryCode();
            }
        }
    }

    /**
     * Creates contactInfo on first use and fills it from the three contact fields: the name
     * HTML-encoded, the phone with formatting removed, the extension trimmed.
     */
    public void openSocialShare(){
        try {
            if(contactInfo == null){
                contactInfo = new ContactInfo();
            }
            hideSoftInput();
            contactInfo.setRequesterName(TextUtils.htmlEncode(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactName)).getText().toString().trim()));
            contactInfo.getPhone().setNumber(Utils.removePhoneFormatting(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhone)).getText().toString().trim()));
            contactInfo.getPhone().setExtension(((ClearableEditText) contactInfoLayout.findViewById(R.id.txtContactPhoneExt)).getText().toString().trim());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the positive button continues; the negative button has no listener, so cancelling
     * leaves the form as it was.
     */
    private void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.return_to_sender_alert_text));
        builder.setPositiveButton(R.string.return_package, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Contact info is copied from the fields before the request is built and queued.
                openSocialShare();
                submitReturnRequest();
            }
        });
        builder.setNegativeButton(R.string.cancel_button_text, null);
        builder.create();
        builder.show();
    }

    private void submitReturnRequest() {
        try {
            // The code at the spinner's index is picked, so index 2 selects the third code; an
            // index past the end of the code array throws, the catch below prints it and no
            // request is queued.
            reasonCode = Arrays.asList(getResources().getStringArray(R.array.dcr_return_to_sender_reason_code)).get(selectedReasonIndex);
            DCRRequest request = new DCRRequest();
            // These fixed codes are sent as they stand for every return-to-sender request.
            request.getRequest().getRequestOptions().add("02");
            request.getDcrSourceinfo().getSourceType().setCode("C");
            request.getDcrSourceinfo().setInformationSourceCode("72");
            request.getDcrSourceinfo().setContactName(TextUtils.htmlEncode(contactName));
            // On the static-list path the typed name doubles as consignee name and the shipper
            // number comes from the shipment.
            if(fromStaticList){
                request.getDcrSourceinfo().setConsigneeName(TextUtils.htmlEncode(contactName));
                request.getDcrSourceinfo().getShipperInfo().setAccountNumber(trackShipment.getShipperNumber());
            } else {
                // The consignee name is HTML-encoded when the BCDN response has one. Otherwise it
                // falls back to the typed contact name, encoded the same way as for the
                // contact-name field.
                request.getDcrSourceinfo().setConsigneeName(bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getConsigneeName()!= null ? TextUtils.htmlEncode(bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getArtifactInfo().getConsigneeName()) : TextUtils.htmlEncode(contactName) );
                // The shipper number from the delivery attempt data is preferred, with the
                // shipment's shipper number used when it is null.
                request.getDcrSourceinfo().getShipperInfo().setAccountNumber(bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getShipperNumber() != null ? bcdnTrackResponse.getPackageInfoLists().get(0).getEligiblityInfo().getDelAttemptInfo().getShipperNumber() : trackShipment.getShipperNumber());
            }
            // The phone number is the trimmed text saved by the submit listener, while the
            // extension is read from its field at this point.
            request.getDcrSourceinfo().getPhone().setNumber(contactPhone);
            request.getDcrSourceinfo().getPhone().setExtension(contactPhoneExtField.getText().toString().trim());
            request.getDcrDetailsInfo().getMethodInfo().setTypeCode("4");
            request.getDcrDetailsInfo().getDcoOptionType().setCode("R");
            request.getDcrDetailsInfo().getPackageInfo().setPkgInquiryNumber(trackingNumber);
            // Service type comes from the shipment's service level, which must be present or the
            // request is abandoned by the catch.
            request.getDcrDetailsInfo().getPackageInfo().getServiceInfo().getServiceType().setCode(trackShipment.getServiceLevel().getBusServiceLevelCode());
            // Fall back to package type "02" when the package has none
            if(!Utils.isNullOrEmpty(trackPackage.getPackingType())){
                request.getDcrDetailsInfo().getPackageInfo().setPackageTypeCode(trackPackage.getPackingType());
            } else {
                request.getDcrDetailsInfo().getPackageInfo().setPackageTypeCode("02");
            }
            // Weight and its unit are both taken from the package weight.
            request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().getUnitOfMeasurement().setCode(trackPackage.getPackageWeight().getUnitOfMeasurement().getCode());

            request.getDcrDetailsInfo().getPackageInfo().getUnitOfMeasurement().setWeight(trackPackage.getPackageWeight().getWeight());
            request.getDcrDetailsInfo().getReasonType().setCode(reasonCode);
            // The description is the spinner's visible text, which matches the code chosen from
            // the same index.
            request.getDcrDetailsInfo().getReasonType().setDescription(reasonSpinner.getSelectedItem().toString());

            // The request goes to the app's web-service domain with SOAP action "DCR", and its
            // response is handed to the DCR response parser.
            WebServiceRequestObject.Builder builder = new WebServiceRequestObject.Builder(request).setActionMessage(getString(R.string.request_dco)).setDomain(AppValues.wsDomain).setSoapAction("DCR").setSoapSchema("http://www.parcelservice.example/XMLSchema/XOLTWS/DCR/v1.0").setParser(ParseWelviNixResponse.getInstance());
            WebServiceRequestObject swr = builder.build();

            // The callback handles four outcomes: no response, a fault, success, and any other
            // status.
            getWebServiceHandler().queueRequest(swr, new WebServiceHandlerFragment.ResponseCallback() {
                @Override
                public void onWebServiceResponse(final WebServiceResponse response) {
                    if (response == null) {
                        // A null response means the call produced nothing, and only a toast is
                        // shown.
                        Utils.showToast(DCRReturnToSenderActivity.this, R.string.SYSTEM_UNAVAILABLE, true);
                    } else if (response.isFaultResponse()) {
                        // Fault details go to an error dialog whose listener does nothing, so the
                        // form stays open and can be submitted again.
                        ErrorUtils.showWelviNixError(DCRReturnToSenderActivity.this, response.getError().getErrorDetails(), new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                    } else if(response.getResponseStatusCode() == ResponseStatusCode.SUCCESSFUL_RESPONSE){
                        // On success the caller receives RESULT_OK with a "DCR" extra holding the
                        // return-to-sender text, and the form closes.
                        Intent returnToSenderSuccessReturn = new Intent();
                        returnToSenderSuccessReturn.putExtra("DCR", DCRReturnToSenderActivity.this.getString(R.string.returnToSender));
                        DCRReturnToSenderActivity.this.setResult(RESULT_OK, returnToSenderSuccessReturn);
                        DCRReturnToSenderActivity.this.finish();
                    } else {
                        // Any status other than success shows the same unavailable toast and keeps
                        // the form open.
                        Utils.showToast(DCRReturnToSenderActivity.this, R.string.SYSTEM_UNAVAILABLE);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onLoginServiceEvent(Intent aIntent)
    {
        // A login-service event that leaves the user logged out closes the form; while still
        // logged in it stays open.
        if (!AppValues.loggedIn)
        {
            finish();
        }

    }
}
