/*
 * Decides whether a picked file is acceptable by checking its size against a fixed limit and its
 * MIME type against an allowed list. It then checks the file's leading bytes against known
 * signatures. validateFile resolves a type from the name's extension, the content resolver or the
 * Uri text, in that order, and reads up to 16 header bytes once. The first allowed entry that
 * covers the detected type triggers the content check. The matches helpers build on
 * matchesSignature, which compares a prefix, while matchesPdf scans several start offsets. Results
 * are Outcome values carrying ValidationError cases.
 */
package app.support

import android.content.Context
import android.webkit.MimeTypeMap
import support.Outcome as Result
import support.Outcome.Failure
import support.Outcome.Success

object FileValidator {

    /**
     * No entry has a trailing star, so in validateFile each entry matches a detected type that
     * equals it or begins with it.
     */
    val ALLOWED_MIME_TYPES = listOf(
        "image/jpeg",
        "image/png",
        "image/webp",
        "image/tiff",
        "image/bmp",
        "application/pdf",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .docx
        "text/csv",
        "application/csv",
        "text/comma-separated-values",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" // .xlsx
    )

    fun matchesPdf(bytes: ByteArray): Boolean {
        // %PDF may start at any offset from 0 to 8
        val pdfHeader = byteArrayOf(0x25, 0x50, 0x44, 0x46) // %PDF
        // With 20 bytes the offset is 16, capped to 8, so starts 0 through 8 are tried and index
        // 11 is the furthest byte read. With fewer than 4 bytes the offset is negative and the
        // loop never runs.
        var offset = bytes.size - 4
        if (offset > 8) offset = 8
        for (i in 0..offset) {
            var found = true
            for (j in pdfHeader.indices) {
                if ((bytes[i + j].toInt() and 0xFF) != pdfHeader[j].toInt()) {
                    found = false
                    break
                }
            }
            if (found) return true
        }
        return false
    }

    fun matchesPng(bytes: ByteArray): Boolean {
        // 89 50 4E 47 0D 0A 1A 0A
        return matchesSignature(
            bytes,
            0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A
        )
    }

    fun matchesTiff(bytes: ByteArray): Boolean {
        // 49 49 2A 00 (little endian) or 4D 4D 00 2A (big endian)
        return matchesSignature(bytes, 0x49, 0x49, 0x2A, 0x00) ||
            matchesSignature(bytes, 0x4D, 0x4D, 0x00, 0x2A)
    }

    fun matchesWebp(bytes: ByteArray): Boolean {
        // "RIFF" + 4 size bytes + "WEBP"
        if (!matchesSignature(bytes, 0x52, 0x49, 0x46, 0x46)) return false
        // The length is checked after the RIFF match because bytes 8 to 11 lie beyond that 4-byte
        // prefix.
        if (bytes.size < 12) return false
        return bytes[8].toInt() == 0x57 && bytes[9].toInt() == 0x45 &&
            bytes[10].toInt() == 0x42 && bytes[11].toInt() == 0x50
    }

    fun matchesZip(bytes: ByteArray): Boolean {
        // PK\x03\x04 (local file header)
        // PK\x05\x06 (end of central directory; also seen for empty zip)
        // PK\x07\x08 (spanned)
        return matchesSignature(bytes, 0x50, 0x4B, 0x03, 0x04) ||
            matchesSignature(bytes, 0x50, 0x4B, 0x05, 0x06) ||
            matchesSignature(bytes, 0x50, 0x4B, 0x07, 0x08)
    }

    fun matchesSignature(bytes: ByteArray, vararg signature: Int): Boolean {
        // Input shorter than the signature fails here rather than indexing out of range. An empty
        // signature matches any input.
        if (bytes.size < signature.size) return false
        for (i in signature.indices) {
            // Kotlin bytes are signed, so masking with 0xFF turns a byte such as 0x89 into 137 to
            // match the int signature values.
            if ((bytes[i].toInt() and 0xFF) != signature[i]) return false
        }
        return true
    }

    fun validateFileSize(fileInfo: FileInfo): Result<FileInfo, ValidationError> {
        // A size of exactly 10_000_000 passes, while 10_000_001 fails with FileTooLarge, whose
        // default reports 10.
        val maxFileSizeInBytes = 10_000_000L // 10 MB
        return try {
            if (fileInfo.size > maxFileSizeInBytes) {
                Failure(ValidationError.FileTooLarge())
            } else {
                Success(fileInfo)
            }
        } catch (e: Exception) {
            Failure(ValidationError.Unknown(e))
        }
    }

