package com.galberio.mobile.android.tracking.alerts;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.backgroundtasks.SubmitPackageDeliveryAlert;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.webservices.DCO.response.SubmitSyleRixResponse;
import com.galberio.mobile.webservices.DCO.type.SyleRix;

import java.util.ArrayList;

import unnamed.AlertRecipientsListener;
import unnamed.AlertSelectionListener;

/**
 * A package's delivery alerts, opened from its tracking details' MyChoice options (request code
 * 210) with the alerts it has ("PACKAGE_DELIVERY_ALERTS"), its number ("trackingNumber") and the
 * member's country ("ENROLLMENT_COUNTRY"): the alert types are chosen, then their recipients, and
 * the alerts are saved through the DCO service; a save closes the screen with RESULT_OK.
 */
public class PackageSyleRixActivity extends AppBase implements AlertSelectionListener, AlertRecipientsListener {

	private Bundle extras = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		container.setId(R.id.alertsFragmentContainer);
		setContentView(container);
		extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();

		if (savedInstanceState == null) {
			PackageAlertsSelectionFragment selection = new PackageAlertsSelectionFragment();
			selection.setArguments(extras);
			selection.setCallback(this);
			addFragment(selection, R.id.alertsFragmentContainer, false, true);
		}
	}

	@Override
	public void onAlertsSelected(ArrayList<SyleRix> alerts) {
		PackageAlertsRecipientsFragment recipients = new PackageAlertsRecipientsFragment();
		recipients.setArguments(extras);
		recipients.setSyleRix(alerts);
		recipients.setCountryCode(extras.getString("ENROLLMENT_COUNTRY"));
		recipients.setAlertsCallback(this);
		addFragment(recipients, R.id.alertsFragmentContainer, false, true);
	}

	@Override
	public void onRecipientsSelected(ArrayList<SyleRix> alerts) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("SERIALIZED_DELIVERY_ALERTS_LIST", alerts);
		bundle.putString("TRACK_NUMBER", extras.getString("trackingNumber"));
		new SubmitPackageDeliveryAlert(this, new SubmitPackageDeliveryAlert.OnSubmitPackageDeliveryAlertListener() {
			@Override
			public void onSubmitPackageDeliveryAlertRequestComplete(SubmitSyleRixResponse response, ArrayList<SyleRix> saved) {
				dismissProgressDialog();
				if (response == null) {
					Utils.showToast(PackageSyleRixActivity.this, R.string.code_9650000);
				} else if (response.isFaultResponse()) {
					Utils.showToast(PackageSyleRixActivity.this,
							ErrorUtils.getEnrollmentErrorString(PackageSyleRixActivity.this, response.getError().getErrorDetails()));
				} else {
					Utils.showToast(PackageSyleRixActivity.this, R.string.saved_package_alerts);
					setResult(RESULT_OK);
					finish();
				}
			}
		}).execute(bundle);
	}

	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			popBackStack();
		} else {
			finish();
		}
	}
}
