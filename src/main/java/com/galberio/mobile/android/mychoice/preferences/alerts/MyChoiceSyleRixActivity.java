package com.galberio.mobile.android.mychoice.preferences.alerts;

import android.os.Bundle;
import android.view.Menu;
import android.widget.FrameLayout;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.backgroundtasks.GetProfileUPSAccounts;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.interfaces.StandingOrderAlertOptionsSelectedListener;
import com.galberio.mobile.android.interfaces.StandingOrderAlertRecepientsAddedListener;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.UpdateSyleRixRequest;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.SyleRix;
import com.galberio.mobile.webservices.profile.type.UserInfo;

import java.util.ArrayList;

/**
 * The membership's delivery alerts, which the preferences start (request 210) for the MyChoice
 * alerts service (subcategory "888") and for a delivery-alerts call to action, over the enrollment
 * they hold: the alert types and their media are chosen, then their recipients (a new email field
 * offers the member's profile email), and the alerts are saved through the MCEnrollment service as
 * the preferences' push switch saves them; a save closes the screen with RESULT_OK.
 */
public class MyChoiceSyleRixActivity extends AppBase implements StandingOrderAlertOptionsSelectedListener,
		StandingOrderAlertRecepientsAddedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		container.setId(R.id.alertsFragmentContainer);
		setContentView(container);

		if (savedInstanceState == null) {
			StandingOrderAlertsSelectionFragment selection = new StandingOrderAlertsSelectionFragment();
			selection.setListener(this);
			addFragment(selection, R.id.alertsFragmentContainer, false, true);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		boolean shown = super.onCreateOptionsMenu(menu);
		// The recipients' save; each page shows or hides it.
		getMenuInflater().inflate(R.menu.save_menu, menu);
		return shown;
	}

	@Override
	public void onOptionsSelected(final ArrayList<SyleRix> options) {
		new GetProfileUPSAccounts(this, true, new GetProfileUPSAccounts.RetrieveProfileAccountListener() {
			@Override
			public void onRetrieveUPSAcccount(UserInfo userInformation) {
				StandingOrderAlertsRecipientsFragment recipients = new StandingOrderAlertsRecipientsFragment(
						MyChoiceSyleRixActivity.this, options, userInformation.getEmailAddress());
				addFragment(recipients, R.id.alertsFragmentContainer, false, true);
			}
		}).execute();
	}

	@Override
	public void onRecepientsAdded(ArrayList<SyleRix> recepients) {
		UpdateSyleRixRequest request = new UpdateSyleRixRequest();
		request.getLocale().setCountry(AppValues.getLocale(this).getCountry());
		request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(this).getLanguage()));
		request.setEnrollmentNumber(getEnrollmentResponse().getEnrollmentInfo().getEnrollmentNumber());
		request.setSyleRix(recepients);
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");

		WebServiceRequestObject serviceRequest = new WebServiceRequestObject.Builder(request).setDomain(AppValues.wsDomain)
				.setSoapAction("MCEnrollment").setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0")
				.setParser(ParseMCEnrollmentResponse.getInstance()).setActionMessage(getString(R.string.submittingDeliveryAlertRequest))
				.build();

		getWebServiceHandler().queueRequest(serviceRequest, new WebServiceHandlerFragment.ResponseCallback() {
			@Override
			public void onWebServiceResponse(WebServiceResponse response) {
				if (response == null) {
					Utils.showToast(MyChoiceSyleRixActivity.this, ErrorUtils.getEnrollmentErrorString(MyChoiceSyleRixActivity.this, null), true);
				} else if (response.isFaultResponse()) {
					Utils.showToast(MyChoiceSyleRixActivity.this,
							ErrorUtils.getEnrollmentErrorString(MyChoiceSyleRixActivity.this, response.getError().getErrorDetails()), true);
				} else {
					Utils.showToast(MyChoiceSyleRixActivity.this, R.string.delivery_alerts_updated);
					setEnrollmentResponse((MCEnrollmentResponse) response);
					setResult(RESULT_OK);
					finish();
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		closePage();
	}
}
