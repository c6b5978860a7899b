package app.util

import android.content.Context
import app.shipping.label.buildPayloadJson

/**
 * The device check's payload that a request carries as its iovBlackbox: the blackbox that the
 * fraud-check SDK gave for this session ([sessionValue]), as the other requests send it.
 */
@Suppress("UNUSED_PARAMETER")
fun buildSessionData(sessionValue: String?, context: Context?): String = buildPayloadJson(sessionValue, null)
