package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * The type Profile retrieve credit card info response ext.
 */
public class ProfileRetrieveCreditCardInfoResponseExt extends WebserviceResponseExt{

    /**
     * This wraps the payload under "ProfileRetrieveCreditCardInfoResponse". The field stays null
     * if that key is absent from the reply.
     */
    @JsonProperty("ProfileRetrieveCreditCardInfoResponse")
    private ProfileRetrieveCreditCardInfoResponse ProfileRetrieveCreditCardInfoResponse=null;

    /**
     * Gets profile retrieve credit card info response.
     *
     * @return the profile retrieve credit card info response
     */
    public ProfileRetrieveCreditCardInfoResponse getProfileRetrieveCreditCardInfoResponse() {
        return ProfileRetrieveCreditCardInfoResponse;
    }

    /**
     * Sets profile retrieve credit card info response.
     *
     * @param profileretrievecreditcardinforesponse the profileretrievecreditcardinforesponse
     */
    public void setProfileRetrieveCreditCardInfoResponse(ProfileRetrieveCreditCardInfoResponse profileretrievecreditcardinforesponse) {
        this.ProfileRetrieveCreditCardInfoResponse = profileretrievecreditcardinforesponse;
    }

}
