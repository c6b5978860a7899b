/*
 * Lists the delivery-change options for one package and routes the chosen one. onViewCreated reads
 * the TrackResponse, tracking number, flags and current DCO type from the fragment arguments.
 * populateView then shows the enrollment contact name and address and adds one tappable row per
 * key from ServiceLevelHelper.getRedirectOptions. A tap either starts authentication first,
 * keeping the key in pendingOption until onActivityResult sees a successful 2030 result, or goes
 * to onOptionSelected. That method opens a cancel confirmation, DravoVexActivity or
 * DeliverToAnotherAddressActivity for a result. The delivery type read at start decides whether a
 * tap cancels the existing change.
 */
package com.galberio.mobile.android.changedelivery;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.DCO.DeliverToAnotherAddressActivity;
import com.galberio.mobile.android.DCO.DravoVexActivity;
import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.lib.PageHeaderView;
import com.galberio.mobile.webservices.common.InterceptChargeDetail;
import com.galberio.mobile.webservices.track.response.TrackPackage;
import com.galberio.mobile.webservices.track.response.TrackResponse;

import com.galberio.mobile.android.util.Utils;
import unnamed.MyChoiceEligibility2;
import unnamed.ServiceLevelHelper;

public class DeliverToAnotherAddressOptionsFragment extends UPSFragment {

	private TrackResponse trackResponse = null;
	private TrackPackage trackPackage = null;
	private String trackNumber = "";
	private boolean isSerializedSurepost = false;
	private boolean isSurepostPending = false;
	private Bundle arguments = null;

