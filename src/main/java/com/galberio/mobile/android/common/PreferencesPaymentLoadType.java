/*
 * Four constants naming payment-load contexts, NONE meaning no special context.
 */
package com.galberio.mobile.android.common;

public enum PreferencesPaymentLoadType {

    SUREPOST,
    EDIT_VACATION_UPS_RETAIL,
    EDIT_VACATION_RESCHEDULE,
    NONE
}
