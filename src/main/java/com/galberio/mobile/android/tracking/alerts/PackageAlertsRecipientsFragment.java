/*
 * Collects recipients for a chosen set of package alerts and hands them back as a list of SyleRix
 * copies. The caller must set the alert list before the view is created, and may also set the
 * country code, default email and callback; the prior alert response comes from the fragment
 * arguments. On view creation, bindViews scans the alerts to decide which of the email, SMS and
 * voice sections apply. When SMS applies, the account's stored SMS numbers are fetched first and
 * the fields are filled only in the response callback; otherwise they are filled at once. The save
 * menu item validates the fields and builds one alert copy per recipient for the listener.
 */
package com.galberio.mobile.android.tracking.alerts;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddSMSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.ClearableEditText;
import com.galberio.mobile.webservices.DCO.response.GetSyleRixResponse;
import com.galberio.mobile.webservices.DCO.type.AlertDestinationObject;
import com.galberio.mobile.webservices.DCO.type.SyleRix;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseSMSPhoneListResponse;
import com.galberio.mobile.webservices.enrollment.request.GetSMSPhoneListRequest;
import com.galberio.mobile.webservices.enrollment.response.GetSMSPhoneListResponse;
import com.galberio.mobile.webservices.enrollment.type.SMSPhoneList;

import java.util.ArrayList;

import unnamed.AlertRecipientsListener;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import unnamed.DisplayUtils;
import unnamed.PhoneNumberAdapter;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Collects email addresses, phone numbers for alerts
 *
 */
public class PackageAlertsRecipientsFragment extends UPSFragment {

    /**
     * Must be set through setSyleRix before the view is created, because bindViews iterates
     * it with no null check.
     */
    private ArrayList<SyleRix> syleRix = null;
    /**
     * Receives the combined alert list from submitAlerts; when null, a successful save has no
     * effect outside this fragment.
     */
    private AlertRecipientsListener alertsCallback = null;
    /**
     * Prior alert settings, read from the "PACKAGE_DELIVERY_ALERTS" argument in onViewCreated;
     * used both to prefill fields and to carry language and name settings into new alerts.
     */
    private GetSyleRixResponse alertsResponse = null;
    /**
     * Holds only the dynamically added email fields, at most five of them; its child count drives
     * the add limit and the delete behaviour.
     */
    private LinearLayout emailContainer = null;
    private Button addEmailButton = null;
    private TextView smsPhoneView = null;
    private ClearableEditText voicePhoneView = null;
    /**
     * Text for the email field added when no prior email recipient is filled in; stays empty
     * unless setDefaultEmail is called.
     */
    private String defaultEmail = "";

    /**
     * Built by showSmsDialog, either after the SMS list request or on the first tap of the SMS
     * field, and cleared in onDestroyView.
     */
    private Dialog smsDialog;
    /**
     * Set by bindViews from the media types of syleRix; each flag shows its section and turns on
     * its validation in submitAlerts.
     */
    private boolean hasEmail = false;
    private boolean hasSms = false;
    private boolean hasVoice = false;
    /**
     * Stays null until the SMS request succeeds or showSmsDialog replaces null with an empty list.
     */
    private SMSPhoneList smsPhoneList;
    /**
     * Set only for US; otherwise it stays empty, and because every string starts with the empty
     * string, submitAlerts then never prefixes a voice number.
     */
    private String dialingPrefix = "";
    /**
     * Defaults to empty, which gives the non-US behaviour: a 15-character voice field and no
     * dialing prefix.
     */
    private String countryCode = "";


