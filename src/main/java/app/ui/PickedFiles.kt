package app.ui

import app.support.FileInfoWithOption

/**
 * What an upload sheet's picker handed back: one file (the camera, a single pick) or several (a
 * multiple pick), each with the source it came from.
 */
sealed class PickedFiles {
    data class Single(val file: FileInfoWithOption) : PickedFiles()

    data class Multiple(val files: List<FileInfoWithOption>) : PickedFiles()
}
