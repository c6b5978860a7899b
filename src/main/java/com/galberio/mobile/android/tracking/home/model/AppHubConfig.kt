package com.galberio.mobile.android.tracking.home.model

/**
 * configItem defaults to null, so callers must handle both null and empty lists.
 */
data class AppHubConfig(
    val title: String? = "",
    val titleTestTag: String? = "",
    val configItem: List<ConfigItem>? = null
) {
    /** The more menu's form: a title and its cards. */
    constructor(title: String?, listItem: List<ConfigItem>?) : this(title, "", listItem)
}
