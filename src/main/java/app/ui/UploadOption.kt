/*
 * One choice on the upload sheet: its source, icon and label.
 */
package app.ui

data class UploadOption(
    val type: UploadSource,
    val iconRes: Int,
    val label: String
)
