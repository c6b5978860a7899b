/*
 * Serializable navigation destinations for the healthcare flow: a route object and an info screen
 * taking an optional tracking number.
 */
package com.galberio.mobile.android.navigation.destination

import kotlinx.serialization.Serializable

@Serializable
sealed class HealthcareDestination {
    @Serializable
    data object HealthcareRoute : HealthcareDestination()

    /**
     * Because trackingNumber is nullable with a default, a caller may omit it or pass null
     * explicitly.
     */
    @Serializable
    data class HealthcareInfoScreen(val trackingNumber: String? = "") : HealthcareDestination()
}
