package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.profile.type.AuthorizedAccountList;
import com.galberio.mobile.webservices.profile.type.UPSAccountEntry;

/**
 * The type Profile retrieve authorized account info response.
 */
public class ProfileRetrieveAuthorizedAccountInfoResponse extends WebServiceResponse {

    /**
     * The constant serialVersionUID.
     */
    @JsonIgnore
    private static final long serialVersionUID = 1665495746480604777L;
    /**
     * This field defaults to null, unlike the objects other responses create eagerly, so a reply
     * without "DefaultAccount" leaves it null.
     */
    @JsonProperty("DefaultAccount")
    private UPSAccountEntry defaultAccount = null;
    /**
     * This field is also null when "AuthorizedAccountList" is absent. Callers must null-check both
     * fields before iterating or reading them.
     */
    @JsonProperty("AuthorizedAccountList")
    private AuthorizedAccountList authorizedAccountList = null;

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
     * @param defaultAccount the default account
     */
    public void setDefaultAccount(UPSAccountEntry defaultAccount) {
        this.defaultAccount = defaultAccount;
    }

    /**
     * Gets authorized account list.
     *
     * @return the authorized account list
     */
    public AuthorizedAccountList getAuthorizedAccountList() {
        return authorizedAccountList;
    }

    /**
     * Sets authorized account list.
     *
     * @param authorizedaccountlist the authorizedaccountlist
     */
    public void setAuthorizedAccountList(AuthorizedAccountList authorizedaccountlist) {
        this.authorizedAccountList = authorizedaccountlist;
    }

}
