/*
 * Displays and edits a user's delivery preference and the preferred and alternate access point
 * locations tied to it. After the views are bound, updateDisplay reads the package delivery
 * options from the host activity's enrollment response. It either shows them directly or first
 * fetches location details for the stored access point IDs, then displays the result and reports
 * it to a LocationDetailsListener host. Tapping a location launches the access point selection
 * activity with request code 292, and the chosen ID returns through onActivityResult. Every
 * change, including removal, goes through savePreference, whose success replaces the enrollment
 * response and then either finishes the activity or refetches the details.
 */
package com.galberio.mobile.android.mychoice.preferences.deliverypreference;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AccessPointLocation;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointLoadType;
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointLocationSelectionActivity;
import com.galberio.mobile.android.common.mychoice.preferences.AccessPointType;
import com.galberio.mobile.android.common.mychoice.preferences.UPSLocationRequestType;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.response.GetLocationDetailsResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.PackageDeliveryOptions;
import com.galberio.mobile.webservices.enrollment.type.RetailLocationDetails;

import java.util.ArrayList;

import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;

public class DeliveryPreferencesFragment extends UPSFragment {
	private TextView selectedPreferenceView = null;
	private TextView locationView = null;
	private TextView selriRelUpsellView = null;
	private TextView addSelriRelView = null;
	private TextView selriRelView = null;
	private LinearLayout locationLayout = null;

	/**
	 * This is either supplied by the host through setLocationDetails before display or filled in
	 * by fetchLocationDetails. When it is non-null at display time, no fetch is made.
	 */
	private GetLocationDetailsResponse locationDetailsResponse = null;
	private LocationDetailsListener listener = null;

	/**
	 * These hold the preference code and the two location IDs. showPreference keeps them in sync
	 * with the enrollment data, and the pickers and the remove dialog change them.
	 * buildPreferenceBundle and launchAccessPointSelection read them.
	 */
	private String deliveryPreference = "";
	private String preferredAccessPointId = "";
	private String alternateAccessPointId = "";

	/**
	 * Each location click sets these just before launching the picker, so onActivityResult knows
	 * which ID the returned location replaces.
	 */
	private AccessPointType accessPointType = AccessPointType.NONE;
	private AccessPointLoadType accessPointLoadType = AccessPointLoadType.NONE;

	private Button removeButton = null;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// Hosts that do not implement the interface are still accepted; loaded location details
		// are then simply not reported.
		if (activity instanceof LocationDetailsListener) {
			listener = (LocationDetailsListener) activity;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.delivery_preferences_layout, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		bindViews();
		updateDisplay();
	}

    @Override
    public void onResume() {
        super.onResume();
        Utils.trackEvent("onScreenView", "settings/preference/destination/preference~Destination Preference Options" +
                "~view~settings; preferences", activity, null);
    }

    public void setLocationDetails(GetLocationDetailsResponse aLocationDetails) {
		this.locationDetailsResponse = aLocationDetails;
	}

