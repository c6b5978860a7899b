/*
 * Offers two actions on the verification screen: sending a verification email to the address it
 * was given, and switching to ChangeEmailIdFragment. The host is captured as AppBase in onAttach
 * and used for tracking, fragment navigation and the web-service queue. The verification request
 * goes through the host's handler. Its callback finishes the host activity on every path except a
 * retry in progress, and shows a toast only on a successful status.
 */
package com.galberio.mobile.android.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.lib.UPSTextView;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;
import com.galberio.mobile.webservices.common.JsonRequest;
import com.galberio.mobile.webservices.login.request.EmailVerificationRequest;
import com.galberio.mobile.webservices.login.response.EmailVerificationResponseExt;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.common.WebServiceRequestObject;

public class EmailVerificationFragment extends UPSFragment {

	private AppBase activity3 = null;
	private String email = "";
	private UPSTextView changeEmailView = null;
	private UPSTextView sendToEmailView = null;
	
	private ProgressDialog progressDialog = null;

	/**
	 * The address shown on the send button. The no-argument constructor leaves it empty, so the
	 * button shows generic wording instead.
	 */
	public EmailVerificationFragment(String email) {
		this.email = email;
	}

	public EmailVerificationFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Sends a screen-view tracking event each time the fragment resumes.
		Utils.trackEvent("onScreenView", "register-enroll/verifyemail~Enrollment Verify Email~view~register/enroll", activity3, null);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.verify_email_layout, container, false);
	}

	@Override
	public void onAttach(Activity activity) {
		// The cast runs before super.onAttach. If the host activity is not an AppBase, this throws
		// a ClassCastException.
		activity3 = (AppBase) getActivity();
		super.onAttach(activity);
	}

	private void bindViews() {
		changeEmailView = (UPSTextView) getView().findViewById(
				R.id.changeEmailId);
		sendToEmailView = (UPSTextView) getView()
				.findViewById(R.id.sendToEmailId);

		if (!Utils.isNullOrEmpty(email)) {
			sendToEmailView.setText(getString(R.string.send_verify_email) + " "
					+ email);
		} else {
			sendToEmailView.setText(getString(R.string.send_verify_email)
					+ " my email id");
		}
		sendToEmailView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			 requestVerificationEmail();
			}
		});
		changeEmailView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ChangeEmailIdFragment fragment = new ChangeEmailIdFragment();
				// Adds the change screen to the same container. The activity's back handling pops
				// back from it.
				activity3.addFragment(fragment, R.id.emailVerificationLayout,
						false, true);
			}
		});
	}

	private void requestVerificationEmail() {
		EmailVerificationRequest emailVerificationRequest = new EmailVerificationRequest();
		
		JsonRequest emailJsonRequest = new JsonRequest();
		emailJsonRequest.setWebServiceRequest(emailVerificationRequest);
		WebServiceRequestObject wsRequest = new WebServiceRequestObject(
				emailJsonRequest, AppValues.wsDomain,
				EmailVerificationResponseExt.class, getString(R.string.loading),
				"Login");
		// Sets the read timeout for this call to 3000.
		wsRequest.setReadTimeOut(3000);
		activity3.getWebServiceHandler().queueRequest(wsRequest,
				new WebServiceHandlerFragment.ExtResponseCallback() {

					@Override
					public void onResponse(WebserviceResponseExt responseExt) {
						// While the host is retrying, the response is ignored and the activity
						// stays open.
						if (activity3.retryAction)
							return;

						if (responseExt == null) {
							activity3.finish();
							return;
						}

						EmailVerificationResponseExt emailVerificationResponseExt = (EmailVerificationResponseExt) responseExt;
						ResponseStatusCode responseCode = null;
						// A missing inner response leaves responseCode null, which takes the
						// non-success branch below.
						if (emailVerificationResponseExt != null
								&& emailVerificationResponseExt
										.getEmailVerificationResponse() != null){
							responseCode = emailVerificationResponseExt.getEmailVerificationResponse().getResponseStatusCode();
						}
						// Every outcome closes the activity; the confirmation message is shown
						// only for a successful status.
						if (responseCode != ResponseStatusCode.SUCCESSFUL_RESPONSE) {
							activity3.finish();
						} else {
							Utils.showToast(activity3, "EMAIL VERIFICATION REQUESTED");
							activity3.finish();
						}
					}

				});
	}

}
