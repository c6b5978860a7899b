package app.ui

import app.support.FileInfoWithOption

/**
 * Sealed, so a when over results must handle both Single and Multiple.
 */
sealed interface PickedFiles {
    data class Single(val file: FileInfoWithOption) : PickedFiles
    /**
     * The uploaders only build Multiple from non-empty selections.
     */
    data class Multiple(val files: ArrayList<FileInfoWithOption>) : PickedFiles
}
