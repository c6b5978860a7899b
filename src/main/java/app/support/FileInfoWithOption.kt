/*
 * Pairs a FileInfo with an UploadSource value as one data class value.
 */
package app.support

import app.ui.UploadSource

data class FileInfoWithOption(val fileInfo: FileInfo, val uploadOptionType: UploadSource)
