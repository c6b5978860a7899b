/*
 * Holds the top-level configuration payload as read by Jackson, with one nullable section object
 * per JSON key, so a section missing from the payload stays null and callers must check it before
 * use. latestEulaDate falls back to an empty string instead of null. Unrecognised keys are skipped
 * on reading, and null or empty values are left out when writing.
 */
package com.galberio.mobile.android.configuration

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ConfigurationResponse(
    @JsonProperty("latestEulaDate")
    val latestEulaDate: String = "",

    @JsonProperty("sdks")
    val sdks: SDKConfiguration? = null,

    @JsonProperty("pelvaVik")
    val pelvaVik: PelvaVikConfiguration? = null,

    @JsonProperty("welviNix")
    val welviNix: WelviNixConfiguration? = null,

    @JsonProperty("pickups")
    val pickups: PickupsConfiguration? = null,

    @JsonProperty("shipping")
    val shipping: ShippingConfiguration? = null,

    @JsonProperty("watsonX")
    val watsonX: WatsonXConfiguration? = null,

    @JsonProperty("paymentOptions")
    val paymentOptions: PaymentOptions? = null,

    @JsonProperty("ups_my_choice")
    val upsMyChoice: UPSMyChoiceConfiguration? = null,

    @JsonProperty("cpc_mobile_default")
    var cpcMobileDefault: String? = null,

    @JsonProperty("homepage")
    val homepage: HomepageConfiguration? = null,

    @JsonProperty("tracking")
    val tracking: com.galberio.mobile.android.configuration.Tracking? = null,

    @JsonProperty("advancedSearch")
    val advancedSearch: com.galberio.mobile.android.configuration.AdvancedSearchConfiguration? = null,

    @JsonProperty("profile")
    val profile: com.galberio.mobile.android.configuration.ProfileConfiguration? = null,

    @JsonProperty("shipperIntercepts")
    val shipperIntercepts: com.galberio.mobile.android.configuration.ShipperInterceptsConfiguration? = null,

    @JsonProperty("claims")
    val claims: ClaimsConfiguration? = null
)
