/*
 * Shows one row per alert type that the prior response marks eligible, pre-checks the media
 * already set for each row, and turns the checked boxes into a list of SyleRix alerts for the
 * listener. The prior response comes from the "PACKAGE_DELIVERY_ALERTS" argument in onViewCreated.
 * onViewCreated then binds the select button and builds the rows, in that order. Pressing select
 * walks the rows and hands the listener one alert per checked medium, and both menu items stay
 * hidden on this screen.
 */
package com.galberio.mobile.android.tracking.alerts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AlertTypeView;
import com.galberio.mobile.webservices.DCO.response.GetSyleRixResponse;
import com.galberio.mobile.webservices.DCO.type.SyleRix;

import java.util.ArrayList;

import unnamed.AlertSelectionListener;

/**
 * Selection screen for package alert types
 *
 */
public class PackageAlertsSelectionFragment extends UPSFragment {

    /**
     * Receives the selections; when null, pressing select has no effect outside this fragment.
     */
    private AlertSelectionListener callback = null;
    private GetSyleRixResponse alertsResponse = null;
    private LinearLayout alertTypeContainer = null;
    private Button selectButton = null;


    /**
     * Set callback for alert selections
     */
    public void setCallback(final AlertSelectionListener listener) {
        this.callback = listener;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.delivery_alerts_selection_layout,
                container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Turns on menu callbacks so onPrepareOptionsMenu can hide the save and delete items.
        setHasOptionsMenu(true);

        alertsResponse = (GetSyleRixResponse) getArguments()
                .getSerializable("PACKAGE_DELIVERY_ALERTS");
        bindViews();
        addAlertTypeViews();
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        // Both items are hidden, leaving the select button as the way forward from this screen.
        MenuItem item = menu.findItem(R.id.delete_item);
        if (item != null) {
            item.setVisible(false);
        }
        item = menu.findItem(R.id.save_item);
        if (item != null) {
            item.setVisible(false);
        }
        super.onPrepareOptionsMenu(menu);
    }


