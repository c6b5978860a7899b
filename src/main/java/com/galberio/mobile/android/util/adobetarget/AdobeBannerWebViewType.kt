/*
 * Enumerates the banner web view kinds, including a NONE value.
 */
package com.galberio.mobile.android.util.adobetarget

enum class AdobeBannerWebViewType{
    ACCOUNT_LITE, ACCOUNT_LITE_PROFILE, SHIPPER_ACCOUNT, NONE
}