	private void bindViews() {
		selectedPreferenceView = (TextView) getView().findViewById(R.id.selected_del_preference);
		locationView = (TextView) getView().findViewById(R.id.delivery_preference_location);
		selriRelUpsellView = (TextView) getView().findViewById(R.id.delivery_preference_alternate_location_upsell);
		addSelriRelView = (TextView) getView().findViewById(R.id.delivery_preference_add_alternate_location);
		selriRelView = (TextView) getView().findViewById(R.id.delivery_preference_alternate_location);
		locationLayout = (LinearLayout) getView().findViewById(R.id.locationLayout);
		removeButton = (Button) getView().findViewById(R.id.removeButton);

		selectedPreferenceView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSelectDestination();
			}
		});

		// The preferred row always opens the picker in display mode. The alternate row opens in
		// select mode through the add row when none exists, and in display mode when one is set.
		locationView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				accessPointType = AccessPointType.PREFERRED;
				accessPointLoadType = AccessPointLoadType.DISPLAY_UAP;
				launchAccessPointSelection();
			}
		});

		addSelriRelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				accessPointType = AccessPointType.ALTERNATE;
				accessPointLoadType = AccessPointLoadType.SELECT_UAP;
				launchAccessPointSelection();
			}
		});

		selriRelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				accessPointType = AccessPointType.ALTERNATE;
				accessPointLoadType = AccessPointLoadType.DISPLAY_UAP;
				launchAccessPointSelection();
			}
		});

		removeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Utils.trackEvent("onScreenView", "settings/preference/destination/preference/cancel~Cancel ADL Location Preference~view~settings; preferences",
						activity, null);
				new AlertDialog.Builder(activity).setTitle(R.string.cancel_alt_location_selection_header)
						.setMessage(R.string.cancel_alt_location_selection_desc).setPositiveButton(R.string.confirm_yes, new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// An empty preference makes buildPreferenceBundle send no location
								// IDs, and a successful save then finishes the activity.
								deliveryPreference = "";
								savePreference(buildPreferenceBundle());
							}
						}).setNegativeButton(R.string.confirm_no, null).create().show();
			}
		});
	}

	private void updateDisplay() {
		PackageDeliveryOptions deliveryOptions = activity.getEnrollmentResponse().getEnrollmentInfo().getPackageDeliveryOptions();

		// A fetch is only made when no details are cached and the preference is not '03'.
		// Otherwise the stored options are shown as they are.
		if (locationDetailsResponse == null && deliveryOptions != null && !deliveryOptions.getDeliveryPreference().equals("03")) {
			fetchLocationDetails();
		} else {
			// The guard skips view updates once the fragment is detached, because showPreference
			// uses getString and the host activity.
			if (isAttachedToActivity()) {
				showPreference(deliveryOptions);
			}
		}
	}

	private void fetchLocationDetails() {
		final PackageDeliveryOptions deliveryOptions = activity.getEnrollmentResponse().getEnrollmentInfo().getPackageDeliveryOptions();

		if (deliveryOptions != null) {
			// The preferred ID is added first, then the alternate; null or empty IDs are skipped.
			// If neither is present, the options are shown without any request.
			ArrayList<String> locationIds = new ArrayList<String>();

			if (!Utils.isNullOrEmpty(deliveryOptions.getPreferredAccessPointId())) {
				locationIds.add(deliveryOptions.getPreferredAccessPointId());
			}

			if (!Utils.isNullOrEmpty(deliveryOptions.getAlternateAccessPointId())) {
				locationIds.add(deliveryOptions.getAlternateAccessPointId());
			}

			if (locationIds.size() > 0) {
				MyChoiceUtils.retrieveLocationDetails(activity, locationIds, new WebServiceHandlerFragment.ResponseCallback() {
					@Override
					public void onWebServiceResponse(WebServiceResponse aResponse) {
						// A null or fault response shows the enrollment error toast and closes the
						// host activity.
						if (aResponse == null) {
							Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, null), true);
							activity.finish();
						} else if (aResponse.isFaultResponse()) {
							Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, aResponse.getError().getErrorDetails()), true);
							activity.finish();
						} else {
							// The response is cached, so later displays in this fragment and the
							// host (through the listener) can reuse it.
							locationDetailsResponse = (GetLocationDetailsResponse) aResponse;

							if (isAttachedToActivity()) {
								showPreference(deliveryOptions);
							}

							if (listener != null) {
								listener.onLocationDetailsLoaded(locationDetailsResponse);
							}
						}

					}
				});
			} else {
				if (isAttachedToActivity()) {
					showPreference(deliveryOptions);
				}
			}
		}
	}

	private void showPreference(PackageDeliveryOptions deliveryOptions) {
		if (deliveryOptions != null) {
			// Only '01', '02' and '03' change the label and the location layout. Any other code
			// leaves both as they were, but the code is still stored below.
			if (deliveryOptions.getDeliveryPreference().equals("01")) {
				selectedPreferenceView.setText(getString(R.string.destination_pref_uap_for_all_pkgs));
				locationLayout.setVisibility(View.VISIBLE);
			} else if (deliveryOptions.getDeliveryPreference().equals("02")) {
				selectedPreferenceView.setText(getString(R.string.destination_pref_uap_for_1a));
				locationLayout.setVisibility(View.VISIBLE);
			} else if (deliveryOptions.getDeliveryPreference().equals("03")) {
				selectedPreferenceView.setText(getString(R.string.destination_pref_3_attempt));
				locationLayout.setVisibility(View.GONE);
			}

			deliveryPreference = deliveryOptions.getDeliveryPreference();
		}

		// Both location texts are cleared first, so an unresolved or removed location never keeps
		// the previous name.
		locationView.setText("");
		selriRelView.setText("");

		if (locationDetailsResponse != null) {
			if (!Utils.isNullOrEmpty(deliveryOptions.getPreferredAccessPointId())) {
				RetailLocationDetails details = locationDetailsResponse.getLocationDetail(deliveryOptions.getPreferredAccessPointId());

				if (details != null) {
					// A classification code of '039' inserts the parcel_locker_caps line between
					// the location name and the formatted address.
					if (details.getRetailLocation().getBusinessClassificationTypeCode().equalsIgnoreCase("039")) {
						locationView.setText(details.getRetailLocation().getLocationName() + "\n" + getString(R.string.parcel_locker_caps) + "\n"
								+ Utils.formatAddress(details.getRetailLocation().getAddress(), true, activity));
					} else
						locationView.setText(details.getRetailLocation().getLocationName() + "\n" + Utils.formatAddress(details.getRetailLocation().getAddress(), true, activity));
				}
				// The ID is kept even when the lookup returned no details, so a later save still
				// sends it.
				preferredAccessPointId = deliveryOptions.getPreferredAccessPointId();
			}

			// With an alternate ID, the upsell and add rows are hidden and the alternate row is
			// shown; without one, the reverse applies.
			if (!Utils.isNullOrEmpty(deliveryOptions.getAlternateAccessPointId())) {
				selriRelUpsellView.setVisibility(View.GONE);
				addSelriRelView.setVisibility(View.GONE);
				selriRelView.setVisibility(View.VISIBLE);

				RetailLocationDetails details = locationDetailsResponse.getLocationDetail(deliveryOptions.getAlternateAccessPointId());

				if (details != null) {
					if (details.getRetailLocation().getBusinessClassificationTypeCode().equalsIgnoreCase("039")) {
						selriRelView.setText(details.getRetailLocation().getLocationName() + "\n" + getString(R.string.parcel_locker_caps) + "\n"
								+ Utils.formatAddress(details.getRetailLocation().getAddress(), true, activity));
					} else {
						selriRelView.setText(details.getRetailLocation().getLocationName() + "\n" + Utils.formatAddress(details.getRetailLocation().getAddress(), true, activity));
					}
				}

				alternateAccessPointId = deliveryOptions.getAlternateAccessPointId();
			} else {
				selriRelUpsellView.setVisibility(View.VISIBLE);
				addSelriRelView.setVisibility(View.VISIBLE);
				selriRelView.setVisibility(View.GONE);
			}
		}
	}

	private void launchAccessPointSelection() {
		Bundle args = new Bundle();

		args.putSerializable("UAP_TYPE", accessPointType);

		// In display mode, UAP_LOCATION_ID is the ID of the tapped row. In select mode for an
		// alternate, it is the preferred ID instead; for example, adding an alternate when the
		// preferred ID is 'A' sends 'A'.
		if (accessPointLoadType == AccessPointLoadType.DISPLAY_UAP) {
			if (accessPointType == AccessPointType.PREFERRED) {
				args.putString("UAP_LOCATION_ID", preferredAccessPointId);
			} else if (accessPointType == AccessPointType.ALTERNATE) {
				args.putString("UAP_LOCATION_ID", alternateAccessPointId);
			}
		} else {
			if (accessPointType == AccessPointType.ALTERNATE) {
				args.putString("UAP_LOCATION_ID", preferredAccessPointId);
			}
		}

		args.putSerializable("UAP_LOCATIONS_REQUEST", buildLocationRequest(deliveryPreference));
		args.putSerializable("UAP_LOAD_TYPE", accessPointLoadType);

		// Only preference '02' sets the close proximity flag for the picker.
		if (deliveryPreference.equals("02")) {
			args.putBoolean("UAP_CLOSE_PROXIMITY", true);
		}

		args.putBoolean("FROM_ADL", true);

		Intent intent = new Intent(activity, AccessPointLocationSelectionActivity.class);
		intent.putExtras(args);
		activity.startActivityForResult(intent, 292);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Other request codes, or a result that is not OK, go to the superclass. An OK 292 result
		// without extras or a location is ignored.
		if (requestCode == 292 && resultCode == Activity.RESULT_OK) {
			if (data != null && data.getExtras() != null) {
				AccessPointLocation location = (AccessPointLocation) data.getExtras().getSerializable("LOCATION");

				if (location != null) {
					// accessPointType still holds the value set by the click that launched the
					// picker.
					if (accessPointType == AccessPointType.PREFERRED) {
						preferredAccessPointId = location.getLocation().getLocationID();
					} else if (accessPointType == AccessPointType.ALTERNATE) {
						alternateAccessPointId = location.getLocation().getLocationID();
					}

					// A new pick is saved at once, together with the current preference and both
					// stored IDs.
					savePreference(buildPreferenceBundle());
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	private Bundle buildPreferenceBundle() {
		Bundle args = new Bundle();
		args.putString("EnrollmentNumber", activity.getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());

		PackageDeliveryOptions options = new PackageDeliveryOptions();
		options.setDeliveryPreference(deliveryPreference);

		// With an empty preference, only the empty code is sent. Otherwise the preferred ID is
		// always set, even if empty, while the alternate ID is added only when non-empty.
		if (!Utils.isNullOrEmpty(deliveryPreference)) {
			options.setPreferredAccessPointId(preferredAccessPointId);

			if (!Utils.isNullOrEmpty(alternateAccessPointId)) {
				options.setAlternateAccessPointId(alternateAccessPointId);
			}
		}

		args.putSerializable("DELIVERY_PREFERENCE", options);

		return args;
	}

	private void showSelectDestination() {
		SelectDestinationPreferenceFragment fragment = new SelectDestinationPreferenceFragment();
		fragment.setListener(new SelectDestinationPreferenceFragment.PreferenceSavedListener() {
			@Override
			public void onPreferenceSaved(String selectedPreference) {
				// The selection screen is popped before the new code is stored. An empty code is
				// stored but triggers no fetch.
				activity.popBackStack();
				deliveryPreference = selectedPreference;

				if (!Utils.isNullOrEmpty(selectedPreference)) {
					fetchLocationDetails();
				}
			}
		});
		activity.addFragment(fragment, R.id.content_frame, false, true);
	}

	private void savePreference(Bundle args) {
		MyChoiceUtils.updateDeliveryPreferences(activity, args, new WebServiceHandlerFragment.ResponseCallback() {
			@Override
			public void onWebServiceResponse(WebServiceResponse aResponse) {
				if (aResponse == null) {
					Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, null), true);
				} else if (aResponse.isFaultResponse()) {
					Utils.showToast(activity, ErrorUtils.getEnrollmentErrorString(activity, aResponse.getError().getErrorDetails()), true);
				} else {
					// The new enrollment response becomes the source that fetchLocationDetails
					// reads, and the activity result is set to RESULT_OK before either branch
					// below runs.
					activity.setEnrollmentResponse((MCEnrollmentResponse) aResponse);
					activity.setResult(Activity.RESULT_OK);

					// An empty preference, as set by the remove dialog, closes the activity.
					// Otherwise the locations are reloaded from the updated enrollment data.
					if (Utils.isNullOrEmpty(deliveryPreference)) {
						activity.finish();
					} else {
						fetchLocationDetails();
					}
				}
			}
		});
	}

	/**
	 * The state field receives the preference code. For '01', the postal code and city depend on
	 * whether the delivery country is 'US'; for '02', details are included. Every request carries
	 * the enrollment delivery address and a location ID of '000'. Example: '01' with country 'US'
	 * gives state '01', postal code '02' and city '100'.
	 */
	private UPSLocationRequestType buildLocationRequest(String deliveryPreference) {
		UPSLocationRequestType args = new UPSLocationRequestType();
		args.setState(deliveryPreference);

		if (deliveryPreference.equals("01")) {
			if (activity.getEnrollmentResponse().getEnrollmentInfo()
					.getDeliveryAddress().getCountry().equals("US")) {
				args.setPostalCode("02");
				args.setCity("100");
			} else {
				args.setPostalCode("01");
			}
		} else if (deliveryPreference.equals("02")) {
			args.setIncludeDetails(true);
			args.setPostalCode("02");
		}

		args.setAddress(activity.getEnrollmentResponse().getEnrollmentInfo()
				.getDeliveryAddress());
		args.getLocationIds().add("000");

		return args;
	}

	public interface LocationDetailsListener {
		void onLocationDetailsLoaded(GetLocationDetailsResponse aLocationDetails);
	}
}
