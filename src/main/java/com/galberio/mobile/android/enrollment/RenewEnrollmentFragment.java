/*
 * Drives the renewal screen for an existing enrollment. When the view is created it requests the
 * subscription fee and shows a loading child of a ViewAnimator until the fee arrives. The user can
 * then pick or add a payment option and apply or remove a promotion code, which rewrites the total
 * charge. The continue button submits the renewal and, on success, replaces this fragment with a
 * confirmation page. The fields totalCharge, promoCode and selectedPaymentOption hold the state
 * that these callbacks share, and onAttach must read the enrollment argument before onViewCreated
 * builds the fee request from it.
 */
package com.galberio.mobile.android.enrollment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddPaymentCardActivity;
import com.galberio.mobile.android.common.EnrollmentAction;
import com.galberio.mobile.android.common.EnrollmentType;
import com.galberio.mobile.android.common.MyChoicePromoCodeView;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.enrollment.parse.ParseSubscriptionFeeResponse;
import com.galberio.mobile.webservices.enrollment.request.GetSubscriptionFeeRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.GetSubscriptionFeeResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.PromotionResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.android.util.ErrorUtils;
import com.galberio.mobile.android.util.MyChoiceUtils;
import com.galberio.mobile.android.adapters.PaymentOptionsAdapter;
import com.galberio.mobile.android.util.UserProfileUtils;
import com.galberio.mobile.android.common.PromotionRequestObject;
import com.galberio.mobile.android.common.WebServiceRequestObject;

/**
 * Implements the promo code view's listener, so onValidate and onRemove are called by that view
 * when the user applies or clears a code.
 */
