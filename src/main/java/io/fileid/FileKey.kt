/*
 * Wraps a File; data-class equality and hashCode follow File's pathname comparison.
 */
package io.fileid

import java.io.File

data class FileKey(val file: File)
