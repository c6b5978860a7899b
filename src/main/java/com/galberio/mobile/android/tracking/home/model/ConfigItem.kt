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
)
