/*
 * Collects the user's stored payment methods on a worker thread by calling three profile
 * web-service operations in turn: saved cards, then authorized accounts, then the accounts from
 * ProfileRetrievePayPalAccountInfoRequest. Each reply is parsed and turned into PaymentOptions
 * entries in one shared list, so cards always come first. context.retryAction gates the second and
 * third calls and the whole of onPostExecute. onPostExecute dismisses the optional progress dialog
 * and passes the list, which may be null, to the onPaymentRetrievedListener.
 */
package com.galberio.mobile.android.backgroundtasks;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.galberio.mobile.android.R;
import com.galberio.mobile.android.base.AppBase;
import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.android.common.PaymentType;
import com.galberio.mobile.android.util.Utils;
import com.galberio.mobile.constants.AppValues;
import com.galberio.mobile.webservices.profile.parse.ParseProfileRetrieveAuthorizedAccountInfoResponse;
import com.galberio.mobile.webservices.profile.parse.ParseProfileRetrieveCreditCardInfoResponse;
import com.galberio.mobile.webservices.profile.parse.ParseProfileRetrievePayPalAccountInfoResponse;
import com.galberio.mobile.webservices.profile.request.ProfileRetrieveAuthorizedAccountInfoRequest;
import com.galberio.mobile.webservices.profile.request.ProfileRetrieveCreditCardInfoRequest;
import com.galberio.mobile.webservices.profile.request.ProfileRetrievePayPalAccountInfoRequest;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveAuthorizedAccountInfoResponse;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveCreditCardInfoResponse;
import com.galberio.mobile.webservices.profile.response.ProfileRetrievePayPalAccountInfoResponse;
import com.galberio.mobile.webservices.profile.type.CreditCard;
import com.galberio.mobile.webservices.profile.type.CreditCardListEntry;
import com.galberio.mobile.webservices.profile.type.PaypalAccountListEntry;
import com.galberio.mobile.webservices.profile.type.UPSAccountEntry;

import java.util.ArrayList;

