/*
 * Lists the four row types in order One to Four.
 */
package app.model

object ListItemTypes {
    val items = listOf<ListItemType>(
        ListItemType.ListItemOne,
        ListItemType.ListItemTwo,
        ListItemType.ListItemThree,
        ListItemType.ListItemFour)

    /**
     * Lets a for loop run over ListItemTypes directly.
     */
    operator fun iterator(): Iterator<ListItemType> = items.iterator()
}
