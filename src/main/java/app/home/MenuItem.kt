/*
 * Menu entry data: text, optional index and tag, and a title flag.
 */
package app.home

data class MenuItem(
    val index: Int?,
    val itemText: String,
    val itemTag: String?,
    val isTitle: Boolean
)
