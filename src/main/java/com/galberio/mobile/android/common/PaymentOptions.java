package com.galberio.mobile.android.common;

import com.galberio.mobile.webservices.common.CreditCardInformation;
import com.galberio.mobile.webservices.profile.type.PaypalAccount;
import com.galberio.mobile.webservices.profile.type.UPSAccountEntry;

import java.io.Serializable;

/**
 * 
 *PaymentOptions
 */
public class PaymentOptions implements Serializable {

	private PaymentType type;
	private CreditCardInformation creditCard = null;
	private UPSAccountEntry accountEntry = null;
	private PaypalAccount paypalAccount = null;
	private boolean requiresAuthentication = false;

    public PaymentOptions() {

    }

	public PaymentOptions(PaymentType type, CreditCardInformation creditCard, UPSAccountEntry accountEntry) {
		this.type = type;
		this.creditCard = creditCard;
		this.accountEntry = accountEntry;
	}

	/** getType, getAccountEntry and isRequiringAuthentication under the names the change-delivery screens call. */
	public PaymentType getPaymentType() {
		return getType();
	}

	public UPSAccountEntry getAccount() {
		return getAccountEntry();
	}

	/** A card that asks for its security code before it is charged. */
	public boolean isSecurityCodeRequired() {
		return isRequiringAuthentication();
	}

	/**
	 * @return the type
	 */
	public PaymentType getType() {
		return type;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(PaymentType type) {
		this.type = type;
	}

	/**
	 * @return the creditCard
	 */
	public CreditCardInformation getCreditCard() {
		return creditCard;
	}

	/**
	 * @param creditCard the creditCard to set
	 */
	public void setCreditCard(CreditCardInformation creditCard) {
		this.creditCard = creditCard;
	}

	/**
	 * @return the accountEntry
	 */
	public UPSAccountEntry getAccountEntry() {
		return accountEntry;
	}

	/**
	 * @param accountEntry the accountEntry to set
	 */
	public void setAccountEntry(UPSAccountEntry accountEntry) {
		this.accountEntry = accountEntry;
	}

	/**
	 * @return whether authentication is required
	 */
	public boolean isRequiringAuthentication() {
		return requiresAuthentication;
	}

	/**
	 * @param requiredAuthentication the authentication flag to set
	 */
	public void setRequiringAuthentication(boolean requiredAuthentication) {
		this.requiresAuthentication = requiredAuthentication;
	}

	/**
	 * @return the paypalAccount
	 */
	public PaypalAccount getPaypalAccount() {
		return paypalAccount;
	}

	/**
	 * @param paypalAccount the paypalAccount to set
	 */
	public void setPaypalAccount(PaypalAccount paypalAccount) {
		this.paypalAccount = paypalAccount;
	}

	/**
	 * A card entered for this payment alone (its full details go with the request), as the
	 * screens that take a new card build it: a card that still has to be authenticated.
	 */
	public boolean isOneTimeCard() {
		return type == PaymentType.CARD && creditCard != null && isRequiringAuthentication();
	}

	/**
	 * Fluent builder; fields not set stay null or false in the built options.
	 */
	public static class PaymentOptionsBuilder {

		private PaymentType type;
		private CreditCardInformation creditCard = null;
		private UPSAccountEntry accountEntry = null;
		private PaypalAccount paypalAccount = null;
		private boolean requiresAuthentication = false;

		public PaymentOptionsBuilder withType(PaymentType type) {
			this.type = type;
			return this;
		}

		public PaymentOptionsBuilder withCreditCard(CreditCardInformation creditCard) {
			this.creditCard = creditCard;
			return this;
		}

		public PaymentOptionsBuilder withAccountEntry(UPSAccountEntry accountEntry) {
			this.accountEntry = accountEntry;
			return this;
		}

		public PaymentOptionsBuilder withPaypalAccount(PaypalAccount paypalAccount) {
			this.paypalAccount = paypalAccount;
			return this;
		}

		public PaymentOptionsBuilder withAuthentication(boolean requiresAuthentication) {
			this.requiresAuthentication = requiresAuthentication;
			return this;
		}

		/**
		 * Each call returns a new PaymentOptions, so one builder can produce several independent
		 * instances.
		 */
		public PaymentOptions build() {
            PaymentOptions options = new PaymentOptions();
            options.setType(type);
            options.setCreditCard(creditCard);
            options.setAccountEntry(accountEntry);
			options.setPaypalAccount(paypalAccount);
			options.setRequiringAuthentication(requiresAuthentication);

            return options;
        }
	}
}
