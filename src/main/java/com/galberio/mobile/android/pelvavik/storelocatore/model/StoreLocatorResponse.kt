/*
 * Binds the store locator reply through Jackson and converts a loosely typed option code into
 * OptionCode objects. getOptionCode picks a path by runtime type: one map gives a one-item list,
 * an ArrayList goes through extractOptionCodes, and anything else, null included, gives an empty
 * list. Each map is written to JSON text and read back as OptionCode.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.gson.internal.LinkedTreeMap

/**
 * Unknown fields are skipped on reading, and null or empty values are left out on writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class StoreLocatorResponse (
    @JsonProperty("LocatorResponse")
    val locatorResponse: LocatorResponse? = LocatorResponse()
)

private fun extractOptionCodes(optionCode: Any?): List<OptionCode> {
    val items = optionCode as? ArrayList<*> ?: return emptyList()
    val optionCodes = mutableListOf<OptionCode>()
    /**
     * Elements that are neither map type are dropped, so a list of two maps and a string yields
     * two codes.
     */
    items.forEach { it: Any? ->
        val code = when (it) {
            is LinkedHashMap<*, *> -> createOptionCode(it)
            is LinkedTreeMap<*, *> -> createOptionCode(it)
            else -> null
        }
        code?.let {
            optionCodes.add(it)
        }
    }
    return optionCodes
}

private fun createOptionCode(item: LinkedHashMap<*, *>): OptionCode {
    val asJson = jacksonObjectMapper().writeValueAsString(item)
    return jacksonObjectMapper().readValue(asJson, object : TypeReference<OptionCode>() {})
}

/**
 * Gson's map type gets its own overload, with the same JSON round trip.
 */
private fun createOptionCode(item: LinkedTreeMap<*, *>): OptionCode {
    val asJson = jacksonObjectMapper().writeValueAsString(item)
    return jacksonObjectMapper().readValue(asJson, object : TypeReference<OptionCode>() {})
}

// The option code may arrive either as a single object or as a list of objects.
fun getOptionCode(optionCode: Any?): List<OptionCode> {
    return when (optionCode) {
        is LinkedHashMap<*, *> -> listOf(createOptionCode(optionCode))
        is LinkedTreeMap<*, *> -> listOf(createOptionCode(optionCode))
        is ArrayList<*> -> extractOptionCodes(optionCode)
        else -> emptyList()
    }
}
