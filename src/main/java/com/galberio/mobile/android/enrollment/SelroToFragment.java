/*
 * Runs the payment step of a membership enrollment or upgrade: it reads the subscription fee and
 * saved payment options from the fragment arguments, shows the total, and lets the user pick a
 * saved option, add a new card, or apply and remove promo codes. The fields chargeAmount,
 * promoCode, selPaymentOptions, ccInfo, newCardEntered and paymentInfo are shared between the
 * click handlers, the promo callbacks and the two submit methods. A promo response rewrites
 * chargeAmount, and a positive chargeAmount decides whether a payment choice is required and sent.
 * Pressing continue checks the payment choice and terms, then queues either an upgrade or a
 * complete-enrollment request through the host activity's web service handler and shows
 * confirmation on success.
 */
package com.galberio.mobile.android.enrollment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.UPSFragment;
import com.galberio.mobile.android.common.AddPaymentCardActivity;
import com.galberio.mobile.android.common.EnrollmentAction;
import com.galberio.mobile.android.common.MyChoicePromoCodeView;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment;
import com.galberio.mobile.constants.ResponseStatusCode;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.common.UserInfo;
import com.galberio.mobile.webservices.enrollment.parse.ParseMCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.request.CompleteEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.request.UpgradeEnrollmentRequest;
import com.galberio.mobile.webservices.enrollment.response.EnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.GetEnrollmentsResponse;
import com.galberio.mobile.webservices.enrollment.response.GetSubscriptionFeeResponse;
import com.galberio.mobile.webservices.enrollment.response.MCEnrollmentResponse;
import com.galberio.mobile.webservices.enrollment.response.PromotionResponse;
import com.galberio.mobile.webservices.enrollment.type.AccountInfo;
import com.galberio.mobile.webservices.enrollment.type.PaymentInfo;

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
 * Implements the promo code listener so the promo view's validate and remove actions arrive in
 * onValidate and onRemove.
 */
