/*
 * Shows and edits the preference summary for one enrollment held by the host activity
 * (callingActivity), rebuilding the panels' visibility and text in setPreferencesInformation. Each
 * panel depends on the sub-category codes in allowedCategories and on the enrollment's status,
 * type and delivery country. Row taps open editor activities or fragments through the host, most
 * of them only after the terms check in hasAgreedToMyChoiceTerms; onActivityResult redraws when
 * one of its listed request codes returns RESULT_OK. Background tasks and queued web-service
 * requests report back through the listener callbacks, which store the new enrollment on the host
 * and redraw. The push switch is kept in step with the saved alert destinations, and
 * doNotTriggerPushRequest stops the code's own setChecked calls from sending a save request.
 */
package com.galberio.mobile.android.mychoice.preferences;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.gcm.GCMRegistrar;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.adapters.PreferencesEnrollmentAdapter;
import com.galberio.mobile.android.backgroundtasks.GetPaymentOptions;
import com.galberio.mobile.android.backgroundtasks.ReactivateEnrollment;
import com.galberio.mobile.android.backgroundtasks.RegisterForPushNotifications;
import com.galberio.mobile.android.backgroundtasks.ReloadAllEnrollmentData;
import com.galberio.mobile.android.backgroundtasks.RenewEnrollment;
import com.galberio.mobile.android.backgroundtasks.UpdateTermsAndConditions;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.EnrollmentType;
import com.galberio.mobile.android.common.MyChoiceAction;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PreferencesPaymentLoadType;
import com.galberio.mobile.android.common.TermsAndConditionsFragment;
import com.galberio.mobile.android.common.WebServiceAsyncAction;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.enrollment.MyChoiceEnrollmentMainActivity;
import com.galberio.mobile.android.interfaces.LoadPreferencesListener;
import com.galberio.mobile.android.interfaces.LoadingPageListener;
import com.galberio.mobile.android.interfaces.PreferencesDataChangeListener;
import com.galberio.mobile.android.interfaces.RetrieveEnrollmentCallback;
import com.galberio.mobile.android.lib.HeaderView;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.android.mychoice.MyChoiceAvailabilityActivity;
import com.galberio.mobile.android.mychoice.preferences.alerts.MyChoiceSyleRixActivity;
import com.galberio.mobile.android.mychoice.preferences.deliverypreference.JalviRixLocationMainActivity;
import com.galberio.mobile.android.mychoice.preferences.vacation.EditVacationActivity;
import com.galberio.mobile.android.mychoice.preferences.vacation.SelectVacationDatesFragment;
import com.galberio.mobile.android.util.DateTimeUtils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.MCEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.request.UpdateSyleRixRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.UpdateTermsAndConditionsResponse;
import com.galberio.mobile.webservices.enrollment.type.CompleteEnrollmentInfo;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;
import com.galberio.mobile.webservices.enrollment.type.MCEContactInfo;
import com.galberio.mobile.webservices.enrollment.type.MCEVacationInformation;
import com.galberio.mobile.webservices.enrollment.type.SubCategory;
import com.galberio.mobile.webservices.enrollment.type.SurePostOrBasicPackageSetting;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.util.ArrayList;

/**
 * Summary of the MyChoice preferences of an enrollment.
 */
