/*
 * Describes each list row as a singleton holding a drawable ID plus title and description string
 * IDs; the sealed class closes the set at four objects, so a when over it needs no else branch.
 */
package app.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.R

sealed class ListItemType(@DrawableRes
                           val iconRes: Int,
                          @StringRes val titleRes: Int,
                          @StringRes val descriptionRes: Int) {
    /** The picture of the row (the screens that show it call it so). */
    @get:DrawableRes val imageRes: Int get() = iconRes

    /**
     * As a data object, each case's toString is just its own name.
     */
    data object ListItemOne : ListItemType(
        iconRes = R.drawable.list_item_1,
        titleRes = R.string.list_item_one_title,
        descriptionRes = R.string.list_item_one_description
    )
    data object ListItemTwo : ListItemType(
        iconRes = R.drawable.list_item_2,
        titleRes = R.string.list_item_two_title,
        descriptionRes = R.string.list_item_two_description
    )
    data object ListItemThree : ListItemType(
        iconRes = R.drawable.list_item_3,
        titleRes = R.string.list_item_three_title,
        descriptionRes = R.string.list_item_three_description
    )
    data object ListItemFour : ListItemType(
        iconRes = R.drawable.list_item_4,
        titleRes = R.string.list_item_four_title,
        descriptionRes = R.string.list_item_four_description
    )
}
