package com.galberio.mobile.android.tracking.home.model

import androidx.compose.ui.graphics.painter.Painter
/**
 * Every field is nullable and defaults to null, so an item may carry any subset.
 */
data class ConfigItem(
    val title: String? = null,
    val titleIcon: Painter? = null,
    val subtitle: String? = null,
    val titleTestTag: String? = null,
    val subTitleTestTag: String? = null
) {
    /** The more menu's form: the description is the subtitle, the accessibility hints the test tags. */
    constructor(
        title: String?, description: String? = null, icon: Painter? = null,
        accessibilityHint: String? = null, descriptionAccessibilityHint: String? = null
    ) : this(title, icon, description, accessibilityHint, descriptionAccessibilityHint)
}
