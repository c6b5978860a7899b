/*
 * Shows a two-page screen for a user's delivery preferences: a list of leave-at options (flipper
 * child 0) and a shipment-release authorization checkbox (child 1). onViewCreated reads the
 * enrollment held by the activity into fields, sets up the checkbox listener and, when needed,
 * fetches the leave-at list, whose click handler records the choice in selectedCode and
 * asrPending. The save menu item reads those fields, authorizeRelease and whether the cancelation
 * text is visible, then calls updateLeaveAt or updateAsr. Each of these either finishes at once
 * when nothing changed or queues an MCEnrollment SOAP request; on success it stores the returned
 * enrollment in the activity and finishes with RESULT_OK. setLeaveAtMode and setShowAsrPage are
 * read in onViewCreated, so they only take full effect when called before the view is created.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseGetLeaveAtListResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.GetLeaveAtListRequest;
import com.galberio.mobile.webservices.enrollment.request.UpdateASRRequest;
import com.galberio.mobile.webservices.enrollment.request.UpdateLeaveAtRequest;
import com.galberio.mobile.webservices.enrollment.response.GetLeaveAtListResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.MCECodeDescription;

import com.galberio.mobile.android.adapters.PreferencesLeaveAtAdapter;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

public class DeliveryInstructionsFragment extends UPSFragment {

    /**
     * Stays null until a leave-at list response arrives, and stays null when the list is never
     * requested; the checkbox listener checks for null before using it.
     */
    private PreferencesLeaveAtAdapter leaveAtAdapter = null;
    private ListView leaveAtList = null;
    /**
     * Empty until a list click, selectSavedLeaveAt or the checkbox listener fills it. The ASR save
     * path forces it to "OO" when the cancelation text is visible.
     */
    private String selectedCode = "";
    /**
     * The code treats "OO" as having no saved leave-at option: gotLeaveAt is false for it, and
     * selectSavedLeaveAt highlights row 0 instead of searching the list.
     */
    private String savedLeaveAtCode = "OO";
    /**
     * Row object of the last list click; its ASR flag decides whether the click flips to the
     * release page.
     */
    private MCECodeDescription selectedDescription;
    private boolean asrPending = false; // user must authorize/save ASR preference when choosing certain leave at codes

    // this is used to tell the UI to display the Leave At list
    private boolean leaveAtMode = false;
    /**
     * Child 0 is tracked as the Leave At screen and child 1 as the Shipment Release screen.
     */
    private ViewFlipper flipper = null;

    private CheckBox releaseCheckBox;
    // whether the user currently authorizes shipment release
    private boolean authorizeRelease = false;
    /**
     * Copied from the enrollment. When it is true and leaveAtMode is false, the list is never
     * loaded. It also keeps the cancelation text from appearing when the box is unchecked.
     */
    private boolean driverReleaseIndicator = false;
    /**
     * The authorization state at load time; updateAsr compares authorizeRelease against it to skip
     * a request when nothing changed.
     */
    private boolean initialAuthorizeRelease = false;

    /**
     * Its visibility serves as state: the ASR save path and the updateAsr callback both branch on
     * isShown().
     */
    private TextView cancelationText;
    private boolean showAsrPage = false;


    //-----------------------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // this fragment contributes its own options menu
        setHasOptionsMenu(true);
    }

    //-----------------------------------------------------------------------------------------------------------
    public void setLeaveAtMode(boolean leaveAt) {
        // Read in onViewCreated, where it decides whether the list is loaded, and later by the
        // save and back handlers.
        this.leaveAtMode = leaveAt;
    }

    //-----------------------------------------------------------------------------------------------------------
    public void setShowAsrPage(boolean showAsr) {
        this.showAsrPage = showAsr;
    }

    //-----------------------------------------------------------------------------------------------------------
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pref_delivery_instructions_layout, container, false);
    }

    //-----------------------------------------------------------------------------------------------------------
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        flipper = (ViewFlipper) getView().findViewById(R.id.delInstructFlipper);
        leaveAtList = (ListView) getView().findViewById(R.id.prefLeaveAtOptions);

        // update enrollment name
        TextView enrollName = (TextView) getView().findViewById(R.id.enrollmentName);
        // Requires the activity to already hold an enrollment response, since the chain is
        // dereferenced without null checks; both pages show the same description.
        enrollName.setText(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentDescription());

        // update enrollment name
        TextView authEnrollName = (TextView) getView().findViewById(R.id.authorizeEnrollmentName);
        authEnrollName.setText(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentDescription());

        TextView authorizeShipment = (TextView) getView().findViewById(R.id.authorizeShipmentText);
        // Makes links in the HTML-formatted agreement text clickable.
        authorizeShipment.setMovementMethod(LinkMovementMethod.getInstance());

        releaseCheckBox = (CheckBox) getView().findViewById(R.id.authorizeReleaseCheckBox);

        // parse the shipment release agreement section
        String[] agreementLines = Utils.getDisclaimerTexts(activity, false);
        // Index 0 is the agreement paragraph and index 1 the checkbox label, so the array must
        // have at least two entries.
        authorizeShipment.setText(Utils.formatHtml(agreementLines[0], activity, null, true));
        releaseCheckBox.setText(agreementLines[1]);

        cancelationText = (TextView) getView().findViewById(R.id.cancelationText);

        releaseCheckBox = (CheckBox) getView().findViewById(R.id.authorizeReleaseCheckBox);
        // The box is checked before its listener is attached, so this initial setChecked does not
        // run the listener or touch cancelationText.
        if (activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryInstructions().isCustomerAuthorizeDriverReleaseInd()) {
            // shipment release is already authorized
            initialAuthorizeRelease = true;
            releaseCheckBox.setChecked(true);
            authorizeRelease = true;
        }

        // Assumes getLeaveAt() is non-null. When this check fails, savedLeaveAtCode keeps its
        // field default.
        if (!Utils.isNullOrEmpty(activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryInstructions().getLeaveAt().getCode())) {
            // this is the code from the user's enrollment info
            savedLeaveAtCode = activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryInstructions().getLeaveAt().getCode();
            // The outer check already rules out an empty code, so this fallback to "OO" never
            // applies here. When the enrollment has no code, savedLeaveAtCode keeps its default of
            // "OO".
            savedLeaveAtCode = Utils.isNullOrEmpty(savedLeaveAtCode) ? "OO" : savedLeaveAtCode;
        }

        if (activity.getEnrollmentResponse().getEnrollmentInfo().getDeliveryInstructions().isDriverReleaseIndicator()) {
            // driver release is already set on the enrollment
            driverReleaseIndicator = true;
        }

        // unchecking the release shows the cancelation text when the current leave at option requires ASR
        releaseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // True whenever any code other than "OO" is saved; for example, a saved code "OO"
                // gives false, and unchecking then never shows the cancelation text.
                boolean gotLeaveAt = (!savedLeaveAtCode.equals("OO") ? true : false);

                // Before any list click, the check decision uses the saved code.
                if (Utils.isNullOrEmpty(selectedCode)) {
                    selectedCode = savedLeaveAtCode;
                }

                // Unchecking shows or hides the cancelation text depending on the option.
                // Re-checking the box hides it again, since the user re-authorizes.
                if (!isChecked && !driverReleaseIndicator && gotLeaveAt) {
                    // Only runs once the list has loaded and is non-empty; before that, unchecking
                    // leaves the cancelation text as it was. Example: if the saved option has
                    // getAsrRequiredIndicator() true and driverReleaseIndicator is false,
                    // unchecking makes the text visible.
                    if (leaveAtAdapter != null && !leaveAtAdapter.isListEmpty()) {
                        MCECodeDescription description = leaveAtAdapter.findByCode(selectedCode);
                        // is it a no deliver (cancelation) option?
                        if (description != null && description.getAsrRequiredIndicator()) {
                            cancelationText.setVisibility(View.VISIBLE);
                        } else {
                            cancelationText.setVisibility(View.GONE);
                        }
                    }
                } else if (isChecked) {
                    cancelationText.setVisibility(View.GONE);
                }

                // Kept in step with the box so the save handlers and the list click handler can
                // read it without touching the view.
                authorizeRelease = isChecked;
            }
        });


        // When the list is skipped, leaveAtAdapter stays null and the list stays empty.
        if (leaveAtMode || !driverReleaseIndicator) {
            // request the leave at list and populate the screen
            loadLeaveAtList();
        }

        // requester wishes to display ASR section instead of Leave At List
        if (showAsrPage) {
            // Chosen after the list request is queued, so the release page can show while the list
            // loads behind it.
            if (flipper != null) flipper.setDisplayedChild(1);
        }

        // Signals the activity once the view is set up, if a user session exists.
        handleCallToAction();

        // log tracking of appropriate child
        int child = flipper.getDisplayedChild();

        // flipper is used here without a null check, unlike the guarded calls above.
        if (child == 0) {
            Utils.trackEvent("onScreenView", "settings/preference/leaveat~Leave At~view~settings; preferences", activity, null);
        } else if (child == 1) {
            Utils.trackEvent("onScreenView", "settings/preference/asr~Shipment Release~view~settings; preferences", activity, null);
        }
    }

    //-----------------------------------------------------------------------------------------------------------
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Adds the shared save menu; onPrepareOptionsMenu then hides its delete entry.
        inflater.inflate(R.menu.save_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    //-----------------------------------------------------------------------------------------------------------

    /*
     * Hide delete item
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // findItem returns null for an id not in the menu, so save_menu must contain delete_item
        // for this to work.
        MenuItem item = menu.findItem(R.id.delete_item);
        item.setVisible(false);

        super.onPrepareOptionsMenu(menu);
    }

    //-----------------------------------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnedVal = false;

        if (item.getItemId() == R.id.save_item) {
            // leave at mode sends up selected code
            if (leaveAtMode) {
                // Blocks the save while an ASR-requiring option is waiting for release
                // authorization and the box is unchecked.
                if (asrPending && !authorizeRelease) {
                    Utils.showToast(activity, getString(R.string.sysaTor));
                } else {
                    // send updated code to the server
                    updateLeaveAt();
                }

            } else { // ASR mode saves the authorizeRelease option
                // The cancelation text is visible only after the user unchecked the release while
                // an ASR-requiring option was saved. The leave-at option is then reset to "OO" and
                // saved together with the unchecked release flag.
                if (cancelationText.isShown()) {
                    selectedCode = "OO";
                    updateLeaveAt();
                } else {
                    // send updated Shipment Release Authorization to the server
                    updateAsr();
                }
            }
            // The save item is always consumed, even when only a toast was shown.
            returnedVal = true;
        } else {
            returnedVal = super.onOptionsItemSelected(item);
        }
        return returnedVal;
    }

    //-----------------------------------------------------------------------------------------------------------
    private void updateAsr() {
        // The state is unchanged, for example true at load and still true, so no request is sent;
        // the screen still closes with RESULT_OK.
        if ((authorizeRelease && initialAuthorizeRelease) || (!authorizeRelease && !initialAuthorizeRelease)) {
            Utils.showToast(activity, R.string.shipmentReleaseUpdated);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();

        } else {

            // build request
            UpdateASRRequest request = new UpdateASRRequest();
            request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
            request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
            request.setEnrollmentNumber(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());

            // Sends the current checkbox state.
            if (authorizeRelease) {
                request.setCustomerAuthorizeDriverReleaseIndicator(true);
            } else {
                request.setCustomerAuthorizeDriverReleaseIndicator(false);
            }

            // The same four media types are sent by updateLeaveAt.
            request.getSupportedMediaTypes().add("04");
            request.getSupportedMediaTypes().add("12");
            request.getSupportedMediaTypes().add("01");
            request.getSupportedMediaTypes().add("05");


            // build the request handling
            WebServiceRequestObject webRequest = new WebServiceRequestObject.Builder(request)
                    .setActionMessage(getString(R.string.submitting))
                    .setDomain(AppValues.wsDomain)
                    .setParser(ParseMCEnrollmentResponse.getInstance())
                    .setSoapAction("MCEnrollment")
                    .setSoapSchema("http://www.shipping.example/XMLSchema/XOLTWS/MCEnrollment/v1.0").build();


            // send
            activity.getWebServiceHandler().queueRequest(webRequest, new WebServiceHandlerFragment.ResponseCallback() {

                @Override
                public void onWebServiceResponse(WebServiceResponse response) {
                    if (response != null) {
                        if (!response.isFaultResponse()) {

                            // The cast relies on ParseMCEnrollmentResponse producing an
                            // MCEnrollmentResponse for a non-fault reply.
                            MCEnrollmentResponse enrollmentResponse = (MCEnrollmentResponse) response;
                            // The activity's enrollment is replaced before anything else, so a
                            // chained updateLeaveAt reads the enrollment number from the new
                            // response.
                            activity.setEnrollmentResponse(enrollmentResponse);

                            // If the cancelation text is visible when the reply arrives, a
                            // leave-at update is chained and that callback finishes the screen.
                            if (cancelationText.isShown()) {
                                updateLeaveAt();
                            } else {
                                Utils.showToast(activity, R.string.shipmentReleaseUpdated);
                                activity.setResult(Activity.RESULT_OK);
                                activity.finish();
                            }

                        } else {
                            // show user an error produced by the server
                            Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()), true);
                        }

                    } else {
                        // no response from server
                        Utils.showToast(activity, R.string.code_9650000, true);
                    }
                }
            });
        }
    }

    //-----------------------------------------------------------------------------------------------------------
    private void loadLeaveAtList() {
        // Builds the list request with the device locale and the current driver release flag.
        GetLeaveAtListRequest request = new GetLeaveAtListRequest();
        request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
        request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
        request.setDriverReleaseIndicator(driverReleaseIndicator);
        request.setRequestType("01");

        // build the request handling
        WebServiceRequestObject wsRequest = new WebServiceRequestObject.Builder(request)
                .setActionMessage(getString(R.string.loadingBrineRenList))
                .setDomain(AppValues.wsDomain)
                .setParser(ParseGetLeaveAtListResponse.getInstance())
                .setSoapAction("MCEnrollment")
                .setSoapSchema("http://www.shipping.example/XMLSchema/XOLTWS/MCEnrollment/v1.0").build();

        // send
        activity.getWebServiceHandler().queueRequest(wsRequest, new WebServiceHandlerFragment.ResponseCallback() {

            @Override
            public void onWebServiceResponse(WebServiceResponse response) {
                // On a fault or a null response the list stays empty and an error is shown. Item
                // clicks are never wired in that case.
                if (response != null && !response.isFaultResponse()) {
                    GetLeaveAtListResponse leaveAtListResponse = (GetLeaveAtListResponse) response;
                    // A new adapter is built from each successful response and replaces any
                    // earlier one.
                    leaveAtAdapter = new PreferencesLeaveAtAdapter(activity, leaveAtListResponse.getLeaveAtList());
                    leaveAtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                            // Both the row object and its code are kept: the code feeds
                            // updateLeaveAt and the checkbox listener, and the object decides the
                            // page flip below.
                            selectedDescription = leaveAtAdapter.getItem(position);
                            selectedCode = selectedDescription.getCode();

                            // Marks the row and redraws so the highlight moves to the clicked row.
                            leaveAtAdapter.setSelectedItem(position);

                            leaveAtAdapter.notifyDataSetChanged();

                            // options that require ASR switch to the shipment release page
                            if (selectedDescription.getAsrRequiredIndicator() && !authorizeRelease) {
                                // asrPending is set only when the flipper exists; the tracking
                                // event below fires either way.
                                if (flipper != null) {
                                    flipper.setDisplayedChild(1);
                                    asrPending = true;
                                }
                                Utils.trackEvent("onScreenView", "settings/preference/asr~Shipment Release~view~settings; preferences", activity, null);
                            } else {
                                // Choosing an option that needs no ASR, or doing so while the
                                // release is already authorized, clears any earlier pending state.
                                asrPending = false;
                            }
                        }
                    });// setOnItemClickListener
                    // The listener is attached before the adapter is set, and the saved option is
                    // highlighted only after the rows exist.
                    leaveAtList.setAdapter(leaveAtAdapter);
                    selectSavedLeaveAt();
                } else if (response != null) {
                    // show user an error produced by the server
                    Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()), true);
                } else {
                    // no response from server
                    Utils.showToast(activity, R.string.code_9650000, true);
                }
            }
        });
    }

    //-----------------------------------------------------------------------------------------------------------
    public void updateLeaveAt() {

        // True only when the selection matches the saved code, ignoring case, and no ASR
        // authorization is pending; then no request is sent. For example, "OO" saved and "OO"
        // selected with asrPending false skips the server, while an empty selectedCode always
        // sends a request.
        boolean leaveAtSelected = (!Utils.isNullOrEmpty(savedLeaveAtCode)
                && !Utils.isNullOrEmpty(selectedCode)
                && selectedCode.equalsIgnoreCase(savedLeaveAtCode)
                && !asrPending);

        if (!leaveAtSelected) {

            // build request
            UpdateLeaveAtRequest request = new UpdateLeaveAtRequest();

            // When the selection equals the none_text string, ignoring case, the request carries
            // no leave-at code.
            if (!selectedCode.equalsIgnoreCase(activity.getString(R.string.none_text))) {
                request.setLeaveAtCode(selectedCode);
            }

            request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
            request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
            request.setEnrollmentNumber(activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());
            // The leave-at update also carries the current release authorization, so one request
            // saves both.
            request.setCustomerAuthorizeDriverReleaseIndicator(authorizeRelease);


            request.getSupportedMediaTypes().add("04");
            request.getSupportedMediaTypes().add("12");
            request.getSupportedMediaTypes().add("01");
            request.getSupportedMediaTypes().add("05");


            // build the request handling
            WebServiceRequestObject webRequest = new WebServiceRequestObject.Builder(request)
                    .setActionMessage(getString(R.string.submitting))
                    .setDomain(AppValues.wsDomain)
                    .setParser(ParseMCEnrollmentResponse.getInstance())
                    .setSoapAction("MCEnrollment")
                    .setSoapSchema("http://www.shipping.example/XMLSchema/XOLTWS/MCEnrollment/v1.0").build();


            // send
            activity.getWebServiceHandler().queueRequest(webRequest, new WebServiceHandlerFragment.ResponseCallback() {

                @Override
                public void onWebServiceResponse(WebServiceResponse response) {
                    if (response != null) {
                        if (!response.isFaultResponse()) {

                            // On success the toast is shown, the activity's enrollment is replaced
                            // and the screen closes.
                            Utils.showToast(activity, R.string.update_driver_instructions);
                            MCEnrollmentResponse enrollmentResponse = (MCEnrollmentResponse) response;
                            activity.setEnrollmentResponse(enrollmentResponse);

                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();

                        } else {
                            // show user an error produced by the server
                            Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()), true);
                        }

                    } else {
                        // no response from server
                        Utils.showToast(activity, R.string.code_9650000, true);
                    }
                }
            });

        } else {
            // With nothing changed, the screen closes as if the save had succeeded.
            Utils.showToast(activity, R.string.update_driver_instructions);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    //-----------------------------------------------------------------------------------------------------------
    private void selectSavedLeaveAt() {

        // is it currently set as delivery option?
        if (!savedLeaveAtCode.equals("OO")) {

            // Row 0 is never compared: it is the row chosen for "OO", so the search starts at 1.
            for (int currentOption = 1; currentOption < leaveAtAdapter.getCount(); currentOption++) {

                String code = leaveAtAdapter.getItem(currentOption).getCode();

                // This comparison is case-sensitive and requires each row's code to be non-null.
                // If no row matches, the adapter's earlier selection is left as it was, but
                // selectedCode is still set to the saved code below.
                if (code.equals(savedLeaveAtCode)) {
                    leaveAtAdapter.setSelectedItem(currentOption);
                    // Copied into a final local so the Runnable can capture the matched position.
                    final int position = currentOption;
                    // The scroll runs 300 ms later rather than inline, on the thread that runs
                    // this method.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            leaveAtList.smoothScrollToPosition(position);
                        }
                    }, 300);
                    // Stops at the first row whose code matches.
                    break;
                }
            }
            selectedCode = savedLeaveAtCode;
        } else {
            // With no saved option, the first row is highlighted and "OO" becomes the selection.
            leaveAtAdapter.setSelectedItem(0);
            selectedCode = "OO";
        }
        // Redraws the list so the new highlight shows.
        leaveAtAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleCallToAction() {
        // onActivityReady is called only when the user has a session.
        if (activity.hasUserSession()) {
            activity.onActivityReady();
        }
    }

    /**
     * Handle back button click.
     */
    @Override
    public void onFragmentBack() {
        // back from the shipment release page returns to the leave at list
        if (leaveAtMode && flipper.getDisplayedChild() == 1) {

            // Back from the release page in leave-at mode returns to the list and restores the
            // saved selection, dropping the option clicked before the flip.
            flipper.setDisplayedChild(0);
            selectSavedLeaveAt();
            Utils.trackEvent("onScreenView", "settings/preference/leaveat~Leave At~view~settings; preferences", activity, null);

        } else {
            // otherwise leave the screen
            activity.finish();
        }
    }
}
