/*
 * Collects a user's payment options and profile details by queueing SOAP "Profile" requests
 * through the caller's web service handler. getPaymentOptions chains three requests: credit cards,
 * then authorized accounts, then PayPal accounts. Each request is queued from inside the previous
 * reply's callback, so they run in that order and all append to one shared list. The list reaches
 * the listener only after the PayPal reply. A null or fault reply skips that step's entries but
 * still moves on to the next request. getProfileUserInfo queues a single request and passes its
 * user info, or null, to its listener.
 */
package com.galberio.mobile.android.util;

import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.common.WebServiceHandlerFragment.ResponseCallback;
import com.galberio.mobile.android.common.WebServiceRequestObject;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.profile.parse.ParseProfileRetrieveAuthorizedAccountInfoResponse;
import com.galberio.mobile.webservices.profile.parse.ParseProfileRetrieveCreditCardInfoResponse;
import com.galberio.mobile.webservices.profile.parse.ParseProfileRetrievePayPalAccountInfoResponse;
import com.galberio.mobile.webservices.profile.parse.ParseProfileRetrieveUserInfoResponse;
import com.galberio.mobile.webservices.profile.request.ProfileRetrieveAuthorizedAccountInfoRequest;
import com.galberio.mobile.webservices.profile.request.ProfileRetrieveCreditCardInfoRequest;
import com.galberio.mobile.webservices.profile.request.ProfileRetrievePayPalAccountInfoRequest;
import com.galberio.mobile.webservices.profile.request.ProfileRetrieveUserInfoRequest;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveAuthorizedAccountInfoResponse;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveCreditCardInfoResponse;
import com.galberio.mobile.webservices.profile.response.ProfileRetrievePayPalAccountInfoResponse;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveUserInfoResponse;
import com.galberio.mobile.webservices.profile.type.CreditCard;
import com.galberio.mobile.webservices.profile.type.CreditCardListEntry;
import com.galberio.mobile.webservices.profile.type.PaypalAccount;
import com.galberio.mobile.webservices.profile.type.PaypalAccountListEntry;
import com.galberio.mobile.webservices.profile.type.UPSAccountEntry;
import com.galberio.mobile.webservices.profile.type.UserInfo;

import java.util.ArrayList;

/**
 * Holds only static helpers, and the private constructor keeps it from being instantiated.
 */
public class UserProfileUtils {

	/**
	 * private constructor.
	 */
	private UserProfileUtils() {
	}

	/**
	 * Interface listener for Payment in the profile
	 */
	public static interface ProfilePaymentOptionsListener {
		/**
		 * Called from the PayPal reply callback with the combined list, ordered cards, then
		 * accounts, then PayPal. The list may be empty but is never null.
		 */
		public void loadedPaymentOptions(final ArrayList<PaymentOptions> paymentList);
	}

