/*
 * Receives profile data through separate callbacks: the account's UserInfo, one credit card entry,
 * and the list of payment options. Each piece can therefore be delivered and handled on its own.
 */
package com.galberio.mobile.android.interfaces;

import com.galberio.mobile.android.common.PaymentOptions;
import com.galberio.mobile.webservices.profile.type.CreditCardListEntry;
import com.galberio.mobile.webservices.profile.type.UserInfo;

import java.util.ArrayList;

public interface ProfileDataRetrievalListener {
	public void onUPSAccountRetrieved(UserInfo accountInfo);
	public void onCreditCardRetrieved(CreditCardListEntry creditCard);
	public void onPaymentOptionsRetrieved(ArrayList<PaymentOptions> paymentOptions);
}
