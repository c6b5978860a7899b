package app.session2

import com.galberio.mobile.android.configuration.ConfigurationResponse
import com.galberio.mobile.android.startup.datamodel.DisplayableStrings

/** What the start-up work stored that the ship screen reads: the configuration and the promo's strings. */
data class StartupModelValue(
    val configurationResponse: ConfigurationResponse? = null,
    val displayableStrings: DisplayableStrings? = null,
)