    /**
     * Bind member variables to views
     */
    private void bindViews() {
        alertTypeContainer = (LinearLayout) getView().findViewById(
                R.id.alertTypeContainer);
        selectButton = (Button) getView().findViewById(R.id.btnAlertTypesSelect);

        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Disabled while collectSelectedAlerts runs and enabled again as soon as it
                // returns, after the listener has been called.
                selectButton.setEnabled(false);
                collectSelectedAlerts();
                selectButton.setEnabled(true);
            }
        });

    }

    /**
     * Iterate the selected alert type list and create a list of package alerts
     * to do next action
     */
    private void collectSelectedAlerts() {
        // Stays empty when nothing is checked, and the listener still receives it.
        final ArrayList<SyleRix> selectedAlerts = new ArrayList<SyleRix>();
        if (alertTypeContainer != null
                && alertTypeContainer.getChildCount() > 0) {
            // Children that are not AlertTypeView rows are skipped.
            for (int i = 0; i < alertTypeContainer.getChildCount(); i++) {
                if (alertTypeContainer.getChildAt(i) != null
                        && alertTypeContainer.getChildAt(i) instanceof AlertTypeView) {
                    AlertTypeView temp = (AlertTypeView) alertTypeContainer
                            .getChildAt(i);
                    // Adds one alert per checked medium, using the same media codes as the
                    // recipients screen. For a row with code "002" and email and voice checked,
                    // the list gains ("002", "04") and ("002", "01").
                    if (temp.isEmailChecked()) {
                        final SyleRix option = new SyleRix();
                        option.setAlertType(temp.getAlertTypeCode());
                        option.setMediaType("04");
                        selectedAlerts.add(option);
                    }
                    if (temp.isSmsChecked()) {
                        final SyleRix option = new SyleRix();
                        option.setAlertType(temp.getAlertTypeCode());
                        option.setMediaType("12");
                        selectedAlerts.add(option);
                    }
                    if (temp.isVoiceChecked()) {
                        final SyleRix option = new SyleRix();
                        option.setAlertType(temp.getAlertTypeCode());
                        option.setMediaType("01");
                        selectedAlerts.add(option);
                    }
                }
            }

        }
        if (callback != null) {
            callback.onAlertsSelected(selectedAlerts);
        }
    }

    /**
     * Reads the supported alerts list and dynamically add the alerts, which are
     * eligible to the screen
     */
    private void addAlertTypeViews() {
        if (alertTypeContainer != null) {
            // Kept so the pre-check loop below can reach each row by type; a row left null means
            // that type is not eligible.
            AlertTypeView dayBeforeDelivery = null;
            AlertTypeView dayOfDelivery = null;
            AlertTypeView packageDelivered = null;
            AlertTypeView packageReadyForPickup = null;
            AlertTypeView scheduleUpdateAlert = null;

            // Each eligibility key maps to an alert type code: DBDALERT to 001, DODALERT to 002,
            // DELCONFALERT to 003, SCHEDULEUPDATEALERT to 016 and PICKUPALERT to 008. Rows are
            // added in this order, so the schedule update row comes before the pickup row.
            if (alertsResponse.isEligible("DBDALERT")) {
                dayBeforeDelivery = new AlertTypeView(activity);
                dayBeforeDelivery.setAlertTypeCode("001");
                dayBeforeDelivery.setAlertType(getString(R.string.delivery_alert_day_before_delivery));
                alertTypeContainer.addView(dayBeforeDelivery);
            }

            if (alertsResponse.isEligible("DODALERT")) {
                dayOfDelivery = new AlertTypeView(activity);
                dayOfDelivery.setAlertTypeCode("002");
                dayOfDelivery.setAlertType(getString(R.string.delivery_alert_day_of_delivery));
                alertTypeContainer.addView(dayOfDelivery);
            }

            if (alertsResponse.isEligible("DELCONFALERT")) {
                packageDelivered = new AlertTypeView(activity);
                packageDelivered.setAlertTypeCode("003");
                packageDelivered.setAlertType(getString(R.string.delivery_alert_package_delivered));
                alertTypeContainer.addView(packageDelivered);
            }

            if (alertsResponse.isEligible("SCHEDULEUPDATEALERT")) {
                scheduleUpdateAlert = new AlertTypeView(activity);
                scheduleUpdateAlert.setAlertTypeCode("016");
                scheduleUpdateAlert
                        .setAlertType(getString(R.string.delivery_alert_delivery_schedule_update));
                alertTypeContainer.addView(scheduleUpdateAlert);
            }

            if (alertsResponse.isEligible("PICKUPALERT")) {
                packageReadyForPickup = new AlertTypeView(activity);
                packageReadyForPickup.setAlertTypeCode("008");
                packageReadyForPickup
                        .setAlertType(getString(R.string.delivery_alert_package_available_for_pickup));
                alertTypeContainer.addView(packageReadyForPickup);
            }
            // Prior entries with eligibility "1" check the matching medium on their row. Entries
            // for types without a row, or with any other eligibility value, are ignored.
            for (final SyleRix response : alertsResponse
                    .getSyleRix()) {
                if (response.getAlertEligibility().equals("1")) {
                    if (response.getAlertType().equals("001")
                            && dayBeforeDelivery != null) {
                        applyMediaChecks(dayBeforeDelivery,
                                response.getMediaType());
                    } else if (response.getAlertType().equals("002")
                            && dayOfDelivery != null) {
                        applyMediaChecks(dayOfDelivery, response.getMediaType());
                    } else if (response.getAlertType().equals("003")
                            && packageDelivered != null) {
                        applyMediaChecks(packageDelivered,
                                response.getMediaType());
                    } else if (response.getAlertType().equals("016")
                            && scheduleUpdateAlert != null) {
                        applyMediaChecks(scheduleUpdateAlert,
                                response.getMediaType());
                    } else if (response.getAlertType().equals("008")
                            && packageReadyForPickup != null) {
                        applyMediaChecks(packageReadyForPickup,
                                response.getMediaType());
                    }
                }
            }
        }
    }

    /**
     * Set checks for alert media types
     */
    private void applyMediaChecks(final AlertTypeView alertRow, final String mediaTypeCode) {
        // Unknown media codes check nothing, and boxes are only ever set, never cleared.
        if (mediaTypeCode.equals("04")) {
            alertRow.setEmailChecked(true);
        } else if (mediaTypeCode.equals("12")) {
            alertRow.setSMSChecked(true);
        } else if (mediaTypeCode.equals("01")) {
            alertRow.setVoiceChecked(true);
        }
    }

}
