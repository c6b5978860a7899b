/*
 * Serializable holder of a username plus logged-in and remember-me flags, defaulting to empty and
 * false.
 */
package com.galberio.mobile.android.startup;

import java.io.Serializable;

public class LoginStatus implements Serializable {
    private String username = "";
    private boolean loggedIn = false;
    private boolean rememberMe = false;
}