public class GetPaymentOptions extends
		AsyncTask<Void, Void, ArrayList<PaymentOptions>> {

	public interface onPaymentRetrievedListener {
		public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> paymentOptionList);
	}

	private ProfileRetrieveCreditCardInfoResponse cardResponse = null;
	private ProfileRetrieveAuthorizedAccountInfoResponse accountResponse = null;
	private ProfileRetrievePayPalAccountInfoResponse paypalResponse = null;
	private AppBase context = null;
	private ProgressDialog dialog = null;
	/**
	 * Created by whichever call first yields a list to fill. It stays null when no call does, and
	 * doInBackground then returns null.
	 */
	private ArrayList<PaymentOptions> paymentOptions = null;
	/**
	 * Decides whether onPreExecute shows a non-cancelable loading dialog and whether onPostExecute
	 * dismisses it.
	 */
	private boolean showDialog = false;
	private onPaymentRetrievedListener paymentListener = null;
	
	public GetPaymentOptions(final AppBase context, final boolean showDialog) {
		this.context = context;
		this.showDialog = showDialog;
	}
	
	/**
	 * Listener-only constructor: no dialog is shown.
	 */
	public GetPaymentOptions(final AppBase context, final onPaymentRetrievedListener listener) {
		this.context = context;
		this.showDialog = false;
		this.paymentListener = listener;
	}

	public GetPaymentOptions(final AppBase context, final boolean showDialog, final onPaymentRetrievedListener listener) {
		this.context = context;
		this.showDialog = showDialog;
		this.paymentListener = listener;
	}
	
	/**
	 * Lets callers of the showDialog-only constructor attach a listener later. It must be set
	 * before onPostExecute runs, or no one is notified.
	 */
	public void setPaymentRetrieveListener(final onPaymentRetrievedListener listener) {
		this.paymentListener = listener;
	}

	@Override
	protected void onPreExecute() {

		if (showDialog) {
			this.context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					dialog = context.showProgressDialog(context
							.getResources().getString(R.string.loading));
					dialog.setIndeterminate(true);
					dialog.setCancelable(false);

					// show() is called only if showProgressDialog has not already shown the
					// dialog.
					if (!dialog.isShowing()) {
						dialog.show();
					}
					
				}
			});
		}
	}

	@Override
	protected ArrayList<PaymentOptions> doInBackground(Void... params) {
		
		CreditCardListEntry creditCardList = null;

		ProfileRetrieveCreditCardInfoRequest cardRequest = new ProfileRetrieveCreditCardInfoRequest();
		try {
			Log.d("Profile Request", "using android device");
			final String responseXML = context.sendWebServiceRequest(cardRequest,
					AppValues.wsDomain, "Profile",
					"http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0");

			if (!Utils.isNullOrEmpty(responseXML)) {
				cardResponse = ParseProfileRetrieveCreditCardInfoResponse
						.parseResponse(responseXML);

				// Cards are used only when the reply lists no error details. Otherwise
				// creditCardList stays null and no card entries are added.
				if (cardResponse.getError().getErrorDetails().size() == 0)
					creditCardList = cardResponse.getCreditCardList();
			}

			if (creditCardList != null) {
				paymentOptions = new ArrayList<PaymentOptions>();
				for (CreditCard card : creditCardList.getCreditCardListEntry()) {

					// A card is flagged as the default when its card id exactly equals the
					// profile's default account number.
					if (cardResponse.getDefaultAccount() != null
							&& !Utils.isNullOrEmpty(cardResponse
									.getDefaultAccount().getAccountNumber())
							&& card.getCardId().equals(
									cardResponse.getDefaultAccount()
											.getAccountNumber()))
						card.setDefaultPaymentOption(true);
					paymentOptions.add(new PaymentOptions.PaymentOptionsBuilder()
							.withType(PaymentType.CARD)
							.withCreditCard(Utils.getCreditCardInfo(card)).build());
				}
			}

		} catch (Exception e) {
			// A failure in the card call is only logged, so the account calls below still run.
			e.printStackTrace();
		}

		// When context.retryAction is set, only the card call runs, and onPostExecute skips both
		// the dialog dismissal and the listener.
		if (!this.context.retryAction) {
			final ProfileRetrieveAuthorizedAccountInfoRequest accRequest = new ProfileRetrieveAuthorizedAccountInfoRequest();
			try {
				Log.d("Profile Request", "using android device");
				final String responseXML = context.sendWebServiceRequest(accRequest,
						AppValues.wsDomain, "Profile",
						"http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0");

				if (!Utils.isNullOrEmpty(responseXML)) {
					accountResponse = ParseProfileRetrieveAuthorizedAccountInfoResponse
							.parseResponse(responseXML);
				}

				if (accountResponse != null
						&& accountResponse.getAuthorizedAccountList() != null) {

					if (accountResponse.getAuthorizedAccountList().getAccountList().size() > 0) {
						if (paymentOptions == null) {
							paymentOptions = new ArrayList<PaymentOptions>();
						}
						for (final UPSAccountEntry account : accountResponse
								.getAuthorizedAccountList().getAccountList()) {
							// The default-account match ignores case, unlike the exact match used
							// for cards above.
							if (accountResponse.getDefaultAccount() != null
									&& !Utils.isNullOrEmpty(accountResponse
											.getDefaultAccount()
											.getAccountNumber())
									&& account
											.getAccountNumber()
											.equalsIgnoreCase(accountResponse
													.getDefaultAccount()
													.getAccountNumber()))
								account.setDefaultPaymentAccountIndicator("true");
							// Only accounts whose country code equals the current locale's country
							// are offered. With locale country "DE", an account marked "US" is
							// skipped even if it was flagged as default.
							if (account.getCountryCode().equals(AppValues.getLocale(context).getCountry())) {
								paymentOptions.add(new PaymentOptions(
										PaymentType.UPSACCOUNT, null, account));
							}
						}
					}
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}

		}

		if (!this.context.retryAction) {
			final ProfileRetrievePayPalAccountInfoRequest accRequest = new ProfileRetrievePayPalAccountInfoRequest();
			try {
				Log.d("Profile Request", "using android device");
				final String responseXML = context.sendWebServiceRequest(accRequest,
						AppValues.wsDomain, "Profile",
						"http://www.galberio.com/XMLSchema/XOLTWS/Profile/v1.0");

				if (!Utils.isNullOrEmpty(responseXML)) {
					this.paypalResponse = ParseProfileRetrievePayPalAccountInfoResponse
							.parseResponse(responseXML);
				}

				// Fault replies and missing account lists add nothing, and the entries already
				// collected are kept.
				if (paypalResponse != null && !paypalResponse.isFaultResponse() 
						&& paypalResponse.getPaypalAccounts() != null) {

					if (paypalResponse.getPaypalAccounts().size() > 0) {
						if (paymentOptions == null) {
							paymentOptions = new ArrayList<PaymentOptions>();
						}
						for (PaypalAccountListEntry paypalAccount : paypalResponse.getPaypalAccounts()) {
							paymentOptions.add(new PaymentOptions.PaymentOptionsBuilder()
							.withType(PaymentType.PAYPAL)
							.withPaypalAccount(paypalAccount.getPaypalAccount())
							.build());
						}
					}
				}
			} catch (final Exception e) {
				e.printStackTrace();
			}
		}

		// Null when no call produced a list. The list can also be empty, for example when the card
		// list has no entries or every account was filtered out by country.
		return paymentOptions;
	}

	@Override
	protected void onPostExecute(ArrayList<PaymentOptions> result) {
		if (!this.context.retryAction) {
			this.context.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					if (showDialog) {
						context.dismissProgressDialog();
					}
				}
			});
			
			// The listener is optional and receives result exactly as returned, null included.
			if (this.paymentListener != null) {
				paymentListener.onPaymentOptionsRetrieved(result);
			}
		}

	}
}
