/*
 * Mutable container for sign-in inputs. Strings default to empty, flags to false, and the Activity
 * to null. Setters store values without any checks, so null can replace the defaults. UtaLogin
 * reads only the username and password from it, and only after a token login succeeds.
 */
package com.galberio.mobile.android.common;

import android.app.Activity;

public class LoginRequestObject {

    private Activity callingActivity;
    private boolean keepLoggedIn = false;
    private boolean changePassword = false;
    private String userDomain = "";
    private String username = "";
    /**
     * Held as plain text. UtaLogin copies it, together with the username, into UsernameToken once
     * a login succeeds.
     */
    private String password = "";
    /**
     * Separate from the token that UtaLogin logs in with, because UtaLogin reads that token from
     * AppBase.getSessionToken() and not from this field.
     */
    private String loginSessionToken = "";

    public void setActivity(Activity value) {
        callingActivity = value;
    }

    public Activity getActivity() {
        return callingActivity;
    }

    public void setKeepLoggedIn(boolean flag) {
        keepLoggedIn = flag;
    }

    public boolean getKeepLoggedIn() {
        return keepLoggedIn;
    }

    public void setChangePassword(boolean flag) {
        changePassword = flag;
    }

    public boolean getChangePassword() {
        return changePassword;
    }

    public void setDomain(String value) {
        userDomain = value;
    }

    public String getDomain() {
        return userDomain;
    }

    public void setUsername(String value) {
        username = value;
    }

    public String getUsername() {
        return username;
    }

    public void setPassword(String value) {
        password = value;
    }

    public String getPassword() {
        return password;
    }

    public String getLoginSessionToken() {
        return loginSessionToken;
    }

    public void setLoginSessionToken(String loginSessionToken) {
        this.loginSessionToken = loginSessionToken;
    }

    /** The device and app that sign in, as UPSMobileApplicationData describes them. */
    private String clientInfo = "";

    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }

    public String getClientInfo() {
        return clientInfo;
    }
}
