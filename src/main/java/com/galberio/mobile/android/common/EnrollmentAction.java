/*
 * Three enrollment actions: new, upgrade or renew.
 */
package com.galberio.mobile.android.common;

public enum EnrollmentAction {
    NEW, UPGRADE, RENEW
}
