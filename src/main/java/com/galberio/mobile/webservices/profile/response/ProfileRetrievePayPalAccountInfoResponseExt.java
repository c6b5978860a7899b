package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * The type Profile retrieve pay pal account info response ext.
 */
public class ProfileRetrievePayPalAccountInfoResponseExt extends WebserviceResponseExt{

    /**
     * This wraps the payload under "ProfileRetrievePayPalAccountInfoResponse". The field stays
     * null when the key is missing, so check before reading the account list.
     */
    @JsonProperty("ProfileRetrievePayPalAccountInfoResponse")
    private ProfileRetrievePayPalAccountInfoResponse ProfileRetrievePayPalAccountInfoResponse=null;

    /**
     * Gets profile retrieve pay pal account info response.
     *
     * @return the profile retrieve pay pal account info response
     */
    public ProfileRetrievePayPalAccountInfoResponse getProfileRetrievePayPalAccountInfoResponse() {
        return ProfileRetrievePayPalAccountInfoResponse;
    }

    /**
     * Sets profile retrieve pay pal account info response.
     *
     * @param profileretrievepaypalaccountinforesponse the profileretrievepaypalaccountinforesponse
     */
    public void setProfileRetrievePayPalAccountInfoResponse(ProfileRetrievePayPalAccountInfoResponse profileretrievepaypalaccountinforesponse) {
        this.ProfileRetrievePayPalAccountInfoResponse = profileretrievepaypalaccountinforesponse;
    }

}
