/*
 * Defines the fixed set of bottom-navigation tabs, each a data object carrying string and drawable
 * resource IDs. The name string serves as tabName, route and label, so changing a name changes all
 * three.
 */
package app.nav.tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Because the class is sealed, the five objects below are its only subclasses, so when-expressions
 * over NavTab can be exhaustive.
 */
sealed class NavTab(
    val name: String,
    @param:StringRes val labelRes: Int,
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val titleRes: Int,
    @param:StringRes val contentDescriptionRes: Int,
    @param:StringRes val accessibilityHintRes: Int,
) {
    /** The tab's name as the home's bottom navigation compares the selected tab with it. */
    val tabName: String get() = name
    val route: String get() = name
    /**
     * Returns the raw name, not the text of labelRes.
     */
    val label: String get() = name
    val descriptionRes: Int get() = contentDescriptionRes
    /**
     * Returns iconRes, so a selected tab shows the same icon as an unselected one.
     */
    val selectedIconRes: Int get() = iconRes

    data object HomeTab : NavTab(
        name = "home",
        labelRes = 2131823414,
        iconRes = 2131231306,
        titleRes = 2131826469,
        contentDescriptionRes = 2131826468,
        accessibilityHintRes = 2131826466,
    )

    data object ShipTab : NavTab(
        name = "ship",
        labelRes = 2131825742,
        iconRes = 2131231523,
        titleRes = 2131825777,
        contentDescriptionRes = 2131825750,
        accessibilityHintRes = 2131825756,
    )

    /**
     * Uses one resource for both the title and the content description.
     */
    data object StoreTab : NavTab(
        name = "store",
        labelRes = 2131826174,
        iconRes = 2131231554,
        titleRes = 2131826176,
        contentDescriptionRes = 2131826176,
        accessibilityHintRes = 2131826177,
    )

    /**
     * Shares titleRes, contentDescriptionRes and accessibilityHintRes with HomeTab, so both tabs
     * show the same title and read the same to accessibility services.
     */
    data object TrackTab : NavTab(
        name = "track",
        labelRes = 2131826464,
        iconRes = 2131231557,
        titleRes = 2131826469,
        contentDescriptionRes = 2131826468,
        accessibilityHintRes = 2131826466,
    )

    data object MoreTab : NavTab(
        name = "more",
        labelRes = 2131824120,
        iconRes = 2131231413,
        titleRes = 2131824121,
        contentDescriptionRes = 2131825029,
        accessibilityHintRes = 2131825030,
    )

}