public class SelroToFragment extends UPSFragment implements MyChoicePromoCodeView.PromoCodeListener {
	/**
	 * Host activity, cast in onViewCreated; null until then, so the click handlers and callbacks
	 * that use it can only run after the view exists.
	 */
	private MyChoiceEnrollmentMainActivity activity = null;
	private View creditCardListView = null;
	private View chargeEditPanel = null;
	private ScrollView scrollView = null;
	private TextView selectedPaymentText = null;
	private Dialog paymentOptionsDialog = null;
	private ViewFlipper paymentInfoFlipper = null;
	/**
	 * Payment details sent with the request; rebuilt by buildPaymentInfo before each submit and
	 * overwritten for saved cards in submitCompleteEnrollment.
	 */
	private PaymentInfo paymentInfo = null;
	private PromotionResponse promotionResponse = null;
	/**
	 * Details of a newly entered card, set by onCreditCardInfo; cleared when an add-card flow
	 * starts or a promo brings the charge to zero.
	 */
	private CreditCardInformation ccInfo = null;
	/**
	 * Saved payment options from the arguments, or loaded on the first tap of the card list when
	 * the arguments had none.
	 */
	private ArrayList<PaymentOptions> paymentOptions = null;
	/**
	 * True only after onCreditCardInfo; when set, both submit paths send the new card and ignore
	 * selPaymentOptions.
	 */
	private boolean newCardEntered = false;
	private TextView termsText = null;
	private CheckBox termsCheckBox;
	/**
	 * Amount to charge: parsed from the fee, then replaced by a promo's discounted amount or
	 * restored on removal. Only a value above zero makes a payment choice required and adds
	 * payment fields to the request.
	 */
	private Double chargeAmount = 0.0;
	/**
	 * Empty until a promo is validated; applyPromoCode clears it again when a promo is removed.
	 */
	private String promoCode = "";
	/**
	 * Saved payment option picked from the dialog; cleared when a promo makes the charge zero.
	 */
	private PaymentOptions selPaymentOptions = null;
	/**
	 * Subscription fee read from the arguments; every total shown on screen is derived from it.
	 */
	private GetSubscriptionFeeResponse srb = null;
	/**
	 * Set only when the terms checkbox was visible and checked at submit, and passed to the
	 * upgrade request.
	 */
	private boolean updateTerms = false;
	/**
	 * Set before starting the add-card screen so the next onResume skips screen-view tracking
	 * exactly once.
	 */
	private boolean backFromAddCard = false;
	private ProgressDialog progressDialog = null;
	private TextView totalChargesAmountText = null;
	private MyChoicePromoCodeView promoCodeView = null;
	private TextView totalChargesText = null;
	/**
	 * Keeps the lazy payment-option load to a single successful run.
	 */
	private boolean isPaymentOptionsLoaded = false;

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
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only inflates; the views are looked up in onViewCreated because getView() returns the
		// root only after this method has returned.
		return inflater.inflate(R.layout.enroll_payment_info_layout, container, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The cast throws ClassCastException if the fragment is hosted by any other activity.
		activity = (MyChoiceEnrollmentMainActivity) this.getActivity();
		Bundle parser = getArguments();
		if (parser != null) {
			try {
				// The fee string is parsed into chargeAmount, so "49.99" gives 49.99. If any step
				// here throws, the exception is swallowed and the remaining fields keep their
				// defaults, leaving chargeAmount at 0.0.
				srb = (GetSubscriptionFeeResponse) parser.getSerializable("SUBSCRIPTION_FEE_DATA");
				paymentOptions = (ArrayList<PaymentOptions>) parser.getSerializable("CREDIT_CARD_LIST");
				chargeAmount = Double.parseDouble(srb.getSubscriptionFee().getAmount());

			} catch (Exception e) {
			}
		}

		// Must run after the arguments are read, because it fills the amount texts from srb, and
		// before the promo is re-applied, because that callback uses promoCodeView and the total
		// texts.
		initViews();

		// Re-validates a promo the activity already recorded, so a re-created screen shows the
		// discounted total and the code in the promo view.
		if (activity.isPromoApplied()) {
			if (!Utils.isNullOrEmpty(activity.getPromoCode())) {
				applyPromoCode(createPromoRequest(false), activity.getPromoCode());
				promoCodeView.setPromoCode(activity.getPromoCode());
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registers this fragment with the activity every time it becomes visible, including after
		// returning from another screen.
		if (activity != null)
			activity.setCurrentFragment(this);

		// Returning from the add-card screen resumes this fragment again; the flag stops that
		// resume from counting as a new screen view.
		if (backFromAddCard) {
			backFromAddCard = false;
		} else {
			Utils.trackEvent("onScreenView", "register-enroll/premium/payment~Enrollment Premium Payment~view~register/enroll",
					activity, null);
		}
	}

	private void initViews() {

		scrollView = (ScrollView) getView().findViewById(R.id.enrollPaymentScrollView);
		termsCheckBox = (CheckBox) getView().findViewById(R.id.upgrade_terms_agreement_checkbox);
		termsText = (TextView) getView().findViewById(R.id.checkboxText);

		creditCardListView = getView().findViewById(R.id.creditCardList);
		// The selected-payment label lives inside the card-list row, and the hint is shown until
		// an option is chosen.
		selectedPaymentText = (TextView) creditCardListView.findViewById(R.id.lblSelectedText);
		selectedPaymentText.setHint(R.string.select_payment_card);

		chargeEditPanel = getView().findViewById(R.id.pnlChargeEdit);
		paymentInfoFlipper = (ViewFlipper) chargeEditPanel.findViewById(R.id.vfPaymentInfo);
		// Starts the flipper on its first child.
		paymentInfoFlipper.setDisplayedChild(0);

		// Re-resolves the card-list row inside the charge panel; the click listener below is
		// attached to this view.
		creditCardListView = chargeEditPanel.findViewById(R.id.creditCardList);

		creditCardListView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// if payment options have not loaded, go off and load them
				if (paymentOptions == null && !isPaymentOptionsLoaded) {
					UserProfileUtils.getPaymentOptions(activity, new UserProfileUtils.ProfilePaymentOptionsListener() {

						@Override
						public void loadedPaymentOptions(ArrayList<PaymentOptions> paymentOptionsList) {
							paymentOptions = paymentOptionsList;
							isPaymentOptionsLoaded = true;
							showPaymentOptions();
						}
					}, getString(R.string.loading));
				} else {
					showPaymentOptions();
				}
			}
		});

		totalChargesText = (TextView) getView().findViewById(R.id.enrollPaymentTotalCharges);

