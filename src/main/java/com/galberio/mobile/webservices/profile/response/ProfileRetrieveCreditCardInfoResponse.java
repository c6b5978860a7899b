package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.profile.type.CreditCardListEntry;
import com.galberio.mobile.webservices.profile.type.UPSAccountEntry;

/**
 * The type Profile retrieve credit card info response.
 */
public class ProfileRetrieveCreditCardInfoResponse extends WebServiceResponse {
    /**
     * The constant serialVersionUID.
     */
    @JsonIgnore
    private static final long serialVersionUID = 1525156897167828179L;
    /**
     * The field starts as an empty list entry, so a reply without "CreditCardList" still yields a
     * non-null value.
     */
    @JsonProperty("CreditCardList")
    private CreditCardListEntry creditCardList = new CreditCardListEntry();
    /**
     * Unlike the card list, this field defaults to null, so a missing "DefaultAccount" leaves it
     * null and callers must check it.
     */
    @JsonProperty("DefaultAccount")
    private UPSAccountEntry defaultAccount = null;

    /**
     * Gets credit card list.
     *
     * @return the credit card list
     */
    public CreditCardListEntry getCreditCardList() {
        return creditCardList;
    }

    /**
     * Sets credit card list.
     *
     * @param creditcardlist the creditcardlist
     */
    public void setCreditCardList(CreditCardListEntry creditcardlist) {
        this.creditCardList = creditcardlist;
    }

    /**
     * Gets default account.
     *
     * @return the default account
     */
    public UPSAccountEntry getDefaultAccount() {
        return defaultAccount;
    }

    /**
     * Sets default account.
     *
     * @param defaultaccount the defaultaccount
     */
    public void setDefaultAccount(UPSAccountEntry defaultaccount) {
        this.defaultAccount = defaultaccount;
    }

}
