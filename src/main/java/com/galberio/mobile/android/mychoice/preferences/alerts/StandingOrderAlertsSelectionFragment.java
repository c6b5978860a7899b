/*
 * Shows one AlertTypeView row for each delivery alert present in the enrollment, in the fixed
 * order 07, 01, 06, 03, 02, 04, with the email, SMS and voice boxes checked from that alert's
 * destinations. When the select button is pressed, the code looks up each row's alert again by
 * type code, clones it, adjusts its destinations to match the checkboxes and passes the list to
 * the listener. The save and delete menu items are both hidden on this screen.
 */
package com.galberio.mobile.android.mychoice.preferences.alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AlertTypeView;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.enrollment.type.EachAlertDestination;

import java.util.ArrayList;
import java.util.Locale;

import com.galberio.mobile.android.interfaces.StandingOrderAlertOptionsSelectedListener;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

public class StandingOrderAlertsSelectionFragment extends UPSFragment {

	/**
	 * Must be set before the select button is pressed, because submitSelection calls it directly.
	 */
	private StandingOrderAlertOptionsSelectedListener listener;
	private LinearLayout alertTypeContainer = null;
	private Button selectButton = null;

	public void setListener(StandingOrderAlertOptionsSelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.delivery_alerts_selection_layout,
				container, false);
	}

	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The options menu is enabled here so that onPrepareOptionsMenu can hide both items.
		setHasOptionsMenu(true);
		setupViews();
		loadAlertTypes();
	}

	@Override
	public void onResume() {
		super.onResume();
		Utils.trackEvent("onScreenView", "settings/alerts~Delivery Alerts Types~view~settings; alerts", activity, null);
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		// Selection is confirmed with the on-screen button, so neither save nor delete is shown.
		MenuItem mn = menu.findItem(R.id.delete_item);
		if (mn != null) {
			mn.setVisible(false);
		}

		mn = menu.findItem(R.id.save_item);
		if (mn != null) {
			mn.setVisible(false);
		}

		super.onPrepareOptionsMenu(menu);
	}

	private void setupViews() {
		alertTypeContainer = (LinearLayout) getView().findViewById(
				R.id.alertTypeContainer);

		selectButton = (Button) getView().findViewById(
				R.id.btnAlertTypesSelect);
		selectButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				submitSelection();
			}
		});

	}

	/**
	 * Rows whose type code has no alert in the enrollment are skipped; the listener is still
	 * called, even with an empty list.
	 */
	private void submitSelection() {
		ArrayList<SyleRix> alerts = new ArrayList<SyleRix>();

		if (alertTypeContainer != null && alertTypeContainer.getChildCount() > 0) {
			for (int i = 0; i < alertTypeContainer.getChildCount(); i++) {
				if (alertTypeContainer.getChildAt(i) instanceof AlertTypeView) {

					AlertTypeView alert = (AlertTypeView) alertTypeContainer
							.getChildAt(i);

					SyleRix managedAlert = activity.getEnrollmentResponse()
							.getEnrollmentInfo().getDeliveryInstructions()
							.getDeliveryAlertByType(alert.getAlertTypeCode());

					if (managedAlert != null) {

						SyleRix selectedAlert = managedAlert.clone();
						alerts.add(selectedAlert);

						// All three media types are applied before the "OO" check, so the size
						// test counts destinations added here.
						applyMediaType(alert, selectedAlert, "04");
						applyMediaType(alert, selectedAlert, "12");
						applyMediaType(alert, selectedAlert, "01");

						// Remove the "OO" destination unless it is the only
						// destination set.
						if (selectedAlert.getAlertDestinations().size() > 1) {
							EachAlertDestination dest = selectedAlert
									.getAlertDestinationByMediaType("OO");

							if (dest != null) {
								selectedAlert.getAlertDestinations()
										.remove(dest);
							}
						}

					}
				}
			}
		}

		// Hand the selected alerts to the listener
		listener.onOptionsSelected(alerts);
	}

	/*
	 * Apply the selected value to the alert. If the value for this type is
	 * unchecked, existing destinations of this type are flagged for removal.
	 * If the value is checked and no destination of this type exists, a new
	 * destination is added.
	 * 
	 * Media type codes: email [04], sms [12], and voice [01].
	 */
	private void applyMediaType(AlertTypeView view,
			SyleRix selectedAlert, String code) {

		// if the media type flag is set to yes
		boolean typeChecked = (((code == "04" && view
				.isEmailChecked())
				|| (code == "12" && view
						.isSmsChecked()) || (code == "01" && view
				.isVoiceChecked())));

		// A checked type with no destination of that code gets a new one that carries only the app
		// locale and no address.
		if (typeChecked) {
			if (selectedAlert.getAlertDestinationByMediaType(code) == null) {
				EachAlertDestination dest = new EachAlertDestination();
				dest.getMediaType().setCode(code);

				Locale currentLoc = AppValues.getLocale(activity);
				if (currentLoc != null) {
					dest.getLocale().setLanguage(currentLoc.getLanguage());
					dest.getLocale().setCountry(currentLoc.getCountry());
				}

				selectedAlert.getAlertDestinations().add(dest);
			}
		} else /* (we also catch for when the media type flag is set to NO) */{
			// Unchecked types are flagged rather than removed from the list, so every destination
			// with that code stays in place with removal set.
			for (EachAlertDestination destination : selectedAlert
					.getAlertDestinations()) {
				if (destination.getMediaType().getCode().equals(code)) {
					destination.setRemoveDestinationIndicator(true);
				}
			}
		}
	}

	private void loadAlertTypes() {
		// Without the container or enrollment data there is nothing to show, so the activity is
		// closed.
		if (alertTypeContainer == null || activity.getEnrollmentResponse() == null) {
			activity.finish();
			return;
		}

		// The order of these lookups sets the order of the rows; types missing from the enrollment
		// get no row.
		SyleRix managedAlert = activity.getEnrollmentResponse()
				.getEnrollmentInfo().getDeliveryInstructions()
				.getDeliveryAlertByType("07");
		if (managedAlert != null) {
			addAlertTypeView(managedAlert);
		}

		managedAlert = activity.getEnrollmentResponse().getEnrollmentInfo()
				.getDeliveryInstructions()
				.getDeliveryAlertByType("01");
		if (managedAlert != null) {
			addAlertTypeView(managedAlert);
		}

		managedAlert = activity.getEnrollmentResponse().getEnrollmentInfo()
				.getDeliveryInstructions()
				.getDeliveryAlertByType("06");
		if (managedAlert != null) {
			addAlertTypeView(managedAlert);
		}

		managedAlert = activity.getEnrollmentResponse().getEnrollmentInfo()
				.getDeliveryInstructions()
				.getDeliveryAlertByType("03");
		if (managedAlert != null) {
			addAlertTypeView(managedAlert);
		}

		managedAlert = activity.getEnrollmentResponse().getEnrollmentInfo()
				.getDeliveryInstructions()
				.getDeliveryAlertByType("02");
		if (managedAlert != null) {
			addAlertTypeView(managedAlert);
		}

		managedAlert = activity.getEnrollmentResponse().getEnrollmentInfo()
				.getDeliveryInstructions().getDeliveryAlertByType("04");
		if (managedAlert != null) {
			addAlertTypeView(managedAlert);
		}
	}

	/**
	 * A box is checked for any destination of its code, whether or not it is flagged for removal.
	 */
	private void addAlertTypeView(SyleRix managedAlert) {

		AlertTypeView newAlertTypeView = new AlertTypeView(activity);

		// set the type
		newAlertTypeView.setAlertTypeCode(managedAlert.getType().getCode());
		newAlertTypeView.setAlertType(getAlertTypeLabel(managedAlert.getType()
				.getCode()));
		// set the check boxes from the existing destinations
		for (EachAlertDestination destination : managedAlert
				.getAlertDestinations()) {
			if (destination.getMediaType().getCode()
					.equals("04")) {
				newAlertTypeView.setEmailChecked(true);
			} else if (destination.getMediaType().getCode()
					.equals("12")) {
				newAlertTypeView.setSMSChecked(true);
			} else if (destination.getMediaType().getCode()
					.equals("01")) {
				newAlertTypeView.setVoiceChecked(true);
			}
		}

		// keep the alert on the view
		newAlertTypeView.setTag(managedAlert);

		// add to the display
		newAlertTypeView.setLayoutParams(new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT));
		alertTypeContainer.addView(newAlertTypeView);
	}

	/**
	 * Returns null for any code other than the six loaded by loadAlertTypes.
	 */
	private String getAlertTypeLabel(String code) {
		String label = null;
		if (code.equals("07")) {
			label = activity.getString(R.string.package_shipped);
		} else if (code.equals("01")) {
			label = activity.getString(R.string.delivery_alert_day_before_delivery);
		} else if (code.equals("06")) {
			label = activity.getString(R.string.delivery_alert_day_of_delivery);
		} else if (code.equals("03")) {
			label = activity.getString(R.string.delivery_alert_package_delivered);
		} else if (code.equals("02")) {
			label = activity.getString(R.string.delivery_alert_delivery_schedule_update);
		} else if (code.equals("04")) {
			label = activity.getString(R.string.delivery_alert_package_available_for_pickup);
		}
		return label;
	}
}
