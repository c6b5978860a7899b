/*
 * Shows a signed-in user's enrollments and the page that fits the one selected. When the fragment
 * resumes as the current tab, a logged-in user gets a SetupMyChoiceInformation task; a logged-out
 * user gets the sign-up page. The task's callback fills a spinner from AppValues.enrollmentList,
 * and the chosen summary's status and type codes decide whether LoadBasicEnrollmentData or
 * RequestShipmentData runs next. Their callbacks pick a child of mcPageAnimator: reactivate,
 * upgrade, PIN pending or the delivery planner list. The initializing flag keeps loads from
 * overlapping; onCompleteLoadingData clears it and re-enables the refresh item, and a refresh flag
 * in UPSMobileApplicationData carries an enrollment number across reloads so it is selected again.
 */
package com.galberio.mobile.android.tracking;

import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;
import android.widget.ViewFlipper;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.UPSMobile;
import com.galberio.mobile.android.adapters.DeliveryPlannerListAdapter;
import com.galberio.mobile.android.backgroundtasks.GetEnrollmentEligibility;
import com.galberio.mobile.android.backgroundtasks.LoadBasicEnrollmentData;
import com.galberio.mobile.android.backgroundtasks.ReactivateEnrollment;
import com.galberio.mobile.android.backgroundtasks.ReactivatePremiumEnrollment;
import com.galberio.mobile.android.backgroundtasks.RenewEnrollment;
import com.galberio.mobile.android.backgroundtasks.RequestShipmentData;
import com.galberio.mobile.android.backgroundtasks.SetupMyChoiceInformation;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.DeliveryPlannerData;
import com.galberio.mobile.android.common.EnrollmentType;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.login.LoginMainActivity;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.deliveryplanner.response.DeliveryPlannerDataResponse;
import com.galberio.mobile.webservices.deliveryplanner.type.Shipments;
import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.MCUserEligibilityResponse;
import com.galberio.mobile.webservices.enrollment.type.CompleteEnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.EnrollmentSummary;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Implements the listener interface of each background task it starts, so each task reports back
 * to this fragment when it finishes. callingActivity is inherited from UPSFragment.
 */
