package com.galberio.mobile.webservices.profile.type;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonAutoDetect(getterVisibility = JsonAutoDetect.Visibility.NONE, isGetterVisibility = JsonAutoDetect.Visibility.NONE)
public class CreditCard implements Serializable {
	private static final long serialVersionUID = 1L;

	@JsonProperty("CardId")
	private String cardId = "";
	@JsonProperty("DefaultPaymentOption")
	private boolean defaultPaymentOption = false;
	@JsonProperty("CardType")
	private String cardType = "";
	@JsonProperty("DisplayableNumber")
	private String displayableNumber = "";
	@JsonProperty("ExpireMonth")
	private String expireMonth = "";
	@JsonProperty("ExpireYear")
	private String expireYear = "";

	public String getCardId() {
		return cardId;
	}

	public void setCardId(String cardId) {
		this.cardId = cardId;
	}

	public boolean isDefaultPaymentOption() {
		return defaultPaymentOption;
	}

	public void setDefaultPaymentOption(boolean defaultPaymentOption) {
		this.defaultPaymentOption = defaultPaymentOption;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getDisplayableNumber() {
		return displayableNumber;
	}

	public void setDisplayableNumber(String displayableNumber) {
		this.displayableNumber = displayableNumber;
	}

	public String getExpireMonth() {
		return expireMonth;
	}

	public void setExpireMonth(String expireMonth) {
		this.expireMonth = expireMonth;
	}

	public String getExpireYear() {
		return expireYear;
	}

	public void setExpireYear(String expireYear) {
		this.expireYear = expireYear;
	}
}