		// Hides parts of the shared charge panel that this screen does not use.
		chargeEditPanel.findViewById(R.id.billShipChargeTo).setVisibility(View.GONE);
		chargeEditPanel.findViewById(R.id.chargesInfoText).setVisibility(View.GONE);
		chargeEditPanel.findViewById(R.id.welviNixCostTitle).setVisibility(View.GONE);

		totalChargesAmountText = (TextView) chargeEditPanel.findViewById(R.id.lblTotalChargesAmountOnly);

		chargeEditPanel.findViewById(R.id.dcoRatesViewgroup).setVisibility(View.GONE);

		TextView totalCharges = (TextView) getView().findViewById(R.id.enrollPaymentTotalCharges);
		TextView expiration = (TextView) getView().findViewById(R.id.enrollExpirationDate);
		// The totals are filled only when a fee is present. The two formatted texts use
		// Utils.formatAmount, while totalChargesAmountText gets the raw amount string until
		// updateTotalCharges rewrites it.
		if (srb != null && srb.getSubscriptionFee() != null) {
			totalCharges.setText(Utils.formatAmount(srb.getSubscriptionFee().getAmount(), activity) + " "
					+ srb.getSubscriptionFee().getCurrencyCode());
			totalChargesText.setText(Utils.formatAmount(srb.getSubscriptionFee().getAmount(), activity) + " "
					+ srb.getSubscriptionFee().getCurrencyCode());
			expiration.setText("Expires " + srb.getSubscriptionFee().getSubscriptionExpirationDate());
			totalChargesAmountText.setText(srb.getSubscriptionFee().getAmount() + " "
					+ srb.getSubscriptionFee().getCurrencyCode());
		}

		setupPromoCodeView(getView());

		// Complete enrollment button
		Button btnContinuePayment = (Button) getView().findViewById(R.id.enrollPaymentContinueBtn);

		// Upgrades reuse the same button with a different label.
		if (activity.isUpgrade()) {
			btnContinuePayment.setText(R.string.complete_upgrade);
		}

		btnContinuePayment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Utils.trackEvent("onButtonClick",
						"register-enroll/mcpremium/payment~MC Premium Enrollment Payment Information Selection~click~enrollment",
						activity, null);

				// check that a payment option has been selected when there is a charge
				if (chargeAmount > 0.00 && ccInfo == null && selPaymentOptions == null) {
					// For example, a promo that brings the charge to 0.0 lets the user continue
					// with no payment chosen.
					Utils.showToast(activity, R.string.select_payment_card);
					return;
				}

				// Service term checkbox if visible
				if (termsCheckBox.isShown()) {
					// updateTerms is set only on this path, so an unchecked visible box blocks
					// submission and a hidden box never sends the terms flag.
					if (termsCheckBox.isChecked()) {
						updateTerms = true;
						submitEnrollment();
					} else {
						Utils.showToast(activity, R.string.pleaseCheckToContinue);
					}
				}