public class MyChoiceFragment extends UPSFragment implements View.OnClickListener,
        GetEnrollmentEligibility.OnEnrollmentEligiblityRequestListener,
        LoadBasicEnrollmentData.OnLoadBasicEnrollmentDataListener,
        SetupMyChoiceInformation.OnSetupMyChoiceInformationListener, RequestShipmentData.OnRequestShipmentDataListener,
        ReactivatePremiumEnrollment.OnReactivatePremiumEnrollmentListener,
        ReactivateEnrollment.OnReativateEnrollmentRequestListener {

    /**
     * Child 0 holds the sign-up page shown when there is nothing to list, and child 1 holds the
     * enrollment pages; the code switches between these two.
     */
    private ViewFlipper mcFlipper = null;
    private Button btnMCActivate = null;
    private Dialog enrollmentNameDialog = null;
    /**
     * Outer animator: set to child 0 while a logged-in setup is running and to child 1 once
     * content (the enrollment pages or the sign-up page) is shown.
     */
    private ViewAnimator mainAnimator = null;
    /**
     * Child indexes used here: 0 is reset on each selection, 1 upgrade (also shown on a shipment
     * fault), 2 reactivate, 3 delivery planner list, 4 PIN pending.
     */
    private ViewAnimator mcPageAnimator = null;
    private View enrollUpsell = null;
    private View upgradeEnrollmentLayout = null;
    private View reactivateEnrollmentLayout = null;
    private View deliveryPlannerLayout = null;
    private View pinPendingLayout = null;
    /**
     * Set in onPrepareOptionsMenu; while it is still null, the refresh item is not re-enabled,
     * because there is no menu to reach.
     */
    private Menu actionMenu = null;
    private TextView idRequiredText = null;
    private View enrollmentNamePanel = null;
    private ExpandableListView listView = null;
    private Spinner enrollmentSpinner = null;
    /**
     * Latest detail response for the selected enrollment; renewal, reactivation and the PIN
     * pending view all read it.
     */
    private MCEnrollmentResponse currentEnrollment = null;
    /**
     * Enrollment number of the current selection; an empty string means none, and then no refresh
     * target is recorded.
     */
    private String selectedEnrollment = "";
    private String currentTrackNumber = "";
    /**
     * Kept so onPostLogin can repeat the shipment request with the same token after a new login.
     */
    private String currentAddressToken = "";
    private GetEnrollmentsResponse mcEnrollments = null;
    private DeliveryPlannerDataResponse shipmentResponse = null;
    private DeliveryPlannerDataResponse enrollmentsResponse = null;
    private DeliveryPlannerData deliveryPlannerData = null;
    /**
     * True from onDestroyView until the next onResume; setup and shipment callbacks that arrive in
     * between skip their UI work.
     */
    private boolean actionCancelled = false;
    /**
     * Re-entry guard: true from the start of setupMyChoiceDisplay until onCompleteLoadingData or
     * one of the early exits clears it.
     */
    private boolean initializing = false;
    /**
     * Set by signUp. If the user had to log in first, the next logged-in setup calls signUp again
     * and then clears the flag.
     */
    private boolean signUpBasic = false;
    private boolean isUIInitialized = false;
    /**
     * Counts reloads caused by a null shipment response: the first null reloads the page, and
     * later ones only show a toast.
     */
    private int retryCounter = 0;
    /**
     * True while the spinner is being filled. The first onItemSelected that follows then goes to
     * getSelectedEnrollment instead of being taken as the user's choice.
     */
    private boolean loading = false;
    private EnrollmentSummary selectedEnrollmentSummary = null;
    private TextView userId = null;
    private TextView enrollmentInfoLine1 = null;
    private TextView enrollmentInfoLine2 = null;
    private TextView enrollmentInfoLine3 = null;
    private View alreadyMemberLayout = null;

    public boolean isInitialized() {
        return isUIInitialized;
    }

    protected boolean isInitializing() {
        return initializing;
    }

    protected void setInitializing(boolean initializing) {
        this.initializing = initializing;
    }

    protected boolean isActionCancelled() {
        return actionCancelled;
    }

    /**
     * Registering for the options menu is what makes onPrepareOptionsMenu and
     * onOptionsItemSelected reach this fragment, and so supplies actionMenu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Allows you to handle menu item selections
        this.setHasOptionsMenu(true);
        this.currentAddressToken = "";
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mychoice_tab_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are looked up before the superclass call, so every field that later code reads is
        // already set.
        this.initializeMyChoiceView();
        super.onViewCreated(view, savedInstanceState);
    }

    public void setActionCancelled(boolean value) {
        actionCancelled = value;
    }

    @Override
    public void onResume() {
        // Cleared here so callbacks from tasks started from now on update the UI again.
        this.actionCancelled = false;
        if (this.callingActivity != null) {
            if (this.callingActivity.getCurrentFragment() == this) {
                // Loads only when this fragment is the activity's current one, has not loaded yet,
                // is not loading now, and the locale is US.
                if (!this.isUIInitialized && !this.initializing && Utils.isUSLocale(this.callingActivity)) {
                    setupMyChoiceDisplay();
                }
            }
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Marks pending callbacks as cancelled so they do not change views that are being torn
        // down.
        this.actionCancelled = true;
        super.onDestroyView();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        this.actionMenu = menu;
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        // The refresh item is disabled until onCompleteLoadingData, or the logged-out branch of
        // setup, enables it again; this blocks a second refresh while one is running. The tap is
        // only handled while a MyChoiceFragment is the current fragment.
        if (item.getItemId() == R.id.menu_refresh) {
            if (this.callingActivity.getCurrentFragment() instanceof MyChoiceFragment) {
                item.setEnabled(false);
                reloadData();
                handled = true;
            }
        }
        else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void initializeMyChoiceView() {
        // A new view starts unloaded, so onResume loads the page again.
        this.isUIInitialized = false;
        // Load the flipper with multiple layouts.
        this.mcFlipper = (ViewFlipper) getView().findViewById(R.id.mychoice_flipper);
        // The enrollment panels all live inside the flipper, so they are looked up from it once
        // and reused later when a page is chosen.
        this.upgradeEnrollmentLayout = this.mcFlipper.findViewById(R.id.pnlmyChoiceUpgradeEnrollment);
        this.reactivateEnrollmentLayout = this.mcFlipper.findViewById(R.id.pnlmyChoiceReactivateEnrollment);
        this.deliveryPlannerLayout = this.mcFlipper.findViewById(R.id.pnlDeliveryPlanner);
        this.pinPendingLayout = this.mcFlipper.findViewById(R.id.pnlPinPendingEnrollment);

        this.mcPageAnimator = (ViewAnimator) this.mcFlipper.findViewById(R.id.myChoiceOptionsAnimator);

        this.enrollUpsell = this.mcFlipper.findViewById(R.id.pnlmyChoiceEnrollment);

        // Sign up, manage deliveries and compare options all route to this fragment's onClick,
        // which tells them apart by view id.
        this.enrollUpsell.findViewById(R.id.signUpNowBtn).setOnClickListener(this);

        this.enrollUpsell.findViewById(R.id.manageDeliveriesBtn).setOnClickListener(this);

        this.enrollUpsell.findViewById(R.id.compareOptionsBtn).setOnClickListener(this);

        this.alreadyMemberLayout = this.enrollUpsell.findViewById(R.id.alreadyAMemberLayout);

        this.idRequiredText = (TextView) getView().findViewById(R.id.id_required_text);

        this.mainAnimator = (ViewAnimator) getView().findViewById(R.id.mychoice_animator);
        // Every switch of the outer animator fades the old child out and the new one in.
        this.mainAnimator.setInAnimation(Utils.getFadeIn(this.callingActivity));
        this.mainAnimator.setOutAnimation(Utils.getFadeOut(this.callingActivity));

        this.enrollmentNamePanel = getView().findViewById(R.id.pnlEnrollName);
        this.enrollmentSpinner = (Spinner) this.enrollmentNamePanel.findViewById(R.id.enrollmentNameSpinner);
    }

    /** Retrieve My Choice Data for the current user */
    public void setupMyChoiceDisplay() {
        // A second call while a load is running does nothing, so repeated refreshes or resumes
        // start no extra tasks.
        if (!initializing) {
            initializing = true;
            if (AppValues.loggedIn) {
                this.idRequiredText.setVisibility(View.GONE);
                if (this.mainAnimator.getDisplayedChild() != 0) {
                    this.mainAnimator.setDisplayedChild(0);
                }

                this.alreadyMemberLayout.setVisibility(View.GONE);

                // The result arrives in onSetupMyChoiceInformationRequestComplete, which goes on
                // to fill the spinner or show the sign-up page.
                SetupMyChoiceInformation task = new SetupMyChoiceInformation((TrackingMainActivity) callingActivity,
                        this);
                task.execute(new Void[0]);
                // signUp runs right after the task is started, not after it finishes, so
                // eligibility checking and the enrollment load run side by side.
                if (this.signUpBasic) {
                    signUp();
                    signUpBasic = false;
                }
            }
            else {
                // Logged out: content shows the sign-up page, and the fragment counts as
                // initialized, so onResume will not keep retrying. Login later comes back through
                // onLoggedIn.
                this.mcFlipper.setDisplayedChild(0);
                this.mainAnimator.setDisplayedChild(1);
                if (this.actionMenu != null) {
                    if (this.actionMenu.findItem(R.id.menu_refresh) != null) {
                        this.actionMenu.findItem(R.id.menu_refresh).setEnabled(true);
                    }
                }
                initializing = false;
                isUIInitialized = true;
            }
        }
    }

    /**
     * Empties each cached enrollment list in place and then drops the reference, so a later load
     * starts from nothing.
     */
    public void clearEnrollmentNames() {
        if (this.enrollmentsResponse != null) {
            this.enrollmentsResponse.getDeliveryPlannerEnrollmentResponse().getEnrollments().clear();
            this.enrollmentsResponse = null;
        }

        if (this.shipmentResponse != null) {
            this.shipmentResponse.getDeliveryPlannerEnrollmentResponse().getEnrollments().clear();
            this.shipmentResponse = null;
        }

        if (this.mcEnrollments != null) {
            this.mcEnrollments.getEnrollments().getEnrollment().clear();
            this.mcEnrollments = null;
        }

        if (this.enrollmentNameDialog != null) {
            this.enrollmentNameDialog = null;
        }
    }

    /**
     * When logged in, the eligibility check starts at once. Otherwise the login screen opens with
     * request code 400, and signUpBasic stays true so the setup that follows login calls signUp
     * again.
     */
    public void signUp() {
        this.signUpBasic = true;
        if (AppValues.loggedIn) {
            this.startEnrollment();
        }
        else {
            AppValues.skipRegistrationConfirmation = true;
            Intent intent = new Intent(this.callingActivity, LoginMainActivity.class);
            this.startActivityForResult(intent, 400);
        }
    }

    /**
     * Opens the enrollment activity straight on its comparison page, with request code 300.
     */
    public void loadCompareEnrollment() {
        Intent enroll = new Intent(this.callingActivity, MyChoiceEnrollmentMainActivity.class);
        enroll.putExtra("LOAD_COMPARE", true);
        this.startActivityForResult(enroll, 300);
    }

    /**
     * Loads the MyChoice Renewal pages
     */
    private void loadRenewEnrollment() {
        // Nothing happens without a loaded enrollment. Type "01" renews in place through
        // RenewEnrollment as a MEMBER renewal, with this fragment as the listener. Any other type
        // opens the enrollment activity in compare and renew mode with request code 330, and the
        // enrollment is passed both as an extra and on the activity's enrollmentData.
        if (this.currentEnrollment != null) {
            this.selectedEnrollment = this.currentEnrollment.getEnrollmentInfo().getEnrollmentNumber();

            if (this.currentEnrollment.getEnrollmentInfo().getEnrollmentTypeCode().equals("01")) {
                RenewEnrollment task = new RenewEnrollment(this.callingActivity, this, null, "", this.currentEnrollment
                        .getEnrollmentInfo().getEnrollmentNumber(), EnrollmentType.MEMBER);
                task.execute(new Void[0]);
            }
            else {
                Intent enrollIntent = new Intent(this.callingActivity, MyChoiceEnrollmentMainActivity.class);
                enrollIntent.putExtra("LOAD_COMPARE", true);
                enrollIntent.putExtra("ENROLL_RENEW", true);
                enrollIntent.putExtra("ENROLL_UPGRADE_INFO", this.currentEnrollment);
                this.callingActivity.enrollmentData = this.currentEnrollment;
                this.startActivityForResult(enrollIntent, 330);
            }
        }
    }

    public void startEnrollment() {
        // The result arrives in onEnrollmentEligbilityRequestComplete.
        new GetEnrollmentEligibility(this.callingActivity, this).execute(new Void[0]);
    }

    private void onRetrieveEnrollmentInformation(MCEnrollmentResponse enrollment) {
        // Stored before any checks, so the renewal and reactivation handlers wired below read this
        // response.
        this.currentEnrollment = enrollment;

        if (this.currentEnrollment != null) {
            this.selectedEnrollment = this.currentEnrollment.getEnrollmentInfo().getEnrollmentNumber();

            // Status "04" wires the reactivate page's button to renewal and also pops a dialog
            // whose OK starts the same renewal; Cancel just closes it.
            if (this.currentEnrollment.getEnrollmentInfo().getEnrollmentStatus().getCode()
                    .equals("04")) {
                this.mcPageAnimator.setDisplayedChild(2);
                btnMCActivate = (Button) this.reactivateEnrollmentLayout.findViewById(R.id.btnReactivateEnrollment);
                btnMCActivate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadRenewEnrollment();
                    }
                });

                AlertDialog.Builder builder = new AlertDialog.Builder(this.callingActivity);

                builder.setMessage(this.currentEnrollment.getEnrollmentInfo().getEnrollmentStatus().getCode()
                        .equals("03") ? R.string.pending_renewal_dialog_text
                        : R.string.suspended_renewal_dialog_text);

                builder.setTitle(this.currentEnrollment.getEnrollmentInfo().getEnrollmentStatus().getCode()
                        .equals("03") ? R.string.pending_renewal_header
                        : R.string.suspended_renewal_header);

                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        loadRenewEnrollment();
                    }
                }).setNegativeButton(R.string.cancel_button_text, null);

                builder.show();

                // Loading ends here because the page is already chosen; loadEnrollmentData is not
                // called for this status.
                onCompleteLoadingData();
            }
            else {
                // Every other status picks its page in loadEnrollmentData.
                loadEnrollmentData();
            }
        }
        else {
            // A null response only releases the re-entry guard.
            this.initializing = false;
        }
    }

    @Override
    public void onClick(View v) {
        // Sign up and compare proceed only when Utils.isBlockedCookieLTExpired returns true;
        // otherwise either button shows the blocked-registration toast instead. Manage deliveries
        // does not depend on that check.
        if (v.getId() == R.id.signUpNowBtn && Utils.isBlockedCookieLTExpired(this.callingActivity)) {
            signUp();
        }
        else if (v.getId() == R.id.compareOptionsBtn && Utils.isBlockedCookieLTExpired(this.callingActivity)) {
            loadCompareEnrollment();
        }
        else if ((v.getId() == R.id.signUpNowBtn || v.getId() == R.id.compareOptionsBtn)
                && !Utils.isBlockedCookieLTExpired(this.callingActivity)) {
            Toast.makeText(this.callingActivity, R.string.underAgeOptionBlockedRegister, Toast.LENGTH_LONG).show();
        }
        else if (v.getId() == R.id.manageDeliveriesBtn) {
            this.callingActivity.login();
        }
    }

    private void populateEnrollmentSpinner() {
        // Must be set before the adapter is attached, because attaching it leads to the first
        // onItemSelected call.
        this.loading = true;

        this.mainAnimator.setDisplayedChild(1);

        // Names are built in the order of AppValues.enrollmentList, so a spinner position is also
        // an index into that list.
        ArrayList<String> enrollments = getEnrollmentNames();

        if (enrollments != null && enrollments.size() > 0) {
            this.mcFlipper.setDisplayedChild(1);
            // With one enrollment the spinner panel is hidden and that enrollment is loaded
            // directly.
            if (enrollments.size() == 1) {
                this.enrollmentNamePanel.setVisibility(View.GONE);
                getSelectedEnrollment();
            }
            else {
                this.enrollmentNamePanel.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.callingActivity,
                        android.R.layout.simple_spinner_item, enrollments);
                adapter.setDropDownViewResource(R.layout.feedback_item_layout);
                this.enrollmentSpinner.setAdapter(adapter);
                this.enrollmentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // After getSelectedEnrollment has cleared loading, each selection is
                        // treated as the user's choice. For example, picking position 2 of a
                        // three-item list loads enrollmentList.get(2); the size check skips
                        // positions that are past the end of the list.
                        if (!loading) {
                            if (AppValues.enrollmentList != null && AppValues.enrollmentList.size() > position) {
                                selectedEnrollmentSummary = AppValues.enrollmentList.get(position);
                                showEnrollmentSpecificPage();
                            }
                        }
                        else {
                            getSelectedEnrollment();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        // Do nothing
                    }
                });
            }
        }
        else {
            // With no names, the sign-up page is shown and the re-entry guard is released.
            this.initializing = false;
            this.loading = false;
            this.mcFlipper.setDisplayedChild(0);
        }
    }

    /** Load the data associated with the selected enrollment */
    private void showEnrollmentSpecificPage() {
        // The enrollment page is reset to child 0 before the new selection's data arrives.
        if (this.mcPageAnimator.getDisplayedChild() != 0) {
            this.mcPageAnimator.setDisplayedChild(0);
        }

        if (this.selectedEnrollmentSummary != null) {
            if (this.mcFlipper.getDisplayedChild() != 1) {
                this.mcFlipper.setDisplayedChild(1);
            }

            this.selectedEnrollment = this.selectedEnrollmentSummary.getEnrollmentNumber();

            // Status "04", "02" or "05" and type "01" with status "01" load the basic enrollment,
            // which ends in onRetrieveEnrollmentInformation. Type "02" with status "01" loads
            // shipment data instead. Any other combination starts no task and ends the load here.
            if (this.selectedEnrollmentSummary.getEnrollmentStatusCode().equals("04")
                    || this.selectedEnrollmentSummary.getEnrollmentStatusCode().equals("02")
                    || this.selectedEnrollmentSummary.getEnrollmentStatusCode().equals("05")) {
                LoadBasicEnrollmentData task = new LoadBasicEnrollmentData((TrackingMainActivity) this.callingActivity,
                        this);
                task.execute(this.selectedEnrollmentSummary.getEnrollmentNumber());
            }
            else if (this.selectedEnrollmentSummary.getEnrollmentStatusCode().equals("01")) {
                if (this.selectedEnrollmentSummary.getEnrollmentTypeCode().equals("01")) {
                    LoadBasicEnrollmentData task = new LoadBasicEnrollmentData(
                            (TrackingMainActivity) this.callingActivity, this);
                    task.execute(this.selectedEnrollmentSummary.getEnrollmentNumber());
                }
                else if (this.selectedEnrollmentSummary.getEnrollmentTypeCode().equals("02")) {
                    // The token is saved so onPostLogin can repeat this request after a new login.
                    this.currentAddressToken = this.selectedEnrollmentSummary.getAddressToken();
                    RequestShipmentData task = new RequestShipmentData((TrackingMainActivity) this.callingActivity,
                            this, this.mcPageAnimator);
                    task.execute(this.selectedEnrollmentSummary.getAddressToken());
                }
                else {
                    onCompleteLoadingData();
                }
            }
            else {
                onCompleteLoadingData();
            }

        }
        else {
            // With no summary selected, the sign-up page is shown and the guard released.
            this.initializing = false;
            this.mcFlipper.setDisplayedChild(0);
        }
    }

    private void getSelectedEnrollment() {
        // Clearing the flag here makes every later spinner selection count as the user's choice.
        this.loading = false;

        if (AppValues.enrollmentList != null) {
            // Defaults to the first enrollment. The callers reach this point only when the list
            // has at least one name.
            this.selectedEnrollmentSummary = AppValues.enrollmentList.get(0);
        }

        // After a refresh, nickname save or tracking tap, the enrollment that was recorded is
        // selected again. For example, with a list A, B, C and target B, the loop stops at index 1
        // and moves the spinner there. The flag is cleared only when a number was recorded.
        if (UPSMobileApplicationData.getInstance().getRefreshMyChoiceData()) {
            String enrollmentNumber = UPSMobileApplicationData.getInstance().getRefreshToEnrollmentNumber();
            if (!Utils.isNullOrEmpty(enrollmentNumber)) {
                EnrollmentSummary summary;
                for (int index = 0; index < AppValues.enrollmentList.size(); index++) {
                    summary = AppValues.enrollmentList.get(index);
                    if (summary.getEnrollmentNumber().equals(enrollmentNumber)) {
                        this.selectedEnrollmentSummary = summary;
                        this.enrollmentSpinner.setSelection(index);
                        break;
                    }
                }

                UPSMobileApplicationData.getInstance().setRefreshMyChoiceData(false);
                UPSMobileApplicationData.getInstance().setRefreshToEnrollmentNumber("");
            }
        }

        showEnrollmentSpecificPage();
    }

    /**
     * Returns the outer loading/content animator.
     */
    protected ViewAnimator getPageAnimator() {
        return this.mainAnimator;
    }

    /**
     * Load the enrollment data associated with the currently active
     * enrollment object.
     */
    private void loadEnrollmentData() {
        // First - check if the enrollment is suspended.
        if (this.currentEnrollment.getEnrollmentInfo().getEnrollmentStatus().getCode()
                .equals("04")) {
            // Status "04": reactivate page, with its button leading to renewal.
            this.mcPageAnimator.setDisplayedChild(2);

            btnMCActivate = (Button) this.reactivateEnrollmentLayout.findViewById(R.id.btnReactivateEnrollment);
            btnMCActivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadRenewEnrollment();
                }
            });
        }
        else if (this.currentEnrollment.getEnrollmentInfo().getEnrollmentStatus().getCode()
                .equals("02")
                && this.currentEnrollment.getEnrollmentInfo().isEligibleForReactivateIndicator()) {
            // Status "02" with the reactivate indicator uses the same page, but its button calls
            // ReactivateEnrollment directly, and the result arrives in
            // onReactivateEnrollmentRequestComplete.
            this.mcPageAnimator.setDisplayedChild(2);
            btnMCActivate = (Button) this.reactivateEnrollmentLayout.findViewById(R.id.btnReactivateEnrollment);
            btnMCActivate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ReactivateEnrollment(callingActivity, MyChoiceFragment.this)
                            .execute(new MCEnrollmentResponse[] { currentEnrollment });
                }
            });
        }
        else if (this.currentEnrollment.getEnrollmentInfo().getEnrollmentStatus().getCode()
                .equals("05")) {
            // Status "05": the PIN pending page, filled from currentEnrollment.
            this.mcPageAnimator.setDisplayedChild(4);
            showPinPendingView();
        }
        // Or upgradeable.
        else if (this.currentEnrollment.getEnrollmentInfo().getEnrollmentTypeCode().equals("01")
                && this.currentEnrollment.getEnrollmentInfo().isEligibleForUpgradeIndicator()) {
            // Type "01" with the upgrade indicator: the upgrade page. Its listener opens the
            // enrollment activity in upgrade mode with request code 320.
            this.mcPageAnimator.setDisplayedChild(1);

            View.OnClickListener upgradeListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent upgradeInt = new Intent(callingActivity, MyChoiceEnrollmentMainActivity.class);
                    upgradeInt.putExtra("LOAD_COMPARE", false);
                    upgradeInt.putExtra("ENROLL_UPGRADE", true);
                    upgradeInt.putExtra("ENROLL_UPGRADE_INFO", currentEnrollment);
                    startActivityForResult(upgradeInt, 320);
                }
            };

            // Either upgrade button id may be present, so each is looked up and wired only when
            // found.
            Button btnMCUpgrade = (Button) this.upgradeEnrollmentLayout.findViewById(R.id.btnUpgradeEnrollment);
            if (btnMCUpgrade != null) {
                btnMCUpgrade.setOnClickListener(upgradeListener);
            }

            btnMCUpgrade = (Button) this.upgradeEnrollmentLayout.findViewById(R.id.btnUpgradeEnrollment1);
            if (btnMCUpgrade != null) {
                btnMCUpgrade.setOnClickListener(upgradeListener);
            }
        }

        // Every branch ends here, including when none matched and page 0 stays, so the guard is
        // released and refresh re-enabled.
        this.initializing = false;
        onCompleteLoadingData();
    }

    /**
     * Handles tracking events for my choice enrollments
     */
    private void track(String trackingNumber) {
        // The tracking number goes to the activity. The current enrollment is recorded as the
        // refresh target, so the next setup selects it again.
        this.currentTrackNumber = trackingNumber;
        ((TrackingMainActivity) this.callingActivity).onTrackingItemSelected(this.currentTrackNumber);
        if (!this.selectedEnrollment.equals("")) {
            UPSMobileApplicationData.getInstance().setRefreshMyChoiceData(true);
            UPSMobileApplicationData.getInstance().setRefreshToEnrollmentNumber(this.selectedEnrollment);
        }
    }

    @Override
    public void onNickNameSaved() {
        // The current enrollment is recorded as the refresh target before reloading, so the list
        // comes back on the same enrollment.
        UPSMobileApplicationData.getInstance().setRefreshMyChoiceData(true);
        UPSMobileApplicationData.getInstance().setRefreshToEnrollmentNumber(this.selectedEnrollment);
        setupMyChoiceDisplay();
    }

    @Override
    public void reloadData() {
        // Cleared so a manual refresh does not restart a sign-up that was pending. Setup is
        // skipped if a load is already running.
        this.signUpBasic = false;
        if (!Utils.isNullOrEmpty(this.selectedEnrollment)) {
            UPSMobileApplicationData.getInstance().setRefreshMyChoiceData(true);
            UPSMobileApplicationData.getInstance().setRefreshToEnrollmentNumber(this.selectedEnrollment);
        }
        setupMyChoiceDisplay();
    }

    @Override
    public void onLoggedIn() {
        setupMyChoiceDisplay();
    }

    @Override
    public void onPostLogin() {
        // After a new login, the request the activity records as its current async task is
        // repeated with the data saved in this fragment. Any other task value does nothing.
        if (this.callingActivity.getCurrentAsyncTask() == WebServiceAsyncAction.REACTIVATE_ENROLLMENT) {
            new ReactivateEnrollment(this.callingActivity, this)
                    .execute(new MCEnrollmentResponse[] { currentEnrollment });
        }
        else if (this.callingActivity.getCurrentAsyncTask() == WebServiceAsyncAction.DELIVERY_PLANNER_ENROLL_DETAILS) {
            new RequestShipmentData((TrackingMainActivity) this.callingActivity, this, this.mcPageAnimator)
                    .execute(currentAddressToken);
        }
        else if (this.callingActivity.getCurrentAsyncTask() == WebServiceAsyncAction.ENROLLMENTS) {
            SetupMyChoiceInformation task = new SetupMyChoiceInformation((TrackingMainActivity) this.callingActivity,
                    this);
            task.execute(new Void[0]);
        }
        else if (this.callingActivity.getCurrentAsyncTask() == WebServiceAsyncAction.ENROLL_RENEW) {
            loadRenewEnrollment();
        }
        else if (this.callingActivity.getCurrentAsyncTask() == WebServiceAsyncAction.ENROLL_ELIGIBILITY) {
            GetEnrollmentEligibility task = new GetEnrollmentEligibility(this.callingActivity, this);
            task.execute(new Void[0]);
        }
    }

    @Override
    public void onCompleteEnrollmentRenewal(MCEnrollmentResponse renewalResponse) {
        // Null shows a no-data toast, a fault shows a readable error, success reloads the page,
        // and any other status shows the default message.
        if (renewalResponse == null) {
            Toast.makeText(this.callingActivity, R.string.no_data_received, Toast.LENGTH_LONG).show();
        }
        else {

            ResponseStatusCode code = renewalResponse.getResponseStatusCode();

            if (code == ResponseStatusCode.FAULT_RESPONSE) {
                Toast.makeText(
                        this.callingActivity,
                        ErrorUtils.getReadableErrorFromCode(this.callingActivity,
                                renewalResponse.getError().getErrorDetails()), Toast.LENGTH_LONG).show();
            }
            else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
                reloadData();
            }
            else {
                Toast.makeText(this.callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onEnrollmentEligbilityRequestComplete(MCUserEligibilityResponse eligiblityResponse,
            MCEnrollmentResponse enrollmentData) {
        // The progress dialog is dismissed first. When the activity is retrying, nothing else is
        // shown.
        this.callingActivity.dismissProgressDialog();
        if (this.callingActivity.retryAction == false) {
            // Determine if there is an error first.
            if (eligiblityResponse != null) {
                if (!eligiblityResponse.isFaultResponse()) {
                    // If not, then continue with the enrollment.
                    Intent intent = new Intent(this.callingActivity, MyChoiceEnrollmentMainActivity.class);
                    intent.putExtra("ELIGIBILITY_RESPONSE", eligiblityResponse);
                    // Started on the activity, so request code 340 comes back to the activity's
                    // onActivityResult, not this fragment's.
                    this.callingActivity.startActivityForResult(intent, 340);
                }
                else if (eligiblityResponse.isFaultResponse()) {
                    Toast.makeText(this.callingActivity,
                            ErrorUtils.getEnrollmentErrorString(this.callingActivity,
                                    eligiblityResponse.getError().getErrorDetails()), Toast.LENGTH_LONG).show();
                }
            }
            else {
                // No data received error
                Toast.makeText(this.callingActivity,
                        ErrorUtils.getEnrollmentErrorString(this.callingActivity, null), Toast.LENGTH_LONG)
                        .show();
            }
        }
    }

    @Override
    public void onLoadBasicEnrollmentDataRequestComplete(MCEnrollmentResponse response) {
        onRetrieveEnrollmentInformation(response);
    }

    @Override
    public void onSetupMyChoiceInformationRequestComplete(boolean hasEnrollments) {
        // A callback that arrives after cancellation only releases the guard. With enrollments,
        // the grid is rebuilt and the spinner filled, and the guard then stays set until the
        // selected enrollment finishes loading.
        if (!this.actionCancelled) {
            if (hasEnrollments) {
                UPSMobile.getInstance().setupGrid();
                populateEnrollmentSpinner();
            }
            else {
                this.mcFlipper.setDisplayedChild(0);
                this.mainAnimator.setDisplayedChild(1);
                onCompleteLoadingData();
            }
        }
        else {
            this.initializing = false;
        }

        // Set in every case, so onResume does not start setup again.
        this.isUIInitialized = true;
    }

    @Override
    public void onRequestShipmentDataRequestComplete(DeliveryPlannerDataResponse shipmentResponse) {
        // Checks run in order: a cancelled view or an activity retry ends the callback silently,
        // and an expired session closes the form before the response is read.
        if (this.actionCancelled || this.callingActivity.retryAction) {
            return;
        }

        if (this.callingActivity.sessionExpired) {
            ((TrackingMainActivity) this.callingActivity).closeForm();
            return;
        }

        if (shipmentResponse == null) {
            // The first null response reruns the whole setup; initializing is cleared first
            // because setupMyChoiceDisplay would otherwise ignore the call. retryCounter goes 0 to
            // 1, so a second null only shows the toast.
            if (this.retryCounter == 0) {
                this.initializing = false;
                setupMyChoiceDisplay();
                this.retryCounter++;
            }
            else {
                Toast.makeText(this.callingActivity, R.string.no_data_received, Toast.LENGTH_LONG).show();
            }
            return;
        }

        ResponseStatusCode code = shipmentResponse.getResponseStatusCode();

        if (code == ResponseStatusCode.FAULT_RESPONSE) {
            Toast.makeText(
                    this.callingActivity,
                    ErrorUtils.getReadableErrorFromCode(this.callingActivity, shipmentResponse.getError()
                            .getErrorDetails()), Toast.LENGTH_LONG).show();
            if (this.mcPageAnimator != null) {
                // On a fault, page animator child 1 is shown and loading ends.
                this.mcPageAnimator.setDisplayedChild(1);
            }
            onCompleteLoadingData();
        }
        else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
            // Stored in the field because setupDeliveryPlannerData reads it from there.
            this.shipmentResponse = shipmentResponse;
            setupDeliveryPlannerData();
        }
        else {
            Toast.makeText(this.callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onReactivatePremiumEnrollmentRequestComplete(MCEnrollmentResponse enrollInfoResponse) {
        // The returned enrollment replaces the current one before renewal starts, so
        // loadRenewEnrollment picks its path from the new type code.
        this.currentEnrollment = enrollInfoResponse;
        loadRenewEnrollment();
        onCompleteLoadingData();
    }

    @Override
    public void onReactivateEnrollmentRequestComplete(MCEnrollmentResponse reactivateResponse,
            GetEnrollmentsResponse enrollments) {
        // The dialog is dismissed before any early return, so none of the exits leaves it on
        // screen.
        this.callingActivity.dismissProgressDialog();

        if (this.callingActivity.retryAction) {
            return;
        }

        // A failed login closes the form without reading the response.
        if (this.callingActivity.loginFailed) {
            ((TrackingMainActivity) this.callingActivity).closeForm();
            return;
        }

        if (reactivateResponse == null) {
            Toast.makeText(this.callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();
        }
        else {
            ResponseStatusCode code = reactivateResponse.getResponseStatusCode();

            if (code == ResponseStatusCode.FAULT_RESPONSE) {
                Toast.makeText(this.callingActivity, reactivateResponse.getError().toString(), Toast.LENGTH_LONG)
                        .show();
            }
            else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
                // Show the success message as a toast, and refresh the Enrollments.
                String reactivateText = new StringBuilder(getString(R.string.reactivationSuccess)).append(" ")
                        .append(reactivateResponse.getEnrollmentInfo().getExpirationDate()).toString();
                Toast.makeText(this.callingActivity, reactivateText, Toast.LENGTH_LONG).show();
                if (reactivateResponse.getEnrollmentInfo().getEnrollmentTypeCode().equals("02")) {
                    AppValues.isPremiumUser = true;
                    if (UPSMobile.getInstance() != null) {
                        UPSMobile.getInstance().setupGrid();
                    }
                }
                reloadData();
            }
            else {
                Toast.makeText(this.callingActivity, R.string.mc_default, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * ******************************************************************************************************* Delivery
     * Planner code
     * *******************************************************************************************************
     */
    private void setupDeliveryPlannerData() {
        if (this.shipmentResponse != null) {
            this.deliveryPlannerData = new DeliveryPlannerData();

            // Sorts the response's own history list in place, so the Shipments elements must be
            // comparable. A history shipment is added only when containsShipment returns a
            // negative value for its tracking number among the reminders.
            Collections.sort(this.shipmentResponse.getDeliveryPlannerShipmentResponse().getHistoryShipments());
            for (Shipments shipment : this.shipmentResponse.getDeliveryPlannerShipmentResponse().getHistoryShipments()) {
                if (this.deliveryPlannerData.containsShipment(this.shipmentResponse
                        .getDeliveryPlannerShipmentResponse().getReminderShipments(), shipment.getTrackingNumber()) < 0) {
                    this.deliveryPlannerData.addShipment(shipment);
                }
            }

            // Inbound shipments get the same sorting and filtering. For example, if history holds
            // T1 and T2 and the reminders hold T2, T1 comes from history and T2 only from the
            // reminder list below.
            Collections.sort(this.shipmentResponse.getDeliveryPlannerShipmentResponse().getInboundShipments());
            for (Shipments shipment : this.shipmentResponse.getDeliveryPlannerShipmentResponse().getInboundShipments()) {
                if (this.deliveryPlannerData.containsShipment(this.shipmentResponse
                        .getDeliveryPlannerShipmentResponse().getReminderShipments(), shipment.getTrackingNumber()) < 0) {
                    this.deliveryPlannerData.addShipment(shipment);
                }
            }

            // Reminders are added in full, so each filtered tracking number still appears once.
            this.deliveryPlannerData.addShipments(this.shipmentResponse.getDeliveryPlannerShipmentResponse()
                    .getReminderShipments());

            // When nothing falls on today, a placeholder shipment dated with today's "yyyyMMdd"
            // date is added and flagged with setDummyShipment.
            if (!this.deliveryPlannerData.hasShipmentsForToday()) {
                Shipments dummy = new Shipments();
                dummy.setDummyShipment(true);
                dummy.setScheduledDeliveryDate(DateTimeUtils.formatDateTime(new Date(), "yyyyMMdd"));
                this.deliveryPlannerData.addShipment(dummy);
            }

            listView = (ExpandableListView) deliveryPlannerLayout.findViewById(R.id.plannerItems);

            // Add the animations for API levels 11/above
            try {
                // LayoutTransition needs API 11. From API 16 the CHANGING type is enabled; between
                // 11 and 15 that type only gets an interpolator. Any exception is printed, and the
                // adapter is still attached afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    LayoutTransition transition = new LayoutTransition();

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        transition.enableTransitionType(LayoutTransition.CHANGING);
                    }
                    else {
                        transition.setInterpolator(LayoutTransition.CHANGING,
                                new AccelerateDecelerateInterpolator());
                    }

                    this.listView.setLayoutTransition(transition);
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            DeliveryPlannerListAdapter viewAdapter = new DeliveryPlannerListAdapter(this.callingActivity,
                    this.deliveryPlannerData);
            // Tapping a row calls track, which also sets the refresh target.
            viewAdapter.setOnItemClickedListener(new DeliveryPlannerListAdapter.OnItemClickedListener() {
                @Override
                public void OnItemClicked(String trackingNumber) {
                    track(trackingNumber);
                }
            });
            listView.setAdapter(viewAdapter);

            // Every group is expanded. The last group whose id is 1 becomes the selected group; if
            // none has that id, group 0 is selected.
            int selectedItem = 0;
            for (int position = 0; position < viewAdapter.getGroupCount(); position++) {
                listView.expandGroup(position);
                if (viewAdapter.getGroupId(position) == 1L) {
                    selectedItem = position;
                }
            }

            listView.setSelectedGroup(selectedItem);

            if (this.mcPageAnimator.getDisplayedChild() != 3) {
                this.mcPageAnimator.setDisplayedChild(3);
            }

        }
        // Runs even when there is no response, so the guard is always released when this method
        // returns.
        onCompleteLoadingData();
    }

    private ArrayList<String> getEnrollmentNames() {
        // Never returns null; a null enrollment list gives an empty list, which
        // populateEnrollmentSpinner treats as having no enrollments.
        ArrayList<String> enrollmentNames = new ArrayList<String>();
        if (AppValues.enrollmentList != null) {
            for (EnrollmentSummary summary : AppValues.enrollmentList) {
                enrollmentNames.add(summary.getEnrollmentDescription());
            }
            return enrollmentNames;
        }

        return enrollmentNames;
    }

    /**
     * Shows the pending pin state for the current enrollment
     */
    private void showPinPendingView() {
        // The view references are looked up again each time the PIN pending page is shown, and
        // then filled from currentEnrollment.
        this.userId = (TextView) this.pinPendingLayout.findViewById(R.id.userIdText);
        this.enrollmentInfoLine1 = (TextView) this.pinPendingLayout.findViewById(R.id.memberName);
        this.enrollmentInfoLine2 = (TextView) this.pinPendingLayout.findViewById(R.id.addressLine1);
        this.enrollmentInfoLine3 = (TextView) this.pinPendingLayout.findViewById(R.id.addressCSP);
        TextView pinPendingDescription = (TextView) this.pinPendingLayout.findViewById(R.id.activationText);

        // Lets links inside the activation text respond to taps.
        pinPendingDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // Shows the user name held by UsernameToken, not a value from the enrollment.
        this.userId.setText(UsernameToken.getUserName());

        CompleteEnrollmentInfo enrollmentInfo = new CompleteEnrollmentInfo();
        enrollmentInfo = this.currentEnrollment.getEnrollmentInfo();
        // Lines read "First Last", then the first address line, then "City, State Postal".
        this.enrollmentInfoLine1.setText(new StringBuilder(String.valueOf(enrollmentInfo.getPrimaryContactInfo()
                .getFirstName())).append(" ").append(enrollmentInfo.getPrimaryContactInfo().getLastName()).toString());
        this.enrollmentInfoLine2.setText(enrollmentInfo.getDeliveryAddress().getAddressLine1());
        this.enrollmentInfoLine3.setText(new StringBuilder(String.valueOf(enrollmentInfo.getDeliveryAddress()
                .getCity())).append(", ")
                .append(enrollmentInfo.getDeliveryAddress().getStateProvince()).append(" ")
                .append(enrollmentInfo.getDeliveryAddress().getPostalCode()).toString());

        // For status "05" this runs, and loadEnrollmentData's own call to onCompleteLoadingData
        // runs after it.
        onCompleteLoadingData();
    }

    /**
     * Undoes the disabling done by onOptionsItemSelected and releases the re-entry guard, so the
     * next refresh or resume can load again.
     */
    private void onCompleteLoadingData() {
        if (this.actionMenu != null) {
            this.actionMenu.findItem(R.id.menu_refresh).setEnabled(true);
        }
        this.initializing = false;
    }
}
