package com.welrovex.mobile.android.collection

import android.accounts.AccountManager
import android.content.Context

/**
 * How many accounts the app can see on the device.
 */
class AccountDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> =
        mapOf("account_count" to AccountManager.get(context).accounts.size.toString())

    override fun getName(): String = "accounts"
}