	private PageHeaderView headerView = null;
	private TextView receiverNameView = null;
	private TextView receiverAddressView = null;
	private LinearLayout optionsList = null;
	/**
	 * Starts from the USER_AUTHENTICATED argument and becomes true after a successful 2030
	 * authentication result.
	 */
	private boolean isUserAuthenticated = false;
	/**
	 * Key tapped before authentication, which onActivityResult replays once authentication
	 * succeeds.
	 */
	private String pendingOption = "";
	/**
	 * Current DCO type such as LW, AA or UAA; it stays empty when the response has no DCO option
	 * info, so no cancel branch in onOptionSelected can match.
	 */
	private String deliveryType = "";
	public DeliverToAnotherAddressOptionsFragment() {

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.del_to_another_address_options_layout,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);
		arguments = getArguments();
		if (arguments != null) {
			trackResponse = (TrackResponse) arguments
					.getSerializable("trackResponse");
			trackPackage = (TrackPackage) arguments
					.getSerializable("trackPackage");
			trackNumber = arguments.getString("TRACK_NUMBER");
			isSerializedSurepost = arguments.getBoolean(
					"SERIALIZED_SUREPOST", false);
			isSurepostPending = arguments.getBoolean(
					"ISSUREPOSTPENDING", false);
			isUserAuthenticated= arguments.getBoolean("USER_AUTHENTICATED", false);
			if(trackResponse.getMyChoiceResponse() != null && trackResponse.getMyChoiceResponse().getDcoOptionInfo() != null) {
				deliveryType = trackResponse.getMyChoiceResponse().getDcoOptionInfo().getDcoType();
			}
		} else {
			// Without arguments the fragment pops itself, but initViews and populateView still
			// run; populateView does nothing because trackResponse is null.
			activity.popBackStack();
		}
		initViews();
		populateView();
	}
	@Override
	public void onResume(){
		super.onResume();
		Utils.trackEvent("onScreenView","track/anotheraddroptions~Tracking-Deliver to Another Address Options~view~track", activity, null);
	}
	/**
	 * initializes text views and optional features layout view
	 */
	private void initViews() {
		headerView = (PageHeaderView) getView().findViewById(
				R.id.deliveryOptionsTitle);
		receiverNameView = (TextView) getView().findViewById(R.id.receiverName);
		receiverAddressView = (TextView) getView().findViewById(
				R.id.receiverAddress);
		optionsList = (LinearLayout) getView().findViewById(
				R.id.deliveryOptionsList);
	}

	/**
	 * populates receiver name and address values and the delivery options
	 */
	private void populateView() {
		if (trackResponse != null) {
			headerView.setSubHeaderTextValue(trackNumber);
			receiverNameView.setText(trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getName());
			receiverAddressView.setText(Utils.formatAddress(
					trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactAddress(), true,
					activity));
			// Clearing first means a second populateView call after authentication rebuilds the
			// list instead of duplicating rows.
			optionsList.removeAllViews();

			for (String option : ServiceLevelHelper.getRedirectOptions(trackResponse, trackNumber))
				addDeliveryOption(option);
		}
	}

	/**
	 * Adds delivery option item
	 * 
	 * @param key
	 *            of the option item
	 */
	private void addDeliveryOption(String key) {
		View deliveryItem = activity.getLayoutInflater().inflate(
				R.layout.track_delivery_option_item, null);
		TextView option = (TextView) deliveryItem
				.findViewById(R.id.deliveryOptionName);
		// RD and URD share the deliver-to-another-address label but are priced from different
		// charge types: RD uses AA, URD uses UAA.
		if (key.equals("RD") || key.equals("URD")) {
			String name = getString(R.string.deliver_to_another_address);
			InterceptChargeDetail charge = null;
			if(key.equals("RD")) {
				charge = this.trackResponse.getMyChoiceResponse().getChargesInfo().getInterceptChargeByType("AA");
			}
			else {
				charge = this.trackResponse.getMyChoiceResponse().getChargesInfo().getInterceptChargeByType("UAA");
			}
			
			// The label gets a second line only when a charge string exists: exactly 0.00 shows
			// the free label, otherwise the formatted amount and currency, e.g. 12.50 with EUR
			// appends (formatted 12.50 EUR).
			if (charge != null && !Utils.isNullOrEmpty(charge.getBrilevikCharge())) {
				if (charge.getBrilevikCharge().equals("0.00")) {
					name += "\n(" + getString(R.string.free)
							+ ")";
				} else {
					name += "\n("
							+ Utils.formatAmount(charge.getBrilevikCharge(), activity)
							+ " "
							+ trackResponse.getMyChoiceResponse().getChargesInfo().getChargeCurrency()
							+ ")";
				}
			}
			option.setText(name.trim());
		}
		
		// LWN is always shown as free; keys other than RD, URD and LWN keep the row's layout text.
		if(key.equals("LWN")){
				option.setText(getString(R.string.leave_with_neighbor)
						+ "\n(" + getString(R.string.free) + ")");
			}
		    
		
	
		// The key is stored as the row's tag so the shared listener knows which option was tapped.
		deliveryItem.setTag(key);
		optionsList.addView(deliveryItem);
		deliveryItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String optionKey = v.getTag().toString();
				// Authentication starts only when the user is unauthenticated and the option needs
				// it; the key waits in pendingOption until the result arrives.
				if (!isUserAuthenticated && trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibilityWithAuth(optionKey)) {
					// User is not authenticated - launch hybrid if eligible
					pendingOption = optionKey;
					MyChoiceEligibility2.startAuthentication(activity, 
							trackResponse.getMyChoiceResponse().getEnrollmentOptions().getEnrollmentNumber(), 
							trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactAddress(),
							trackResponse.getMyChoiceResponse().getEnrollmentOptions().getContactInfo().getPhone().getNumber());
				} else 
					onOptionSelected(optionKey);
			}
		});
	}

	/**
	 * The cancel branches depend on the existing deliveryType, not only on the tapped key: for
	 * example, deliveryType AA with CANCEL/RD eligible turns a tap on RD or URD into a cancel
	 * prompt instead of a new redirect.
	 */
	private void onOptionSelected(String key) {
		if (!Utils.isNullOrEmpty(key)) {

			// For LWN, an existing LW change that can be cancelled gets a yes/no dialog; otherwise
			// DravoVexActivity opens with request code 160.
			if(key.equalsIgnoreCase("LWN")){
				if(deliveryType.equals("LW") && trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleForFeatures("CANCEL","LWN")){
					AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
					dialog.setMessage(R.string.rd_cancel_request)
					.setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface v, int id) {
							Intent cancelIntent = new Intent(activity, CancelWelviNixActivity.class);
							cancelIntent.putExtras(buildOptionBundle(deliveryType));
							// Yes opens CancelWelviNixActivity for a result with request code 190,
							// passing the current delivery type as DELIVERY_OPTION.
							activity.startActivityForResult(cancelIntent, 190);
						}
					})
					.setNegativeButton(R.string.confirm_no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface v, int id) {
							v.dismiss();
						}
					});
					dialog.show();
					Utils.trackEvent("onScreenView","track/changedel/remove~Remove Delivery Change~view~track", activity, null);
				}
				else {
					Intent intent = new Intent(activity
							.getApplicationContext(),
							DravoVexActivity.class);
					intent.putExtra("trackResponse",trackResponse );
					activity.startActivityForResult(intent,
							160);
				}
				} else if((deliveryType.equals("AA") && trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleForFeatures("CANCEL","RD")) 
						|| deliveryType.equals("UAA") && trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getActionEligibleForFeatures("CANCEL","UAA")){
					// Same confirmation for an existing AA change cancellable as RD, or a UAA
					// change cancellable as UAA.
					AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
					dialog.setMessage(R.string.rd_cancel_request)
					.setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface v, int id) {
							Intent cancelIntent = new Intent(activity, CancelWelviNixActivity.class);
							cancelIntent.putExtras(buildOptionBundle(deliveryType));
							activity.startActivityForResult(cancelIntent, 190);
						}
					})
					.setNegativeButton(R.string.confirm_no, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface v, int id) {
							v.dismiss();
						}
					});
					dialog.show();
					Utils.trackEvent("onScreenView","track/changedel/remove~Remove Delivery Change~view~track", activity, null);
				}
			
			else {

				// Any other case starts DeliverToAnotherAddressActivity with request code 150 and
				// all arguments nested under the Bundle extra.
				Intent intent = new Intent(
						activity.getApplicationContext(),
						DeliverToAnotherAddressActivity.class);
				if (arguments == null) {
					arguments = new Bundle();
				}
				// DELIVERY_OPTION is written into the fragment's own arguments bundle, so it
				// overwrites the previous tap's key.
				arguments.putString("DELIVERY_OPTION", key);
				intent.putExtra("Bundle", arguments);
				activity.startActivityForResult(intent,
						150);
			}
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK with request code 2030 is handled here; all other results go to the
		// superclass.
		if(requestCode == 2030 && resultCode == Activity.RESULT_OK)
		{
			if(data != null && data.getBooleanExtra("AUTH_SUCCESS", false)) {
				isUserAuthenticated = true;
				// A returned TrackResponse replaces the current one, so the list and eligibility
				// reflect the authenticated data.
				if(data.getSerializableExtra("trackResponse") != null) {
                    trackResponse = (TrackResponse) data.getSerializableExtra("trackResponse");
				}
				populateView();
				// The pending key is checked again against the refreshed eligibility: an
				// ineligible key shows a loading-issue toast, an eligible one goes straight to
				// onOptionSelected.
				if(pendingOption != null){
					if(!trackResponse.getMyChoiceResponse().getMyChoiceEligibility().getFeatureEligibility(pendingOption) ) {
						Utils.showToast(activity, R.string.issue_loading_dco_options);
					}
					else {
						onOptionSelected(pendingOption);
					}
				}
				// The app refresh runs after the pending option has been handled.
				Utils.refreshApp(activity);
			}
		}
		else
		super.onActivityResult(requestCode, resultCode, data);
	}
	/**
	 * Builds the extras that CancelWelviNixActivity reads; the tracking number comes from
	 * trackPackage, not from trackNumber.
	 */
	private Bundle buildOptionBundle(String key) {
		Bundle bundle = new Bundle();
		bundle.putString("TRACK_NUMBER", trackPackage.getTrackingNumber());
		bundle.putString("DELIVERY_OPTION", key);
		// The whole TrackResponse is stored under "trackPackage", the key
		// CancelWelviNixActivity reads it back from.
		bundle.putSerializable("trackPackage", trackResponse);
		return bundle;
	}
}
