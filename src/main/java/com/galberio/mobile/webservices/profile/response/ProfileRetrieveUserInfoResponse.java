package com.galberio.mobile.webservices.profile.response;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.profile.type.UserInfo;

/**
 * The type Profile retrieve user info response.
 */
public class ProfileRetrieveUserInfoResponse extends WebServiceResponse {

    /**
     * The constant serialVersionUID.
     */
    @JsonIgnore
    private static final long serialVersionUID = 4704266000843514846L;

    /**
     * The reply's "UserInformation" key fills this field. It defaults to an empty UserInfo, so the
     * getter returns non-null unless null is set explicitly.
     */
    @JsonProperty("UserInformation")
    private UserInfo userInformation = new UserInfo();

    /**
     * Gets user information.
     *
     * @return the user information
     */
    public UserInfo getUserInformation() {
        return userInformation;
    }

    /**
     * Sets user information.
     *
     * @param userinformation the userinformation
     */
    public void setUserInformation(UserInfo userinformation) {
        this.userInformation = userinformation;
    }



}
