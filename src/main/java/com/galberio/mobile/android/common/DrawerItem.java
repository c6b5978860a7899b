/*
 * Holds the text of one drawer entry and a Facebook-login flag. The one-argument constructor
 * leaves the flag false.
 */
package com.galberio.mobile.android.common;

/**
 * Set Drawer item and facebook status
 *
 */
public class DrawerItem {

    private String drawerText = "";
    private boolean isFacebookLoggedIn = false;

    /**
     * The empty default text is always replaced here, so a null menu argument leaves the text
     * null.
     */
    public DrawerItem(String menu) {
        drawerText = menu;
    }

    public DrawerItem(String menu, boolean facebook) {
        drawerText = menu;
        isFacebookLoggedIn = facebook;
    }

    public boolean isFacebookLoggedIn() {
        return isFacebookLoggedIn;
    }

    public void setFacebookLoggedIn(boolean isFacebookLoggedIn) {
        this.isFacebookLoggedIn = isFacebookLoggedIn;
    }

    public String getDrawerText() {
        return drawerText;
    }

    public void setDrawerText(String drawerText) {
        this.drawerText = drawerText;
    }
}