				else {
					submitEnrollment();
				}
			}
		});

		// An upgrade shows the service terms if they have not been agreed to yet.
		if (activity.isUpgrade() && !activity.getEnrollmentResponse().getEnrollmentInfo().isAgreedToMyChoiceTerms()) {
			// Builds an HTML anchor for the service terms; the LinkMovementMethod set below makes
			// it clickable inside the TextView.
			String termsLinkString = String.format("<a href=\"%s\">%s</a>", Utils.getMyChoiceUrl(activity),
					activity.getString(R.string.service_terms));

			// Inserts the button label and the terms link into the agreement sentence resource.
			String termsConditionsString = activity.getResources().getString(R.string.agreeToOneAgreement,
					activity.getString(R.string.complete_upgrade), termsLinkString);

			termsText.setText(Utils.formatHtml(termsConditionsString, activity, null, true));
			termsText.setMovementMethod(LinkMovementMethod.getInstance());

			termsCheckBox.setVisibility(View.VISIBLE);
			termsText.setVisibility(View.VISIBLE);
			// The checkbox, its text and their container are all made visible together, since the
			// continue handler checks termsCheckBox.isShown().
			getView().findViewById(R.id.upgrade_terms_layout).setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Submits and enrollment or an upgrade, depending on the current state of
	 * the enrollment.
	 */
	private void submitEnrollment() {
		// The upgrade path builds paymentInfo here, before submitting, while the
		// complete-enrollment path builds it itself only when there is a charge.
		if (activity.isUpgrade()) {
			buildPaymentInfo();
			submitUpgrade();
		} else {
			submitCompleteEnrollment();
		}
	}

	/**
	 * Submits the upgrade request
	 */
	private void submitUpgrade() {
		// The dialog cannot be cancelled, so it stays up until the response callback calls
		// dismissProgressDialog.
		progressDialog = activity.showProgressDialog(activity.getString(R.string.complete_mc_upgrade));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();

		UpgradeEnrollmentRequest request = new UpgradeEnrollmentRequest();
		// Country and normalized language come from the app locale.
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));
		request.setCustomerAuthorizeDriverReleaseInd(activity.isMcEligibilityDone());

		// A stored device ID is preferred; otherwise one is read from the device.
		if (!Utils.isNullOrEmpty(AppValues.deviceID)) {
			request.setDeviceId(AppValues.deviceID);
		} else {
			request.setDeviceId(Utils.getDeviceId(activity));
		}

		// Identifies the existing enrollment being upgraded.
		request.setEnrollmentNumber(activity.getEnrollmentNumber3());
		// Sent even when empty, unlike the complete-enrollment path, which sets it only when
		// non-empty.
		request.setPromoCode(promoCode);
		// Payment is attached only when there is a charge, and a new card takes precedence over a
		// saved selection. A saved card is sent as its type followed by the last four digits, so
		// type "T" with a number ending 4321 gives "T4321".
		if (chargeAmount > 0) {
			if (newCardEntered) {
				request.setPaymentMethod("02");
				request.setPaymentInformation(this.paymentInfo);
			} else if (selPaymentOptions.getType() == PaymentType.CARD) {
				request.setPaymentMethod("02");
				PaymentInfo info = new PaymentInfo();
				info.setPaymentCardUsed(selPaymentOptions.getCreditCard().getCardType()
						+ selPaymentOptions.getCreditCard().getCardNumber()
								.substring(selPaymentOptions.getCreditCard().getCardNumber().length() - 4));
				request.setPaymentInformation(info);
			} else if (selPaymentOptions.getType() == PaymentType.UPSACCOUNT) {
				// A saved account sends its number and country instead of card data.
				request.setPaymentMethod("10");
				AccountInfo info = new AccountInfo();
				info.setAccountNumber(selPaymentOptions.getAccountEntry().getAccountNumber());
				info.setAccountCountry(selPaymentOptions.getAccountEntry().getCountryCode());
				request.setAccountInformation(info);
			} else if (selPaymentOptions.getType() == PaymentType.PAYPAL) {
				// PayPal sends only its method code, with no extra details.
				request.setPaymentMethod("12");
			}
		}
		request.setRequestType("01");

		if (updateTerms) {
			request.setUpdateTermsAndConditionsRequest(true);
		}

		// Wraps the request for the MCEnrollment service with its schema namespace; the parser
		// turns the reply into an MCEnrollmentResponse, which is what the success branch casts.
		WebServiceRequestObject wsRequest = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

		wsRequest.setParser(ParseMCEnrollmentResponse.getInstance());

		activity.getWebServiceHandler().queueRequest(wsRequest, new WebServiceHandlerFragment.ResponseCallback() {

			@Override
			public void onWebServiceResponse(WebServiceResponse response) {

				activity.dismissProgressDialog();

				// The dialog is dismissed before this check, so when the activity's retryAction
				// flag is set, the callback stops with no toast or navigation.
				if (activity.retryAction) {
					return;
				}

				// A null response shows a generic message, a fault shows text built from its error
				// details, and anything else is treated as success.
				if (response == null) {
					Utils.showToast(activity, R.string.code_9650000);
				} else if (response.getResponseStatusCode() == ResponseStatusCode.FAULT_RESPONSE) {
					Utils.showToast(activity,
							ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
				} else {
					// Show confirmation screen
					MCEnrollmentResponse enrollResponse = (MCEnrollmentResponse) response;
					// The response is stored on the activity before the confirmation screen is
					// shown with it.
					activity.setEnrollmentResponse(enrollResponse);
					activity.showConfirmation(enrollResponse);
				}
			}
		});

	}

	/**
	 * Submits the enrollment request
	 */
	private void submitCompleteEnrollment() {
		// Same progress-dialog handling as the upgrade path.
		progressDialog = activity.showProgressDialog(activity.getString(R.string.complete_enroll_dialog));
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		progressDialog.show();

		CompleteEnrollmentRequest request = new CompleteEnrollmentRequest();
		request.getLocale().setCountry(AppValues.getLocale(activity).getCountry());
		request.getLocale().setLanguage(Utils.normalizeLanguage(AppValues.getLocale(activity).getLanguage()));

		if (!Utils.isNullOrEmpty(AppValues.deviceID)) {
			request.setDeviceId(AppValues.deviceID);
		} else {
			request.setDeviceId(Utils.getDeviceId(activity));
		}

		// The promo code is sent only when one was validated.
		if (!Utils.isNullOrEmpty(promoCode)) {
			request.setPromoCode(promoCode);
		}

		// A new enrollment is identified by the activity's enrollment token rather than an
		// enrollment number.
		request.setEnrollmentToken(activity.getEnrollmentToken2());

		// Renewal is checked first, so a renewing premium member sends "03"; otherwise premium
		// sends "02" and all others send "01".
		String enrollOption = activity.isRenew() ? "03" : activity.isPremiumMcEnroll() ? "02" : "01";
		request.getRequest().getRequestOptions().add(enrollOption);

		// buildPaymentInfo assigns a new object every time, so paymentInfo is non-null in every
		// branch below.
		if (chargeAmount > 0) {
			buildPaymentInfo();
			if (newCardEntered) {
				request.setPaymentMethod("02");
				request.setPaymentInformation(this.paymentInfo);
			} else if (selPaymentOptions != null) {
				if (selPaymentOptions.getType() == PaymentType.CARD) {
					request.setPaymentMethod("02");
					// A saved card replaces paymentInfo with the type plus last four digits, in
					// the same format as the upgrade path.
					paymentInfo = new PaymentInfo();
					paymentInfo.setPaymentCardUsed(selPaymentOptions.getCreditCard().getCardType()
							+ selPaymentOptions.getCreditCard().getCardNumber().substring(
									selPaymentOptions.getCreditCard().getCardNumber().length() - 4));
					request.setPaymentInformation(paymentInfo);
				} else if (selPaymentOptions.getType() == PaymentType.UPSACCOUNT) {
					request.setPaymentMethod("10");
					AccountInfo info = new AccountInfo();
					info.setAccountNumber(selPaymentOptions.getAccountEntry().getAccountNumber());
					info.setAccountCountry(selPaymentOptions.getAccountEntry().getCountryCode());
					request.setAccountInformation(info);
				} else if (selPaymentOptions.getType() == PaymentType.PAYPAL) {
					request.setPaymentMethod("12");
				}
			} else if (activity.isPremiumMcEnroll() && chargeAmount > 0
					&& paymentInfo != null) {
				request.setPaymentMethod("02");
				request.setPaymentInformation(paymentInfo);
			}
		}
		if (!Utils.isNullOrEmpty(promoCode)) {
			request.setPromoCode(promoCode);
		}
		// The driver release indicator mirrors the activity's eligibility flag.
		request.setCustomerAuthorizeDriverReleaseInd(activity.isMcEligibilityDone());

		// Adds four supported media type codes to the request, in this order.
		request.getSupportedMediaTypes().add("04");
		request.getSupportedMediaTypes().add("12");
		request.getSupportedMediaTypes().add("01");
		request.getSupportedMediaTypes().add("05");

		WebServiceRequestObject wsRequest = new WebServiceRequestObject(request, AppValues.wsDomain, "MCEnrollment",
				"http://www.galberio.com/XMLSchema/XOLTWS/MCEnrollment/v1.0");

		wsRequest.setParser(ParseMCEnrollmentResponse.getInstance());

		activity.getWebServiceHandler().queueRequest(wsRequest, new WebServiceHandlerFragment.ResponseCallback() {

			@Override
			public void onWebServiceResponse(WebServiceResponse response) {

				activity.dismissProgressDialog();

				if (activity.retryAction) {
					return;
				}

				if (response == null) {
					Utils.showToast(activity, R.string.code_9650000);
				} else if (response.getResponseStatusCode() == ResponseStatusCode.FAULT_RESPONSE) {
					Utils.showToast(activity,
							ErrorUtils.getEnrollmentErrorString(activity, response.getError().getErrorDetails()));
				} else {
					final MCEnrollmentResponse enrollResponse = (MCEnrollmentResponse) response;
					final Bundle extra = new Bundle();
					if (srb != null) {
						extra.putSerializable("SUBSCRIPTION_FEE_DATA", srb);
					}
					// The response is stored first, and then the enrollment list is refreshed
					// before confirmation is shown.
					activity.setEnrollmentResponse(enrollResponse);

					MyChoiceUtils.getEnrollmentsList(activity, new WebServiceHandlerFragment.ResponseCallback() {

						@Override
						public void onWebServiceResponse(WebServiceResponse response) {
							if (response != null && !response.isFaultResponse()) {
								// Stored globally in AppValues so later screens read the summaries
								// that include this new enrollment.
								AppValues.enrollmentList = ((GetEnrollmentsResponse) response).getEnrollmentSummaries();
							}

							// Confirmation is shown whether or not the list call succeeded; only a
							// successful reply updates AppValues.enrollmentList.
							activity.showConfirmation(enrollResponse);
						}
					});
				}
			}
		});

	}

	/**
	 * Creates a promo request (for validation or removal)
	 * 
	 * @param removePromo
	 *            - If the promo is being removed, then this is true. False
	 *            otherwise
	 * @return PromotionRequestObject - The constructed promo request object.
	 */
	private PromotionRequestObject createPromoRequest(boolean removePromo) {
		// Fills the promo request from the activity's enrollment action: NEW sends the enrollment
		// token and the activity country, and UPGRADE sends the existing enrollment number. Any
		// exception is printed and the partly filled object is still returned.
		PromotionRequestObject pro = new PromotionRequestObject();

		try {

			// Enrollment data
			pro.setAction(activity.openSocialShare());
			// Each field not used by the action is set to an empty string.
			pro.setEnrollmentToken(activity.openSocialShare() == EnrollmentAction.NEW ? activity.getEnrollmentToken2() : "");
			pro.setEnrollmentNumber(activity.openSocialShare() == EnrollmentAction.UPGRADE ? activity.getEnrollmentResponse()
					.getEnrollmentInfo().getEnrollmentNumber() : "");
			// Any action other than NEW reads the country from the delivery address of the stored
			// enrollment response.
			pro.setCountry(activity.openSocialShare() == EnrollmentAction.NEW ? activity.getCountryCode() : activity
					.getEnrollmentResponse().getEnrollmentInfo().getDeliveryAddress().getCountry());

			pro.setPremiumEnrollment(activity.isPremiumMcEnroll());
			// A true value makes applyPromoCode clear the code and restore the full fee once the
			// reply arrives.
			pro.setRequestCancel(removePromo);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pro;
	}

	// Promotion code
	/**
	 * Sets up the promo code view
	 * 
	 * @param v
	 */
	private void setupPromoCodeView(View v) {
		// Gives the promo view the fragment's root as its parent and registers this fragment for
		// validate and remove callbacks.
		promoCodeView = (MyChoicePromoCodeView) getView().findViewById(R.id.addPromotionCodeView);
		promoCodeView.setParent((ViewGroup) getView());
		promoCodeView.setValidateListener(this);
	}

	/**
	 * Updates the total charges shown on the panel
	 * 
	 * @param isPromo
	 *            - Whether applying a promo (true) or using the default (false)
	 */
	private void updateTotalCharges(boolean isPromo) {
		// Does nothing unless the total text and the fee exist. Applying a promo parses the
		// discounted amount, so "12.5" shows "12.50" plus the currency and keeps the panel
		// visible, while "0" shows "0.00", hides the panel and clears the payment choice. A
		// negative amount leaves the texts unchanged, and a parse failure is caught with every
		// value left as it was.
		if (totalChargesText != null && srb != null) {
			if (isPromo) {
				try {
					if (promotionResponse != null) {
						chargeAmount = Double
								.parseDouble(promotionResponse.getPromotionInformation().getDiscountedAmount());
						String chargesStr = "";
						if (chargeAmount >= 0.00) {
							DecimalFormat priceFormat = new DecimalFormat("0.00");
							chargesStr = priceFormat.format(chargeAmount) + " "
									+ srb.getSubscriptionFee().getCurrencyCode();
							totalChargesText.setText(chargesStr);
							totalChargesAmountText.setText(chargesStr);
						}

						if (chargeEditPanel != null) {
							chargeEditPanel.setVisibility(chargeAmount == 0.00 ? View.GONE : View.VISIBLE);
						}

						// clear payment selection
						if (selectedPaymentText != null && chargeAmount == 0.00) {
							selectedPaymentText.setText("");
							selPaymentOptions = null;
							ccInfo = null;
							newCardEntered = false;
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				// Removal restores the full fee into the texts and chargeAmount and shows the
				// charge panel again.
				try {
					if (srb != null) {
						totalChargesText.setText(Utils.formatAmount(srb.getSubscriptionFee().getAmount(), activity) + " "
								+ srb.getSubscriptionFee().getCurrencyCode());
						chargeAmount = Double.parseDouble(srb.getSubscriptionFee().getAmount());
						totalChargesAmountText.setText(Utils.formatAmount(srb.getSubscriptionFee().getAmount(), activity) + " "
								+ srb.getSubscriptionFee().getCurrencyCode());
					}
					if (chargeEditPanel != null) {
						chargeEditPanel.setVisibility(View.VISIBLE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Constructs the payment info object from a new credit card
	 */
	private void buildPaymentInfo() {
		// Always starts from a new object. A new card sends "NEW" with its full details, a non-new
		// ccInfo sends its type plus last four digits, and with neither the object stays empty.
		// newCardEntered and ccInfo are set together in onCreditCardInfo, so ccInfo is present
		// whenever the flag is true.
		paymentInfo = new PaymentInfo();
		if (newCardEntered) {
			paymentInfo.setPaymentCardUsed("NEW");
			paymentInfo.setCardNumber(ccInfo.getCardNumber());
			paymentInfo.setCardType(ccInfo.getCardType());
			paymentInfo.setExpirationMonth(ccInfo.getExpirationMonth());
			paymentInfo.setExpirationYear(ccInfo.getExpirationYear());
			paymentInfo.setVerificationCode(ccInfo.getVerificationCode());
			paymentInfo.setBillingAddress(ccInfo.getBillingAddress());
		} else if (ccInfo != null) {
			paymentInfo.setPaymentCardUsed(ccInfo.getCardType()
					+ ccInfo.getCardNumber().substring(ccInfo.getCardNumber().length() - 4));
		}
	}

	/**
	 * Shows a list of payment options
	 */
	private void showPaymentOptions() {
		// The layout is inflated on each call, while the dialog is created once and reused, with
		// its content replaced below.
		final LinearLayout paymentOptionsLayout = (LinearLayout) activity.getLayoutInflater().inflate(
				R.layout.payment_options_view, null, false);
		paymentOptionsLayout.setFocusableInTouchMode(true);
        if (paymentOptionsDialog == null) {
            paymentOptionsDialog = new Dialog(activity);
            paymentOptionsDialog.setTitle(R.string.billEnrollChargesTo);
        }

		ListView listView = (ListView) paymentOptionsLayout.findViewById(R.id.paymentList);

		if (paymentOptions != null && paymentOptions.size() > 0) {
			// The adapter gets an array copy; clicks are bounded by its length and read the list
			// at the same position, since both hold the same order.
			final PaymentOptions[] options = paymentOptions.toArray(new PaymentOptions[paymentOptions.size()]);
			PaymentOptionsAdapter adapter = new PaymentOptionsAdapter(activity, android.R.layout.simple_spinner_item,
					options);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					if (position < options.length) {
						// Choosing a saved option turns off the new-card flag, so submit uses this
						// selection.
						newCardEntered = false;
						selPaymentOptions = paymentOptions.get(position);
						if (selectedPaymentText != null) {
							// The label text depends on the option type: card name and number,
							// account name and number, or PayPal name and display number.
							if(selPaymentOptions.getType() == PaymentType.CARD)
								selectedPaymentText.setText(Utils.getCreditCardNameFromType(selPaymentOptions.getCreditCard().getCardType()) +" " + selPaymentOptions.getCreditCard().getCardNumber());
							else if(selPaymentOptions.getType() == PaymentType.UPSACCOUNT)
								selectedPaymentText.setText(selPaymentOptions.getAccountEntry().getAccountName() +" " + selPaymentOptions.getAccountEntry().getAccountNumber());
							else if(selPaymentOptions.getType() == PaymentType.PAYPAL)
								selectedPaymentText.setText(selPaymentOptions.getPaypalAccount().getAccountName() +" " + selPaymentOptions.getPaypalAccount().getDisplayableAccountNumber());
						}

						paymentOptionsDialog.dismiss();
					}

				}
			});
			listView.setAdapter(adapter);
			// Sizes the list to the height of its items.
			Utils.setListViewHeightBasedOnChildren(listView);

		} else {
			// With no options, the list is hidden and the no-card label is shown in its place.
			listView.setVisibility(View.GONE);
			paymentOptionsLayout.findViewById(R.id.lblNoCardOnFile).setVisibility(View.VISIBLE);
		}

		RelativeLayout addCardLayout = (RelativeLayout) paymentOptionsLayout.findViewById(R.id.pnlAddNewCard);
		if (addCardLayout != null) {
			addCardLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View paramAnonymousView) {
					// Starting the add-card flow clears any previous new card and its label,
					// passes UserInfo from the activity for hybrid enrollments or from the static
					// helper otherwise, and uses request code 700 for the activity's
					// onActivityResult.
					backFromAddCard = true;
					Intent intent = new Intent(activity, AddPaymentCardActivity.class);
					UserInfo userInfo = activity.isHybridEnrollment() ? activity.getUserInfo()
							: MyChoiceEnrollmentMainActivity.getUserInfoForEnrollment();
					newCardEntered = false;
					ccInfo = null;
					selectedPaymentText.setText("");
					intent.putExtra("UserInfo", userInfo);
					activity.startActivityForResult(intent, 700);
					paymentOptionsDialog.dismiss();
				}
			});
		}

		paymentOptionsDialog.setContentView(paymentOptionsLayout);
		paymentOptionsDialog.show();
	}

	@Override
	public void onCreditCardInfo(CreditCardInformation info) {
		// Stores the new card and flags it for submission; the label shows the card name and the
		// masked number.
		this.ccInfo = info;
		newCardEntered = true;
		if (selectedPaymentText != null) {
			selectedPaymentText.setText(Utils.getCreditCardNameFromType(info.getCardType()) +" " + Utils.maskCardNumber(info.getCardNumber()));
		}
	}

	@Override
	public void onValidate(String promoCodeString) {
		// Validation and removal share applyPromoCode and differ only in the cancel flag of the
		// request.
		applyPromoCode(createPromoRequest(false), promoCodeString);
	}

	@Override
	public void onRemove(String paramString) {
		applyPromoCode(createPromoRequest(true), paramString);
	}

	/**
	 * Applies a promo code
	 * 
	 * @param request
	 *            - The promo request
	 * @param promoCodeString
	 *            - The otential promo osde
	 */
	private void applyPromoCode(final PromotionRequestObject request, final String promoCodeString) {
		// A null reply or a fault shows an error toast and leaves the promo state untouched. On
		// success the response is stored, the code is cleared or saved according to the cancel
		// flag, and updateTotalCharges recomputes the charge.
		MyChoiceUtils.requestValidatePromoCode(activity, request, promoCodeString, new WebServiceHandlerFragment.ResponseCallback() {
			@Override
			public void onWebServiceResponse(WebServiceResponse response) {
				if (response == null) {
					Utils.showToast(activity, ErrorUtils
							.getEnrollmentErrorString(activity, null), true);
				} else if ((response).isFaultResponse()) {
					Utils
							.showToast(activity, ErrorUtils
									.getEnrollmentErrorString(activity, ((WebServiceResponse) response).getError()
											.getErrorDetails()), true);
				} else {
					promotionResponse = (PromotionResponse) response;
					if (request.isRequestCancel()) {
						promoCode = "";
						promoCodeView.clearPromoCode();
					} else {
						promoCode = promoCodeString;
						promoCodeView.setValidatedPromoCode(promotionResponse.getPromotionInformation().getPromoTitle());
					}

					// Removal passes false, which restores the full fee; validation passes true,
					// which applies the discounted amount.
					updateTotalCharges(request.isRequestCancel() ? false : true);
				}
			}
		});
	}
}