public class PreferencesSummaryFragment extends UPSFragment implements
		ReactivateEnrollment.OnReativateEnrollmentRequestListener,
		ReloadAllEnrollmentData.OnReloadAllEnrollmentDataRequestListener,
		RegisterForPushNotifications.OnGCMCompleteListener, PreferencesDataChangeListener,
		LoadPreferencesListener {

	/**
	 * Listeners held by this instance; newInstance and the setters assign them.
	 */
	private LoadingPageListener loadListener = null;
	/**
	 * Asked to fetch an enrollment by number when the user picks another profile, when resetData
	 * runs, or when a LOAD_ENROLLMENT task is replayed after login. Each use checks it for null
	 * first, so without a callback those paths only update currentEnrollmentNumber.
	 */
	private RetrieveEnrollmentCallback enrollmentCallback;

	public LoadingPageListener getLoadListener() {
		return loadListener;
	}

	public void setLoadListener(LoadingPageListener loadListener) {
		this.loadListener = loadListener;
	}

	public RetrieveEnrollmentCallback getEnrollmentCallback() {
		return enrollmentCallback;
	}

	public void setEnrollmentCallback(
			RetrieveEnrollmentCallback enrollmentCallback) {
		this.enrollmentCallback = enrollmentCallback;
	}

	/**
	 * The listeners are stored in fields, not in fragment arguments, so they are not
	 * restored when the system recreates the fragment.
	 */
	public static PreferencesSummaryFragment newInstance(
			LoadingPageListener listener,
			RetrieveEnrollmentCallback enrollmentCallback) {
		// Built through this factory, the fragment starts with both listeners already set; a
		// fragment created any other way must receive them through the setters, or the loading
		// page is never hidden and profile switching requests nothing.
		PreferencesSummaryFragment f = new PreferencesSummaryFragment();
		f.loadListener = listener;
		f.enrollmentCallback = enrollmentCallback;
		return f;
	}

	/* UI elements */
	private ScrollView prefSummaryScrollView = null;
	/**
	 * Found lazily by setupAddressView and null until then. setOnClickMethods attaches the
	 * address-edit listener only if this is already set, so the edit tap depends on
	 * setPreferencesInformation having taken its normal-status branch first.
	 */
	private View profileAddressPanel = null;
	private RelativeLayout prefVacationsRelativeLayout = null;
	private RelativeLayout prefSurepostRelativeLayout = null;
	private LinearLayout householdMembers = null;
	private TextView householdMembersEmptyText = null;
	private RelativeLayout prefShipmentReleaseLayout = null;
	private RelativeLayout prefLeaveAtLayout = null;
	private RelativeLayout prefSecurityCodeLayout = null;
	private RelativeLayout prefSyleRixLayout = null;
	private LinearLayout leaveAtLayout = null;
	private View prefDeliveryInfoPanel = null;
	private View prefDeliveryPreferencesPanel = null;
	private View membershipDetailsPanel = null;
	private View prefVacationPanel = null;
	private View prefVacationPendingLayout = null;
	private View prefSurepostPanel = null;
	private View reactivateEnrollUpsell = null;
	private View pinPendingUpsell = null;
	private Dialog profileNameDialog = null;
	/**
	 * Enrollment list behind the profile-name picker. It is first read from the preferences bundle
	 * under EnrollmentNames, then replaced by reload, reactivation and retrieval results, each of
	 * which rebuilds the picker so the adapter sees the new list.
	 */
	private EnrollmentsResponse enrollments = null;
	private UPSTextView profileEnrollmentName = null;
	private UPSTextView prefAddress = null;
	private UPSTextView shipmentReleaseStatus = null;
	private UPSTextView leaveAtStatus = null;
	private UPSTextView securityCodeStatus = null;
	private UPSTextView syleRixStatus = null;
	private UPSTextView membershipTypeText = null;
	private UPSTextView membershipExpirationText = null;
	private UPSTextView renewAutomaticallyDescription = null;
	private UPSTextView vacationsText = null;
	private UPSTextView surepostText = null;
	/**
	 * These three retail text views are only ever hidden, when a pending vacation is shown in the
	 * retail layout.
	 */
	UPSTextView upsRetailStoreName = null;
	UPSTextView upsRetailAddressLine1 = null;
	UPSTextView upsRetailCSP = null;
	/**
	 * Set from the preferences settings when the view is created and raised by the two-argument
	 * reloadAllEnrollmentData. While true, scrolltoViewForPush scrolls to the delivery section.
	 * onPause lowers it, so a later resume does not scroll again.
	 */
	private boolean requestForPush = false;
	/**
	 * Guard for the push switch listener. While it is true, a checked-state change sends no
	 * request, and the listener lowers the guard again. setPreferencesInformation raises it around
	 * its own setChecked calls, and a completed reload raises it before redrawing.
	 */
	private boolean doNotTriggerPushRequest = false;
	/**
	 * Last enrollment number that was requested. onPostLogin reuses it to repeat a LOAD_ENROLLMENT
	 * or PREF_RELOAD_DATA task once login completes.
	 */
	private String currentEnrollmentNumber = "";
	private CompoundButton optionPush = null;
	/**
	 * Raw sub-categories from the preferences bundle; setPreferencesInformation turns them into
	 * allowedCategories on every redraw.
	 */
	private ArrayList<SubCategory> subCategoryList = null;
	/**
	 * Sub-category codes that decide which rows are shown and which taps are wired. When the
	 * bundle holds no sub-categories, the list gets a single placeholder entry, so contains checks
	 * for real codes such as 013 all fail.
	 */
	private ArrayList<String> allowedCategories = null;
	private HeaderView deliveryInstructionsHeader = null;
	private View deliveryInstructionsLine = null;
	private HeaderView delPrefHeader = null;
	private RelativeLayout prefPushLayout = null;
	private RelativeLayout profileHouseholdMembers = null;
	private View prefSyleRixLine = null;
	private HeaderView prefVacationsHeader = null;
	private UPSTextView upcoming_vacation_text = null;
	private View membershipDetailsLayout = null;
	private View vacationsLine = null;

	/**
	 * Household members of the loaded enrollment, refreshed by addHouseHoldMembers on each redraw;
	 * its size decides between the name list and the empty text.
	 */
	private ArrayList<MCEContactInfo> householdMemberList;
	/**
	 * Checkbox states of the non-US terms dialog. Its toggle listeners update them, and they are
	 * passed into the dialog's arguments the next time it opens, so choices made earlier carry
	 * over while this fragment lives.
	 */
	private boolean agreedToMychoiceTerms = false;
	private boolean agreedToPrivacyTerms = false;
	private boolean agreedToUtaTerms = false;
	/**
	 * Raised by the terms dialog's checkbox-enabled callback and passed back as CHECKBOX_ENABLED;
	 * nothing here lowers it again.
	 */
	private boolean checkboxEnabled = false;
	private ViewFlipper membershipFlipper = null;
	private Button btnUpgradeMembership = null;
	private View prefSelriRelSettingsLayout = null;
	private TextView deliveryPreferencesSelection = null;
	private TextView deliveryPreferenceDesc = null;
	private View renewUpsellView = null;
	private Button renewEnrollment = null;
	private RelativeLayout userIDLayout = null;
	private RelativeLayout addressLayout = null;
	private View detailsSplitter = null;
	private TextView addressTxtView = null;
	/**
	 * Holds the name-and-address text of the pin-pending view; a new builder replaces it each time
	 * that view is drawn.
	 */
	private StringBuilder sb = null;
	/**
	 * Lowered by setupAddressView and after a successful address update. setPreferencesInformation
	 * calls setupAddressView only while this is false.
	 */
	private boolean editingAddress = false;

	/**
	 * Registration with the host is paired with unregisterForPreferences in onDetach, so the host
	 * can deliver preference callbacks only while the fragment is attached.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		callingActivity.registerForPreferences(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		callingActivity.unregisterForPreferences(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		// The host is told this fragment is current before anything else. The summary is redrawn
		// only when the host flagged changed data, and the flag is cleared afterwards so the next
		// resume does not redraw again. Push scrolling and any pending call to action run after
		// the redraw, so they act on the updated layout.
		callingActivity.setCurrentFragment(this);
		if (callingActivity.isDataChanged()) {
			setPreferencesInformation();
			callingActivity.resetDataChangedFlag();
		}
		scrolltoViewForPush();
		handleCallToAction();
		super.onResume();
	}

	@Override
	public void onPause() {
		// Lowered here so a later resume does not repeat the push scroll; onViewCreated or a
		// push-requesting reload must raise it again.
		requestForPush = false;
		super.onPause();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.pref_main_layout, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Tag the base class uses for this screen.
		baseTag = "PREFERENCES_SUMMARY";
		// The host's preferences settings must already exist here: their data bundle is read for
		// the enrollment list before the null check on the settings below.
		enrollments = (EnrollmentsResponse) callingActivity
				.getPreferencesSettings().getPreferencesData()
				.getSerializable("EnrollmentNames");
		if (callingActivity.getPreferencesSettings() != null)
			requestForPush = callingActivity.getPreferencesSettings()
					.isRequestForPush();
		// Without both the enrollment list and a loaded enrollment, the screen is not built. A
		// failed_init toast is shown, the views stay unbound and no click listener is set.
		if (enrollments != null && callingActivity.getEnrollmentResponse() != null) {
			// Order matters: initializeView binds the fields, setPreferencesInformation fills
			// allowedCategories and may find the address panel, and setOnClickMethods reads both.
			initializeView();
			setPreferencesInformation();
			setOnClickMethods();
			// An enrollment number handed in through PACKAGE_BUNDLE starts a full reload of that
			// enrollment. The number is then removed from the intent's bundle, so a recreated view
			// does not start the same reload again.
			Bundle dataBundle = callingActivity.getIntent().getBundleExtra(
					"PACKAGE_BUNDLE");
			if (dataBundle != null) {
				String bundleEnrollmentNumber = dataBundle
						.getString("EnrollmentNumber");
				if (!Utils.isNullOrEmpty(bundleEnrollmentNumber)) {
					reloadAllEnrollmentData(bundleEnrollmentNumber);
					callingActivity.getIntent()
							.getBundleExtra("PACKAGE_BUNDLE")
							.remove("EnrollmentNumber");
				}
			}
			// The loading page is hidden once the first draw is done, even while a
			// bundle-requested reload is still running.
			if (loadListener != null) {
				loadListener.hideLoadingPage();
			}
		} else {
			Utils.showToast(callingActivity, R.string.failed_init);
		}
	}

	/**
	 * Binds the view fields to pref_main_layout. Panels are found first, because most later
	 * lookups search inside the panel that contains the view; a panel missing from the layout
	 * makes the following lookups inside it throw.
	 */
	private void initializeView() {
		prefSummaryScrollView = (ScrollView) getView().findViewById(
				R.id.prefSummaryScrollView);
		prefDeliveryInfoPanel = getView().findViewById(
				R.id.prefDeliveryInfoLayout);
		prefDeliveryPreferencesPanel = getView().findViewById(
				R.id.prefDeliveryPreferencesLayout);
		membershipFlipper = (ViewFlipper) getView().findViewById(
				R.id.vfMembership_details);
		btnUpgradeMembership = (Button) getView().findViewById(
				R.id.btnUpgradeMembership);
		membershipDetailsPanel = getView().findViewById(R.id.membership_details);
		membershipDetailsLayout=getView().findViewById(R.id.membershipDetailsLayout);
		prefVacationPanel = getView().findViewById(R.id.prefVacationLayout);
		prefSurepostPanel = getView().findViewById(R.id.prefSurepostLayout);
		// The divider is searched inside the vacation panel, so prefVacationPanel must be bound
		// before this line.
		vacationsLine=prefVacationPanel.findViewById(R.id.vacationsLine);
		reactivateEnrollUpsell = (View) getView().findViewById(
				R.id.reactivateEnrollUpsell);
		pinPendingUpsell = (View) getView()
				.findViewById(R.id.pinPendingUpsell);
		prefVacationsRelativeLayout = (RelativeLayout) prefVacationPanel
				.findViewById(R.id.prefVacationsRelativeLayout);
		prefVacationPendingLayout = (View) prefVacationPanel
				.findViewById(R.id.prefVacationPendingLayout);
		prefSurepostRelativeLayout = (RelativeLayout) prefSurepostPanel
				.findViewById(R.id.prefSurepostRelativeLayout);
		householdMembers = (LinearLayout) prefDeliveryInfoPanel
				.findViewById(R.id.householdMembers);
		householdMembersEmptyText = (TextView) prefDeliveryInfoPanel
				.findViewById(R.id.householdMembersEmptyText);
		profileHouseholdMembers = (RelativeLayout) prefDeliveryInfoPanel
				.findViewById(R.id.profileHouseholdMembers);

		prefShipmentReleaseLayout = (RelativeLayout) prefDeliveryPreferencesPanel
				.findViewById(R.id.prefShipmentReleaseLayout);
		prefLeaveAtLayout = (RelativeLayout) prefDeliveryPreferencesPanel
				.findViewById(R.id.prefLeaveAtLayout);
		optionPush = (CompoundButton) prefDeliveryPreferencesPanel
				.findViewById(R.id.pushStatus);
		prefSecurityCodeLayout = (RelativeLayout) prefDeliveryPreferencesPanel
				.findViewById(R.id.prefSecurityCodeLayout);
		prefSyleRixLayout = (RelativeLayout) prefDeliveryPreferencesPanel
				.findViewById(R.id.prefSyleRixLayout);
		upsRetailStoreName = (UPSTextView) prefVacationPanel
				.findViewById(R.id.upsRetailStoreName);
		upsRetailAddressLine1 = (UPSTextView) prefVacationPanel
				.findViewById(R.id.upsRetailAddressLine1);
		upsRetailCSP = (UPSTextView) prefVacationPanel
				.findViewById(R.id.upsRetailCSP);
		profileEnrollmentName = (UPSTextView) getView().findViewById(
				R.id.profileEnrollmentName);
		shipmentReleaseStatus = (UPSTextView) prefDeliveryPreferencesPanel
				.findViewById(R.id.shipmentReleaseStatus);
		leaveAtStatus = (UPSTextView) prefDeliveryPreferencesPanel
				.findViewById(R.id.leaveAtStatus);
		securityCodeStatus = (UPSTextView) prefDeliveryPreferencesPanel
				.findViewById(R.id.securityCodeStatus);
		syleRixStatus = (UPSTextView) prefDeliveryPreferencesPanel
				.findViewById(R.id.syleRixStatus);
        membershipTypeText = (UPSTextView) membershipDetailsPanel
		.findViewById(R.id.membershipTypeText);
        membershipExpirationText = (UPSTextView) membershipDetailsPanel
		.findViewById(R.id.membershipExpirationText);
        renewAutomaticallyDescription = (UPSTextView) membershipDetailsPanel
		.findViewById(R.id.renewAutomaticallyDescription);
        vacationsText = (UPSTextView) prefVacationPanel
		.findViewById(R.id.vacationsText);
		surepostText = (UPSTextView) prefSurepostPanel
				.findViewById(R.id.surepostText);
		deliveryInstructionsHeader = (HeaderView) prefDeliveryPreferencesPanel
				.findViewById(R.id.deliveryInstructionsHeader);
		deliveryInstructionsLine = (View) prefDeliveryPreferencesPanel
				.findViewById(R.id.deliveryInstructionsLine);
		delPrefHeader = (HeaderView) prefDeliveryPreferencesPanel
				.findViewById(R.id.delPrefHeader);
		prefPushLayout = (RelativeLayout) prefDeliveryPreferencesPanel
				.findViewById(R.id.prefPushLayout);
		prefSyleRixLine = (View) prefDeliveryPreferencesPanel
				.findViewById(R.id.prefSyleRixLine);
		prefVacationsHeader = (HeaderView) prefVacationPanel
				.findViewById(R.id.prefVacationsHeader);
		upcoming_vacation_text = (UPSTextView) prefVacationPanel
				.findViewById(R.id.upcoming_vacation_text);
		prefSelriRelSettingsLayout = (View) getView().findViewById(
				R.id.prefSelriRelSettingsLayout);
		deliveryPreferencesSelection = (TextView) getView().findViewById(
				R.id.pref_alt_del_location_status);
		deliveryPreferenceDesc = (TextView) getView().findViewById(
				R.id.pref_alt_del_location_desc_text);
		renewUpsellView = (View) getView().findViewById(R.id.renewUpsellView);
		renewEnrollment = (Button) getView().findViewById(
				R.id.renewMembershipButton);
	}

	/**
	 * Looks up the address panel once and caches it, hiding its location-name and phone rows;
	 * later calls only lower editingAddress. If the layout has no such panel, prefAddress stays
	 * null.
	 */
	private void setupAddressView() {
		// Hint to the GC to run.
		System.gc();

		// The cache check keeps repeated redraws from searching and hiding the same rows again.
		if (profileAddressPanel == null) {
			profileAddressPanel = (View) getView().findViewById(
					R.id.showPrefAddressPanel);

			if (profileAddressPanel != null) {
				prefAddress = (UPSTextView) profileAddressPanel
						.findViewById(R.id.prefAddress);
				profileAddressPanel.findViewById(R.id.prefLocationName)
						.setVisibility(View.GONE);
				profileAddressPanel.findViewById(R.id.prefPhone).setVisibility(
						View.GONE);
			}
		}
		editingAddress = false;
	}

	/**
	 * Wires every summary row. Most edits first call the terms check, which either returns true at
	 * once or shows a terms dialog whose acceptance runs the same action later through
	 * updateTerms. Activities are started on the host with request codes that onActivityResult
	 * compares to decide on a reload.
	 */
	private void setOnClickMethods() {
		prefVacationsRelativeLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The vacation editor opens from this row only when no vacation is on file; with a
				// vacation on file, taps on the pending-vacation layout open the editor instead.
				if (hasAgreedToMyChoiceTerms(MyChoiceAction.Vacation)) {
					if (callingActivity.getEnrollmentResponse() != null) {
						if (callingActivity.getEnrollmentResponse()
								.getEnrollmentInfo().getVacationInformation()
								.isEmpty()) {
							Intent vacationIntent = new Intent(
									callingActivity, EditVacationActivity.class);
							callingActivity.startActivityForResult(
									vacationIntent, 240);
							// Opening a vacation editor clears the SurePost row's selected
							// highlight, which its own tap sets.
							prefSurepostRelativeLayout.setSelected(false);
						}
					}
				}
			}

		});

		prefVacationPendingLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (hasAgreedToMyChoiceTerms(MyChoiceAction.Vacation)) {
					Intent vacationIntent = new Intent(callingActivity,
							EditVacationActivity.class);
					callingActivity.startActivityForResult(vacationIntent, 240);
					// Unlike the summary row, this pending layout opens the editor whether or not
					// a vacation is on file, after the terms check.
					prefSurepostRelativeLayout.setSelected(false);
				}
			}
		});

		profileEnrollmentName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				selectProfileName();
			}
		});

		// Member names are tappable only when sub-category 018 is allowed; the empty-text view
		// below opens the household editor without that check.
		if (allowedCategories.contains("018"))
			householdMembers.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showHouseholdMembers();
				}
			});
		else
			householdMembers.setClickable(false);
		householdMembersEmptyText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showHouseholdMembers();
			}
		});
		prefShipmentReleaseLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (hasAgreedToMyChoiceTerms(MyChoiceAction.ShipmentRelease)) {
					showShipmentRelease();
				}
			}

		});
		prefLeaveAtLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (hasAgreedToMyChoiceTerms(MyChoiceAction.LeaveAt)) {
					showLeaveAtOptions();
				}
			}

		});
		// Turning the switch on reads this device's GCM registration id into AppValues.GCMRegID.
		// With no id yet, a registration task runs and reports back through
		// completedGCMCommunications; with an id, the alerts are saved at once. Turning it off
		// saves the alerts with this device's destination marked for removal.
		optionPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (!doNotTriggerPushRequest) {
					if (isChecked) {
						// The id is stored in the shared AppValues field because
						// completedGCMCommunications and isPushSavedForDevice both compare against
						// it.
						AppValues.GCMRegID = GCMRegistrar
								.getRegistrationId(callingActivity);
						if (Utils.isNullOrEmpty(AppValues.GCMRegID)) {
							RegisterForPushNotifications registerPushNotifications = new RegisterForPushNotifications(
									callingActivity, true,
									PreferencesSummaryFragment.this);
							registerPushNotifications.execute();

						} else {
							completedGCMCommunications(true);
						}
					} else {
						completedGCMCommunications(false);
					}
				} else {
					// A suppressed change uses up the guard, so the next toggle by the user is
					// handled normally.
					doNotTriggerPushRequest = false;
				}
			}
		});
		prefSecurityCodeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (hasAgreedToMyChoiceTerms(MyChoiceAction.SecurityCode)) {
					showSecurityCode();
				}
			}

		});
		// Unlike the other delivery rows, the alert settings open without the terms check.
		prefSyleRixLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showSyleRix();
			}
		});
		// The membership panel swaps in the membership details fragment rather than starting an
		// activity, so its return is not seen by onActivityResult.
		membershipDetailsPanel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				loadMembershipDetails();
			}

		});
		prefSurepostRelativeLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The row stays highlighted while its editor opens; the next redraw or a vacation
				// editor clears the highlight.
				if (hasAgreedToMyChoiceTerms(MyChoiceAction.TaldaRel)) {
					prefSurepostRelativeLayout.setSelected(true);
					loadSurePost();
				}
			}
		});
		// Attached only when an earlier setupAddressView found the panel. Editing is allowed only
		// when Utils.isBlockedCookieLTExpired returns true; otherwise a toast refuses.
		if (profileAddressPanel != null)
			profileAddressPanel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Check if blockedCookieLT is expired
					if (Utils.isBlockedCookieLTExpired(callingActivity))
						showAddressEditLayout();
					else
						Utils.showToast(callingActivity,
								R.string.underAgeOptionBlockedModify);
				}
			});
		// Starts the enrollment flow in upgrade mode with the current enrollment attached. It is
		// started without a request code, so onActivityResult does not see its return.
		btnUpgradeMembership.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(callingActivity,
						MyChoiceEnrollmentMainActivity.class);
				intent.putExtra("LOAD_COMPARE", false);
				intent.putExtra("ENROLL_UPGRADE", true);
				intent.putExtra("ENROLL_UPGRADE_INFO",
						callingActivity.getEnrollmentResponse());
				callingActivity.startActivity(intent);
			}
		});
		// Opens the alternate delivery location settings with the allowed sub-categories; request
		// code 293 makes onActivityResult redraw on RESULT_OK.
		deliveryPreferencesSelection.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Open the alternate delivery location settings.
				Intent intent = new Intent(callingActivity,
						JalviRixLocationMainActivity.class);
				intent.putExtra("SUBCATEGORIES", allowedCategories);
				callingActivity.startActivityForResult(intent, 293);
			}

		});

		// Enrollment type 02 renews through the enrollment activity with request code 290, which
		// onActivityResult hands to the superclass. Any other type asks MyChoiceUtils for renewal
		// directly; on a reply that is not a fault, the returned enrollment is stored on the host
		// and the summary is redrawn.
		renewEnrollment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (callingActivity.getEnrollmentResponse().getEnrollmentInfo()
						.getEnrollmentTypeCode().equals("02")) {
					Intent intent = new Intent(callingActivity,
							MyChoiceEnrollmentMainActivity.class);
					intent.putExtra("LOAD_COMPARE", false);
					intent.putExtra("ENROLL_RENEW", true);
					intent.putExtra("ENROLL_UPGRADE_INFO",
							callingActivity.getEnrollmentResponse());
					callingActivity.startActivityForResult(intent, 290);
				} else {
					MyChoiceUtils
							.requestRenewal(
									callingActivity,
									null,
									"",
									EnrollmentType.MEMBER,
									new WebServiceHandlerFragment.ResponseCallback() {

										@Override
										public void onWebServiceResponse(
												WebServiceResponse responseObj) {
											// A missing reply gets the generic code_9650000
											// message; a fault reply shows the error text derived
											// from its error details.
											if (responseObj == null) {
												Utils.showToast(callingActivity,
														R.string.code_9650000,
														true);
											} else {
												if (((WebServiceResponse) responseObj)
														.isFaultResponse()) {
													Utils.showToast(
															callingActivity,
															ErrorUtils
																	.getEnrollmentErrorString(
																			callingActivity,
																			((WebServiceResponse) responseObj)
																					.getError()
																					.getErrorDetails()),
															true);
												} else {
													// A non-fault reply is cast to MCEnrollmentResponse
													// and stored before reloadData, so the redraw reads
													// the renewed enrollment.
													callingActivity
															.setEnrollmentData((MCEnrollmentResponse) responseObj);
													Utils.showToast(
															callingActivity,
															R.string.renewal_success_message);
													reloadData();
												}
											}
										}

									});
				}
			}
		});
	}

	/**
	 * The keyboard is hidden before the membership details fragment replaces the content of
	 * preferencesFragmentContainer, with this fragment passed as the one being left.
	 */
	private void loadMembershipDetails() {
		
		callingActivity.hideKeyboard();
		EditMembershipDetailsFragment editMembershipDetailsFragment = new EditMembershipDetailsFragment();
		callingActivity.loadFragment(editMembershipDetailsFragment,
				PreferencesSummaryFragment.this,
				R.id.preferencesFragmentContainer, false,true);
	}

	/**
	 * Alert settings return with request code 210, which onActivityResult treats as a reason to
	 * redraw.
	 */
	private void showSyleRix() {
		callingActivity.hideKeyboard();
		Intent alertIntent = new Intent(callingActivity,MyChoiceSyleRixActivity.class);
		callingActivity.startActivityForResult(alertIntent, 210);
	}

	/**
	 * Security code, leave-at and shipment-release edits share PreferencesActionActivity and
	 * request code 281; only the PREFERENCE_ACTION extra tells them apart.
	 */
	private void showSecurityCode() {
		Intent editIntructionIntent = new Intent(callingActivity,
				PreferencesActionActivity.class);
		Bundle data = new Bundle();
		data.putString("PREFERENCE_ACTION", "SECURITY_CODE");
		editIntructionIntent.putExtras(data);
		callingActivity.startActivityForResult(editIntructionIntent, 281);
	}

	// If switching data from one enrollment to another, reset the screen
	void resetData(Intent data) {
		// An EnrollmentData extra on the intent takes precedence; otherwise the number of the
		// enrollment already loaded is reused. When neither is available, nothing is requested and
		// currentEnrollmentNumber keeps its old value.
		setupAddressView();
		EnrollmentResponse responseData = null;

		if (data != null) {
			responseData = (EnrollmentResponse) data
					.getSerializableExtra("EnrollmentData");
		}

		if (responseData != null) {
			// The number is stored before the callback runs, so a login interruption during the
			// fetch can replay it from onPostLogin.
			currentEnrollmentNumber = responseData.getEnrollmentInfo()
					.getEnrollmentNumber();
			if (enrollmentCallback != null) {
				enrollmentCallback.retrieveEnrollment(currentEnrollmentNumber);
			}

		} else if (callingActivity.getEnrollmentResponse() != null
				&& !callingActivity.getEnrollmentResponse().getEnrollmentInfo()
						.getEnrollmentNumber().equals("")) {
			currentEnrollmentNumber = callingActivity.getEnrollmentResponse()
					.getEnrollmentInfo().getEnrollmentNumber();
			if (enrollmentCallback != null) {
				enrollmentCallback.retrieveEnrollment(currentEnrollmentNumber);
			}
		}
	}

	/**
	 * Expects a non-null intent with an MCEnrollmentResponse under EnrollmentData. It is stored on
	 * the host before the address panel is set up and the summary redrawn, so the redraw reads the
	 * new enrollment.
	 */
	public void resetPreferencesInformation(Intent data) {
		callingActivity
				.setEnrollmentData((MCEnrollmentResponse) data
						.getSerializableExtra("EnrollmentData"));
		setupAddressView();
		setPreferencesInformation();
	}

	/**
	 * Show options for where to leave package when not available.
	 */
	private void showLeaveAtOptions() {
		// Request code 281 is shared with the other instruction edits; onActivityResult redraws on
		// RESULT_OK.
		Intent editIntructionIntent = new Intent(callingActivity,
				PreferencesActionActivity.class);
		Bundle data = new Bundle();
		data.putString("PREFERENCE_ACTION", "LEAVE_AT_CODE");
		editIntructionIntent.putExtras(data);
		callingActivity.startActivityForResult(editIntructionIntent, 281);
	}

	/**
	 * Opens the shipment-release editor; also reached from updateTerms after the terms are
	 * accepted and from a SHIPMENT_RELEASE call to action.
	 */
	private void showShipmentRelease() {
		Intent editIntructionIntent = new Intent(callingActivity,
				PreferencesActionActivity.class);
		Bundle data = new Bundle();
		data.putString("PREFERENCE_ACTION", "AUTHORIZE_SHIPMENT_RELEASE");
		editIntructionIntent.putExtras(data);
		callingActivity.startActivityForResult(editIntructionIntent, 281);
	}

	/**
	 * Request code 230 is not among those onActivityResult handles, so the household editor's
	 * return goes to the superclass.
	 */
	private void showHouseholdMembers() {
		Intent editAddressIntent = new Intent(callingActivity,
				PreferencesActionActivity.class);
		Bundle data = new Bundle();
		data.putString("PREFERENCE_ACTION", "HouseHoldRequest");
		editAddressIntent.putExtras(data);
		callingActivity.startActivityForResult(editAddressIntent, 230);
	}

	/**
	 * State is written to the host's shared preferences settings before launch: the cancelled flag
	 * is cleared, the text currently on the SurePost row is copied, and the payment load type is
	 * set to SUREPOST. Request code 270 leads to a redraw on RESULT_OK.
	 */
	private void loadSurePost() {
		callingActivity.getPreferencesSettings().setSurepostCancelled(false);
		callingActivity.getPreferencesSettings().setSurePostText(
				surepostText.getText().toString());
		callingActivity.getPreferencesSettings().setPaymentLoadType(
				PreferencesPaymentLoadType.SUREPOST);
		Intent surepostIntent = new Intent(callingActivity, PreferencesActionActivity.class);
		Bundle data = new Bundle();
		data.putString("PREFERENCE_ACTION", "SUREPOST_PREFERENCE");
		surepostIntent.putExtras(data);
		callingActivity.startActivityForResult(surepostIntent, 270);
	}

	/**
	 * The picker dialog is built lazily and cached; reloadData clears the cache, so the next tap
	 * rebuilds it from the current enrollments and allowedCategories.
	 */
	private void selectProfileName() {
		if (profileNameDialog == null)
			setupProfileNameDialog();
		profileNameDialog.show();
	}

	/**
	 * Rebuilds the summary from the host's enrollment. Status codes 02, 03 and 04 switch to the
	 * reactivation view and 05 to the pin-pending view; any other status shows the normal panels,
	 * each gated by its sub-category codes. Any exception is printed and finishes the host
	 * activity if it is not already finishing.
	 */
	private void setPreferencesInformation() {
		try {
			// The unchecked cast trusts the bundle to hold an ArrayList of SubCategory under
			// SUBCATEGORIES; anything else throws and ends the screen through the catch below.
			subCategoryList = (ArrayList<SubCategory>) callingActivity
					.getPreferencesSettings().getPreferencesData()
					.getSerializable("SUBCATEGORIES");
			// A fresh list is built on every redraw, so codes removed from the settings stop
			// applying. Example: sub-categories with codes 013 and 014 give a list of those two
			// codes, which shows the leave-at and security-code rows.
			allowedCategories = new ArrayList<String>();
			if (subCategoryList != null && !subCategoryList.isEmpty()) {
				for (SubCategory subCategory : subCategoryList) {
					allowedCategories.add(subCategory.getSubCategoryCode());
				}
			} else {
				allowedCategories.add("");
			}
			// The enrollment name is set before the status split, so it shows in every view.
			profileEnrollmentName.setText(callingActivity.getEnrollmentResponse()
					.getEnrollmentInfo().getEnrollmentDescription());
			if (callingActivity.getEnrollmentResponse().getEnrollmentInfo()
					.getEnrollmentStatus().getCode().equals("03")
					|| callingActivity.getEnrollmentResponse().getEnrollmentInfo()
							.getEnrollmentStatus().getCode().equals("04")
					|| callingActivity.getEnrollmentResponse().getEnrollmentInfo()
							.getEnrollmentStatus().getCode().equals("02")) {
				showPendingSuspendedView();
			} else if (callingActivity.getEnrollmentResponse().getEnrollmentInfo()
					.getEnrollmentStatus().getCode().equals("05")) {
				showPinPendingView();
			} else {
				// The normal branch hides both upsell views and shows the main panels, undoing
				// whichever status view a previous redraw had shown.
				reactivateEnrollUpsell.setVisibility(View.GONE);
				pinPendingUpsell.setVisibility(View.GONE);
				prefDeliveryInfoPanel.setVisibility(View.VISIBLE);
				prefDeliveryPreferencesPanel.setVisibility(View.VISIBLE);
				membershipDetailsPanel.setVisibility(View.VISIBLE);
				prefVacationPanel.setVisibility(View.VISIBLE);
				// The address panel is looked up only in this normal-status branch, so an
				// enrollment first drawn in a status view gets no address row or address tap until
				// a later path runs setupAddressView.
				if (!editingAddress)
					setupAddressView();

				Address address = callingActivity.getEnrollmentResponse()
						.getEnrollmentInfo().getDeliveryAddress();
				// The second argument of Utils.formatAddress is true here and false in the
				// pin-pending view.
				prefAddress.setText(Utils.formatAddress(address, true,
						callingActivity));
				addHouseHoldMembers();
				// The shipment-release row shows only when 015 is allowed and the driver-release
				// indicator is off. On this path hasShipReleaseOnFile therefore turns on the
				// customer-authorize flag alone, since the other flag it checks is false here.
				if (allowedCategories.contains("015")
						&& !callingActivity.getEnrollmentResponse()
								.getEnrollmentInfo().getDeliveryInstructions()
								.isDriverReleaseIndicator()) {
					prefShipmentReleaseLayout.setVisibility(View.VISIBLE);
					shipmentReleaseStatus
							.setText(hasShipReleaseOnFile() ? R.string.authorized
									: R.string.not_authorized);
				} else {
					prefShipmentReleaseLayout.setVisibility(View.GONE);
				}

				// A leave-at code that is not empty shows its description; an empty code shows
				// none_text.
				if (allowedCategories.contains("013")) {
					prefLeaveAtLayout.setVisibility(View.VISIBLE);
					leaveAtStatus
							.setText(!callingActivity
									.getEnrollmentResponse()
									.getEnrollmentInfo()
									.getDeliveryInstructions().getLeaveAt()
									.getCode().equals("") ? callingActivity
									.getEnrollmentResponse().getEnrollmentInfo()
									.getDeliveryInstructions().getLeaveAt()
									.getDescription()
									: getResources().getString(
											R.string.none_text));
				} else {
					prefLeaveAtLayout.setVisibility(View.GONE);
				}

				// With 014 allowed, the row reports only whether a security code is on file, never
				// the code itself.
				if (allowedCategories.contains("014")) {
					prefSecurityCodeLayout.setVisibility(View.VISIBLE);
					securityCodeStatus
							.setText(callingActivity.getEnrollmentResponse()
									.getEnrollmentInfo()
									.getDeliveryInstructions()
									.isSecurityCodeEntIndicator() ? R.string.mychoice_value_provided
									: R.string.none_text);
				} else {
					prefSecurityCodeLayout.setVisibility(View.GONE);
				}
				// The instruction header and divider are hidden only when all three instruction
				// codes are absent. Nothing here shows them again, so once hidden they stay hidden
				// for the life of this view.
				if (!allowedCategories.contains("015")
						&& !allowedCategories.contains("013")
						&& !allowedCategories.contains("014")) {
					deliveryInstructionsHeader.setVisibility(View.GONE);
					deliveryInstructionsLine.setVisibility(View.GONE);
				}

				// Alert status becomes onFile at the first alert with a non-empty type code that
				// has a destination whose media type is neither 05 nor OO; both loops stop at that
				// match. Example: an alert with destinations of media types 05 and 01 gives
				// onFile, while one with only 05 gives none_text.
				if (allowedCategories.contains("888")) {
					boolean alertFound = false;
					for (SyleRix deliveryAlert : callingActivity
							.getEnrollmentResponse().getEnrollmentInfo()
							.getDeliveryInstructions().getSyleRix()) {
						if (!Utils.isNullOrEmpty(deliveryAlert.getType()
								.getCode())) {
							if (deliveryAlert.getAlertDestinations().size() > 0) {
								for (EachAlertDestination alertDestination : deliveryAlert
										.getAlertDestinations()) {
									if (!alertDestination.getMediaType()
											.getCode().equals("05")
											&& !alertDestination
													.getMediaType().getCode()
													.equals("OO")) {
										syleRixStatus
												.setText(R.string.onFile);
										alertFound = true;
										break;
									}
								}
								if (alertFound) {
									break;
								}
							}
						}
					}

					if (!alertFound) {
						syleRixStatus.setText(R.string.none_text);
					}
					// The guard stops the switch from sending a save request when it is set from
					// saved data. It is lowered right after, because setChecked with an unchanged
					// state fires no listener and would otherwise leave the guard raised for the
					// next user toggle.
					doNotTriggerPushRequest = true;
					if (isPushSavedForDevice(callingActivity
							.getEnrollmentResponse().getEnrollmentInfo()
							.getDeliveryInstructions().getSyleRix())) {
						optionPush.setChecked(true);
					} else {
						optionPush.setChecked(false);
					}
					doNotTriggerPushRequest = false;

				} else {
					// Without 888, the delivery-preferences header, alert row, push switch and
					// alert divider are all hidden.
					delPrefHeader.setVisibility(View.GONE);
					prefSyleRixLayout.setVisibility(View.GONE);
					prefPushLayout.setVisibility(View.GONE);
					prefSyleRixLine.setVisibility(View.GONE);
				}
				// Membership details apply only to a US delivery address; for any other country,
				// the details layout and the vacation divider are hidden.
				if (callingActivity.getEnrollmentResponse().getEnrollmentInfo()
						.getDeliveryAddress().getCountry()
						.equalsIgnoreCase("US")) {
					String enrollmentType = callingActivity.getEnrollmentResponse()
							.getEnrollmentInfo().getEnrollmentTypeCode();
					if (enrollmentType.equals("03")) {
						 // Type 03 shows the flipper's second child; any other type shows the
						 // first child, filled in below with type, expiration and auto-renewal
						 // text.
						 membershipFlipper.setDisplayedChild(1);
					} else {
						 membershipFlipper.setDisplayedChild(0);
						 
						if (!callingActivity.getEnrollmentResponse()
								.getEnrollmentInfo().getEnrollmentTypeCode()
								.equals("")) {
							if (enrollmentType.equals("01")) {
								membershipTypeText
										.setText(R.string.member_type_basic);
							} else if (enrollmentType.equals("02")) {
								membershipTypeText
										.setText(R.string.member_type_premium);
							} else if (enrollmentType.equals("03")) {
								membershipTypeText
										.setText(R.string.member_type_evergreen);
							}
						} else {
							// An empty type code hides the membership type line.
							membershipTypeText.setVisibility(View.GONE);
						}
						if (enrollmentType.equals("03") || callingActivity
								.getEnrollmentResponse().getEnrollmentInfo()
								.getExpirationDate().equals("")) {
							membershipExpirationText.setVisibility(View.GONE);
						} else {
							// The XX/XX/XXXX marker in the resource string is replaced by the
							// renewal expiration date when one exists, otherwise by the expiration
							// date. Either date is passed to DateTimeUtils.formatDateTime with the
							// MM/dd/yyyy pattern and the format for the current locale.
							String expirationText = getResources().getString(
									R.string.membershipExpiration);
							if (!Utils.isNullOrEmpty(callingActivity
									.getEnrollmentResponse().getEnrollmentInfo()
									.getRenewalExpirationDate())) {
								expirationText = expirationText
										.replace(
												"XX/XX/XXXX",
												DateTimeUtils
														.formatDateTime(
																callingActivity
																		.getEnrollmentResponse()
																		.getEnrollmentInfo()
																		.getRenewalExpirationDate(),
																"MM/dd/yyyy",
																DateTimeUtils
																		.getCurrentDateFormat(AppValues.locale
																				.toString())));
							} else {
								expirationText = expirationText
										.replace(
												"XX/XX/XXXX",
												DateTimeUtils
														.formatDateTime(
																callingActivity
																		.getEnrollmentResponse()
																		.getEnrollmentInfo()
																		.getExpirationDate(),
																"MM/dd/yyyy",
																DateTimeUtils
																		.getCurrentDateFormat(AppValues.locale
																				.toString())));
							}
							membershipExpirationText.setText(expirationText);
						}
						// The test is inverted: auto-renewal off shows mychoice_value_no, on shows
						// yes.
						if (!enrollmentType.equals("03")) {
							renewAutomaticallyDescription
									.setText(!callingActivity
											.getEnrollmentResponse()
											.getEnrollmentInfo()
											.isAutoRenewalIndicator() ? R.string.mychoice_value_no
											: R.string.yes);
							membershipDetailsLayout.setVisibility(View.VISIBLE);
						} else {
							// For type 03, the auto-renew label and its value are hidden.
							getView().findViewById(R.id.renewAutoText).setVisibility(View.GONE);
							renewAutomaticallyDescription.setVisibility(View.GONE);
						}
					}
				} else {
					membershipDetailsLayout.setVisibility(View.GONE);
					vacationsLine.setVisibility(View.GONE);
				}
				// The vacation panel needs code 016 or 005. A vacation on file hides the none text
				// and shows the reschedule layout when the delivery option is O6, or the retail
				// layout for any other option.
				if (allowedCategories.contains("016")
						|| allowedCategories.contains("005")) {
					if (!callingActivity.getEnrollmentResponse().getEnrollmentInfo()
							.getVacationInformation().isEmpty()) {

						vacationsText.setVisibility(View.GONE);
						MCEVacationInformation info = callingActivity
								.getEnrollmentResponse().getEnrollmentInfo()
								.getVacationInformation();
						if (info.getDeliveryOption().equals("O6")) {
							setupRescheduleView(info);
						} else {
							setupUPSRetailView(info);
						}
					} else {
						// With no vacation, the summary row is made clickable again, undoing the
						// retail layout's disable, and the pending layout is hidden.
						prefVacationsRelativeLayout.setClickable(true);
						vacationsText.setVisibility(View.VISIBLE);
						vacationsText.setText(R.string.none_text);
						prefVacationPanel.findViewById(
								R.id.prefVacationPendingLayout).setVisibility(
								View.GONE);
					}
				} else {
					prefVacationPanel.setVisibility(View.GONE);
				}
				// The SurePost panel is shown only for a US address with a non-empty setting whose
				// auto-upgrade indicator is true. The row's highlight is cleared on every redraw
				// in which it shows.
				final SurePostOrBasicPackageSetting spSetting = callingActivity
						.getEnrollmentResponse().getEnrollmentInfo()
						.getSurePostOrBasicPackageSetting();
				if (callingActivity.getEnrollmentResponse().getEnrollmentInfo()
						.getDeliveryAddress().getCountry()
						.equalsIgnoreCase("US")
						&& spSetting != null
						&& !spSetting.isEmpty()
						&& spSetting.isAutoUpgradeEnabledIndicator()) {
					prefSurepostPanel.setVisibility(View.VISIBLE);
					prefSurepostRelativeLayout.setSelected(false);
					surepostText.setText(MyChoiceUtils.getSurePostText(
							callingActivity, spSetting));
				} else {
					prefSurepostPanel.setVisibility(View.GONE);
				}

				// The alternate delivery location row needs 003 or 002. Preference codes 01, 02
				// and 03 each map to their own text; any other code leaves the row's previous text
				// in place while still hiding the description.
				if (allowedCategories.contains("003")
						|| allowedCategories.contains("002")) {
					prefSelriRelSettingsLayout.setVisibility(View.VISIBLE);
					if (callingActivity.getEnrollmentResponse().getEnrollmentInfo()
							.getPackageDeliveryOptions() != null) {
						String delPreference = callingActivity
								.getEnrollmentResponse().getEnrollmentInfo()
								.getPackageDeliveryOptions()
								.getDeliveryPreference();
						if (delPreference.equals("01")) {
							deliveryPreferencesSelection
									.setText(R.string.destination_pref_all_to_uap);
						} else if (delPreference.equals("02")) {
							deliveryPreferencesSelection
									.setText(R.string.destination_pref_not_in_1);
						} else if (delPreference.equals("03")) {
							deliveryPreferencesSelection
									.setText(R.string.destination_pref_3_attempt);
						}
						deliveryPreferenceDesc.setVisibility(View.GONE);
					} else {
						// With no package delivery options, the description is shown together with
						// none_selected.
						deliveryPreferenceDesc.setVisibility(View.VISIBLE);
						deliveryPreferencesSelection
								.setText(R.string.none_selected);
					}
				} else {
					prefSelriRelSettingsLayout.setVisibility(View.GONE);
				}
			}
			// The renew upsell is visible only when renewal is eligible, auto-renewal is off and
			// no renewal expiration date is set. It is computed for every status, so it can also
			// appear in the reactivation and pin-pending views.
			renewUpsellView
					.setVisibility(callingActivity.getEnrollmentResponse()
							.getEnrollmentInfo().isEligibleForRenewalIndicator()
							&& !callingActivity.getEnrollmentResponse()
									.getEnrollmentInfo()
									.isAutoRenewalIndicator()
							&& Utils.isNullOrEmpty(callingActivity
									.getEnrollmentResponse().getEnrollmentInfo()
									.getRenewalExpirationDate()) ? View.VISIBLE
							: View.GONE);
		} catch (Exception e) {
			// Any failure while drawing, such as a missing part of the enrollment, ends the host
			// activity instead of leaving the screen half filled.
			e.printStackTrace();
			if (callingActivity != null && !callingActivity.isFinishing()) {
				callingActivity.finish();
			}
		}
	}

	/**
	 * Clears the request in the shared settings, not the field, so the field stays true until
	 * onPause and another call before then scrolls again. Failures are only printed.
	 */
	private void scrolltoViewForPush() {
		try {
			if (requestForPush) {
				scrolltoViewForCTA();
				callingActivity.getPreferencesSettings().setRequestForPush(
						false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Brings the security-code row into view by asking the scroll view to move focus to it. Both
	 * fields are null when the view was never built, and then nothing happens.
	 */
	private void scrolltoViewForCTA() {
		try {
			if (prefSummaryScrollView != null && prefSecurityCodeLayout != null) {
				prefSummaryScrollView.requestChildFocus(
						prefSecurityCodeLayout,
						prefSummaryScrollView.getFocusedChild());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replays the task the host reports as current once login completes, using
	 * currentEnrollmentNumber or the loaded enrollment. LOAD_SURE_POST fetches payment options and
	 * hands them to the host. Any task not listed here is not repeated by this fragment.
	 */
	@Override
	public void onPostLogin() {
		super.onPostLogin();
		if (callingActivity.getCurrentAsyncTask() == WebServiceAsyncAction.LOAD_ENROLLMENT) {
			if (enrollmentCallback != null) {
				enrollmentCallback.retrieveEnrollment(currentEnrollmentNumber);
			}
		} else if (callingActivity.getCurrentAsyncTask() == WebServiceAsyncAction.PREF_RELOAD_DATA) {
			reloadAllEnrollmentData(currentEnrollmentNumber);
		} else if (callingActivity.getCurrentAsyncTask() == WebServiceAsyncAction.REACTIVATE_ENROLLMENT) {
			ReactivateEnrollment reactivateEnrollment = new ReactivateEnrollment(
					callingActivity, this);
			// Reactivation is sent with the host's current enrollment; the reply comes back in
			// onReactivateEnrollmentRequestComplete.
			reactivateEnrollment.execute(callingActivity.getEnrollmentResponse());
		} else if (callingActivity.getCurrentAsyncTask() == WebServiceAsyncAction.LOAD_DEL_ALERTS) {
			showSyleRix();
		} else if (callingActivity.getCurrentAsyncTask() == WebServiceAsyncAction.LOAD_HOUSEHOLD_MEMBERS) {
			showHouseholdMembers();
		}  else if (callingActivity.getCurrentAsyncTask() == WebServiceAsyncAction.LOAD_SURE_POST) {
			GetPaymentOptions async = new GetPaymentOptions(callingActivity, new GetPaymentOptions.onPaymentRetrievedListener() {
				@Override
				public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> paymentOptions) {
					callingActivity.onPaymentOptionsRetrieved(paymentOptions);
				}
			});
			async.execute();
		}
	}

	private Bundle createRemoveVacationBundle() {
		Bundle data = new Bundle();
		data.putString("EnrollmentNumber", callingActivity.getEnrollmentResponse()
				.getEnrollmentInfo().getEnrollmentNumber());
		data.putString("SERIALIZED_VACATION_NUMBER", callingActivity
				.getEnrollmentResponse().getEnrollmentInfo()
				.getVacationInformation().getVacationNumber());
		return data;

	}

	// Show Pending/suspended screen.
	private void showPendingSuspendedView() {
		// Hides the edit panels and shows the reactivation upsell without its top divider. The
		// button's listener is set again on every redraw that lands here, replacing the previous
		// one.
		reactivateEnrollUpsell.setVisibility(View.VISIBLE);
		((View) reactivateEnrollUpsell.findViewById(R.id.reactivate_page_top_divider)).setVisibility(View.GONE);
		pinPendingUpsell.setVisibility(View.GONE);
		prefDeliveryInfoPanel.setVisibility(View.GONE);
		prefDeliveryPreferencesPanel.setVisibility(View.GONE);
		membershipDetailsLayout.setVisibility(View.GONE);
		prefVacationPanel.setVisibility(View.GONE);
		prefSurepostPanel.setVisibility(View.GONE);
		prefSelriRelSettingsLayout.setVisibility(View.GONE);
		// Benefits description shown on the reactivation view.
		TextView txtDesc = (TextView) reactivateEnrollUpsell.findViewById(R.id.myc_benefits_text);
		// The benefits text comes from an HTML string resource, so its markup is rendered rather
		// than shown literally.
		txtDesc.setText(Html.fromHtml(getString(R.string.receiveAuthorizeReroute)));
		Button btnReactivateEnrollment = (Button) reactivateEnrollUpsell
				.findViewById(R.id.btnReactivateEnrollment);
		btnReactivateEnrollment.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Status 02 reactivates only when the eligible-for-reactivation indicator is set
				// and toasts otherwise. For other statuses, an empty status code opens the compare
				// flow, type 01 renews through RenewEnrollment with the reply in
				// onCompleteEnrollmentRenewal, and other types open the renew flow with request
				// code 310, setting SUSPENDED when the status is 04.
				if (callingActivity.getEnrollmentResponse().getEnrollmentInfo()
						.getEnrollmentStatus().getCode().equals("02")) {
					if (callingActivity.getEnrollmentResponse().getEnrollmentInfo()
							.isEligibleForReactivateIndicator()) {
						ReactivateEnrollment reactivateEnrollment = new ReactivateEnrollment(
								callingActivity,
								PreferencesSummaryFragment.this);
						reactivateEnrollment
								.execute(callingActivity.getEnrollmentResponse());
					} else {
						Utils.showToast(callingActivity,
								R.string.notEligibleForReactivation);
					}
				} else {
					if (callingActivity.getEnrollmentResponse().getEnrollmentInfo()
							.getEnrollmentStatus().getCode().equals("")) {
						// no enrollment information received from web service.
						Intent intent = new Intent(callingActivity,
								MyChoiceEnrollmentMainActivity.class);
						intent.putExtra("LOAD_COMPARE", true);
						startActivity(intent);
					} else if (callingActivity.getEnrollmentResponse()
							.getEnrollmentInfo().getEnrollmentTypeCode()
							.equals("01")) {// Basic Member
						RenewEnrollment renewEnrollment = new RenewEnrollment(
								callingActivity,
								PreferencesSummaryFragment.this,
								null,
								"",
								callingActivity.getEnrollmentResponse()
										.getEnrollmentInfo()
										.getEnrollmentNumber(), EnrollmentType.MEMBER);
						renewEnrollment.execute();
					} else {
						Intent intent = new Intent(callingActivity,
								MyChoiceEnrollmentMainActivity.class);
						intent.putExtra("LOAD_COMPARE", false);
						intent.putExtra("ENROLL_RENEW", true);
						intent.putExtra("ENROLL_UPGRADE_INFO",
								callingActivity.getEnrollmentResponse());
						intent.putExtra(
								"SUSPENDED",
								callingActivity.getEnrollmentResponse()
										.getEnrollmentInfo()
										.getEnrollmentStatus().getCode()
										.equals("04"));
						// Started from the fragment itself; 310 is not among the codes
						// onActivityResult handles, so its result goes to the superclass.
						startActivityForResult(intent, 310);
					}
				}

			}
		});
	}

	// Show Pin_Pending screen.
	private void showPinPendingView() {
		// Hides the edit panels and fills the pin-pending view with the user id, when one is
		// known, and a name-and-address block. Its divider is shown when either detail row is
		// visible.
		UPSTextView userId = (UPSTextView) pinPendingUpsell
				.findViewById(R.id.userIdText);
		getView().findViewById(R.id.reactivateEnrollUpsell).setVisibility(
				View.GONE);
		prefDeliveryInfoPanel.setVisibility(View.GONE);
		prefDeliveryPreferencesPanel.setVisibility(View.GONE);
		membershipDetailsPanel.setVisibility(View.GONE);
		prefVacationPanel.setVisibility(View.GONE);
		prefSurepostPanel.setVisibility(View.GONE);
		membershipDetailsLayout.setVisibility(View.GONE);
		prefSelriRelSettingsLayout.setVisibility(View.GONE);
		pinPendingUpsell.findViewById(R.id.pageHeader).setVisibility(View.GONE);
		addressTxtView = (TextView) pinPendingUpsell
				.findViewById(R.id.address_txt);
		userIDLayout = (RelativeLayout) pinPendingUpsell
				.findViewById(R.id.userIDLayout);
		addressLayout = (RelativeLayout) pinPendingUpsell
				.findViewById(R.id.addressLayout);
		detailsSplitter = pinPendingUpsell.findViewById(R.id.detailsSplitter);
		CompleteEnrollmentInfo enrollmentInfo = callingActivity
				.getEnrollmentResponse().getEnrollmentInfo();
		if (!Utils.isNullOrEmpty(UsernameToken.getUserName())) {
			userId.setText(UsernameToken.getUserName());
			userIDLayout.setVisibility(View.VISIBLE);
		}
		// The name is built as first name, middle initial if present, last name and suffix if
		// present, then a newline and the address. Example: first A, no middle initial, last B,
		// suffix C gives "A B C" above the address lines.
		sb = new StringBuilder();
		sb.append(enrollmentInfo.getPrimaryContactInfo().getFirstName())
				.append(" ");
		if (!Utils.isNullOrEmpty(enrollmentInfo.getPrimaryContactInfo()
				.getMiddleInitial()))
			sb.append(enrollmentInfo.getPrimaryContactInfo().getMiddleInitial())
					.append(" ");
		sb.append(enrollmentInfo.getPrimaryContactInfo().getLastName());
		if (!Utils.isNullOrEmpty(enrollmentInfo.getPrimaryContactInfo()
				.getSuffix()))
			sb.append(" ").append(
					enrollmentInfo.getPrimaryContactInfo().getSuffix());
		sb.append(
				"\n"
						+ Utils.formatAddress(
								enrollmentInfo.getDeliveryAddress(), false,
								callingActivity)).toString();
		if (!Utils.isNullOrEmpty(sb.toString())) {
			addressTxtView.setText(sb.toString());
			addressLayout.setVisibility(View.VISIBLE);
		}
		// The splitter is shown when either detail row is visible.
		if (userIDLayout.getVisibility() == View.VISIBLE
				|| addressLayout.getVisibility() == View.VISIBLE) {
			detailsSplitter.setVisibility(View.VISIBLE);
		}
		pinPendingUpsell.setVisibility(View.VISIBLE);
	}

	// Set UPS Retail view.
	private void setupUPSRetailView(MCEVacationInformation info) {
		// Shows the pending vacation's date range and disables the summary row so taps reach only
		// the pending layout. The store name and address lines are hidden, leaving only the dates.
		// Both dates pass through the same formatting as the membership expiration.
		View prefVacationPendingLayout = (View) prefVacationPanel
				.findViewById(R.id.prefVacationPendingLayout);
		prefVacationPendingLayout.setVisibility(View.VISIBLE);
		prefVacationsRelativeLayout.setClickable(false);
		prefVacationPanel.findViewById(R.id.upsRetailPendingvacationLayout)
				.setVisibility(View.VISIBLE);
		prefVacationPanel.findViewById(R.id.rescheduleVacationSettings)
				.setVisibility(View.GONE);

		UPSTextView pendingVacationDateRange = (UPSTextView) prefVacationPanel
				.findViewById(R.id.pendingVacationDateRange);
		String dateRange = new StringBuilder()
				.append(DateTimeUtils.formatDateTime(
						info.getVacationStartDate(), "MM/dd/yyyy",
						DateTimeUtils.getCurrentDateFormat(AppValues.locale
								.toString())))
				.append(" - ")
				.append(DateTimeUtils.formatDateTime(info.getVacationEndDate(),
						"MM/dd/yyyy", DateTimeUtils
								.getCurrentDateFormat(AppValues.locale
										.toString()))).toString();
		pendingVacationDateRange.setText(dateRange);
		upsRetailStoreName.setVisibility(View.GONE);
		upsRetailAddressLine1.setVisibility(View.GONE);
		upsRetailCSP.setVisibility(View.GONE);
	}

	/**
	 * Remembers the number so onPostLogin can repeat the reload, then runs
	 * ReloadAllEnrollmentData, whose reply arrives in onReloadEnrollmentDataRequestComplete.
	 */
	public void reloadAllEnrollmentData(String enrollmentNumber) {
		currentEnrollmentNumber = enrollmentNumber;
		ReloadAllEnrollmentData reloadEnrollmentData = new ReloadAllEnrollmentData(
				callingActivity, this);
		reloadEnrollmentData.execute(enrollmentNumber);
	}

	/**
	 * Same as the one-argument form, but raises requestForPush whatever requestPush holds, so the
	 * finished reload scrolls to the delivery section.
	 */
	public void reloadAllEnrollmentData(String enrollmentNumber,
			boolean requestPush) {
		currentEnrollmentNumber = enrollmentNumber;
		requestForPush = true;
		ReloadAllEnrollmentData reloadEnrollmentData = new ReloadAllEnrollmentData(
				callingActivity, this);
		reloadEnrollmentData.execute(enrollmentNumber);
	}

	// Set reschedule view.
	private void setupRescheduleView(MCEVacationInformation info) {
		// Same layout as the retail case, but the summary row stays clickable and a reschedule
		// line is added, built from rescheduleFor and the reschedule delivery date read from the
		// host's enrollment rather than from info.
		View prefVacationPendingLayout = (View) prefVacationPanel
				.findViewById(R.id.prefVacationPendingLayout);
		prefVacationPendingLayout.setVisibility(View.VISIBLE);
		prefVacationsRelativeLayout.setClickable(true);
		prefVacationPanel.findViewById(R.id.rescheduleVacationSettings)
				.setVisibility(View.VISIBLE);
		prefVacationPanel.findViewById(R.id.upsRetailPendingvacationLayout)
				.setVisibility(View.GONE);

		UPSTextView pendingVacationDateRange = (UPSTextView) prefVacationPanel
				.findViewById(R.id.pendingVacationDateRange);
		String dateRange = new StringBuilder()
				.append(DateTimeUtils.formatDateTime(
						info.getVacationStartDate(), "MM/dd/yyyy",
						DateTimeUtils.getCurrentDateFormat(AppValues.locale
								.toString())))
				.append(" - ")
				.append(DateTimeUtils.formatDateTime(info.getVacationEndDate(),
						"MM/dd/yyyy", DateTimeUtils
								.getCurrentDateFormat(AppValues.locale
										.toString()))).toString();
		pendingVacationDateRange.setText(dateRange);
		UPSTextView rescheduleVacationSettings = (UPSTextView) prefVacationPanel
				.findViewById(R.id.rescheduleVacationSettings);
		rescheduleVacationSettings.setVisibility(View.VISIBLE);
		String rescheduleDelivery = new StringBuilder()
				.append(getString(R.string.rescheduleFor))
				.append(" ")
				.append(DateTimeUtils
						.formatDateTime(
								callingActivity.getEnrollmentResponse()
										.getEnrollmentInfo()
										.getVacationInformation()
										.getRescheduleDeliveryDate(),
								"MM/dd/yyyy",
								DateTimeUtils
										.getCurrentDateFormat(AppValues.locale
												.toString()))).toString();
		rescheduleVacationSettings.setText(rescheduleDelivery);
	}

	/**
	 * True when either the customer-authorize flag or the driver-release flag is set.
	 */
	private boolean hasShipReleaseOnFile() {
		boolean hasOnFile = false;
		if (callingActivity.getEnrollmentResponse().getEnrollmentInfo()
				.getDeliveryInstructions().isCustomerAuthorizeDriverReleaseInd()
				|| callingActivity.getEnrollmentResponse().getEnrollmentInfo()
						.getDeliveryInstructions()
						.isDriverReleaseIndicator()) {
			hasOnFile = true;
		}
		return hasOnFile;
	}

	/**
	 * Clears and refills the member list on every redraw, so repeated calls do not duplicate rows.
	 * The section is shown when 018 is allowed or members exist; with 018 and no members, the
	 * empty text replaces the list. The member list must not be null, as its size is read.
	 */
	private void addHouseHoldMembers() {
		householdMembers.removeAllViews();
		householdMemberList = callingActivity.getEnrollmentResponse()
				.getEnrollmentInfo().getHouseHoldMembers();
		if (allowedCategories.contains("018") || householdMemberList.size() != 0) {
			if (householdMemberList.size() > 0) {
				prefDeliveryInfoPanel.findViewById(
						R.id.householdMembersEmptyText).setVisibility(
						View.GONE);
				householdMembers.setVisibility(View.VISIBLE);
				for (MCEContactInfo householdMember : householdMemberList) {
					// Each member becomes a text view in the clickable style with a color state
					// list and a 5 dp bottom padding converted to pixels for this device.
					UPSTextView view = new UPSTextView(callingActivity, null,
							R.style.clickable_text_style);
					ColorStateList list = getResources().getColorStateList(
							R.color.on_click_color_changer);
					view.setTextColor(list);
					view.setTextSize(16);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.MATCH_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					view.setLayoutParams(params);
					view.setPadding(0, 0, 0, Utils.dpToPx(callingActivity, 5));
					// The middle initial is appended unconditionally between spaces, and a suffix
					// follows a comma. Example: first A, middle B, last C, suffix D gives "A B C,
					// D"; an empty middle initial leaves two spaces between first and last name.
					String householdMemberName = new StringBuilder()
							.append(householdMember.getFirstName())
							.append(" ")
							.append(householdMember.getMiddleInitial())
							.append(" ").append(householdMember.getLastName())
							.toString();
					if (!Utils.isNullOrEmpty(householdMember.getSuffix()))
						householdMemberName = householdMemberName + ", "
								+ householdMember.getSuffix();
					view.setText(householdMemberName);
					householdMembers.addView(view);
				}
			} else {
				prefDeliveryInfoPanel.findViewById(
						R.id.householdMembersEmptyText).setVisibility(
						View.VISIBLE);
				householdMembers.setVisibility(View.GONE);
			}
		} else {
			profileHouseholdMembers.setVisibility(View.GONE);
		}
	}

	/**
	 * Builds a new picker dialog on each call and replaces the field, so callers run it again
	 * after the enrollments list changes. The add-address row and its arrow are wired only when
	 * 001 is allowed and hidden otherwise.
	 */
	private void setupProfileNameDialog() {
		View profileNameView = callingActivity.getLayoutInflater().inflate(
				R.layout.pref_profile_name_dialog, null, false);
		ListView namesList = (ListView) profileNameView
				.findViewById(R.id.profileNameList);
		ImageButton addAddressArrow = (ImageButton) profileNameView
				.findViewById(R.id.addAddressArrow);
		RelativeLayout addAddressLayout = (RelativeLayout) profileNameView
				.findViewById(R.id.addAddressLayout);
		final PreferencesEnrollmentAdapter adapter = new PreferencesEnrollmentAdapter(
				callingActivity, R.layout.simple_list_item_layout, enrollments
						.getEnrollments().getEnrollment());
        namesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Choosing an entry closes the picker first, then asks the callback to fetch that
				// enrollment.
				if (profileNameDialog != null && profileNameDialog.isShowing()) {
					profileNameDialog.dismiss();
				}
				callingActivity.hideKeyboard();
				// Picking a profile reloads that enrollment through the callback; if no
				// callback is set, only the stored number changes.
				currentEnrollmentNumber = adapter.getEnrollment(position)
						.getEnrollmentNumber();
				if (enrollmentCallback != null) {
					enrollmentCallback
							.retrieveEnrollment(currentEnrollmentNumber);
				}
			}
		});
		if (allowedCategories.contains("001")) {
			addAddressLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					addEnrollment();
				}
			});
			addAddressArrow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					addEnrollment();
				}
			});
		} else {
			addAddressLayout.setVisibility(View.GONE);
		}
		namesList.setAdapter(adapter);
		profileNameDialog = new Dialog(callingActivity);
		profileNameDialog.setTitle(R.string.selectUPSProfile);
		profileNameDialog.setContentView(profileNameView);
	}

	/**
	 * Closes the picker, then opens the availability screen with request code 2000 only when
	 * Utils.isBlockedCookieLTExpired returns true; otherwise the code_9651084 toast is shown.
	 */
	private void addEnrollment() {
		if (profileNameDialog != null && profileNameDialog.isShowing())
			profileNameDialog.dismiss();
		if (Utils.isBlockedCookieLTExpired(callingActivity)) {
			Intent intent = new Intent(callingActivity,
					MyChoiceAvailabilityActivity.class);
			intent.putExtra("HYBRID_ENROLLMENT",
					sharedAppData.isMyChoiceEligible());
			callingActivity.startActivityForResult(intent, 2000);
		} else
			Utils.showToast(callingActivity, R.string.code_9651084,true);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Drops the cached picker so the next tap rebuilds it from current data, then redraws from the
	 * enrollment on the host.
	 */
	@Override
	public void reloadData() {
		profileNameDialog = null;
		setPreferencesInformation();
	}

	/**
	 * A successful renewal stores the returned enrollment and redraws; a missing reply or an
	 * unrecognized status shows code_9650000. The superclass handling runs after this in every
	 * case.
	 */
	@Override
	public void onCompleteEnrollmentRenewal(MCEnrollmentResponse response) {
		ResponseStatusCode code;
		if (response == null) {
			Utils.showToast(callingActivity, R.string.code_9650000);
		} else {
			code = response.getResponseStatusCode();
			if (code == ResponseStatusCode.FAULT_RESPONSE) {
				Utils.showToast(
						callingActivity,
						ErrorUtils.getEnrollmentErrorString(callingActivity,
								response.getError().getErrorDetails()));
			} else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
				Utils.showToast(callingActivity,
						R.string.renewal_success_message);
				callingActivity.setEnrollmentData(response);
				reloadData();
			} else {
				Utils.showToast(callingActivity, R.string.code_9650000);
			}
		}
		super.onCompleteEnrollmentRenewal(response);
	}

	/* Controller Delegates */
	@Override
	public void onReactivateEnrollmentRequestComplete(
			EnrollmentResponse reactivateResponse,
			EnrollmentsResponse enrollments) {
		// The progress dialog is closed first. While the host is retrying, the result is ignored.
		// On success, an expiration date, if any, is appended to the success toast, a new
		// enrollments list replaces the old, and the picker and summary are rebuilt from the
		// reactivated enrollment.
		callingActivity.dismissProgressDialog();
		if (!callingActivity.retryAction) {
			ResponseStatusCode code;
			if (reactivateResponse == null) {
				Utils.showToast(callingActivity, R.string.code_9650000);
			} else {
				code = reactivateResponse.getResponseStatusCode();
				if (code == ResponseStatusCode.FAULT_RESPONSE) {
					// The fault text here comes from the error's toString, unlike the other
					// handlers, which go through ErrorUtils.
					Utils.showToast(callingActivity, reactivateResponse
							.getError().toString());
				} else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
					if (!reactivateResponse.getEnrollmentInfo()
							.getExpirationDate().equals("")) {
						String successMsg = getString(R.string.reactivationSuccess)
								+ " "
								+ reactivateResponse.getEnrollmentInfo()
										.getExpirationDate();
						Utils.showToast(callingActivity, successMsg);
					}
					// Update the enrollments list
					if (enrollments != null) {
						this.enrollments = enrollments;
					}
					callingActivity.setEnrollmentData(reactivateResponse);
					setupProfileNameDialog();
					setPreferencesInformation();
				} else {
					Utils.showToast(callingActivity, R.string.code_9650000);
				}
			}
		}
	}

	@Override
	public void onReloadEnrollmentDataRequestComplete(
			GetEnrollmentsResponse response, MCEnrollmentResponse enrollInfo) {
		// A missing or fault response of either kind finishes the host activity. On success, the
		// guard is raised before the redraw so setting the push switch sends nothing, and then any
		// pending push scroll runs on the new layout.
		if (!callingActivity.retryAction) {
			if (response == null || enrollInfo == null
					|| response.isFaultResponse() || enrollInfo.isFaultResponse()) {
				Utils.showToast(callingActivity, R.string.failed_init);
				callingActivity.finish();
			} else {
				enrollments = ((GetEnrollmentsResponse) response);
				callingActivity
						.setEnrollmentData(((MCEnrollmentResponse) enrollInfo));
				doNotTriggerPushRequest = true;
				setupProfileNameDialog();
				setPreferencesInformation();
				scrolltoViewForPush();
			}
		}
	}

	/**
	 * Ignored while the host is retrying. A successful reply is stored, the address panel is set
	 * up and the summary redrawn; other outcomes show a toast. The loading page is hidden in every
	 * case that is not a retry.
	 */
	public void onLoadEnrollmentDataRequestComplete(MCEnrollmentResponse response) {
		if (!callingActivity.retryAction) {
			ResponseStatusCode code;
			if (response == null) {
				Utils.showToast(callingActivity, R.string.code_9650000);
			} else {
				code = response.getResponseStatusCode();
				if (code == ResponseStatusCode.FAULT_RESPONSE) {
					Utils.showToast(callingActivity, ErrorUtils
							.getEnrollmentErrorString(callingActivity, response.getError().getErrorDetails()));
				} else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
					callingActivity.setEnrollmentData(response);
					setupAddressView();
					setPreferencesInformation();
				} else {
					Utils.showToast(callingActivity, R.string.code_9650000);
				}
			}
			if (loadListener != null) {
				loadListener.hideLoadingPage();
			}
		}
	}

	/**
	 * Builds the alert list to save from clones of the saved alerts. When registering, each alert
	 * gets a new 05 destination holding this device's id unless it already has one containing the
	 * id; when unregistering, a matching 05 destination is marked for removal. Every alert is
	 * sent, changed or not.
	 */
	@Override
	public void completedGCMCommunications(boolean registering) {
		ArrayList<SyleRix> alerts = new ArrayList<SyleRix>();
		for (SyleRix da : callingActivity.getEnrollmentResponse()
				.getEnrollmentInfo().getDeliveryInstructions()
				.getSyleRix()) {
			SyleRix alert = da.clone();
			boolean found = false;
			for (EachAlertDestination alertDestination : alert
					.getAlertDestinations()) {
				if (alertDestination.getMediaType().getCode().equals("05")) {
					for (String mediaTo : alertDestination.getMediaSendTo()) {
						if (registering) {
							if (!Utils.isNullOrEmpty(AppValues.GCMRegID)
									&& mediaTo.equals(AppValues.GCMRegID)) {
								found = true;
							}
						} else if (!Utils.isNullOrEmpty(AppValues.GCMRegID)
								&& mediaTo.equals(AppValues.GCMRegID)) {
							found = true;
							// Only destinations whose send-to list holds the current id are
							// marked, so destinations of other devices stay as they are.
							if (!registering)
								alertDestination.setRemoveDestinationIndicator(true);
							break;
						}
					}
				}
			}
			// Example: registering with id R, an alert whose 05 destination lists R is sent
			// unchanged, while one without gets a new 05 destination listing only R.
			if (!found & registering) {
				// Create new alert destination
				ArrayList<String> list = new ArrayList<String>();
				list.add(AppValues.GCMRegID);
				EachAlertDestination pushAlertDestination = new EachAlertDestination(
						new CodeDescription("05", "", ""), list, false);
				alert.getAlertDestinations().add(pushAlertDestination);
			}
			alerts.add(alert);
		}
		saveSyleRix(alerts);
	}

	/**
	 * Sends the whole alert list with the current locale, the enrollment number and four supported
	 * media type codes. On success, the returned enrollment replaces the host's and the summary is
	 * redrawn, which sets the push switch again from the saved destinations.
	 */
	private void saveSyleRix(ArrayList<SyleRix> alerts) {
		UpdateSyleRixRequest request = new UpdateSyleRixRequest();
		// Set locale information
		request.getLocale().setCountry(
				AppValues.getLocale(callingActivity).getCountry());
		request.getLocale().setLanguage(
				AppValues.getLocale(callingActivity).getLanguage());
		request.setEnrollmentNumber(callingActivity.getEnrollmentResponse()
				.getEnrollmentInfo().getEnrollmentNumber());
		request.setSyleRix(alerts);
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");
		// The request uses the MCEnrollment SOAP action with the shared response parser; the
		// action message is shown while it runs, and the reply comes back in the callback below.
		WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(request)
				.setDomain(AppValues.wsDomain)
				.setSoapAction("MCEnrollment")
				.setSoapSchema(
						"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
				.setParser(ParseMCEnrollmentResponse.getInstance())
				.setActionMessage(
						getString(R.string.submittingDeliveryAlertRequest)).build();
		// Run web service to retrieve result.
		callingActivity.getWebServiceHandler().queueRequest(requestObj,
				new WebServiceHandlerFragment.ResponseCallback() {
					@Override
					public void onWebServiceResponse(
							WebServiceResponse responseObj) {
						// A missing reply is passed to ErrorUtils with null details; a fault reply
						// is passed with its own details.
						if (responseObj == null) {
							Utils.showToast(
									callingActivity,
									ErrorUtils
											.getEnrollmentErrorString(
													callingActivity, null),
									true);
						} else {
							if (responseObj.isFaultResponse()) {
								Utils.showToast(
										callingActivity,
										ErrorUtils
												.getEnrollmentErrorString(
														callingActivity,
														responseObj.getError()
																.getErrorDetails()),
										true);
							} else {
								Utils.showToast(callingActivity,
										R.string.delivery_alerts_updated);
								callingActivity
										.setEnrollmentData((MCEnrollmentResponse) responseObj);
								reloadData();
							}
						}
					}
				});
	}

	/**
	 * True when any alert has a 05 destination whose send-to list contains this device's GCM id.
	 * Without an id the result is false, so the switch shows off until an id is known.
	 */
	private boolean isPushSavedForDevice(ArrayList<SyleRix> alertsList) {
		boolean hasPush = false;

		if (!Utils.isNullOrEmpty(AppValues.GCMRegID)) {
			for (SyleRix alert : alertsList) {
				for (EachAlertDestination alertDestination : alert
						.getAlertDestinations()) {
					if (alertDestination.getMediaType().getCode().equals("05")) {
						if (alertDestination.getMediaSendTo().size() > 0) {
							for (String mediaSendTo : alertDestination
									.getMediaSendTo()) {
								if (mediaSendTo.equals(AppValues.GCMRegID)) {
									hasPush = true;
									break;
								}
							}
						}
					}
					if (hasPush)
						break;
				}
				if (hasPush)
					break;
			}
		}

		return hasPush;
	}

	/**
	 * Returns true only when the terms are already agreed. Otherwise it returns false at once and
	 * shows a dialog, the US-locale terms dialog or a TermsAndConditionsFragment, whose acceptance
	 * calls updateTerms to run the action later.
	 */
	private boolean hasAgreedToMyChoiceTerms(final MyChoiceAction action) {
		boolean hasAgreed = false;
		if (callingActivity.getEnrollmentResponse().getEnrollmentInfo()
				.isAgreedToMyChoiceTerms()) {
			hasAgreed = true;
		} else if (Utils.isUSLocale(callingActivity)) {
			Utils.setupMCTermsDialog(callingActivity, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					updateTerms(action);
				}
			}, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					arg0.dismiss();
				}

			});

		} else {
			// The non-US dialog is given the registration country and the checkbox states recorded
			// from its earlier openings; its listeners write the new states back into the fields.
			Bundle bundle = new Bundle();
			bundle.putString("REGISTRATION_COUNTRY", AppValues.getLocale(callingActivity)
					.getCountry());
			bundle.putBoolean("AGREED_TO_MYCHOICE_TERMS",
					agreedToMychoiceTerms);
			bundle.putBoolean("AGREED_TO_PRIVACY_TERMS", agreedToPrivacyTerms);
			bundle.putBoolean("AGREED_TO_UTA_TERMS", agreedToUtaTerms);
			bundle.putBoolean("CHECKBOX_ENABLED", checkboxEnabled);
			bundle.putString("CALLING_ACTION", "UPDATED_MYCHOICE_ACTION");
			final TermsAndConditionsFragment termsAndConditionsFragment = new TermsAndConditionsFragment();
			termsAndConditionsFragment.setArguments(bundle);
			termsAndConditionsFragment.registerUtaListeners(null,
					new TermsAndConditionsFragment.OnTermsToggledListener() {
						@Override
						public void toggledMychoiceTerms(boolean isChecked) {
							agreedToMychoiceTerms = isChecked;
						}

						@Override
						public void toggledPrivacyTerms(boolean isChecked) {
							agreedToPrivacyTerms = isChecked;
						}

						@Override
						public void toggledUtaTerms(boolean isChecked) {
							agreedToUtaTerms = isChecked;
						}
					}, new TermsAndConditionsFragment.OnTermsAgreedListener() {
						@Override
						public void agreedToTerms() {
							updateTerms(action);
						}
					}, new TermsAndConditionsFragment.OnTermsClosedListener() {
						@Override
						public void closedTerms(String error) {
							// Closing the dialog dismisses it and shows any error it reports.
							termsAndConditionsFragment.dismiss();
							if (!Utils.isNullOrEmpty(error)) {
								Utils.showToast(callingActivity, error);
							}
						}
					}, new TermsAndConditionsFragment.OnCheckboxEnabledListener() {

						@Override
						public void checkboxEnabled() {
							checkboxEnabled = true;
						}

					});
			termsAndConditionsFragment.show(getFragmentManager(), "dialog");
		}
		return hasAgreed;
	}

	/**
	 * Posts agreement for the current enrollment. On success, the agreed flag is set on the loaded
	 * enrollment so later checks pass without a dialog, and then the requested action runs. For
	 * Vacation this loads SelectVacationDatesFragment rather than the EditVacationActivity the
	 * direct tap opens.
	 */
	private void updateTerms(final MyChoiceAction action) {
		Bundle data = new Bundle();
		data.putString("ENROLLMENT_NUMBER", callingActivity.getEnrollmentResponse()
				.getEnrollmentInfo().getEnrollmentNumber());
		UpdateTermsAndConditions updateTerms = new UpdateTermsAndConditions(
				callingActivity,
				new UpdateTermsAndConditions.OnUpdateTermsAndConditionsListener() {

					@Override
					public void onUpdateTermsAndConditionsRequestComplete(
							UpdateTermsAndConditionsResponse response) {
						// Replies that arrive while the host retries or finishes are ignored.
						if (!callingActivity.retryAction
								&& !callingActivity.isFinishing()) {
							if (response == null) {
								Utils.showToast(callingActivity,
										R.string.mc_default);
							} else {
								ResponseStatusCode code = response
										.getResponseStatusCode();
								if (code == ResponseStatusCode.FAULT_RESPONSE) {
									Utils.showToast(
											callingActivity,
											ErrorUtils.getWelviNixErrorString(
													callingActivity, response
															.getError()
															.getErrorDetails()));
								} else if (code == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
									callingActivity.getEnrollmentResponse()
											.getEnrollmentInfo()
											.setAgreedToMyChoiceTerms(true);
									callingActivity.dismissProgressDialog();
									switch (action) {
									case ShipmentRelease:
										showShipmentRelease();
										break;
									case TaldaRel:
										prefSurepostRelativeLayout
												.setSelected(true);
										loadSurePost();
										break;
									case Vacation:
										if (callingActivity
												.getEnrollmentResponse() != null) {
											if (callingActivity
													.getEnrollmentResponse()
													.getEnrollmentInfo()
													.getVacationInformation()
													.isEmpty()) {
												SelectVacationDatesFragment selectVacationDatesFragment = new SelectVacationDatesFragment();
												callingActivity
														.loadFragment(
																selectVacationDatesFragment,
																PreferencesSummaryFragment.this,
																R.id.preferencesFragmentContainer,false, true);
												prefSurepostRelativeLayout
														.setSelected(false);
											}
										}
										break;
									case LeaveAt:
										showLeaveAtOptions();
										break;
									case SecurityCode:
										showSecurityCode();
										break;
									default:
										break;
									}
								} else {
									Utils.showToast(callingActivity,
											R.string.mc_default);
								}
							}
						}
					}
				});
		updateTerms.execute(data);
	}
	
	/**
	 * Preference data changes reload the enrollment whose number the host's settings hold.
	 */
	@Override
	public void onPreferencesDataChanged() {
		reloadAllEnrollmentData(callingActivity.getPreferencesSettings()
				.getEnrollmentNumber());
	}
	
	/**
	 * Back pops the fragment back stack when it has entries; otherwise it finishes the host.
	 */
	@Override
	public void onFragmentBack() {
		if (callingActivity.getSupportFragmentManager().getBackStackEntryCount() > 0)
			callingActivity.popStack();
		else
			callingActivity.finish();
	}

	/**
	 * A new enrollments list rebuilds the picker. A new enrollment is stored and then passed to
	 * onLoadEnrollmentDataRequestComplete, which stores it again on success and redraws.
	 */
	@Override
	public void onRetrievedEnrollmentData(MCEnrollmentResponse responseObj,
			GetEnrollmentsResponse enrollments) {
		if (enrollments != null) {
			this.enrollments = enrollments;
			setupProfileNameDialog();
		}
		if (responseObj != null) {
			callingActivity
					.setEnrollmentData((MCEnrollmentResponse) responseObj);
			onLoadEnrollmentDataRequestComplete(responseObj);
		}
	}

	/**
	 * Confirms an address change with the enrollment token from the verification step, request
	 * option 03 and request type 02; the reply goes to onCompleteAddressUpdateRequestComplete.
	 */
	private void completeUpdateAddressInformation(String enrollmentToken) {
		MCEnrollmentRequest request = new MCEnrollmentRequest();
		request.getLocale().setCountry(
				AppValues.getLocale(callingActivity).getCountry());
		request.getLocale().setLanguage(
				AppValues.getLocale(callingActivity).getLanguage());
		request.setEnrollmentToken(enrollmentToken);
		request.getRequest().getRequestOptions().add("03");
		request.setRequestType("02");
		WebServiceRequestObject requestObj = new WebServiceRequestObject(
				request,
				AppValues.wsDomain,
				"MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0",
				getString(R.string.submittingDeliveryInformationChange));
		requestObj.setParser(ParseMCEnrollmentResponse.getInstance());

		// Run web service to retrieve result.
		callingActivity.getWebServiceHandler().queueRequest(requestObj,
				new WebServiceHandlerFragment.ResponseCallback() {
					@Override
					public void onWebServiceResponse(
							WebServiceResponse responseObj) {
						onCompleteAddressUpdateRequestComplete(responseObj);
					}
				});
	}

	/**
	 * Error 9651013 gets its own message; other faults go through ErrorUtils. Success lowers
	 * editingAddress, stores the returned enrollment and redraws.
	 */
	protected void onCompleteAddressUpdateRequestComplete(WebServiceResponse responseObj) {
		if (responseObj == null) {
			Utils.showToast(callingActivity, R.string.code_9650000);
		} else if (responseObj.isFaultResponse()) {
			if (((WebServiceResponse) responseObj).containsError("9651013")) {
				Utils.showToast(callingActivity, R.string.code_9651013);
			} else {
				Utils.showToast(
						callingActivity,
						ErrorUtils.getEnrollmentErrorString(callingActivity,
								responseObj.getError().getErrorDetails()));
			}
		} else {
			editingAddress = false;
			callingActivity.setEnrollmentData((MCEnrollmentResponse) responseObj);
			reloadData();
		}
	}

	/**
	 * Request code 250 with RESULT_OK carries a verified address whose token completes the update;
	 * a missing or fault response there is dropped. The listed edit codes just redraw on
	 * RESULT_OK. Anything else, including cancelled results and codes such as 230, 290 and 310,
	 * goes to the superclass.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 250 && resultCode == Activity.RESULT_OK) {
			if (data != null) {
				MCEnrollmentResponse response = (MCEnrollmentResponse) data
						.getSerializableExtra("EnrollmentData");

				if (response != null && !((EnrollmentResponse) response).isFaultResponse()) {
					completeUpdateAddressInformation(response
							.getVerificationInformation().getEnrollmentToken());
				}
			}
		} else if ((requestCode == 240 
				|| requestCode == 281 
				|| requestCode == 210
                || requestCode == 210 
				|| requestCode == 270 
				|| requestCode == 293) 
				&& resultCode == Activity.RESULT_OK) {
			// Returning from vacation, delivery instruction, alert, SurePost or delivery location edits
			reloadData();
		}
		else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Request code 250 makes onActivityResult finish the update with the returned enrollment
	 * token.
	 */
	private void showAddressEditLayout() {
		Intent editAddressIntent = new Intent(callingActivity,
				PreferencesActionActivity.class);
		Bundle data = new Bundle();
		data.putString("PREFERENCE_ACTION", "AddressRequest");
		editAddressIntent.putExtras(data);
		callingActivity.startActivityForResult(editAddressIntent, 250);
	}
	
	/**
	 * Acts only on membership calls to action for four actions: it scrolls to the delivery
	 * section, then opens the matching editor, with DELIVERY_INSTRUCTIONS opening the alternate
	 * location screen. These openings skip the terms check that row taps use.
	 */
	@Override
	public void handleCallToAction() {
		if (sharedAppData != null
				&& sharedAppData.getCallToAction() != null) {
			CallToActionRequest request = sharedAppData
					.getCallToAction();
			// The pending call to action is cleared whether or not it was handled.
			if (request.getActionType() == CallToActionRequest.CallToActionType.MYCHOICE_MEMBERSHIP
					&& (request.getActionRequest() == CallToActionRequest.CallToAction.DELIVERY_ALERTS
							|| request.getActionRequest() == CallToActionRequest.CallToAction.DELIVERY_INSTRUCTIONS
							|| request.getActionRequest() == CallToActionRequest.CallToAction.SHIPMENT_RELEASE
							|| request.getActionRequest() == CallToActionRequest.CallToAction.LEAVE_AT)) {
				System.out.println("handling CTA");
				scrolltoViewForCTA();
				if (request.getActionRequest() == CallToActionRequest.CallToAction.SHIPMENT_RELEASE)
					showShipmentRelease();
				else if (request.getActionRequest() == CallToActionRequest.CallToAction.LEAVE_AT)
					showLeaveAtOptions();
				else if (request.getActionRequest() == CallToActionRequest.CallToAction.DELIVERY_ALERTS)
					showSyleRix();
				else if (request.getActionRequest() == CallToActionRequest.CallToAction.DELIVERY_INSTRUCTIONS) {
					// Open the alternate delivery location settings.
					Intent intent = new Intent(callingActivity,
							JalviRixLocationMainActivity.class);
					intent.putExtra("SUBCATEGORIES", allowedCategories);
					callingActivity.startActivityForResult(intent, 293);
				}
			}
			callingActivity.clearCallToAction();
		}
	}
}