    /**
     * @param countryCode the country code
     */
    public void setCountryCode(final String countryCode) {
        this.countryCode = countryCode;
    }



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onPrepareOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog from outliving its view; nulling the reference makes
        // the next view build a fresh dialog.
        if (smsDialog != null && smsDialog.isShowing()) {
            smsDialog.dismiss();
        }
        smsDialog = null;
        super.onDestroyView();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alerts_recipient_layout, container,
                false);
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {

        // Hides delete and shows save, so the save item is the way to submit recipients from this
        // screen.
        MenuItem item = menu.findItem(R.id.delete_item);
        if (item != null) {
            item.setVisible(false);
        }

        item = menu.findItem(R.id.save_item);
        if (item != null) {
            item.setVisible(true);
        }

        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Handle Menu Item selection
        if (activity.getCurrentFragment() instanceof PackageAlertsRecipientsFragment) {
            switch (item.getItemId()) {
                case R.id.save_item:
                    submitAlerts();
                    break;

            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // populateRecipients and applyRecipientSettings both rely on this being set.
        alertsResponse = (GetSyleRixResponse) getArguments()
                .getSerializable("PACKAGE_DELIVERY_ALERTS");
        // bindViews must run first because it sets hasSms, which decides the branch below. With
        // SMS, filling waits for the request callback, because matching prior SMS numbers needs
        // smsPhoneList.
        bindViews();
        if (hasSms) {
            requestSmsPhoneList();
        } else {
            populateRecipients();
        }
    }


    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Never passes null to the superclass.
        super.onSaveInstanceState(outState == null ? new Bundle() : outState);
    }

    /**
     * Bind member variables to views
     */
    private void bindViews() {
        emailContainer = (LinearLayout) getView().findViewById(
                R.id.alertEmailIdLayout);
        addEmailButton = (Button) getView().findViewById(R.id.addEmail);
        smsPhoneView = (TextView) getView().findViewById(R.id.smsPhoneNumber);
        voicePhoneView = (ClearableEditText) getView().findViewById(R.id.voicePhoneNumber);

        // Each tap adds one more email field until five exist.
        addEmailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                addEmailField();
            }
        });

        smsPhoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The dialog is built on the first tap if the request callback has not built it
                // yet.
                if (smsDialog == null) {
                    showSmsDialog();
                }
                smsDialog.show();
            }
        });

        // Reset before the scan so a second call reflects only the current alert list.
        hasEmail = false;
        hasSms = false;
        hasVoice = false;
        // The code treats media "04" as email, "12" as SMS and "01" as voice, and stops once all
        // three are found. For example, alerts with media 04 and 01 give hasEmail and hasVoice
        // true and hasSms false.
        for (SyleRix alert : syleRix) {
            if (alert.getMediaType().equals("04")) {
                hasEmail = true;
            }
            if (alert.getMediaType().equals("12")) {
                hasSms = true;
            }
            if (alert.getMediaType().equals("01")) {
                hasVoice = true;
            }
            if (hasEmail && hasSms && hasVoice) {
                break;
            }
        }

        // US numbers are limited to 10 digits, and the dialing prefix is fetched for use in
        // submitAlerts; every other country allows 15 characters.
        if (countryCode.equalsIgnoreCase("US")) {
            dialingPrefix = Utils.getCountryProperty(activity, "US", "pp");
            voicePhoneView.setMaxLength(10);
        } else {
            voicePhoneView.setMaxLength(15);
        }
    }

    /**
     * Populate email and phone number fields with prior recipients
     */
    private void populateRecipients() {
        // Only sections whose medium was chosen on the previous screen are shown.
        getView().findViewById(R.id.emailRecipientSection).setVisibility(
                hasEmail ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.smsRecipientSection).setVisibility(
                hasSms ? View.VISIBLE : View.GONE);
        getView().findViewById(R.id.voiceRecipientSection).setVisibility(
                hasVoice ? View.VISIBLE : View.GONE);

        // Each prior destination fills the field of its medium, but only when that medium is among
        // the chosen alerts.
        if (alertsResponse.generateAlertsList().size() > 0) {
            for (AlertDestinationObject alert : alertsResponse
                    .generateAlertsList()) {
                if (alert.getMediaType().equals("04") && hasEmail) {
                    // Each prior email gets its own field; beyond five, addEmailField returns null
                    // and the address is not shown.
                    final ClearableEditText field = addEmailField();
                    if (field != null) {
                        field.setText(alert.getDestinationValue());
                    }
                }
                if (alert.getMediaType().equals("12") && hasSms) {
                    // A prior SMS destination is shown only if it contains one of the account's
                    // stored numbers.
                    for (String smsNo : smsPhoneList.getSMSPhoneNumber()) {
                        if (alert.getDestinationValue().contains(smsNo)) {
                            smsPhoneView.setText(alert.getDestinationValue());
                            break;
                        }
                    }
                }
                if (alert.getMediaType().equals("01") && hasVoice) {
                    final String value = Utils.removePhoneFormatting(alert.getDestinationValue());
                    // For US an 11-digit number loses its first digit, for example
                    // 15551234567 becomes 5551234567 to fit the 10-digit limit.
                    if (countryCode.equals("US")
                            && value.length() == 11) {
                        voicePhoneView.setText(value.substring(1));
                    } else {
                        voicePhoneView.setText(value);
                    }
                }
            }

            // Guarantees one email field when email is chosen but no prior email was filled in;
            // the container is empty here, so addEmailField cannot return null.
            if (hasEmail && emailContainer.getChildCount() < 1) {
                addEmailField().setText(defaultEmail);
            }
        } else {
            // With no prior alerts at all, one field with the default email is added; it sits in
            // the hidden section when email is not chosen.
            final ClearableEditText field = addEmailField();
            if (field != null) {
                field.setText(defaultEmail);
            }
        }
    }


    /**
     * Add a new email field
     *
     * @return the new field, or null when the maximum is reached
     */
    private ClearableEditText addEmailField() {
        // Stays null past the limit so callers can skip filling text.
        ClearableEditText finalView = null;
        if (emailContainer.getChildCount() < 5) {
            final ClearableEditText field = new ClearableEditText(activity);
            // The tag records the child count at creation, for example "0" for the first field.
            field.setTag(Integer.toString(emailContainer.getChildCount()));
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // The 20 dp bottom margin is converted to pixels for the current screen density.
            lp.setMargins(0, 0, 0, DisplayUtils.dpToPx(activity, 20));
            field.setLayoutParams(lp);
            field.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            field.setTextDeleteListener(new ClearableEditText.TextDeleteListener() {
                @Override
                public void onTextDelete() {
                    // The last remaining field is cleared instead of removed, so the container
                    // always keeps at least one email field.
                    if (emailContainer.getChildCount() > 1) {
                        // Finds this field by identity, since positions shift as other fields are
                        // removed.
                        for (int i = emailContainer.getChildCount() - 1; i >= 0; i--) {
                            if (emailContainer.getChildAt(i) == field) {
                                emailContainer.removeViewAt(i);
                                if (addEmailButton.getVisibility() != View.VISIBLE) {
                                    // Removing any field brings the count below five, so the add
                                    // button is shown again.
                                    addEmailButton.setVisibility(View.VISIBLE);
                                }
                                break;
                            }
                        }
                    } else {
                        field.clearText();
                    }
                }
            });
            field.setTextWatcher(new TextWatcher() {
                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {

                }

                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

                }

                @Override
                public void afterTextChanged(final Editable s) {
                    // Any edit clears an error left by a failed submit.
                    if (field.hasError()) {
                        field.clearError();
                    }
                }
            });
            field.setHint(R.string.enter_email_hint);
            emailContainer.addView(field);
            // Reaching five hides the add button; onTextDelete shows it again.
            if (emailContainer.getChildCount() == 5) {
                // Max 5 email entries
                addEmailButton.setVisibility(View.GONE);
            }
            finalView = field;
        } else {
            // At the limit no field is added; instead the screen scrolls to the bottom, but only
            // when the root view is a ScrollView.
            try {
                if (getView() instanceof ScrollView) {
                    ((ScrollView) getView()).fullScroll(ScrollView.FOCUS_DOWN);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return finalView;
    }

    /**
     * Queue request to get sms phone numbers from user account
     */
    private void requestSmsPhoneList() {
        // The request carries the app locale's country, its normalized language and the enrollment
        // number from the activity's track response.
        final GetSMSPhoneListRequest service = new GetSMSPhoneListRequest();
        service.getLocale()
                .setCountry(AppValues.getLocale(activity).getCountry());
        service.getLocale().setLanguage(
                Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
        service.setEnrollmentNumber(activity.getTrackResponse()
                .getMyChoiceResponse().getEnrollmentOptions()
                .getEnrollmentNumber());

        final WebServiceRequestObject request = new WebServiceRequestObject.Builder(service)
                .setDomain(AppValues.wsDomain)
                .setParser(ParseSMSPhoneListResponse.getInstance())
                .setSoapAction("MCEnrollment")
                .setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
                .setActionMessage(getString(R.string.loading)).build();
        // The handler calls back with the response; a null or fault response leaves smsPhoneList
        // as it was.
        activity.getWebServiceHandler().queueRequest(request,
                new WebServiceHandlerFragment.ResponseCallback() {
                    @Override
                    public void onWebServiceResponse(final WebServiceResponse response) {
                        if (response != null && !response.isFaultResponse()) {
                            smsPhoneList = ((GetSMSPhoneListResponse) response).getSmsPhoneList();
                        }
                        // Runs even when the request failed: showSmsDialog first replaces a null
                        // smsPhoneList with an empty one, so populateRecipients then works with a
                        // non-null list.
                        showSmsDialog();
                        populateRecipients();
                    }
                });
    }

    /**
     * Create a dialog to select a stored sms phone number
     */
    private void showSmsDialog() {
        // Builds a new dialog on each call and replaces smsDialog; it is not shown here.
        final LinearLayout dialogLayout = (LinearLayout) activity
                .getLayoutInflater().inflate(R.layout.pref_sms_dialog, null, false);
        final Button addSmsButton = (Button) dialogLayout
                .findViewById(R.id.addNewSmsNumberButton);
        ListView smsNumbersList = (ListView) dialogLayout
                .findViewById(R.id.smsNumbersList);
        if (smsPhoneList == null) {
            smsPhoneList = new SMSPhoneList();
        }
        // The numbers are copied into an array at build time, so the dialog lists what
        // smsPhoneList held then.
        final String[] phoneNumbers = smsPhoneList.getSMSPhoneNumber().toArray(
                new String[smsPhoneList.getSMSPhoneNumber().size()]);
        final PhoneNumberAdapter adapter = new PhoneNumberAdapter(activity,
                android.R.layout.simple_spinner_dropdown_item, phoneNumbers);
        addSmsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openAddSmsDialog();
            }
        });
        smsNumbersList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                                    final long id) {
                // Picking a number fills the SMS field and closes the dialog.
                smsPhoneView.setText(adapter.getPhoneNumber(position));

                if (smsDialog != null && smsDialog.isShowing()) {
                    smsDialog.dismiss();
                }
            }
        });
        smsNumbersList.setAdapter(adapter);
        smsDialog = new Dialog(activity, R.style.NoBorderNoTitleDialog);
        smsDialog.setContentView(dialogLayout);
    }

    /**
     * Replace sms dialog with sms dialog fragment
     */
    private void openAddSmsDialog() {
        // The list dialog is closed before the add-number screen is shown in the alerts container.
        // A submitted number goes straight into the SMS field and is not added to smsPhoneList.
        if (smsDialog != null && smsDialog.isShowing()) {
            smsDialog.dismiss();
        }
        final AddSMSFragment addSMSDialogFrag = new AddSMSFragment(
                new AddSMSFragment.OnNumberSubmittedListener() {
                    @Override
                    public void onNumberSubmitted(final String number) {
                        smsPhoneView.setText(number);
                    }
                });
        activity.showFragment(addSMSDialogFrag, R.id.alertsFragmentContainer, false, true);
    }

    /**
     * Validates email, then SMS, then voice, stopping at the first failing medium with a toast. It
     * then builds one SyleRix copy per recipient and passes the list to alertsCallback.
     */
    private void submitAlerts() {
        ArrayList<String> emailIds = new ArrayList<String>();
        boolean hasError = false;

        if (hasEmail) {
            if (emailContainer != null && emailContainer.getChildCount() > 0) {
                for (int i = 0; i < emailContainer.getChildCount(); i++) {
                    if (emailContainer.getChildAt(i) instanceof ClearableEditText) {
                        ClearableEditText emailEntry = (ClearableEditText) emailContainer
                                .getChildAt(i);
                        // Empty fields are skipped. Each non-empty field must hold a valid address
                        // or it shows an error, and the submit fails after every field has been
                        // checked.
                        if (!Utils.isNullOrEmpty(emailEntry)) {
                            if (Utils.isValidEmailAddress(emailEntry.getText().toString()
                                    .trim())) {
                                // The trimmed text is stored, as used by validation.
                                emailIds.add(emailEntry.getText().toString().trim());
                            } else {
                                emailEntry
                                        .showError(
                                                getString(R.string.contextualError_tryEmailAgain),
                                                null);
                                hasError = true;
                            }
                        }
                    }
                }
            }

            // Email needs at least one valid address and no invalid one. For example, one valid
            // and one blank field passes, while one valid and one malformed field fails.
            if (emailIds.size() == 0 || hasError) {
                Utils.showToast(this.activity, R.string.notvalidemailid,
                        true);
                return;
            }
        }

        String smsPhoneNumber = "";
        if (hasSms) {
            // The number is sent without formatting; an empty result blocks the submit.
            smsPhoneNumber = Utils.removePhoneFormatting(smsPhoneView.getText().toString());
            if (Utils.isNullOrEmpty(smsPhoneNumber)) {
                Utils.showToast(this.activity, R.string.contextualError_selectMobileNumber, true);
                return;
            }
        }

        String voicePhoneNumber = "";
        if (hasVoice) {
            String phone = voicePhoneView.getText().toString();
            // For US, PR and CA, a voice number must have at least 10 characters; for example
            // "555123" is refused. Other countries only need a non-empty field.
            if (Utils.isNullOrEmpty(phone)
                    || (countryCode.equalsIgnoreCase("US") || countryCode.equalsIgnoreCase("PR") ||
                    countryCode.equalsIgnoreCase("CA")) && phone.length() < 10) {
                Utils.showToast(this.activity, R.string.contextualError_providePhoneNumber, true);
                return;
            }
            // A 10-character number gets the dialing prefix unless it already starts with it. For
            // US, "5551234567" becomes the prefix followed by those digits, and formatPhoneNumber
            // then formats the result.
            if (!phone.startsWith(dialingPrefix) && phone.length() == 10) {
                phone = dialingPrefix + phone;
            }
            voicePhoneNumber = Utils.formatPhoneNumber(phone);
        }

        final ArrayList<SyleRix> combinedAlerts = new ArrayList<SyleRix>();
        // Each selected alert becomes copies addressed to recipients: one per email for email
        // alerts, and one each for SMS and voice. For example, two emails and one email alert give
        // two copies of that alert.
        for (SyleRix option : syleRix) {
            SyleRix addItem = null;
            if (option.getMediaType().equals("04")) {
                for (String email : emailIds) {
                    addItem = option.clone();
                    addItem.setDeliveryAddressValue(email);
                    applyRecipientSettings(addItem);
                    combinedAlerts.add(addItem);
                }
            }
            if (option.getMediaType().equals("12")) {
                addItem = option.clone();
                addItem.setDeliveryAddressValue(smsPhoneNumber);
                combinedAlerts.add(addItem);
            }
            if (option.getMediaType().equals("01")) {
                addItem = option.clone();
                addItem.setDeliveryAddressValue(voicePhoneNumber);
                combinedAlerts.add(addItem);
            }

            // The last copy made in this pass gets language and name settings; each email copy
            // also gets them as it is made.
            if (addItem != null) {
                applyRecipientSettings(addItem);
            }
        }

        if (alertsCallback != null) {
            alertsCallback.onRecipientsSelected(combinedAlerts);
        }
    }

    /**
     * Looks up a prior alert with the same type, medium and address. A match passes on its
     * language preference and send-to name; otherwise the language comes from the app locale and
     * the name is left as cloned.
     */
    private void applyRecipientSettings(final SyleRix addItem) {
        SyleRix prevSet = alertsResponse.getDeliveryAlertByValue(
                addItem.getAlertType(), addItem.getMediaType(),
                addItem.getDeliveryAddressValue());
        if (prevSet != null) {
            addItem.setLanguagePreference(prevSet
                    .getLanguagePreference());
            addItem.setSendToName(prevSet.getSendToName());
        } else {
            addItem.setLanguagePreference(AppValues.getLocale(activity)
                    .toString());
        }
    }

    /**
     * Set callback for recipient updates
     */
    public void setAlertsCallback(final AlertRecipientsListener callback) {
        this.alertsCallback = callback;
    }

    /**
     * Set the default email address
     */
    public void setDefaultEmail(final String email) {
        defaultEmail = email;
    }

    /**
     * Set which alerts to collect recipients for
     */
    public void setSyleRix(final ArrayList<SyleRix> selectedAlerts) {
        // Stores the caller's list by reference; bindViews and submitAlerts both iterate it.
        syleRix = selectedAlerts;
    }
}