public class RenewEnrollmentFragment extends UPSFragment
	implements MyChoicePromoCodeView.PromoCodeListener {
	private ViewAnimator animator = null;

	private TextView loadingLabel = null;

	private TextView totalChargesLabel = null;

	private Bundle arguments = null;

	/**
	 * Enrollment passed in through the fragment arguments. Its enrollment number and delivery
	 * country feed the fee and promotion requests, and it also supplies user info for the add-card
	 * screen.
	 */
	private EnrollmentResponse enrollmentResponse = null;

	private Dialog paymentDialog = null;

	private TextView selectedPaymentText = null;

	private ArrayList<PaymentOptions> paymentOptionsList = null;

	private View editPaymentPanel = null;

	private PaymentOptions selectedPaymentOption = null;

	private Button continueButton = null;

	/**
	 * Code sent with the renewal. It is empty when no promotion is applied and is set only after
	 * the server accepts a code.
	 */
	private String promoCode = "";

	private boolean promoApplied = false;

	/**
	 * Amount the renewal will charge. Zero means no payment option is needed, and the continue
	 * button then submits with a null option.
	 */
	private double totalCharge = 0;

	private MyChoicePromoCodeView promoCodeView = null;

	private GetSubscriptionFeeResponse subscriptionFeeResponse;

	private PromotionResponse promotionResponse;

	/**
	 * Set when a payment options load returns null, so later taps on the card list open the
	 * chooser with its empty state instead of reloading.
	 */
	private boolean paymentLoadFailed = false;

	/**
	 * @see android.support.v4.app.Fragment#onAttach(android.app.Activity)
	 */
	@Override
	public void onAttach(Activity activity) {
		// Casts the host to AppBase, which is required because later calls use AppBase methods
		// such as getWebServiceHandler and setCurrentFragment. The fragment arguments must contain
		// ENROLL_UPGRADE_INFO, or later uses of enrollmentResponse fail.
		this.activity = (AppBase) activity;
		arguments = getArguments();
		enrollmentResponse = (EnrollmentResponse) arguments
			.getSerializable("ENROLL_UPGRADE_INFO");
		super.onAttach(activity);
	}

	/**
	 * @see android.support.v4.app.Fragment#onCreateView(android.view.LayoutInflater,
	 *      android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		return inflater.inflate(
			R.layout.enroll_payment_info_auto_renew_layout, container, false);
	}

	/**
	 * @see android.support.v4.app.Fragment#onResume()
	 */
	@Override
	public void onResume() {
		// Registers this fragment as current on the activity; onEnrollmentResponse later passes
		// getCurrentFragment() when swapping in the confirmation page.
		if (activity != null) {
			activity.setCurrentFragment(this);
		}
		super.onResume();
	}

	/**
	 * @see android.support.v4.app.Fragment#onViewCreated(android.view.View,
	 *      android.os.Bundle)
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Child 0 of the animator is the loading state and child 1 the content. updateFeeDisplay
		// switches to child 1 once the fee is known.
		animator = (ViewAnimator) getView().findViewById(R.id.renewAnimator);
		loadingLabel = (TextView) animator.findViewById(R.id.lblLoading);
		if (loadingLabel != null) {
			loadingLabel.setText(R.string.retrieve_rates);
		}
		animator.setDisplayedChild(0);

		// The fee request is asynchronous, so the remaining views and listeners are wired before
		// its callback can update them.
		requestSubscriptionFee();

		selectedPaymentText = (TextView) getView().findViewById(
			R.id.lblSelectedText);
		selectedPaymentText.setHint(R.string.select_payment_card);

		getView().findViewById(R.id.creditCardList).setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Payment options are fetched at most once. After a successful load, or after
					// a load that returned null, later taps go straight to showPaymentChooser,
					// which shows the no-card label when the list is null or empty.
					if (paymentOptionsList == null && !paymentLoadFailed) {
						UserProfileUtils.getPaymentOptions(activity,
							new UserProfileUtils.ProfilePaymentOptionsListener() {
								@Override
								public void loadedPaymentOptions(
									ArrayList<PaymentOptions> paymentOptions) {
									paymentOptionsList = paymentOptions;
									paymentLoadFailed = paymentOptionsList == null;
									// The loaded callback can arrive after the screen has changed,
									// so the chooser opens only while the activity exists and is
									// not suppressing login.
									if (activity != null
										&& !activity.isSuppressLogin()) {
										showPaymentChooser();
									}
								}
							}, getResources().getString(R.string.loading));
					}
					else {
						showPaymentChooser();
					}
				}
			});
		totalChargesLabel = (TextView) getView().findViewById(
			R.id.enrollPaymentTotalCharges);
		setupPromoCodeView(getView());
		editPaymentPanel = getView().findViewById(R.id.pnlEditPaymentInfo);
		continueButton = (Button) getView().findViewById(
			R.id.enrollPaymentContinueBtn);
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A positive charge needs a chosen option. For example, a promo that discounts the
				// fee to 0.00 sets totalCharge to 0, so the renewal is submitted with a null
				// option and no selection is required.
				if (totalCharge > 0 && selectedPaymentOption == null) {
					Utils.showToast(activity, R.string.select_payment_card);
				}
				else if (totalCharge == 0) {
					// submit passing null to represent we are not using a
					// payment option
					submitPayment(null);
				}
				else {
					submitPayment(selectedPaymentOption);
				}
			}
		});

		super.onViewCreated(view, savedInstanceState);
	}
	/**
	 * Builds a RENEW promotion request. The enrollment number comes from the activity's current
	 * enrollment response, while the country comes from the delivery address of this fragment's
	 * argument. isRemove sets the cancel flag so the same request shape serves both apply and
	 * remove.
	 */
	private PromotionRequestObject buildRenewRequest(boolean isRemove) {
		PromotionRequestObject promoReq = new PromotionRequestObject();

		promoReq.setAction(EnrollmentAction.RENEW);
		promoReq.setEnrollmentNumber(activity.getEnrollmentResponse().getEnrollmentInfo()
			.getEnrollmentNumber());
		promoReq.setCountry(enrollmentResponse.getEnrollmentInfo().getDeliveryAddress()
			.getCountry());
		promoReq.setRenewal(true);
		promoReq.setRequestCancel(isRemove);

		return promoReq;
	}

	@Override
	public void onSubscriptionFee(GetSubscriptionFeeResponse response) {
		// Reads the stored subscriptionFeeResponse field rather than the parameter; the caller
		// assigns that field just before calling. The UI is updated only when the view exists and
		// login is not suppressed.
		try {
			if (getView() != null && activity != null
				&& !activity.isSuppressLogin()) {
				// view is ready
				if (subscriptionFeeResponse != null) {
					totalCharge = Utils.formatDouble(subscriptionFeeResponse
						.getSubscriptionFee().getAmount(), activity);
					updateFeeDisplay();
				}
			}
		}
		catch (Exception e) {
			// Any exception while reading or showing the fee closes the screen. It pops the back
			// stack if it has entries and otherwise finishes the activity.
			e.printStackTrace();
			if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
				activity.popBackStack();
			}
			else {
				activity.finish();
			}
		}
	}

	public void updateFeeDisplay() {
		// The animator leaves the loading child even when the later check fails, so the content
		// child is shown without fee text in that case.
		animator.setDisplayedChild(1);
		if (isAttachedToActivity() && !isDestroyedState()) {
			// Shows the amount followed by the currency code. The promo path instead writes the
			// currency code first and a two-decimal amount.
			String totalCharges = Utils.formatAmount(subscriptionFeeResponse
				.getSubscriptionFee().getAmount(), activity)
				+ " "
				+ subscriptionFeeResponse.getSubscriptionFee().getCurrencyCode();
			totalChargesLabel.setText(totalCharges);

			TextView expirationPanel = (TextView) getView().findViewById(
				R.id.enrollExpirationDate);
			expirationPanel.setText("Expires "
				+ subscriptionFeeResponse.getSubscriptionFee()
					.getSubscriptionExpirationDate());
		}

	}

	private void showPaymentChooser() {
		LinearLayout paymentOptionsView = (LinearLayout) activity
			.getLayoutInflater().inflate(R.layout.payment_options_view, null,
				false);
		// The dialog is created once and reused. Its content view is replaced with a freshly
		// inflated options layout on every open, so a stale list is never shown.
		if (paymentDialog == null) {
			paymentDialog = new Dialog(activity);
			paymentDialog.setTitle(R.string.paymentMethod);
		}
		ListView paymentList = (ListView) paymentOptionsView
			.findViewById(R.id.paymentList);
		if (paymentOptionsList != null && paymentOptionsList.size() > 0) {
			// The adapter gets an array copy of the list. Clicks index back into
			// paymentOptionsList, which stays aligned because both hold the same order.
			final PaymentOptions[] options = paymentOptionsList
				.toArray(new PaymentOptions[paymentOptionsList.size()]);
			PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(activity,
				android.R.layout.simple_spinner_item, options);
			paymentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
					int position, long id) {
					// Guards against positions beyond the adapter's items, such as footer or
					// header rows, before reading the list.
					if (position < options.length) {
						selectedPaymentOption = paymentOptionsList
							.get(position);
						if (selectedPaymentText != null) {
							// Display text depends on the option type: card name plus number,
							// account name plus number, or PayPal name plus displayable number.
							// Other types leave the text unchanged but still select the option.
							if (selectedPaymentOption.getType() == PaymentType.CARD) {
								selectedPaymentText.setText(Utils
									.getCreditCardNameFromType(selectedPaymentOption
										.getCreditCard().getCardType())
									+ " "
									+ selectedPaymentOption.getCreditCard()
										.getCardNumber());
							}
							else if (selectedPaymentOption.getType() == PaymentType.UPSACCOUNT) {
								selectedPaymentText.setText(selectedPaymentOption
									.getAccountEntry().getAccountName()
									+ " "
									+ selectedPaymentOption.getAccountEntry()
										.getAccountNumber());
							}
							else if (selectedPaymentOption.getType() == PaymentType.PAYPAL) {
								selectedPaymentText.setText(selectedPaymentOption
									.getPaypalAccount().getAccountName()
									+ " "
									+ selectedPaymentOption.getPaypalAccount()
										.getDisplayableAccountNumber());
							}
						}

						paymentDialog.dismiss();
					}
				}
			});
			paymentList.setAdapter(adapter);
			Utils.setListViewHeightBasedOnChildren(paymentList);
		}
		else {
			paymentList.setVisibility(View.GONE);
			paymentOptionsView.findViewById(R.id.lblNoCardOnFile)
				.setVisibility(View.VISIBLE);
		}

		RelativeLayout addNewCardPanel = (RelativeLayout) paymentOptionsView
			.findViewById(R.id.pnlAddNewCard);
		if (addNewCardPanel != null) {
			addNewCardPanel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the add-card activity for a result with request code 700 on the host
					// activity, so the result is delivered to the activity rather than to this
					// fragment.
					Intent i = new Intent(activity,
						AddPaymentCardActivity.class);
					i
						.putExtra(
							"UserInfo",
							MyChoiceEnrollmentMainActivity
								.getUserInfoFromEnrollment(enrollmentResponse));
					activity.startActivityForResult(i, 700);
					paymentDialog.dismiss();
				}
			});
		}

		paymentDialog.setContentView(paymentOptionsView);
		paymentDialog.show();
	}

	private void setupPromoCodeView(View view) {
		promoCodeView = (MyChoicePromoCodeView) view
			.findViewById(R.id.addPromotionCodeView);
		promoCodeView.setValidateListener(this);
	}

	/**
	 * A true result applies the discounted amount from promotionResponse, while false restores the
	 * full fee and clears promoCode. Nothing changes unless both the label and the fee response
	 * exist.
	 */
	private void applyPromoResult(boolean promoResult) {
		if (totalChargesLabel != null && subscriptionFeeResponse != null) {
			if (promoResult) {
				try {
					if (promotionResponse != null) {
						// The discounted amount arrives as a string. For example, "12.5" becomes
						// 12.5 and is shown as the currency code followed by "12.50". If parsing
						// throws, the exception is caught and totalCharge and promoCode keep their
						// previous values.
						totalCharge = Double
							.parseDouble(promotionResponse.getPromotionInformation()
								.getDiscountedAmount());
						promoCode = promotionResponse.getPromotionInformation()
							.getPromoCode();
						// A negative parsed amount still becomes totalCharge but is not written to
						// the label.
						if (totalCharge >= 0) {
							totalChargesLabel.setText(subscriptionFeeResponse
								.getSubscriptionFee().getCurrencyCode()
								+ " "
								+ new DecimalFormat("0.00").format(totalCharge));
						}
						// A free renewal hides the payment panel, and any previously chosen option
						// is dropped so that continue submits with null.
						if (editPaymentPanel != null) {
							editPaymentPanel
								.setVisibility((totalCharge == 0) ? View.GONE
									: View.VISIBLE);
						}
						if (selectedPaymentText != null && totalCharge == 0) {
							selectedPaymentText.setText("");
							selectedPaymentOption = null;
						}
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}

			}
			else {
				try {
					promoCode = "";
					if (subscriptionFeeResponse != null) {
						// The raw amount string is shown without reformatting, and totalCharge is
						// parsed back from that same string.
						totalChargesLabel
							.setText(subscriptionFeeResponse
								.getSubscriptionFee().getCurrencyCode()
								+ " "
								+ subscriptionFeeResponse.getSubscriptionFee()
									.getAmount());

						totalCharge = Double
							.parseDouble(subscriptionFeeResponse
								.getSubscriptionFee().getAmount());
					}
					if (editPaymentPanel != null) {
						editPaymentPanel.setVisibility(View.VISIBLE);
					}
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// The keyboard is hidden on every result, including when the early checks skip the update.
		activity.hideSoftInput();
	}

	@Override
	public void onEnrollmentResponse(MCEnrollmentResponse response) {
		// Ignores the response when the view is gone or the activity is in a retry action.
		if (getView() == null || activity.retryAction) {
			return;
		}
		if (response == null) {
			Utils.showToast(activity, R.string.code_9650000);
		}
		else {
			ResponseStatusCode responseCode = response.getResponseStatusCode();

			if (responseCode == ResponseStatusCode.FAULT_RESPONSE) {
				Utils.showToast(activity, ErrorUtils
					.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
			}
			else if (responseCode == ResponseStatusCode.SUCCESSFUL_RESPONSE) {
				Bundle bd = new Bundle();
				bd.putSerializable("ENROLLMENT_CONFIRMATION_DATA",
					response);
				bd.putBoolean("ENROLL_RENEW", true);
				// The value -1 equals Activity.RESULT_OK, marking the renewal as completed for
				// whoever started the activity.
				activity.setResult(-1);
				activity.setEnrollmentResponse(response);

				ConfirmationPageFragment fragment = new ConfirmationPageFragment();
				fragment.setArguments(bd);
				activity.showFragmentWithArg(fragment,
					activity.getCurrentFragment(),
					R.id.enrollmentFragmentContainer);
			}
			else {
				Utils.showToast(activity, R.string.code_9650000);
			}
		}
	}

	@Override
	public void onCreditCardInfo(CreditCardInformation cardInfo) {
		// A card entered directly is wrapped as a CARD option that requires authentication. Only a
		// masked number is shown in the selected text.
		selectedPaymentOption = new PaymentOptions();
		selectedPaymentOption.setType(PaymentType.CARD);
		selectedPaymentOption.setRequiringAuthentication(true);
		selectedPaymentOption.setCreditCard(cardInfo);
		if (selectedPaymentText != null) {
			selectedPaymentText.setText(Utils.getCreditCardNameFromType(cardInfo
				.getCardType())
				+ " " + Utils.maskCardNumber(cardInfo.getCardNumber()));
		}
	}
	private void submitPayment(PaymentOptions opt) {
		// Sends the current promoCode and a PREMIUM renewal. A null opt means the charge is zero.
		MyChoiceUtils.requestRenewal(activity, opt, promoCode,
			EnrollmentType.PREMIUM, new WebServiceHandlerFragment.ResponseCallback() {
				@Override
				public void onWebServiceResponse(WebServiceResponse response) {
					if (response == null) {
						Utils.showToast(activity, R.string.code_9650000);
					}
					else if (response.isFaultResponse()) {
						Utils.showToast(
							activity,
							ErrorUtils.getEnrollmentErrorString(activity, response
								.getError().getErrorDetails()));
					}
					else {
						// A non-fault response is cast to MCEnrollmentResponse and stored on the
						// activity. onEnrollmentResponse then checks its status code again to
						// decide between an error toast and the confirmation page.
						MCEnrollmentResponse enrollResponse = (MCEnrollmentResponse) response;
						activity.setEnrollmentResponse(enrollResponse);
						onEnrollmentResponse(enrollResponse);
					}
				}
			});
	}

	/**
	 * The promoCode parameter shadows the field, which is why the callback writes the field
	 * through RenewEnrollmentFragment.this.
	 */
	private void applyPromoCode(final PromotionRequestObject promoReq, final String promoCode) {
		MyChoiceUtils.requestValidatePromoCode(activity, promoReq, promoCode,
			new WebServiceHandlerFragment.ResponseCallback() {
				@Override
				public void onWebServiceResponse(WebServiceResponse response) {
					if (response == null) {
						Utils.showToast(
							activity,
							ErrorUtils.getEnrollmentErrorString(activity, null), true);
					}
					else if (response.isFaultResponse()) {
						Utils.showToast(
							activity,
							ErrorUtils.getEnrollmentErrorString(activity, response
								.getError().getErrorDetails()), true);
					}
					else {
						promotionResponse = (PromotionResponse) response;
						// a remove request clears the code, otherwise the validated code is shown
						if (promoReq.isRequestCancel()) {
							RenewEnrollmentFragment.this.promoCode = "";
							promoCodeView.clearPromoCode();
						}
						else {
							RenewEnrollmentFragment.this.promoCode = promoCode;
							promoCodeView.setValidatedPromoCode(promotionResponse
								.getPromotionInformation().getPromoTitle());
						}
						// A remove request always restores the full fee, even though the server's
						// promotion response was stored.
						applyPromoResult(promoReq.isRequestCancel() ? false : true);
					}
				}
			});
	}

	@Override
	public void onValidate(String promoCode) {
		// A validate builds a non-cancel request, while remove below builds a cancel request. Both
		// use the same server call and callback.
		applyPromoCode(buildRenewRequest(false), promoCode);
	}

	@Override
	public void onRemove(String promoCode) {
		applyPromoCode(buildRenewRequest(true), promoCode);
	}

	/**
	 * Requests the subscription fee for renewing the enrollment; on failure
	 * the screen is closed.
	 */

	private void requestSubscriptionFee() {
		GetSubscriptionFeeRequest request = new GetSubscriptionFeeRequest();
		// Country and normalized language come from the app locale so the fee is returned for the
		// user's region.
		request.getLocale()
			.setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(
			Utils.normalizeLanguage(AppValues.getLocale(activity)
				.getLanguage()));
		request.setRequestType("04");
		request.setEnrollmentNumber(enrollmentResponse.getEnrollmentInfo()
			.getEnrollmentNumber());

		WebServiceRequestObject webServiceRequest = new WebServiceRequestObject(request,
			AppValues.wsDomain,
			"MCEnrollment",
			"http://www.carrier.example/XMLSchema/XOLTWS/MCEnrollment/v1.0",
			getString(R.string.loading));
		webServiceRequest.setParser(
			ParseSubscriptionFeeResponse.getInstance());
		// The request is queued on the activity's web service handler. A null or fault response
		// shows an error and closes the screen the same way the fee display failure path does.
		activity.getWebServiceHandler().queueRequest(webServiceRequest,
			new WebServiceHandlerFragment.ResponseCallback() {
				@Override
				public void onWebServiceResponse(WebServiceResponse response) {
					if (response == null) {
						Utils.showToast(
							activity,
							ErrorUtils.getEnrollmentErrorString(activity, null), true);
						if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
							activity.popBackStack();
						}
						else {
							activity.finish();
						}
					}
					else if (response.isFaultResponse()) {
						Utils.showToast(
							activity,
							ErrorUtils.getEnrollmentErrorString(activity, response
								.getError().getErrorDetails()), true);
						if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
							activity.popBackStack();
						}
						else {
							activity.finish();
						}
					}
					else {
						// Stored before the callback because onSubscriptionFee and
						// updateFeeDisplay read the field, not the argument.
						subscriptionFeeResponse = (GetSubscriptionFeeResponse) response;
						onSubscriptionFee(subscriptionFeeResponse);
					}
				}
			});
	}
}
