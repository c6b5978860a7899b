/*
 * Holds one quick-action tile's title string, icon drawable and click handler.
 */
package app.screens.actions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class QuickActionItem(
    @StringRes val titleResId: Int,
    @DrawableRes val iconResId: Int,
    val onClick: () -> Unit
)
