/*
 * Checks a content Uri before upload and reports the outcome as a Result. validate reads the
 * display name and size from the provider, then takes the extension from the name or the MIME
 * type. It checks that extension against the allowlist, rejects empty or unknown sizes and
 * oversized files, and test-opens the stream. Only then does it build a trimmed base name.
 * validateWithCompression runs validate first and goes further only on TooLarge: it hands the file
 * to Uploader and re-validates the optimized Uri.
 */
package com.galberio.mobile.android.claims.createclaim.upload

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import app.media.optimize.OptimizationResult
import app.media.optimize.Uploader
import app.support.FileInfo
import app.support.Logger2
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException
import java.util.Locale

/** Validates a candidate file Uri against size, type, and readability. */
internal object FileValidator {

    /**
     * Ok carries the metadata the caller needs for upload, while every Error subtype carries a
     * human-readable reason.
     */
    sealed interface Result {
        data class Ok(
            val sizeBytes: Long,
            val fileName: String,
            val extension: String,
            val uri: Uri
        ) : Result

        sealed interface Error : Result { val reason: String }
        data class UnsupportedExtension(override val reason: String) : Error
        data class TooLarge(override val reason: String) : Error
        data class Unreadable(override val reason: String) : Error
    }

    /**
     * Caps the base name after the extension is stripped, so a 300-character name keeps its first
     * 240 characters.
     */
    private const val MAX_FILENAME_LEN = 240

    /**
     * Compared against the raw byte size the provider reports: exactly 7,667,712 bytes passes, and
     * one byte more gives TooLarge.
     */
    private const val MAX_BASE64_LEN = 7_667_712

    /**
     * Validate extension, size (<= 7,667,712 bytes), and stream open.
     * Also returns cleaned filename and normalized extension on success.
     */
    fun validate(context: Context, uri: Uri): Result {
        return try {
            // queryNameAndSize never throws and falls back to "file" and 0. A provider without
            // metadata therefore gets its extension from the MIME type and then fails the size
            // check.
            val (rawName, rawSize) = queryNameAndSize(context, uri)
            val ext = extractExtension(context, uri, rawName)
                ?: return Result.UnsupportedExtension("Missing file extension")
            val extNorm = ext.lowercase(Locale.ROOT)

            // The extension was lowercased first, so "scan.PDF" is checked as "pdf".
            if (!UploadConfig.ALLOWED_EXTENSIONS.contains(extNorm)) {
                return Result.UnsupportedExtension("Unsupported extension: $extNorm")
            }
            // Zero covers both an empty file and a missing or null SIZE column, since both leave
            // the default 0.
            if (rawSize <= 0L) {
                return Result.Unreadable("File appears empty or size unavailable")
            }

            Logger2.d("FileValidator.validate: name=$rawName, size=$rawSize, ext=$extNorm $MAX_BASE64_LEN")

            if (rawSize > MAX_BASE64_LEN) {
                return Result.TooLarge("File exceeds 7 MB limit")
            }

            try {
                // The stream is opened and closed only to prove it is readable. A null stream
                // skips close and reaches the elvis return.
                context.contentResolver.openInputStream(uri)?.close()
                    ?: return Result.Unreadable("Unable to open input stream")
            } catch (se: SecurityException) {
                return Result.Unreadable("Permission denied: ${se.localizedMessage.orEmpty()}")
            } catch (ioe: IOException) {
                return Result.Unreadable(ioe.localizedMessage ?: "Stream open failed")
            } catch (t: Throwable) {
                return Result.Unreadable(t.localizedMessage ?: "Stream open failed")
            }

            // Only the last dot is cut, so "report.final.pdf" becomes "report.final". A name
            // without a dot is kept whole.
            val cleanName = rawName.substringBeforeLast('.', rawName).let {
                if (it.length > MAX_FILENAME_LEN) it.substring(0, MAX_FILENAME_LEN) else it
            }

            Result.Ok(rawSize, cleanName, extNorm, uri)
        } catch (t: Throwable) {
            Result.Unreadable(t.localizedMessage ?: "Validation failed")
        }
    }

    /**
     * Same as [validate], but if the file is too large, run the optimizer
     * and re-validate against the optimized file.
     */
    suspend fun validateWithCompression(context: Context, uri: Uri): Result {
        // First pass: validate with the original file
        val initial = validate(context, uri)

        // If it's not "too large", just return
        if (initial !is Result.TooLarge) return initial

        // Get file metadata to construct FileInfo for the uploader
        val (displayName, sizeBytes) = queryNameAndSize(context, uri)

        // Try optimizing the file
        return try {
            // Reached only for TooLarge. An Optimized result is re-validated and may still fail,
            // while any other outcome returns the original TooLarge.
            val uploader = Uploader()
            val result = uploader.upload(
                context,
                FileInfo(
                    uri = uri,
                    name = displayName,
                    size = sizeBytes
                )
            )

            when (result) {
                is OptimizationResult.Optimized -> {
                    // Second pass: validate optimized file
                    validate(context, result.file.uri)

                }
                else ->{
                    return initial
                }
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so the coroutine stops. Every other failure falls back to
            // the first result.
            if (t is CancellationException) throw t
            initial
        }
    }


    // Takes the extension from the name, falling back to the MIME type.
    private fun extractExtension(context: Context, uri: Uri, rawName: String): String? {
        // "archive.tar.gz" gives "gz", and a name with no dot gives "", which triggers the MIME
        // lookup.
        val fromName = rawName.substringAfterLast('.', "")
        if (fromName.isNotBlank()) return fromName
        return runCatching {
            val mime = context.contentResolver.getType(uri)
            // runCatching is inline, so this return leaves extractExtension with null when the
            // provider reports no MIME type.
            MimeTypeMap.getSingleton().getExtensionFromMimeType(mime ?: return null)
        }.getOrNull()
    }

    private fun queryNameAndSize(context: Context, uri: Uri): Pair<String, Long> {
        var name = "file"
        var size = 0L
        runCatching {
            // A null projection requests all columns. Only the first row is read, and use closes
            // the cursor.
            context.contentResolver.query(uri, null, null, null, null)?.use { c ->
                if (c.moveToFirst()) {
                    val nameIdx = c.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIdx = c.getColumnIndex(OpenableColumns.SIZE)
                    // A missing column (index -1) or a null value leaves the default in place.
                    if (nameIdx >= 0 && !c.isNull(nameIdx)) name = c.getString(nameIdx) ?: name
                    if (sizeIdx >= 0 && !c.isNull(sizeIdx)) size = c.getLong(sizeIdx)
                }
            }
        }
        return name to size
    }
}
