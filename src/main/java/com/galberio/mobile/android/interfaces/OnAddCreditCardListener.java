/*
 * Callback that hands entered credit card details back to the caller.
 */
package com.galberio.mobile.android.interfaces;

import com.galberio.mobile.webservices.common.CreditCardInformation;

public interface OnAddCreditCardListener{
	public void setPaymentInfoFromResult(CreditCardInformation creditCardInformation);
}
