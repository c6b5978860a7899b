/*
 * Describes which React Native component, feature and screen native code should open, plus its
 * parameters, and turns that description into a JSON string with Jackson. The companion factory
 * fills in fixed feature and component names, and toJson writes the object through one mapper
 * shared by the companion. Under NON_EMPTY, nulls, empty strings and empty maps are left out of
 * the JSON.
 */
package com.galberio.mobile.android.configuration

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

/**
 * Payload for starting a React Native screen from native code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ReactNativeEntryPayload(
    @JsonProperty("feature")
    val feature: String? = null,
    @JsonProperty("screen")
    val screen: String? = null,
    @JsonProperty("params")
    val params: Map<String, Any>? = null,
    @JsonProperty("componentName")
    val componentName: String? = "RN_UPSMobile",
    @JsonProperty("nativeScreenName")
    val nativeScreenName: String?
) {
    /**
     * For example, createFeaturePickup("home").toJson() outputs only feature, screen and
     * componentName, because nativeScreenName is null and params is empty.
     */
    fun toJson(): String = mapper.writeValueAsString(this)

    companion object PayloadFactory {
        private val mapper = jacksonObjectMapper()

        fun createFeaturePickup(
            screen: String?,
            params: Map<String, Any>? = null,
            nativeScreenName: String? = null
        ): ReactNativeEntryPayload {
            // A null params becomes an empty map here, but in the JSON that looks the same as null
            // because NON_EMPTY drops it.
            return ReactNativeEntryPayload(
                feature = "featurePickup",
                screen = screen,
                componentName = "RN_UPSMobile",
                nativeScreenName = nativeScreenName,
                params = params ?: emptyMap()
            )
        }
    }
}
