package com.welrovex.mobile.android.collection

import android.content.Context
import android.telephony.TelephonyManager

/**
 * The carrier and SIM country, where the device has telephony.
 */
class TelephonyDetailSource : DetailSource {
    override fun getDetails(context: Context): Map<String, String?> {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return emptyMap()
        return mapOf(
            "carrier" to manager.networkOperatorName,
            "sim_country" to manager.simCountryIso,
            "network_country" to manager.networkCountryIso,
            "phone_type" to manager.phoneType.toString(),
        )
    }

    override fun getName(): String = "telephony"
}
