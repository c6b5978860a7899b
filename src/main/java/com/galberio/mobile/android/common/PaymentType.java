/*
 * Kinds of payment option; the fragment formats CARD, UPSACCOUNT and PAYPAL selections.
 */
package com.galberio.mobile.android.common;

public enum PaymentType
{
    CARD,
    UPSACCOUNT,
    PAYPAL,
    ADD_NEW
}