	/**
	 * This method will fetch all payment options for the user
	 * 
	 * @param context
	 * @param progressText
	 */
	public static void getPaymentOptions(final AppBase context, final ProfilePaymentOptionsListener paymentListener,
			final String progressText) {

		// Shared by all three nested callbacks, which add to it in reply order. It is passed to
		// the listener as is, without a copy.
		final ArrayList<PaymentOptions> paymentOptions = new ArrayList<PaymentOptions>();
		try {

			final ProfileRetrieveCreditCardInfoRequest mProfileRetrieveCreditCardInfoRequest = new ProfileRetrieveCreditCardInfoRequest();
			// The parser set here decides the concrete response class, which is why the callback
			// can cast to ProfileRetrieveCreditCardInfoResponse.
			final WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(
					mProfileRetrieveCreditCardInfoRequest)
					.setDomain(AppValues.wsDomain)
					.setSoapAction("Profile")
					.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0")
					.setParser(ParseProfileRetrieveCreditCardInfoResponse.getInstance()).setActionMessage(progressText)
					.build();

			// Queueing returns at once, and results arrive later in the callback. If anything in
			// this try throws, the exception is only printed and the listener is never called.
			context.getWebServiceHandler().queueRequest(requestObj, new ResponseCallback() {

				@Override
				public void onWebServiceResponse(final WebServiceResponse responseObj) {
					// A null or fault reply adds no cards, but the code still falls through to
					// queue the account request below.
					if ((responseObj != null) && !responseObj.isFaultResponse()) {
						final ProfileRetrieveCreditCardInfoResponse mProfileRetrieveCreditCardInfoResponse = (ProfileRetrieveCreditCardInfoResponse) responseObj;
						final CreditCardListEntry cardList = mProfileRetrieveCreditCardInfoResponse
								.getCreditCardList();
						if (cardList != null) {
							for (CreditCard mCreditCard : cardList.getCreditCardListEntry()) {

								// A card is marked as default only when the reply names a default
								// account with a non-empty number.
								if ((mProfileRetrieveCreditCardInfoResponse.getDefaultAccount() != null)
										&& !Utils.isNullOrEmpty(mProfileRetrieveCreditCardInfoResponse
												.getDefaultAccount().getAccountNumber())) {

									// This match is case-sensitive, unlike the account match
									// further down, which ignores case.
									if (mCreditCard.getCardId().equals(
											mProfileRetrieveCreditCardInfoResponse.getDefaultAccount()
													.getAccountNumber())) {
										mCreditCard.setDefaultPaymentOption(true);
									}
								}

								// Every card is added, default or not, wrapped as a CARD option
								// built from Utils.getCreditCardInfo.
								paymentOptions.add(new PaymentOptions.PaymentOptionsBuilder().withType(PaymentType.CARD)
										.withCreditCard(Utils.getCreditCardInfo(mCreditCard)).build());

							}
						}
					}
					// The second request is queued whether or not the card reply succeeded. An
					// exception here is printed and ends the chain without calling the listener.
					try {
						final ProfileRetrieveAuthorizedAccountInfoRequest mProfileRetrieveAuthorizedAccountInfoRequest = new ProfileRetrieveAuthorizedAccountInfoRequest();
						final WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(
								mProfileRetrieveAuthorizedAccountInfoRequest)
								.setDomain(AppValues.wsDomain)
								.setSoapAction("Profile")
								.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0")
								.setParser(ParseProfileRetrieveAuthorizedAccountInfoResponse.getInstance())
								.setActionMessage(progressText).build();

						context.getWebServiceHandler().queueRequest(requestObj, new ResponseCallback() {

							@Override
							public void onWebServiceResponse(final WebServiceResponse responseObj) {
								if ((responseObj != null) && !responseObj.isFaultResponse()) {
									final ProfileRetrieveAuthorizedAccountInfoResponse mProfileRetrieveAuthorizedAccountInfoResponse = (ProfileRetrieveAuthorizedAccountInfoResponse) responseObj;
									// This check skips the loop when the account list is missing
									// or empty.
									if ((mProfileRetrieveAuthorizedAccountInfoResponse != null)
											&& (mProfileRetrieveAuthorizedAccountInfoResponse
													.getAuthorizedAccountList() != null)
											&& (mProfileRetrieveAuthorizedAccountInfoResponse
													.getAuthorizedAccountList().getAccountList().size() > 0)) {

										for (UPSAccountEntry mUPSAccountEntry : mProfileRetrieveAuthorizedAccountInfoResponse
												.getAuthorizedAccountList().getAccountList()) {
											if ((mProfileRetrieveAuthorizedAccountInfoResponse.getDefaultAccount() != null)
													&& !Utils.isNullOrEmpty(mProfileRetrieveAuthorizedAccountInfoResponse
															.getDefaultAccount().getAccountNumber())) {
												if (mUPSAccountEntry
														.getAccountNumber()
														.equalsIgnoreCase(
																mProfileRetrieveAuthorizedAccountInfoResponse
																		.getDefaultAccount().getAccountNumber())) {
													// The default marker is the string "true" rather
													// than a boolean.
													mUPSAccountEntry.setDefaultPaymentAccountIndicator("true");
												}
											}
											// Only accounts whose country code exactly equals the
											// app locale's country are kept. For example, with
											// locale country "DE", an entry coded "US" is dropped,
											// even if it was just marked as default.
											if (mUPSAccountEntry.getCountryCode().equals(
													AppValues.getLocale(context).getCountry())) {

												paymentOptions.add(new PaymentOptions.PaymentOptionsBuilder()
														.withType(PaymentType.UPSACCOUNT)
														.withAccountEntry(mUPSAccountEntry).build());
											}
										}
									}
								}
								// The third request is queued regardless of how the account reply
								// went, so the listener can still fire after earlier failures.
								try {
									final ProfileRetrievePayPalAccountInfoRequest mProfileRetrievePayPalAccountInfoRequest = new ProfileRetrievePayPalAccountInfoRequest();
									final WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(
											mProfileRetrievePayPalAccountInfoRequest)
											.setDomain(AppValues.wsDomain)
											.setSoapAction("Profile")
											.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0")
											.setParser(ParseProfileRetrievePayPalAccountInfoResponse.getInstance())
											.setActionMessage(progressText).build();

									context.getWebServiceHandler().queueRequest(requestObj, new ResponseCallback() {

										@Override
										public void onWebServiceResponse(final WebServiceResponse responseObj) {
											if ((responseObj != null) && !responseObj.isFaultResponse()) {
												final ProfileRetrievePayPalAccountInfoResponse mProfileRetrievePayPalAccountInfoResponse = (ProfileRetrievePayPalAccountInfoResponse) responseObj;
												if ((mProfileRetrievePayPalAccountInfoResponse != null)
														&& (mProfileRetrievePayPalAccountInfoResponse.getPaypalAccounts() != null)
														&& (mProfileRetrievePayPalAccountInfoResponse.getPaypalAccounts().size() > 0)) {

													// Each list entry is unwrapped through
													// getPaypalAccount before being stored as a PAYPAL
													// option.
													for (PaypalAccountListEntry mPaypalAccount : mProfileRetrievePayPalAccountInfoResponse
															.getPaypalAccounts()) {

														paymentOptions
																.add(new PaymentOptions.PaymentOptionsBuilder()
																		.withType(PaymentType.PAYPAL)
																		.withPaypalAccount(mPaypalAccount.getPaypalAccount()).build());
													}
												}
											}

											// With a null listener, the whole chain still runs and
											// the collected list is simply discarded.
											if (paymentListener != null) {
												paymentListener.loadedPaymentOptions(paymentOptions);
											}
										}

									});
								} catch (Exception e) {
									// If building or queueing the PayPal request fails, the
									// exception is only printed and the listener is never
									// notified.
									e.printStackTrace();
								}

							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
		} catch (Exception e) {
			// This catches failures in creating or queueing the first request only, since the
			// later callbacks run outside this try.
			e.printStackTrace();
		}

	}

	/**
	 * Interface Listener for Profile info
	 */
	public interface ProfileUserInfoListener {
		/**
		 * Receives null when the reply is missing or a fault, so implementations must handle null.
		 */
		public void onRetrieveUPSAcccount(final UserInfo userInfo);
	}

	/**
	 * This method takes a listener and returns the UPS account information and
	 * caller can use it
	 * 
	 * @param context
	 * @param profileListener
	 * @param progressText
	 */
	public static void getProfileUserInfo(final AppBase context, final ProfileUserInfoListener profileListener,
			final String progressText) {
		try {
			final ProfileRetrieveUserInfoRequest mRetrieveUserInfoRequest = new ProfileRetrieveUserInfoRequest();
			// Uses the same domain, SOAP action and schema as the payment requests, with the
			// user-info parser.
			final WebServiceRequestObject requestObj = new WebServiceRequestObject.Builder(mRetrieveUserInfoRequest)
					.setDomain(AppValues.wsDomain).setSoapAction("Profile")
					.setSoapSchema("http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0")
					.setParser(ParseProfileRetrieveUserInfoResponse.getInstance()).setActionMessage(progressText)
					.build();

			// The result is delivered only through the callback. An exception while queueing is
			// printed and the listener is not called.
			context.getWebServiceHandler().queueRequest(requestObj, new ResponseCallback() {

				@Override
				public void onWebServiceResponse(final WebServiceResponse responseObj) {
					// Starting at null means a missing or fault reply is reported to the listener
					// as null instead of being skipped.
					UserInfo userInfo = null;
					if ((responseObj != null) && !responseObj.isFaultResponse()) {
						final ProfileRetrieveUserInfoResponse accountResponse = (ProfileRetrieveUserInfoResponse) responseObj;
						userInfo = accountResponse.getUserInformation();
					}
					// The listener is called at most once per request, and a null listener is
					// simply ignored.
					if (profileListener != null) {
						profileListener.onRetrieveUPSAcccount(userInfo);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
