/*
 * Turns a loosely typed map, either a LinkedHashMap or Gson's LinkedTreeMap, into
 * AccountPromotionStatus. Jackson writes the map to a JSON string and reads that string back as
 * the target type.
 */
package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.gson.internal.LinkedTreeMap

@Suppress("UNCHECKED_CAST")
fun jsonMapToAccountPromotionStatus(responseMap:LinkedHashMap<*,*>) : AccountPromotionStatus =
    try {
        // Each call builds two separate ObjectMapper instances, one to write and one to read.
        val body = jacksonObjectMapper().writeValueAsString(responseMap)
        jacksonObjectMapper().readValue(body, object: TypeReference<AccountPromotionStatus>() {})

    } catch (e:Exception) {
        // Any exception in either step is swallowed here, so callers get an empty
        // AccountPromotionStatus instead of an error.
        AccountPromotionStatus()
    }


@Suppress("UNCHECKED_CAST")
fun jsonSourceToAccountPromotionStatus(response: LinkedTreeMap<*, *>) : AccountPromotionStatus =
    try {
        val body = jacksonObjectMapper().writeValueAsString(response)
        jacksonObjectMapper().readValue(body, object: TypeReference<AccountPromotionStatus>() {})
    } catch (e:Exception) {
        AccountPromotionStatus()
    }
