/*
 * Enumerates three access point load types: NONE, SELECT_UAP, DISPLAY_UAP.
 */
package com.galberio.mobile.android.common.mychoice.preferences;

public enum AccessPointLoadType {
    NONE,
    SELECT_UAP,
    DISPLAY_UAP
}
