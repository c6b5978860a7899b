/*
 * Runs the enrollment options step: it shows disclaimer texts and a shipment authorization
 * checkbox, then finishes the enrollment when the user continues. In onViewCreated it caches the
 * host MyChoiceEnrollmentMainActivity, and every later step reads flags from that reference or
 * reports back to it. Continue either hands off to the activity's subscription fee lookup or
 * builds a complete-enrollment request itself and queues it. On success it refreshes the shared
 * enrollment list, then stores the response on the activity and shows the confirmation.
 */
package com.galberio.mobile.android.enrollment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.CompleteEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetSubscriptionFeeResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.type.MCELocale;

import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;

public class EnrollmentOptionsFragment extends UPSFragment {

	private TextView checkboxTextView;

	private MyChoiceEnrollmentMainActivity mainActivity = null;

	private CheckBox shipAuthorizeCheckBox = null;
	private Button continueButton = null;

	private GetSubscriptionFeeResponse subscriptionFee = null;
	/**
	 * Holds the dialog shown in submitEnrollment; the response callback closes it through the
	 * activity's dismissProgressDialog, not through this field.
	 */
	private ProgressDialog progressDialog = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.enroll_options_layout, container,
				false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The cast throws ClassCastException if any other activity type hosts this fragment, and
		// initViews needs this reference set before it runs.
		mainActivity = (MyChoiceEnrollmentMainActivity) getActivity();
		initViews();
	}

	@Override
	public void onResume() {
		// mainActivity is only set in onViewCreated, so the guard skips pushFragment if resume
		// comes before a view exists; otherwise the activity is told again on every resume.
		if (mainActivity != null) {
			mainActivity.pushFragment(this);
		}
		super.onResume();
	}

	@Override
	public void onRefresh2() {
		super.onRefresh2();
	}

	private void initViews() {
		shipAuthorizeCheckBox = (CheckBox) getView().findViewById(
				R.id.enrollOptionsShipAuthorizeCheckBox);
		// The checkbox state is copied into the activity at once, so submitEnrollment reads it
		// from there as the driver release indicator rather than from the view.
		shipAuthorizeCheckBox
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						mainActivity.setMcEligibilityDone(isChecked);
					}
				});

		continueButton = (Button) getView().findViewById(
				R.id.enrollOptionsContinueBtn);
		continueButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Premium enrollments, upgrades and applied promotions go through the activity's
				// fee lookup and are not submitted from this fragment; only the remaining cases
				// submit here.
				if (mainActivity.isPremiumMcEnroll()
						|| mainActivity.isUpgrade()
						|| mainActivity.isPromoApplied()) {
					mainActivity.fetchSubscriptionFee();
				} else {
					submitEnrollment();
				}
			}
		});

		// Renew and upgrade show the current enrollment's description, so getCurrentEnrollment and
		// its enrollment info must be non-null in those modes.
		if (mainActivity.isUpgrade() || mainActivity.isRenew()) {
			TextView enrollmentNameTextView = (TextView) getView()
					.findViewById(R.id.enrollOptionsEnrollmentName);
			if (enrollmentNameTextView != null) {
				enrollmentNameTextView.setText(mainActivity
						.getCurrentEnrollment().getEnrollmentInfo()
						.getEnrollmentDescription());
				enrollmentNameTextView.setVisibility(View.VISIBLE);
			}
		}

		if (!mainActivity.isPremiumMcEnroll() && !mainActivity.isUpgrade()) {
		}

		// Index 0 is the authorization text and index 1 the checkbox label, so the array must hold
		// at least two entries or this throws.
		String[] disclaimerValues = Utils.getDisclaimerTexts(mainActivity, false);
		checkboxTextView = (TextView) getView().findViewById(R.id.checkboxText);
		checkboxTextView.setText(Html.fromHtml(disclaimerValues[1]));

		TextView authorizeShipmentTxtView = (TextView) getView().findViewById(
				R.id.authorizeShipmentText);
		// LinkMovementMethod makes links in the HTML authorization text tappable; the checkbox
		// label is rendered as HTML without it.
		authorizeShipmentTxtView.setMovementMethod(LinkMovementMethod
				.getInstance());
		authorizeShipmentTxtView.setText(Html.fromHtml(disclaimerValues[0]));
	}

	private void submitEnrollment() {
		// The dialog cannot be cancelled, so the user stays on this screen until the response
		// callback dismisses it.
		progressDialog = mainActivity.showProgressDialog(mainActivity
				.getString(R.string.complete_enroll_dialog));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();

		CompleteEnrollmentRequest completeEnrollmentRequest = new CompleteEnrollmentRequest();
		completeEnrollmentRequest.setEnrollmentToken(mainActivity
				.getEnrollmentToken2());
		// Country, Locale
		MCELocale locale = new MCELocale();
		locale.setCountry(AppValues.getLocale(mainActivity).getCountry());
		locale.setLanguage(Utils.normalizeLanguage(AppValues
				.getLocale(mainActivity).getLanguage()));
		completeEnrollmentRequest.setLocale(locale);

		String requestOptions = null;
		// The checks are ordered, so renew wins over premium: a renewal that is also premium sends
		// "03", and a plain enrollment sends "01".
		if (mainActivity.isRenew()) {
			requestOptions = "03";
		} else if (mainActivity.isPremiumMcEnroll()) {
			requestOptions = "02";
		} else {
			requestOptions = "01";
		}
		completeEnrollmentRequest.getRequest().getRequestOptions()
				.add(requestOptions);

		// Four supported media type codes are sent with each completion request, added in this
		// order.
		completeEnrollmentRequest
				.getSupportedMediaTypes()
				.add("04");
		completeEnrollmentRequest
				.getSupportedMediaTypes()
				.add("12");
		completeEnrollmentRequest
				.getSupportedMediaTypes()
				.add("01");
		completeEnrollmentRequest
				.getSupportedMediaTypes()
				.add("05");
		completeEnrollmentRequest.setCustomerAuthorizeDriverReleaseInd(mainActivity.isMcEligibilityDone());

		// The request targets the configured web service domain with the service name and XML
		// namespace, and it needs the parser set before it is queued.
		final WebServiceRequestObject request = new WebServiceRequestObject(
				completeEnrollmentRequest, AppValues.wsDomain,
				"MCEnrollment",
				"http://www.shipping.example/XMLSchema/XOLTWS/MCEnrollment/v1.0");

		request.setParser(ParseMCEnrollmentResponse.getInstance());
		mainActivity.getWebServiceHandler().queueRequest(request,
				new WebServiceHandlerFragment.ResponseCallback() {

					@Override
					public void onWebServiceResponse(
							final WebServiceResponse webServiceResponse) {

						// The dialog is dismissed before any branch, so the retry, null and error
						// paths all leave the screen usable again.
						mainActivity.dismissProgressDialog();

						// While the activity's retryAction flag is set, the response is dropped
						// after the dialog closes, with no toast and no confirmation.
						if (mainActivity.retryAction) {
							return;
						}

						// A null response shows a generic error toast; a status that is neither
						// fault nor success falls through with no message.
						if (webServiceResponse == null) {
							Utils.showToast(mainActivity,
									R.string.code_9650000, true);

						} else {
							// If an error occurred then show error
							// message to user
							ResponseStatusCode serviceResponseStatusCode = webServiceResponse
									.getResponseStatusCode();

							// A fault shows an enrollment-specific message built from the error
							// details, and it assumes getError is non-null on fault responses.
							if (serviceResponseStatusCode == ResponseStatusCode.FAULT_RESPONSE) {
								Utils
										.showToast(mainActivity,
												ErrorUtils
														.getEnrollmentErrorString(mainActivity,
																webServiceResponse
																		.getError()
																		.getErrorDetails()),
												true);

							} else if (serviceResponseStatusCode == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
								// Get the Response object
								final MCEnrollmentResponse enrollmentResponse = (MCEnrollmentResponse) webServiceResponse;
								final Bundle enrollmentDetails = new Bundle();
								if (subscriptionFee != null) {
									enrollmentDetails.putSerializable(
											"SUBSCRIPTION_FEE_DATA",
											subscriptionFee);
								}

								// The enrollment list is fetched again before the confirmation
								// appears; if that fetch fails or faults, only the list update is
								// skipped and the confirmation still shows.
								MyChoiceUtils.getEnrollmentsList(mainActivity, new WebServiceHandlerFragment.ResponseCallback() {

											@Override
											public void onWebServiceResponse(
													WebServiceResponse response) {

												if (response != null
														&& !response.isFaultResponse()) {
													AppValues.enrollmentList = ((GetEnrollmentsResponse) response)
															.getEnrollmentSummaries();
												}

												// The completion response is stored on the activity
												// before showConfirmation, so the confirmation step
												// can read it from there.
												mainActivity
														.setEnrollmentResponse((EnrollmentResponse) enrollmentResponse);
												mainActivity.showConfirmation(enrollmentResponse);
											}
										});
							}
						}
					}
				});
	}

}
