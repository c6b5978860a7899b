/*
 * Three constants naming postal-code variants: POSTAL_CODE, POSTCODE, ZIP_CODE.
 */
package com.galberio.mobile.android.common;

public enum PostalTypeEnum
{
    POSTAL_CODE,
    POSTCODE,
    ZIP_CODE
}
