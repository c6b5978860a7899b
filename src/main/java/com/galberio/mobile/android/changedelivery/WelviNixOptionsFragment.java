/*
 * Shows the delivery-change options for a tracked shipment and sends a tap on an option to the
 * web-service call, dialog or activity that carries it out. setupOptions reads the arguments and
 * builds tappable rows, either from the eligibility flags in the track response (buildOptionList,
 * reached through updateTitleAndInfo) or from a code-to-label map passed in (loadStaticOptions).
 * Each row carries its DeliveryOption as its view tag. A tap runs handleOption at once. If the
 * option needs authentication and the user has not yet authenticated, the option is stored in
 * pendingOption and authentication starts instead; onActivityResult later rebuilds the list and
 * resumes that option. handleOption dispatches on the option code, and its handlers share
 * trackResponse, trackPackage, the two surepost flags, dcoType and dcrOptionsAvailable.
 */
package com.galberio.mobile.android.changedelivery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.DCO.DeliverToAnotherAddressActivity;
import com.galberio.mobile.android.DCO.DravoVexActivity;
import com.galberio.mobile.android.DCO.RedeliverToMyAddressActivity;
import com.galberio.mobile.android.DCO.RescheduleDeliveryActivity;
import com.galberio.mobile.android.DCO.ReturntoSenderActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.changedelivery.locations.WelviNixLocationsListActivity;
import com.galberio.mobile.android.common.CallToActionRequest;
import com.galberio.mobile.android.common.LocatorType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.lib.HeaderView;
import com.galberio.mobile.android.util.UPSMobileApplicationData;
import com.galberio.mobile.webservices.DCO.request.DCORateRequest;
import com.galberio.mobile.webservices.DCO.request.GetLocationsRequest;
import com.galberio.mobile.webservices.DCO.response.DCORateResponse;
import com.galberio.mobile.webservices.DCO.response.DCORateResponseExt;
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponse;
import com.galberio.mobile.webservices.DCO.response.GetLocationsResponseExt;
import com.galberio.mobile.webservices.DCO.type.AddressBookEntry;
import com.galberio.mobile.webservices.DCO.type.DCOAddressInfo;
import com.galberio.mobile.webservices.DCO.type.RateRequest;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.track.response.ServiceOption;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;
import com.galberio.mobile.webservices.track.response.TrackShipment;
import com.galberio.mobile.webservices.track.response.type.TrackAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.galberio.mobile.constants.AppValues;
import unnamed.DeliveryOption;
import com.galberio.mobile.android.util.TrackingUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import unnamed.HoursUtil;
import unnamed.MyChoiceEligibility2;
import unnamed.ServiceLevelHelper;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class WelviNixOptionsFragment extends UPSFragment {

	/**
	 * The root view is set in onCreateView and is the source of every row and header lookup.
	 * arguments is read in onViewCreated.
	 */
	View rootView = null;
	Bundle arguments = null;
	/**
	 * Replaced in onActivityResult after a successful authentication. On the eligibility path it
	 * must be non-null and carry a MyChoiceResponse, because buildOptionList dereferences that
	 * response without checks.
	 */
	private TrackResponse trackResponse = null;
	/**
	 * The first shipment of trackResponse, set in setupOptions.
	 */
	private TrackShipment trackShipment = null;
	/**
	 * The only package when the shipment has one, otherwise the lead tracking package.
	 * createTrackBundle and the rate requests read its tracking number, so it must be non-null
	 * before any option runs.
	 */
	private TrackPackage trackPackage = null;
	/**
	 * Shown as the tracking number only when trackPackage comes out null.
	 */
	private String fallbackTrackingNumber = "";
	/**
	 * Read from the response's DcoOptionInfo when that is present. Each handler compares it with
	 * one code ("RA", "FD", "UR", "WC", "SC", "LW", "AA", "UAA") to decide whether to offer a
	 * cancel dialog; if none matches, the normal flow runs.
	 */
	private String dcoType = "";
	/**
	 * Written by requestLocations just before the request is sent. The response callback reads it
	 * again to choose between an error toast and an empty locations list.
	 */
	private String interceptOption = "AL";
	/**
	 * Comes from the SERIALIZED_SUREPOST argument. Together with surepostPending it makes option
	 * codes use their "U" form, and it sets the upgrade-to-ground indicator on rate requests.
	 */
	private boolean serializedSurepost = false;
	/**
	 * Derived in setupOptions. It is never true while serializedSurepost is true.
	 */
	private boolean surepostPending = false;
	private boolean hasShipperInfo = false;
	private boolean rescheduleSelected = false;
	private boolean holdAtUpsSelected = false;
	/**
	 * Set true only by a successful authentication result. While it is false, tapping a row marked
	 * requiresAuth starts authentication instead of the option. The address activities also
	 * receive it.
	 */
	private boolean userAuthenticated = false;
	private View rescheduleView = null;
	private View holdAtUpsView = null;
	private Button doneButton = null;
	/**
	 * Chooses the static-map list over the eligibility list. It also decides whether web requests
	 * carry inquiry code "C" (true) or "M" (false), and it changes how handleOption routes RETAIL
	 * and RD codes.
	 */
	private boolean dcrOptionsAvailable = false;
	/**
	 * Maps option codes to row labels. It is read only on the static path.
	 */
	private HashMap<String, String> staticListMap = null;
	private boolean fromStaticList = false;
	/**
	 * The option waiting for authentication. Each row tap clears it first, and onActivityResult
	 * runs it after authentication succeeds.
	 */
	private DeliveryOption pendingOption = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);

		// Registers this fragment as current, which onResume checks before logging the screen
		// view.
		activity.setCurrentFragment(this);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.track_delivery_options_layout,
				container, false);

		// Consume all touches so they don't reach the views underneath
		rootView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});

		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// setupOptions calls getView(), which returns null until onCreateView has returned. That
		// is why the setup runs here and not in onCreate.
		arguments = getArguments();

		setupOptions();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The view event is logged only while this fragment is the activity's current one, so it
		// is skipped when another fragment has been made current.
		if (activity.getCurrentFragment() instanceof WelviNixOptionsFragment) {
			Utils.trackEvent("onScreenView",
					"track/availableDCO~Tracking-Available Delivery Options DCO~view~track",
					this.activity, null);
		}
	}

	/**
	 * Order matters here. Both surepost flags are computed before any rows are built, because
	 * buildOptionList picks plain or "U" codes from them.
	 */
	private void setupOptions() {
		dcrOptionsAvailable = arguments.getBoolean("DcrOptionsAvailable");
		trackResponse = (TrackResponse) arguments
				.getSerializable("trackResponse");
		serializedSurepost = arguments.getBoolean("SERIALIZED_SUREPOST", false);
		// Example: serializedSurepost false and only MODIFY eligible gives true;
		// serializedSurepost true gives false whatever the eligibility.
		surepostPending = !serializedSurepost
				&& (TrackingUtils.isSurePostDCOEligible("CREATE", trackResponse) || TrackingUtils
						.isSurePostDCOEligible("MODIFY", trackResponse));

		if (trackResponse != null) {

			// Assumes at least one shipment. get(0) throws on an empty list.
			trackShipment = trackResponse.getShipments().get(0);

			if (trackShipment.getPackages().size() == 1) {
				trackPackage = trackShipment.getPackages().get(0);
			} else {
				// Several packages: use the lead tracking package
				trackPackage = trackShipment.getPackageForLeadTracking();
			}

			((TextView) rootView.findViewById(R.id.dcoTrackingNumber))
					.setText(trackPackage == null ? fallbackTrackingNumber
							: trackPackage.getTrackingNumber());

			// The button and the join info text become VISIBLE only when dcrOptionsAvailable and
			// join availability both hold. Every other case sets them INVISIBLE, so they keep
			// their layout space.
			doneButton = (Button) getView().findViewById(R.id.i_m_done);

			if (dcrOptionsAvailable && applicationData.isJoinUpsAvailable()) {

				doneButton = (Button) getView().findViewById(R.id.i_m_done);

				if (applicationData.isJoinUpsAvailable()) {
					doneButton.setVisibility(View.VISIBLE);
					getView().findViewById(R.id.joinUPSInfoText)
							.setVisibility(View.VISIBLE);
					doneButton.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Enrollment starts with no listener, so nothing here reacts to its
							// outcome.
							MyChoiceEligibility2.startEnrollment(activity,
									(MyChoiceEligibility2.Listener) null);
						}
					});
				} else {
					doneButton.setVisibility(View.INVISIBLE);
					getView().findViewById(R.id.joinUPSInfoText)
							.setVisibility(View.INVISIBLE);
				}
			} else {
				doneButton.setVisibility(View.INVISIBLE);
				getView().findViewById(R.id.joinUPSInfoText)
						.setVisibility(View.INVISIBLE);
			}
		}

		// Static path: rows come from the passed map. If no row is added, a toast is shown and the
		// hosting activity finishes.
		if (dcrOptionsAvailable) {
			staticListMap = (HashMap<String, String>) arguments
					.getSerializable("DCR_STATIC_LIST_MAP");
			fromStaticList = arguments.getBoolean("FROM_STATIC_LIST");

			boolean titleUpdated = loadStaticOptions();
			if (!titleUpdated) {
				Utils.showToast(activity, R.string.issue_loading_dco_options);
				activity.finish();
			}
		}
		else {
			// dcoType changes only when both the response and its option info are present;
			// otherwise it keeps its value.
			if (trackResponse.getMyChoiceResponse() != null
					&& trackResponse.getMyChoiceResponse().getDcoOptionInfo() != null) {
				dcoType = trackResponse.getMyChoiceResponse()
						.getDcoOptionInfo().getDcoType();
			}

			// Passing false means the title always becomes the available-options text and the
			// upgrade status is never read.
			boolean titleUpdated = updateTitleAndInfo(false);

			// A pending call to action is handled only with a user session and at least one row
			// built.
			if (activity.hasUserSession() && titleUpdated) {
				handleCallToAction();
			}

			if (!titleUpdated) {
				Utils.showToast(activity, R.string.issue_loading_dco_options);
				activity.finish();
			}
		}

	}

	/**
	 * The title is set inside its own try, so a failure there (for example a null upgrade status
	 * when updateTitle is true) is only logged and the list is still built. Returns false, before
	 * any shipper text is touched, when buildOptionList adds no row.
	 */
	private boolean updateTitleAndInfo(boolean updateTitle) {
		try {

			HeaderView titleView = ((HeaderView) rootView
					.findViewById(R.id.deliveryOptionsTitle));

			if (updateTitle && !trackShipment.getUpgradeStatus().equals("R")) {
				titleView.setText(getString(R.string.upgradeOptions));
			} else {
				titleView.setText(getString(R.string.availableDeliveryOptions));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (!buildOptionList()) {
			return false;
		}

		// Completes the info sentence. If the shipper name is empty, the trimmed text just gains a
		// period. Otherwise it gains " compliments of" followed by the bold shipper name, or the
		// bold word shipper when getDisplayShipperName is false, and the bold tag is rendered
		// through Html.fromHtml. Example: "Free" with name X becomes "Free compliments of X" in
		// bold with a final period.
		if (hasShipperInfo) {
			TextView flexMyChoiceInfoText = (TextView) rootView
					.findViewById(R.id.flexMyChoiceInfo);

			String appendedText = "";

			if (Utils.isNullOrEmpty(trackResponse.getMyChoiceResponse()
					.getChargesInfo().getShipperName())) {
				appendedText = flexMyChoiceInfoText.getText().toString().trim()
						+ ".";

				flexMyChoiceInfoText.setText(appendedText);
			} else {
				if (trackResponse.getMyChoiceResponse().getChargesInfo()
						.getDisplayShipperName()) {
					appendedText = flexMyChoiceInfoText.getText()
							+ " compliments of <b>"
							+ trackResponse.getMyChoiceResponse()
									.getChargesInfo().getShipperName()
							+ "</b>.";

					flexMyChoiceInfoText.setText(Html.fromHtml(appendedText));
				} else {
					appendedText = flexMyChoiceInfoText.getText()
							+ " compliments of <b>shipper</b>.";

					flexMyChoiceInfoText.setText(Html.fromHtml(appendedText));
				}
			}
			flexMyChoiceInfoText.setVisibility(View.VISIBLE);
		}

		return true;
	}

	/**
	 * Builds up to four rows, in this order: access-point, another address, one of RMA or FD, and
	 * RTS. In each group a feature eligible without authentication wins; otherwise a feature
	 * eligible only with authentication adds the same row marked requiresAuth. Rows are added to
	 * the layout as they are created, so the returned flag is true exactly when at least one row
	 * is shown.
	 */
	private boolean buildOptionList() {
		LinearLayout list = (LinearLayout) rootView
				.findViewById(R.id.deliveryOptionsList);
		List<DeliveryOption> options = new ArrayList<DeliveryOption>();
		if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
				.getFeatureEligibility("RETAIL")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibility("WC")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibility("SDWC")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibility("URETAIL")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibility("UWC"))

		{
			DeliveryOption deliveryOption = new DeliveryOption();
			// The code depends only on the surepost flags, not on which of the five features
			// matched. For example, WC-only eligibility still yields "RETAIL", or "URETAIL" when
			// either flag is set.
			if (!serializedSurepost && !surepostPending) {
				deliveryOption.setCode("RETAIL");
			} else {
				deliveryOption.setCode("URETAIL");
			}
			deliveryOption.setDescription(getString(R.string.redirect_package_desc));
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		} else if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
				.getFeatureEligibilityWithAuth("RETAIL")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibilityWithAuth("WC")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibilityWithAuth("SDWC")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibilityWithAuth("URETAIL")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibilityWithAuth("UWC")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			if (!serializedSurepost && !surepostPending) {
				deliveryOption.setCode("RETAIL");
			} else {
				deliveryOption.setCode("URETAIL");
			}
			deliveryOption.setDescription(getString(R.string.redirect_package_desc));
			deliveryOption.setRequiresAuth(true);
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		}

		if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
				.getFeatureEligibility("RD")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibility("LWN")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibility("URD")) {
			// Example: LWN eligible without authentication and both flags false gives one row with
			// code "RD" and no auth requirement.
			DeliveryOption deliveryOption = new DeliveryOption();
			if (!serializedSurepost && !surepostPending) {
				deliveryOption.setCode("RD");
			} else {
				deliveryOption.setCode("URD");
			}
			deliveryOption.setDescription(getString(R.string.deliver_to_another_address_desc));
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);

		} else if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
				.getFeatureEligibilityWithAuth("RD")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibilityWithAuth("LWN")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibilityWithAuth("URD")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			if (!serializedSurepost && !surepostPending) {
				deliveryOption.setCode("RD");
			} else {
				deliveryOption.setCode("URD");
			}
			deliveryOption.setDescription(getString(R.string.deliver_to_another_address_desc));
			deliveryOption.setRequiresAuth(true);
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);

		}

		// Any RMA eligibility, with or without authentication, hides the FD row, so at most one of
		// these two rows appears.
		if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
				.getFeatureEligibility("RMA")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			deliveryOption.setCode("RMA");
			deliveryOption.setDescription(getString(R.string.redeliverToMyAddress));
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);

		} else if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
				.getFeatureEligibilityWithAuth("RMA")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			deliveryOption.setCode("RMA");
			deliveryOption.setDescription(getString(R.string.redeliverToMyAddress));
			deliveryOption.setRequiresAuth(true);
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);

		} else if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
				.getFeatureEligibility("FD")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibility("UFD")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			if (!serializedSurepost && !surepostPending) {
				deliveryOption.setCode("FD");
			} else {
				deliveryOption.setCode("UFD");
			}
			deliveryOption.setDescription(getString(R.string.rescheduleDelivery));
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		} else if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
				.getFeatureEligibilityWithAuth("FD")
				|| trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
						.getFeatureEligibilityWithAuth("UFD")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			if (!serializedSurepost && !surepostPending) {
				deliveryOption.setCode("FD");
			} else {
				deliveryOption.setCode("UFD");
			}
			deliveryOption.setDescription(getString(R.string.rescheduleDelivery));
			deliveryOption.setRequiresAuth(true);
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		}

		// RTS has no "U" variant, so its code never depends on the surepost flags.
		if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
				.getFeatureEligibility("RTS")

		) {
			DeliveryOption deliveryOption = new DeliveryOption();
			deliveryOption.setCode("RTS");
			deliveryOption.setDescription(getString(R.string.returnToSender));

			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		} else if (trackResponse.getMyChoiceResponse().getMyChoiceEligibility()
				.getFeatureEligibilityWithAuth("RTS")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			deliveryOption.setCode("RTS");
			deliveryOption.setDescription(getString(R.string.returnToSender));
			deliveryOption.setRequiresAuth(true);
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		}

		return options.size() > 0;
	}

	private void addOptionItem(DeliveryOption option, LinearLayout list) {

		// Inflating with a null parent means the parent's layout params are not applied to the
		// row.
		View listItem = activity.getLayoutInflater().inflate(
				R.layout.track_delivery_option_item, null);

		((TextView) listItem.findViewById(R.id.deliveryOptionName))
				.setText(option.getDescription());
		// The option is stored as the tag and read back in the click handler from the clicked
		// view.
		listItem.setTag(option);
		list.addView(listItem);

		listItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DeliveryOption option = (DeliveryOption) v.getTag();
				// Clearing first means an option left waiting from an earlier tap is not resumed
				// after a later authentication.
				pendingOption = null;

				if (option != null) {
					// Options that need authentication are remembered and run after login
					if (option.requiresAuth() && !userAuthenticated) {
						pendingOption = option;
						// Authentication gets the enrollment number, contact address and phone
						// number from the response's enrollment options. onActivityResult resumes
						// pendingOption when request 2030 returns RESULT_OK with AUTH_SUCCESS.
						MyChoiceEligibility2.startAuthentication(
								activity,
								trackResponse.getMyChoiceResponse()
										.getEnrollmentOptions()
										.getEnrollmentNumber(),
								trackResponse.getMyChoiceResponse()
										.getEnrollmentOptions()
										.getContactAddress(),
								trackResponse.getMyChoiceResponse()
										.getEnrollmentOptions()
										.getContactInfo().getPhone()
										.getNumber());
					} else {
						handleOption(option);
					}
				}
			}
		});
	}

	/**
	 * Dispatches on the code string. RETAIL, URETAIL, WC and SDWC go to the locations search when
	 * dcrOptionsAvailable is true, and to handleAccessPoint otherwise. Any code not listed, such
	 * as "LWN", does nothing.
	 */
	private void handleOption(DeliveryOption option) {
		if (option.getCode().equals("RETAIL")||option.getCode().equals("URETAIL")) {
			if (dcrOptionsAvailable) {
				requestLocations();
			} else {
				handleAccessPoint(option.getCode());
			}
		} else if (option.getCode().equals("WC")||option.getCode().equals("SDWC")) {
			if (dcrOptionsAvailable) {
				requestLocations();
			} else {
				handleAccessPoint(option.getCode());
			}
		} else if (option.getCode().equals("RTS")) {
			returnToSender();
		} else if (option.getCode().equals("RMA")) {
			redeliverToMyAddress();
		} else if (option.getCode().equals("FD")||option.getCode().equals("UFD")) {
			rescheduleDelivery(option.getCode());
		} else if (option.getCode().equals("RD")||option.getCode().equals("URD")) {
			// RD and URD go to handleDeliverOrNeighbor when dcrOptionsAvailable is false; when it
			// is true they open the address activity directly.
			if (!dcrOptionsAvailable) {
				handleDeliverOrNeighbor(option.getCode());
			} else {
				deliverToAnotherAddress();
			}
		}
	}

	/**
	 * Builds a locations search around the delivery address and opens the locations list with the
	 * result. Any exception while building, such as a missing address field, is caught and logged,
	 * and then no request is sent.
	 */
	public void requestLocations() {

		try {

			GetLocationsRequest getLocReq = new GetLocationsRequest();
			getLocReq.setLocale(AppValues.localeString);
			getLocReq.setMaxResults("10");
			getLocReq.setSearchRadiusUnit("MI");
			getLocReq.setSearchRadius("100");
			// The radius unit is "MI" only when the first shipment's delivery country equals "US",
			// ignoring case. A null shipment list, a null address or an empty country gives "KM",
			// and the "MI" set above is always overwritten.
			if (trackResponse.getShipments() != null
					&& trackResponse.getShipments().get(0)
							.getDeliveryAddress() != null) {
				if (!Utils.isNullOrEmpty(trackResponse.getShipments().get(0)
						.getDeliveryAddress().getCountry())
						&& trackResponse.getShipments().get(0)
								.getDeliveryAddress().getCountry()
								.equalsIgnoreCase("US")) {
					getLocReq.setSearchRadiusUnit("MI");
				} else {
					getLocReq.setSearchRadiusUnit("KM");
				}
			} else {
				getLocReq.setSearchRadiusUnit("KM");
			}
			getLocReq.setTrackingNumber(trackPackage.getTrackingNumber());

			// Path "M". The interceptOption field is changed only when a branch assigns it, so
			// when nothing matches it keeps its previous value ("AL" on the first call). Example:
			// RETAIL and URETAIL not eligible, SDWC eligible gives "SC"; with SDWC not eligible,
			// WC or UWC eligible gives "WC".
			if (!dcrOptionsAvailable) {
				getLocReq.setInquiryCode("M");
				if (!trackResponse.getMyChoiceResponse()
						.getMyChoiceEligibility()
						.getFeatureEligibility("RETAIL")
						&& !trackResponse.getMyChoiceResponse()
								.getMyChoiceEligibility()
								.getFeatureEligibility("URETAIL")) {
					if (trackResponse.getMyChoiceResponse()
							.getMyChoiceEligibility()
							.getFeatureEligibility("SDWC")) {
						interceptOption = "SC";
					} else if (trackResponse.getMyChoiceResponse()
							.getMyChoiceEligibility()
							.getFeatureEligibility("WC")) {
						interceptOption = "WC";
					} else if (trackResponse.getMyChoiceResponse()
							.getMyChoiceEligibility()
							.getFeatureEligibility("UWC")) {
						interceptOption = "WC";
					}

				}

				// Runs only when no WC-type feature is eligible, RETAIL and URETAIL are both
				// eligible, and the package lists service options. Each option whose type code is
				// not "428" sets "UR"; the first "428" sets "AP" and stops the loop. Example:
				// options [A, 428] give "UR" and then "AP".
				if (!trackResponse.getMyChoiceResponse()
						.getMyChoiceEligibility()
						.getFeatureEligibility("SDWC")
						&& !trackResponse.getMyChoiceResponse()
								.getMyChoiceEligibility()
								.getFeatureEligibility("WC")
						&& !trackResponse.getMyChoiceResponse()
								.getMyChoiceEligibility()
								.getFeatureEligibility("UWC")
						&& trackResponse.getMyChoiceResponse()
								.getMyChoiceEligibility()
								.getFeatureEligibility("RETAIL")
						&& trackResponse.getMyChoiceResponse()
								.getMyChoiceEligibility()
								.getFeatureEligibility("URETAIL")
						&& trackPackage != null
						&& trackPackage.getPackageServiceOption() != null
						&& trackPackage.getPackageServiceOption().size() > 0) {
					for (ServiceOption srvOption : trackPackage
							.getPackageServiceOption()) {

						if (srvOption.getType().getCode().equals("428")) {
							interceptOption = "AP";
							break;
						} else {
							interceptOption = "UR";
						}
					}
				}
			} else {
				// Path "C" starts from "AL". RETAIL alone gives "AP", WC alone gives "WC", and
				// SDWC without RETAIL gives "SC" whether or not WC is eligible. Any other mix,
				// such as RETAIL with WC, keeps "AL".
				getLocReq.setInquiryCode("C");
				interceptOption = "AL";
				if (HoursUtil.isFeatureEligible("RETAIL", trackResponse)
						&& !HoursUtil.isFeatureEligible("SDWC", trackResponse)
						&& !HoursUtil.isFeatureEligible("WC", trackResponse)) {
					interceptOption = "AP";
				} else if (!HoursUtil.isFeatureEligible("RETAIL", trackResponse)
						&& !HoursUtil.isFeatureEligible("SDWC", trackResponse)
						&& HoursUtil.isFeatureEligible("WC", trackResponse)) {
					interceptOption = "WC";
				} else if (!HoursUtil.isFeatureEligible("RETAIL", trackResponse)
						&& HoursUtil.isFeatureEligible("SDWC", trackResponse)
						&& !HoursUtil.isFeatureEligible("WC", trackResponse)) {
					interceptOption = "SC";
				} else if (!HoursUtil.isFeatureEligible("RETAIL", trackResponse)
						&& HoursUtil.isFeatureEligible("SDWC", trackResponse)
						&& HoursUtil.isFeatureEligible("WC", trackResponse)) {
					interceptOption = "SC";
				}
			}

			getLocReq.setInterceptOption(interceptOption);

			// The first shipment's address of type "02" supplies the search address. The first
			// line is required, because get(0) throws on an empty list; lines two and three are
			// copied only when present. City, state, postal code and country are trimmed, so none
			// of them may be null.
			TrackAddress deliveryAddress = ((TrackShipment) trackResponse
					.getShipments().get(0)).getAddressByType("02");
			DCOAddressInfo addressInfo = new DCOAddressInfo();
			addressInfo
					.setAddressLine1(deliveryAddress.getAddress()
							.getAddressLines().get(0));

			if (deliveryAddress.getAddress().getAddressLines().size() > 1) {
				addressInfo.setAddressLine2(deliveryAddress.getAddress()
						.getAddressLines().get(1));
			}

			if (deliveryAddress.getAddress().getAddressLines().size() > 2) {
				addressInfo.setAddressLine3(deliveryAddress.getAddress()
						.getAddressLines().get(2));
			}

			addressInfo
					.setCity(deliveryAddress.getAddress().getCity().trim());
			addressInfo.setStateProvince(deliveryAddress.getAddress()
					.getStateProvince().trim());
			addressInfo.setPostalCode(deliveryAddress.getAddress()
					.getPostalCode().trim());
			addressInfo.setCountry(deliveryAddress.getAddress().getCountry()
					.trim());

			getLocReq.getNewSearchAddress().setAddressInfo(addressInfo);

			JsonRequest jsonReq = new JsonRequest();
			jsonReq.setWebServiceRequest(getLocReq);

			WebServiceRequestObject request = new WebServiceRequestObject(
					jsonReq,
					AppValues.wsDomain,
					GetLocationsResponseExt.class,
					getString(R.string.loading), "DCO");

			// A null response is ignored. A successful response opens the list with its locations.
			// A fault shows the error detail only for the "WC" and "SC" intercept options; any
			// other option opens the list with no locations.
			activity.getWebServiceHandler().queueRequest(request,
					new WebServiceHandlerFragment.ExtResponseCallback() {

						@Override
						public void onResponse(WebserviceResponseExt response) {

							if (response != null) {
								if (!response.isFaultResponse()) {
									GetLocationsResponse validResponse = ((GetLocationsResponseExt) response)
											.getGetLocationsResponse();
									openLocationsList(validResponse);

								} else {
									if (interceptOption.equals("WC")
											|| interceptOption.equals("SC")) {
										Utils
												.showToast(activity,
														ErrorUtils
																.getWelviNixErrorString(activity,
																		response
																				.getFault()
																				.getDetail()
																				.getErrors()
																				.getErrorDetails()),
														true);
									} else
										openLocationsList(null);

								}
							}
						}
					});

		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	public void openLocationsList(GetLocationsResponse validResponse) {

		// Nothing opens while the activity's retryAction is set. The list is started with request
		// code 100 and always with FROM_STATIC_LIST false.
		if (!activity.retryAction) {
			Intent list = new Intent(activity,
					WelviNixLocationsListActivity.class);

			Bundle extras = new Bundle();
			extras.putSerializable("trackResponse", trackResponse);
			extras.putBoolean("FROM_STATIC_LIST", false);
			extras.putBoolean("SERIALIZED_SUREPOST", serializedSurepost);
			extras.putBoolean("ISSUREPOSTPENDING", surepostPending);
			extras.putSerializable("FROM_LOCATION_TYPE",
					LocatorType.FROM_DCO_LOCATIONS);
			extras.putBoolean("DcrOptionsAvailable", dcrOptionsAvailable);
			// LOCATION is stored as null when the response is null or is itself a fault, so the
			// list activity must handle a missing location list.
			if (validResponse != null && !validResponse.isFaultResponse()) {
				extras.putSerializable("LOCATION",
						validResponse.getLocationList());
			} else {
				extras.putSerializable("LOCATION", null);
			}
			list.putExtras(extras);

			activity.startActivityForResult(list, 100);
		}

	}

	@Override
	public void handleCallToAction() {
		// Reads the application-wide pending call to action; with none pending, nothing happens.
		// The MY_CHOICE_DELIVERY_CHANGE check is separate from the branches below, so it only
		// clears session data.
		CallToActionRequest request = UPSMobileApplicationData.getInstance()
				.getCallToAction();

		if (request != null) {

			if (request.getCallToAction() == CallToActionRequest.CallToAction.MY_CHOICE_DELIVERY_CHANGE) {
				activity.clearSessionData();
			}

			// Each branch also needs its matching selection flag. Session data is cleared whenever
			// a branch matches, even if the view to highlight is null.
			if (request.getCallToAction() == CallToActionRequest.CallToAction.RESCHEDULE
					&& rescheduleSelected) {
				if (rescheduleView != null) {

					Utils.fadeBackgroundColor(activity, rescheduleView,
							R.drawable.view_selected_animate);
					// Only the direct TextView children of the selected view get the text-colour
					// animation; nested text views are not animated. The cast assumes the selected
					// view is a ViewGroup.
					if (Build.VERSION.SDK_INT > 13) {
						ViewGroup group = (ViewGroup) rescheduleView;
						View tempView = null;

						for (int index = 0; index < group.getChildCount(); index++) {
							tempView = group.getChildAt(index);
							if (tempView instanceof TextView) {
								Utils.animateTextColor(activity, (TextView) tempView,
										10000);
							}
						}
					}
				}
				activity.clearSessionData();
			} else if (request.getCallToAction() == CallToActionRequest.CallToAction.HOLD_AT_UPS
					&& holdAtUpsSelected) {
				if (holdAtUpsView != null) {

					Utils.fadeBackgroundColor(activity, holdAtUpsView,
							R.drawable.view_selected_animate);
					if (Build.VERSION.SDK_INT > 13) {
						ViewGroup group = (ViewGroup) holdAtUpsView;
						View tempView = null;

						for (int index = 0; index < group.getChildCount(); index++) {
							tempView = group.getChildAt(index);
							if (tempView instanceof TextView) {
								Utils.animateTextColor(activity, (TextView) tempView,
										10000);
							}
						}
					}
				}
				activity.clearSessionData();

			}
		}
	}

	/**
	 * Holds the extras shared by the rate and address activities. It reads trackPackage, so it
	 * throws if no package was resolved.
	 */
	private Bundle createTrackBundle() {
		Bundle extras = new Bundle();
		extras.putSerializable("trackResponse", trackResponse);
		extras.putBoolean("SERIALIZED_SUREPOST", serializedSurepost);
		extras.putBoolean("ISSUREPOSTPENDING", surepostPending);
		extras.putString("TRACK_NUMBER", trackPackage.getTrackingNumber());
		extras.putSerializable("trackPackage", trackPackage);
		extras.putBoolean("DcrOptionsAvailable", dcrOptionsAvailable);
		return extras;
	}

	/**
	 * Bundle for CancelWelviNixActivity. The "trackPackage" key carries the whole
	 * TrackResponse, not the package.
	 */
	private Bundle createOptionBundle(String option) {
		Bundle extras = new Bundle();
		extras.putString("TRACK_NUMBER", trackPackage.getTrackingNumber());
		extras.putString("DELIVERY_OPTION", option);
		extras.putSerializable("trackPackage", trackResponse);
		return extras;
	}

	private void redeliverToMyAddress() {

		try {

			// When the current change is "RA" and may be cancelled, a confirm dialog replaces the
			// rate request. "Yes" starts the cancel activity with request code 190; "No" only
			// dismisses.
			if (dcoType.equals("RA")
					&& trackResponse.getMyChoiceResponse()
							.getMyChoiceEligibility()
							.getActionEligibleForFeatures("CANCEL", "RA")) {
				Utils.trackEvent("onScreenView",
						"track/changedel/remove~Remove Delivery Change~view~track",
						this.activity, null);

				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						activity);
				alertDialogBuilder.setMessage(R.string.rd_cancel_request)
						.setPositiveButton(R.string.confirm_yes,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(activity,
												CancelWelviNixActivity.class);
										intent.putExtras(createOptionBundle(dcoType));

										activity.startActivityForResult(intent,
												190);
									}
								})
						.setNegativeButton(R.string.confirm_no,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();

			} else {

				final Bundle extras = createTrackBundle();

				// Single rate request with intercept option "RA" and the shipment's delivery
				// address as the redirect address. The response is wrapped in a DCORateRequest
				// whose inquiry code follows dcrOptionsAvailable.
				RateRequest rateReq = new RateRequest();
				rateReq.setInterceptOption("RA");

				rateReq.setUpgradeToGroundChargeIndicator(serializedSurepost);

				rateReq.setTrackingNumber(trackPackage.getTrackingNumber());

				Address deliveryAddress = trackShipment.getDeliveryAddress()
						.clone();
				AddressBookEntry addressEntry = new AddressBookEntry();
				addressEntry.setAddressInformation(deliveryAddress);
				rateReq.setRedirectAddress(addressEntry);

				DCORateRequest dcoRateReq = new DCORateRequest();
				dcoRateReq.setLocale(AppValues.localeString);
				dcoRateReq
						.setTrackingNumber(trackPackage.getTrackingNumber());
				dcoRateReq.getRateRequest().add(rateReq);
				if (dcrOptionsAvailable) {
					dcoRateReq.setInquiryCode("C");
				} else {
					dcoRateReq.setInquiryCode("M");
				}
				JsonRequest jsonReq = new JsonRequest();
				jsonReq.setWebServiceRequest(dcoRateReq);

				WebServiceRequestObject request = new WebServiceRequestObject(jsonReq,
						AppValues.wsDomain, DCORateResponseExt.class,
						getString(R.string.loading), "DCO");

				activity.getWebServiceHandler().queueRequest(request,
						new WebServiceHandlerFragment.ExtResponseCallback() {

							@Override
							public void onResponse(
									WebserviceResponseExt response) {

								// Outcomes: a null outer response is ignored and an outer fault
								// shows its error. If the activity is finishing, nothing happens.
								// A null inner response shows the no-data toast and an inner fault
								// shows its error. Otherwise the activity starts with the shared
								// extras plus "rateResp" under the key "Bundle", request code 170.
								if (response != null) {
									if (!response.isFaultResponse()) {

										if (!activity.isFinishing()) {
											DCORateResponse dcoRateResponse = ((DCORateResponseExt) response)
													.getDcoRateResponse();

											if (dcoRateResponse != null
													&& !dcoRateResponse
															.isFaultResponse()) {

												Intent intent = new Intent(
														activity,
														RedeliverToMyAddressActivity.class);

												if (dcoRateResponse != null
														&& !dcoRateResponse
																.isFaultResponse()) {
													extras.putSerializable(
															"rateResp",
															dcoRateResponse);
												}

												intent.putExtra("Bundle",
														extras);
												activity.startActivityForResult(
														intent, 170);

											} else if (dcoRateResponse == null) {
												Utils.showToast(activity,
														R.string.no_data_received);
											} else {
												Utils.showToast(
														activity,
														ErrorUtils
																.getWelviNixErrorString(activity,
																		dcoRateResponse
																				.getError()
																				.getErrorDetails()));
											}
										}
									} else {

										Utils
												.showToast(activity,
														ErrorUtils.getWelviNixErrorString(
																activity,
																response.getFault()
																		.getDetail()
																		.getErrors()
																		.getErrorDetails()));

									}
								}
							}
						});
			}

		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	/**
	 * Extras go straight onto the intent, not under "Bundle", and the activity starts with request
	 * code 120.
	 */
	private void returnToSender() {
		Intent intent = new Intent(activity.getApplicationContext(),
				ReturntoSenderActivity.class);
		intent.putExtra("trackResponse", trackResponse);
		intent.putExtra("FROM_STATIC_LIST", fromStaticList);
		intent.putExtra("DcrOptionsAvailable", dcrOptionsAvailable);
		activity.startActivityForResult(intent, 120);
	}

	private void rescheduleDelivery(final String inputOption) {
		try {

			// Same cancel shortcut as redeliverToMyAddress, keyed on "FD". "Yes" starts the cancel
			// activity with request code 190.
			if (dcoType.equals("FD")
					&& trackResponse.getMyChoiceResponse()
							.getMyChoiceEligibility()
							.getActionEligibleForFeatures("CANCEL", "FD")) {

				Utils.trackEvent("onScreenView",
						"track/changedel/remove~Remove Delivery Change~view~track",
						this.activity, null);
				AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
						activity);
				alertDialogBuilder.setMessage(R.string.fd_cancel_request)
						.setPositiveButton(R.string.confirm_yes,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										Intent intent = new Intent(activity,
												CancelWelviNixActivity.class);
										intent.putExtras(createOptionBundle(dcoType));
										activity.startActivityForResult(intent,
												190);
									}
								})
						.setNegativeButton(R.string.confirm_no,
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
									}
								});

				AlertDialog alertDialog = alertDialogBuilder.create();
				alertDialog.show();
			} else {

				final Bundle extras = createTrackBundle();

				RateRequest rateReq = new RateRequest();
				// Example: both surepost flags false gives "FD"; either flag true gives "UFD". The
				// inputOption argument is not what decides this.
				rateReq.setInterceptOption(!serializedSurepost
						&& !surepostPending ? "FD" : "UFD");

				rateReq.setUpgradeToGroundChargeIndicator(serializedSurepost);

				rateReq.setTrackingNumber(trackPackage.getTrackingNumber());

				DCORateRequest dcoRateReq = new DCORateRequest();
				dcoRateReq.setLocale(AppValues.localeString);
				dcoRateReq
						.setTrackingNumber(trackPackage.getTrackingNumber());

				if (dcrOptionsAvailable) {
					dcoRateReq.setInquiryCode("C");
				} else {
					dcoRateReq.setInquiryCode("M");
				}
				dcoRateReq.getRateRequest().add(rateReq);

				JsonRequest jsonReq = new JsonRequest();
				jsonReq.setWebServiceRequest(dcoRateReq);

				WebServiceRequestObject request = new WebServiceRequestObject(jsonReq,
						AppValues.wsDomain, DCORateResponseExt.class,
						getString(R.string.loading), "DCO");

				activity.getWebServiceHandler().queueRequest(request,
						new WebServiceHandlerFragment.ExtResponseCallback() {

							@Override
							public void onResponse(
									WebserviceResponseExt response) {

								// Unlike redeliverToMyAddress, a null outer response here shows
								// the no-data toast. A successful rate response starts the
								// reschedule activity with request code 110.
								if (response == null) {
									Utils.showToast(activity,
											R.string.no_data_received);
								} else if (response.isFaultResponse()) {

									Utils.showToast(
											activity,
											ErrorUtils.getWelviNixErrorString(
													activity,
													response.getFault()
															.getDetail()
															.getErrors()
															.getErrorDetails()));

								} else if (!activity.isFinishing()) {

									DCORateResponse dcoRateResponse = ((DCORateResponseExt) response)
											.getDcoRateResponse();

									if (dcoRateResponse != null
											&& !dcoRateResponse
													.isFaultResponse()) {

										Intent intent = new Intent(
												activity,
												RescheduleDeliveryActivity.class);

										if (dcoRateResponse != null
												&& !dcoRateResponse
														.isFaultResponse()) {
											extras.putSerializable("rateResp",
													dcoRateResponse);
										}

										intent.putExtra("Bundle", extras);
										activity.startActivityForResult(intent,
												110);

									} else if (dcoRateResponse == null) {
										Utils.showToast(activity,
												R.string.no_data_received);
									} else {
										Utils
												.showToast(activity,
														ErrorUtils.getWelviNixErrorString(
																activity,
																dcoRateResponse
																		.getError()
																		.getErrorDetails()));
									}
								}
							}
						});
			}

		} catch (Exception ex) {
			ex.printStackTrace();

		}
	}

	private void handleAccessPoint(String option) {
		final Bundle extras = createTrackBundle();

		// Offers a cancel only when the current change matches its feature: "UR" with RETAIL, "WC"
		// with WC, or "SC" with SDWC. The dialog text is the WC message for "WC" and "SC" and the
		// access-point message otherwise.
		if ((dcoType.equals("UR") && trackResponse.getMyChoiceResponse()
				.getMyChoiceEligibility()
				.getActionEligibleForFeatures("CANCEL", "RETAIL"))
				|| (dcoType.equals("WC") && trackResponse.getMyChoiceResponse()
						.getMyChoiceEligibility()
						.getActionEligibleForFeatures("CANCEL", "WC"))
				|| (dcoType.equals("SC") && trackResponse.getMyChoiceResponse()
						.getMyChoiceEligibility()
						.getActionEligibleForFeatures("CANCEL", "SDWC"))) {
			extras.putString("trackingNumber", trackPackage.getTrackingNumber());
			Utils.trackEvent("onScreenView",
					"track/changedel/remove~Remove Delivery Change~view~track",
					this.activity, null);
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					activity);
			alertDialogBuilder
					.setMessage(
							dcoType.equals("WC") || dcoType.equals("SC") ? R.string.wc_cancel_request2
									: R.string.access_point_cancel_request)
					.setPositiveButton(R.string.confirm_yes,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									Intent intent = new Intent(activity,
											CancelWelviNixActivity.class);
									intent.putExtras(createOptionBundle(dcoType));
									activity.startActivityForResult(intent, 190);

								}
							})
					.setNegativeButton(R.string.confirm_no,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.dismiss();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		} else {
			extras.putBoolean("ISSUREPOSTPENDING", surepostPending);

			// handleOption calls this method only when dcrOptionsAvailable is false, so the search
			// here always takes the "M" path.
			requestLocations();

		}

	}

	/**
	 * Opens the address activity with request code 150, passing the shared extras under "Bundle"
	 * together with the auth flag.
	 */
	private void deliverToAnotherAddress() {
		Bundle extras = createTrackBundle();
		extras.putBoolean("ISSUREPOSTPENDING", surepostPending);
		extras.putBoolean("USER_AUTHENTICATED", userAuthenticated);
		Intent intent = new Intent(activity.getApplicationContext(),
				DeliverToAnotherAddressActivity.class);
		intent.putExtra("Bundle", extras);
		activity.startActivityForResult(intent, 150);
	}

	private void handleDeliverOrNeighbor(String option) {
		Bundle extras = createTrackBundle();
		extras.putBoolean("ISSUREPOSTPENDING", surepostPending);
		extras.putBoolean("USER_AUTHENTICATED", userAuthenticated);

		// Dispatch depends on how many redirect options the helper returns for this tracking
		// number. With exactly one, "LWN" either offers a cancel (current "LW") or opens that
		// activity with request code 160, and any other single key either offers a cancel ("AA"/RD
		// or "UAA"/UAA) or opens the address activity with request code 150. More than one adds an
		// options fragment; an empty list does nothing.
		ArrayList<String> keys = ServiceLevelHelper.getRedirectOptions(trackResponse,
				trackPackage.getTrackingNumber());

		if (keys.size() == 1) {
			if (keys.contains("LWN")) {
				if (dcoType.equals("LW")
						&& trackResponse.getMyChoiceResponse()
								.getMyChoiceEligibility()
								.getActionEligibleForFeatures("CANCEL", "LWN")) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							activity);
					alertDialogBuilder
							.setMessage(R.string.rd_cancel_request)
							.setPositiveButton(R.string.confirm_yes,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											Intent intent = new Intent(
													activity,
													CancelWelviNixActivity.class);
											intent.putExtras(createOptionBundle(dcoType));

											activity.startActivityForResult(
													intent, 190);
										}
									})
							.setNegativeButton(R.string.confirm_no,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.dismiss();
										}
									});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();

					Utils.trackEvent("onScreenView",
							"track/changedel/remove~Remove Delivery Change~view~track",
							this.activity, null);
				} else {
					Intent intent = new Intent(activity.getApplicationContext(),
							DravoVexActivity.class);
					intent.putExtra("trackResponse", trackResponse);
					activity.startActivityForResult(intent, 160);
				}
			} else {
				if ((dcoType.equals("AA") && trackResponse
						.getMyChoiceResponse()
						.getMyChoiceEligibility()
						.getActionEligibleForFeatures("CANCEL", "RD"))
						|| (dcoType.equals("UAA") && trackResponse
								.getMyChoiceResponse()
								.getMyChoiceEligibility()
								.getActionEligibleForFeatures("CANCEL", "UAA"))) {
					AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
							activity);
					alertDialogBuilder
							.setMessage(R.string.rd_cancel_request)
							.setPositiveButton(R.string.confirm_yes,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											Intent intent = new Intent(
													activity,
													CancelWelviNixActivity.class);
											intent.putExtras(createOptionBundle(dcoType));
											activity.startActivityForResult(
													intent, 190);
										}
									})
							.setNegativeButton(R.string.confirm_no,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int id) {
											dialog.dismiss();
										}
									});

					AlertDialog alertDialog = alertDialogBuilder.create();
					alertDialog.show();
					Utils.trackEvent("onScreenView",
							"track/changedel/remove~Remove Delivery Change~view~track",
							this.activity, null);
				} else {
					Intent intent = new Intent(activity.getApplicationContext(),
							DeliverToAnotherAddressActivity.class);
					intent.putExtra("Bundle", extras);
					activity.startActivityForResult(intent, 150);
				}
			}

		} else if (keys.size() > 1) {
			DeliverToAnotherAddressOptionsFragment aaOptions = new DeliverToAnotherAddressOptionsFragment();
			aaOptions.setArguments(extras);
			// The options fragment gets the same extras as the address activity and is added into
			// the content frame.
			activity.addFragment(aaOptions, R.id.content_frame, false, true);
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 2030 with RESULT_OK is handled here. A 2030 result without RESULT_OK, or
		// without AUTH_SUCCESS, is silently dropped. Every other request code goes to the
		// superclass.
		if (requestCode == 2030
				&& resultCode == Activity.RESULT_OK) {
			if (data != null && data.getBooleanExtra("AUTH_SUCCESS", false)) {
				userAuthenticated = true;
				// Keeps the old response when none comes back, so the rebuild below still has
				// data.
				if (data.getSerializableExtra("trackResponse") != null) {
					trackResponse = (TrackResponse) data
							.getSerializableExtra("trackResponse");
				}
				// Clears the existing rows, then runs buildOptionList again on the same
				// LinearLayout.
				((LinearLayout) rootView.findViewById(R.id.deliveryOptionsList))
						.removeAllViews();
				// The rebuild always uses the eligibility flags, even if the list was first built
				// from the static map. A failed rebuild only shows a toast and does not finish the
				// activity.
				if (!updateTitleAndInfo(false)) {
					Utils.showToast(activity, R.string.issue_loading_dco_options);
				}
				// Continue with the option that was waiting for authentication
				if (pendingOption != null) {
					// userAuthenticated is already true here, so the resumed option runs directly
					// and does not start authentication again.
					handleOption(pendingOption);
				}
				Utils.refreshApp(activity);

			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	/**
	 * Only swaps the response; the rows already shown are not rebuilt.
	 */
	public void setTrackResponse(TrackResponse trackResponse) {
		this.trackResponse = trackResponse;
	}

	/**
	 * Adds one row per known key, in a fixed order, labelled with the map's value. staticListMap
	 * must be non-null. These rows never use "U" codes or need authentication. RMA hides FD, as in
	 * buildOptionList. Example: a map holding FD and RTS yields rows FD then RTS and returns true.
	 */
	private boolean loadStaticOptions() {

		boolean success = true;
		LinearLayout list = (LinearLayout) rootView
				.findViewById(R.id.deliveryOptionsList);
		List<DeliveryOption> options = new ArrayList<DeliveryOption>();

		if (staticListMap.containsKey("RETAIL")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			deliveryOption.setCode("RETAIL");
			deliveryOption.setDescription(staticListMap.get("RETAIL"));
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		}

		if (staticListMap.containsKey("WC")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			deliveryOption.setCode("WC");
			deliveryOption.setDescription(staticListMap.get("WC"));
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		}
		if (staticListMap.containsKey("SDWC")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			deliveryOption.setCode("SDWC");
			deliveryOption.setDescription(staticListMap.get("SDWC"));
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		}
		if (staticListMap.containsKey("RD")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			deliveryOption.setCode("RD");
			deliveryOption.setDescription(staticListMap.get("RD"));
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		}

		if (staticListMap.containsKey("RMA")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			deliveryOption.setCode("RMA");
			deliveryOption.setDescription(staticListMap.get("RMA"));
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		} else if (staticListMap.containsKey("FD")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			deliveryOption.setCode("FD");
			deliveryOption.setDescription(staticListMap.get("FD"));
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		}

		if (staticListMap.containsKey("RTS")) {
			DeliveryOption deliveryOption = new DeliveryOption();
			deliveryOption.setCode("RTS");
			deliveryOption.setDescription(staticListMap.get("RTS"));
			options.add(deliveryOption);
			addOptionItem(deliveryOption, list);
		}

		// Unknown keys in the map add no row, so a map holding only unknown keys returns false.
		success = options.size() > 0;

		return success;

	}


}
