/*
 * Upload settings: multiple selection is on by default, and maxFiles defaults to null.
 */
package app.ui

data class UploadConfig(
    val allowMultiple: Boolean = true,
    val maxFiles: Int? = null
    )
