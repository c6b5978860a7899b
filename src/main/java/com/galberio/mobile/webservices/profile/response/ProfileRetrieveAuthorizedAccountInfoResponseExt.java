package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * The type Profile retrieve authorized account info response ext.
 */
public class ProfileRetrieveAuthorizedAccountInfoResponseExt extends WebserviceResponseExt{

    /**
     * This wraps the payload under "ProfileRetrieveAuthorizedAccountInfoResponse". The field stays
     * null if the key is missing, and the inner fields may themselves be null.
     */
    @JsonProperty("ProfileRetrieveAuthorizedAccountInfoResponse")
    private ProfileRetrieveAuthorizedAccountInfoResponse ProfileRetrieveAuthorizedAccountInfoResponse=null;

    /**
     * Gets profile retrieve authorized account info response.
     *
     * @return the profile retrieve authorized account info response
     */
    public ProfileRetrieveAuthorizedAccountInfoResponse getProfileRetrieveAuthorizedAccountInfoResponse() {
        return ProfileRetrieveAuthorizedAccountInfoResponse;
    }

    /**
     * Sets profile retrieve authorized account info response.
     *
     * @param profileretrieveauthorizedaccountinforesponse the profileretrieveauthorizedaccountinforesponse
     */
    public void setProfileRetrieveAuthorizedAccountInfoResponse(ProfileRetrieveAuthorizedAccountInfoResponse profileretrieveauthorizedaccountinforesponse) {
        this.ProfileRetrieveAuthorizedAccountInfoResponse = profileretrieveauthorizedaccountinforesponse;
    }

}