    @Suppress("ReturnCount")
    fun validateFile(
        context: Context,
        fileInfo: FileInfo,
        allowedTypes: List<String>?
    ): Result<FileInfo, ValidationError> {
        val uri = fileInfo.uri

        // A null or empty list turns off every check, including type detection and the content
        // check.
        if (allowedTypes.isNullOrEmpty()) return Success(fileInfo)

        // "Scan.PDF" gives "pdf". A name without a dot, such as the reader's "Unknown", gives an
        // empty extension and skips the map lookup.
        val extension = fileInfo.name.substringAfterLast('.', "").lowercase()
        var detectedMimeType = if (extension.isNotEmpty()) {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
        } else null

        // The resolver's type is consulted only when the name yields no mapped type.
        if (detectedMimeType == null) {
            detectedMimeType = context.contentResolver.getType(uri)
        }

        // As a last resort, the extension is taken from the Uri text itself.
        if (detectedMimeType == null) {
            detectedMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            )
        }

        if (detectedMimeType == null) {
            return Failure(ValidationError.InvalidFileType(allowedTypes))
        }

        // Read first 16 bytes for magic check if allowed
        var headerBytes: ByteArray? = null
        val typesToCheck = allowedTypes.filter {
            detectedMimeType == it || detectedMimeType.startsWith(it.removeSuffix("*"))
        }

        if (typesToCheck.isNotEmpty()) {
            try {
                headerBytes = context.contentResolver.openInputStream(uri)?.use { stream ->
                    val buffer = ByteArray(16)
                    // One read call may return fewer than 16 bytes even for a larger file, and end
                    // of stream gives -1. That case yields an empty array, which fails the checks
                    // that need a signature but passes the CSV and ms-excel checks, since those
                    // only reject known signatures.
                    val bytesRead = stream.read(buffer)
                    if (bytesRead > 0) buffer.copyOf(bytesRead) else ByteArray(0)
                }
            } catch (_: Exception) {
                // Unreadable content leaves the header missing and fails the content check
            }
        }

        // The first entry that covers the detected type returns. The check itself is chosen by the
        // detected type, not by the entry.
        for (type in allowedTypes) {
            if (detectedMimeType == type || detectedMimeType.startsWith(type.removeSuffix("*"))) {
                // Now we have an extension-claimed type. Verify magic bytes if possible.
                val data = headerBytes ?: return Failure(ValidationError.InvalidFileContent) // Without a header the content cannot be verified

                val isContentValid = when (detectedMimeType) {
                    "image/jpeg" -> matchesSignature(data, 0xFF, 0xD8, 0xFF)
                    "image/png" -> matchesPng(data)
                    "image/tiff" -> matchesTiff(data)
                    "image/webp" -> matchesWebp(data)
                    "application/pdf" -> matchesPdf(data)
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document" ->
                        matchesZip(data)
                    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" ->
                        matchesZip(data)
                    "application/vnd.ms-excel" -> {
                        // Legacy .xls is an OLE2 compound document: D0 CF 11 E0 A1 B1 1A E1
                        val ole2Sig = matchesSignature(
                            data,
                            0xD0, 0xCF, 0x11, 0xE0, 0xA1, 0xB1, 0x1A, 0xE1
                        )
                        // Passes for OLE2 or ZIP data. It also passes for any header that is none
                        // of the JPEG, PNG, TIFF, WebP or PDF signatures, so plain text reported
                        // as this type is accepted.
                        ole2Sig || matchesZip(data) || !(matchesSignature(data, 0xFF, 0xD8, 0xFF) ||
                            matchesPng(data) ||
                            matchesTiff(data) ||
                            matchesWebp(data) ||
                            matchesPdf(data))
                    }
                    "image/bmp" -> matchesSignature(data, 0x42, 0x4D)
                    "text/csv",
                    "application/csv",
                    "text/comma-separated-values" -> {
                        // CSV has no signature of its own, so it passes unless the header matches
                        // one of the binary formats checked here, OLE2 included.
                        !(
                            matchesSignature(data, 0xFF, 0xD8, 0xFF) ||
                                matchesPng(data) ||
                                matchesTiff(data) ||
                                matchesWebp(data) ||
                                matchesPdf(data) ||
                                matchesZip(data) ||
                                matchesSignature(
                                    data,
                                    0xD0,
                                    0xCF,
                                    0x11,
                                    0xE0,
                                    0xA1,
                                    0xB1,
                                    0x1A,
                                    0xE1
                                )
                            )
                    }
                    else -> true
                }
                return if (isContentValid) Success(fileInfo) else Failure(ValidationError.InvalidFileContent)
            }
        }

        return Failure(ValidationError.InvalidFileType(allowedTypes))
    }
}
