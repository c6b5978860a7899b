package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebserviceResponseExt;

/**
 * The type Profile retrieve quick links response ext.
 */
public class ProfileRetrieveQuickLinksResponseExt extends WebserviceResponseExt{

    /**
     * The payload is read from "ProfileRetrieveQuickLinksResponse". The field is null if that key
     * is absent, so guard before calling getQuickLinks.
     */
    @JsonProperty("ProfileRetrieveQuickLinksResponse")
    private ProfileRetrieveQuickLinksResponse ProfileRetrieveQuickLinksResponse=null;

    /**
     * Gets profile retrieve quick links response.
     *
     * @return the profile retrieve quick links response
     */
    public ProfileRetrieveQuickLinksResponse getProfileRetrieveQuickLinksResponse() {
        return ProfileRetrieveQuickLinksResponse;
    }

    /**
     * Sets profile retrieve quick links response.
     *
     * @param profileretrievequicklinksresponse the profileretrievequicklinksresponse
     */
    public void setProfileRetrieveQuickLinksResponse(ProfileRetrieveQuickLinksResponse profileretrievequicklinksresponse) {
        this.ProfileRetrieveQuickLinksResponse = profileretrievequicklinksresponse;
    }

}
