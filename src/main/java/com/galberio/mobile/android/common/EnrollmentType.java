/*
 * Two enrollment tiers a value can name: MEMBER or PREMIUM.
 */
package com.galberio.mobile.android.common;

public enum EnrollmentType {
    MEMBER, PREMIUM
}
