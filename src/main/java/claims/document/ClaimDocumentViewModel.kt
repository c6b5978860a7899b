/*
 * Turns claim attachments into displayable results and publishes each one in a map keyed by the
 * document's external file id. loadDocument marks an id as Loading, then a coroutine in
 * viewModelScope runs resolveDocument, which rejects JSON or HTML error bodies, strips a UTF-8
 * BOM, unwraps base64 or JSON-wrapped payloads through extractContent and decodeBase64, and picks
 * text, PDF page rendering or image decoding from the document's file type. A failed fetch goes
 * through reportDownloadFailure, which logs and tracks an event built from the user preference
 * loaded in init. The companion helpers keep no state and are exposed as Java statics.
 */
package claims.document

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import app.documents2.DocumentFetchException
import app.nav.Logger2
import app.repository2.PageLoader
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.ResourceStrings
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.claims.details.model.ClaimDocument
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import flow.FlowUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import coroutines.CoroutineLauncher
import tracking.AnalyticsTracker
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream

/**
 * Resulting states are read through documentStatesFlow; the user preference loaded at construction
 * feeds only the download-failure analytics.
 */
class ClaimDocumentViewModel(
    private val documentRepository: PageLoader,
    private val strings: ResourceStrings,
    private val getUserData: UserDataSource
) : ViewModel() {

    /**
     * Each update replaces the whole map with a new one, so the StateFlow sees a changed value and
     * emits it.
     */
    private val documentStates = MutableStateFlow<Map<String, FieldStringBuilder>>(emptyMap())
    val documentStatesFlow: StateFlow<Map<String, FieldStringBuilder>> =
        FlowUtils.asStateFlow(documentStates)

    private val userDataState = mutableStateOf(UserDataPreference())
    val userDataFlow: MutableState<UserDataPreference>
        get() = userDataState

    /**
     * Any Throwable from loading user data is swallowed, leaving the default UserDataPreference
     * that reportDownloadFailure will then use.
     */
    init {
        CoroutineLauncher.launch(viewModelScope) {
            try {
                userDataState.value = getUserData.loadUserData()
            } catch (e: Throwable) {
            }
        }
    }

    fun loadDocument(document: ClaimDocument, claimNumber: String) {
        val externalFileId = document.fileExternalFileId
        val currentState = documentStates.value[externalFileId]
        // Only an absent entry or an Error entry gets past this check, so a failed document is
        // fetched again on the next call while a loading or finished one is not.
        if (currentState is FieldStringBuilder.Loading ||
            currentState is FieldStringBuilder.Image ||
            currentState is FieldStringBuilder.Pages ||
            currentState is FieldStringBuilder.Text
        ) {
            return
        }

        // Loading is stored before the coroutine starts, so a second call for the same id made
        // meanwhile returns at the check above.
        documentStates.value = documentStates.value + (externalFileId to FieldStringBuilder.Loading)
        CoroutineLauncher.launch(viewModelScope) {
            val result = resolveDocument(document, claimNumber)
            // The map is rebuilt with just this key replaced, so states of other documents stored
            // in the meantime are kept.
            documentStates.value = documentStates.value + (externalFileId to result)
        }
    }

    private suspend fun resolveDocument(
        document: ClaimDocument,
        claimNumber: String
    ): FieldStringBuilder {
        // Fetch as raw bytes for PDFs/images, handle JSON-wrapped responses on fallback
        val externalFileId = document.fileExternalFileId
        // A failed fetch returns straight out of resolveDocument with the error state built by
        // reportDownloadFailure.
        val rawBytes = documentRepository.load(externalFileId, claimNumber).getOrElse { throwable ->
            return reportDownloadFailure(throwable)
        }

        // Check if we accidentally got an error JSON
        val rawText = rawBytes.toString(Charsets.UTF_8).trim()
        // Any JSON object body naming an "error" or "message" key is treated as a server error,
        // for example {"message":"not found"}.
        if (rawText.startsWith("{") && (rawText.contains("\"error\"") || rawText.contains("\"message\""))) {
            return FieldStringBuilder.Error(
                strings.get(2131823248)
            )
        }
        // An HTML page, such as one starting with "<!DOCTYPE", is also treated as an error rather
        // than file content.
        if (rawText.startsWith("<!") || rawText.startsWith("<html")) {
            return FieldStringBuilder.Error(
                strings.get(2131823248)
            )
        }

        // Strip BOM if present (EF BB BF)
        val cleanBytes = if (rawBytes.size >= 3 &&
            rawBytes[0] == 0xEF.toByte() && rawBytes[1] == 0xBB.toByte() && rawBytes[2] == 0xBF.toByte()
        ) {
            rawBytes.copyOfRange(3, rawBytes.size)
        } else rawBytes

        // If the response already looks like valid media, use it directly
        // Otherwise try to extract base64 content (fallback for JSON-wrapped responses)
        val content = if (isKnownMediaSignature(cleanBytes)) cleanBytes else extractContent(cleanBytes)

        // Determine type from file extension OR MIME specifier from the API
        val fileType = document.fileType.trim().lowercase()
        // If it is a MIME type like "application/pdf", extract the subtype
        val extension = if (fileType.contains("/")) {
            // For "application/pdf" the text after the last slash is kept, giving "pdf"; the
            // chained substringAfterLast then turns a name like "claim.scan.jpg" into "jpg".
            val index = fileType.lastIndexOf("/")
            if (index != -1) fileType.substring(index + 1) else fileType
        } else {
            fileType
        }.substringAfterLast('.')
        
        // Only csv, txt and pdf are matched by name; every other extension, including an empty one
        // or "svg+xml", is sent to decodeImage.
        return when (extension) {
            "csv", "txt" -> {
                val text = content.toString(Charsets.UTF_8)
                FieldStringBuilder.Text(text)
            }
            "pdf" -> {
                // Any exception raised while writing or rendering the PDF becomes the shared error
                // state rather than propagating.
                try {
                    val pages = renderPdfPages(content)
                    FieldStringBuilder.Pages(pages)
                } catch (e: Exception) {
                    FieldStringBuilder.Error(
                        strings.get(2131823248)
                    )
                }
            }
            else -> decodeImage(content)
        }
    }

    private fun reportDownloadFailure(throwable: Throwable): FieldStringBuilder {
        // A server error code is used only for a DocumentFetchException with status 400; a 404 or
        // any other throwable gives the plain event name.
        val errorCode = (throwable as? DocumentFetchException)
            ?.takeIf { it.statusCode == 400 }
            ?.errorCode

        val userDataPreference = userDataState.value ?: UserDataPreference()
        val eventName = if (errorCode.isNullOrBlank()) {
            "View Documents: Attachment Download Failed"
        } else {
            "View Documents: Attachment Download Failed - $errorCode"
        }

        Logger2.create(eventName).log()
        
        // The same params map feeds both the metric event and the tracker event, so both carry
        // identical fields.
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference,
            "Claims/ViewDocuments/AttachmentPreview/DownloadFailed",
            eventName,
            "Claims View Documents"
        )
        val metric = JSONObject(params)
        LanvoTro.sendEvent(72, eventName, metric)
        // The tracker call runs only while Analytics.enabled is set, and is skipped if getInstance
        // returns null.
        if (Analytics.enabled) {
            AnalyticsTracker.getInstance()?.track(
                AnalyticsEvent(
                    eventName,
                    params
                )
            )
        }

        return FieldStringBuilder.Error(strings.get(2131823248))
    }

    /**
     * Attempts run in order: a JSON object with a known payload key, a data URI, raw base64 that
     * decodes to a known media signature, then raw base64 passing the character check; if none
     * succeeds the input bytes come back unchanged.
     */
    private fun extractContent(bytes: ByteArray): ByteArray {
        // First, try to treat as JSON/Base64 string
        val text = bytes.toString(Charsets.UTF_8).trim()

        // Check for JSON-like content
        if (text.startsWith("{")) {
            try {
                val jsonObj = org.json.JSONObject(text)
                // The first present key in this list wins, so a body holding both "content" and
                // "data" is decoded from "content".
                val base64Key = when {
                    jsonObj.has("encodedFile") -> "encodedFile"
                    jsonObj.has("decodedFile") -> "decodedFile"
                    jsonObj.has("content") -> "content"
                    jsonObj.has("data") -> "data"
                    jsonObj.has("fileContent") -> "fileContent"
                    jsonObj.has("documentContent") -> "documentContent"
                    jsonObj.has("base64") -> "base64"
                    jsonObj.has("image") -> "image"
                    jsonObj.has("file") -> "file"
                    jsonObj.has("body") -> "body"
                    else -> null
                }
                if (base64Key != null) {
                    val base64String = jsonObj.getString(base64Key)
                    val decodedJson = decodeBase64(
                        if (base64String.startsWith("data:")) {
                            // A data URI keeps only the text after "base64,"; if that marker is
                            // missing the empty string makes decodeBase64 return null and the
                            // search continues below.
                            base64String.substringAfter("base64,", "")
                        } else base64String
                    )
                    if (decodedJson != null) return decodedJson
                }
            } catch (e: Exception) {
            }
        }

        // Check for Base64 Data URIs
        if (text.startsWith("data:")) {
            // Unlike the JSON case, a data URI that fails to decode returns the original bytes at
            // once instead of trying the raw base64 checks.
            val noPrefix = text.substringAfter("base64,", "")
            if (noPrefix.isNotEmpty()) {
                return decodeBase64(noPrefix) ?: bytes
            }
        }

        // Try raw Base64 (if no JSON structure found)
        val decoded = decodeBase64(text)
        // A successful decode is accepted here only when the result starts with a known PDF, JPEG,
        // PNG or WebP signature.
        if (decoded != null && isKnownMediaSignature(decoded)) {
            return decoded
        }

        // Final heuristic: if it decodes, is reasonably sized and holds only Base64 characters and
        // line breaks, assume it's valid Base64
        if (decoded != null && decoded.size > 4 && text.matches(Regex("[A-Za-z0-9+/=_\\-\\r\\n]+"))) {
            return decoded
        }

        // Unchanged bytes still reach the type switch, where they are shown as text, rendered as a
        // PDF or decoded as an image.
        return bytes
    }

    /**
     * Tries a full-size decode, then one retry at half resolution if the data has readable
     * dimensions, and otherwise returns the shared error state.
     */
    fun decodeImage(bytes: ByteArray): FieldStringBuilder {
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        if (bitmap != null) return FieldStringBuilder.Image(bitmap)

        // Retry with down-sampling if the full decode returned null
        val checkOptions = BitmapFactory.Options().apply {
            // This pass reads only the header into outWidth and outHeight without allocating
            // pixels, to tell undecodable data from an image whose full decode failed.
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, checkOptions)
        
        if (checkOptions.outWidth > 0 && checkOptions.outHeight > 0) {
            val sampledOptions = BitmapFactory.Options().apply {
                // A sample size of 2 halves each dimension, so a 4000 by 3000 image decodes to
                // 2000 by 1500, a quarter of the pixels.
                inSampleSize = 2
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }
            val sampledBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, sampledOptions)
            if (sampledBitmap != null) return FieldStringBuilder.Image(sampledBitmap)
        }

        return FieldStringBuilder.Error(
            strings.get(2131823248)
        )
    }

    companion object {
        /** Checks if the byte array starts with a known media file signature (PDF, JPEG, PNG, WebP). */
        @JvmStatic
        fun isKnownMediaSignature(bytes: ByteArray): Boolean {
            // Inputs shorter than four bytes can hold no signature checked here and return false.
            if (bytes.size < 4) return false
            // PDF: %PDF
            if (bytes[0] == 0x25.toByte() && bytes[1] == 0x50.toByte() && bytes[2] == 0x44.toByte() && bytes[3] == 0x46.toByte()) return true
            // JPEG: FF D8 FF
            if (bytes[0] == 0xFF.toByte() && bytes[1] == 0xD8.toByte() && bytes[2] == 0xFF.toByte()) return true
            // PNG: 89 50 4E 47
            if (bytes[0] == 0x89.toByte() && bytes[1] == 0x50.toByte() && bytes[2] == 0x4E.toByte() && bytes[3] == 0x47.toByte()) return true
            // WebP: RIFF...WEBP
            if (bytes.size >= 12 && bytes[0] == 0x52.toByte() && bytes[1] == 0x49.toByte() && bytes[2] == 0x46.toByte() && bytes[3] == 0x46.toByte()
                && bytes[8] == 0x57.toByte() && bytes[9] == 0x45.toByte() && bytes[10] == 0x42.toByte() && bytes[11] == 0x50.toByte()) return true
            return false
        }

        @JvmStatic
        fun renderPdfPages(bytes: ByteArray): ArrayList<Bitmap> {
            // PdfRenderer reads from a ParcelFileDescriptor, so the bytes are written to a
            // temporary file first; the outer finally deletes it on every exit path.
            val tempFile = File.createTempFile("claim_doc", ".pdf")
            try {
                FileOutputStream(tempFile).use { it.write(bytes) }
                val fileDescriptor =
                    ParcelFileDescriptor.open(tempFile, ParcelFileDescriptor.MODE_READ_ONLY)
                try {
                    val renderer = PdfRenderer(fileDescriptor)
                    try {
                        val pages = ArrayList<Bitmap>()

                        // A document with zero pages returns an empty list rather than an error.
                        for (i in 0 until renderer.pageCount) {
                            val page = renderer.openPage(i)
                            val bitmap: Bitmap
                            try {
                                // Render a sharper version: Increase resolution by 2x, scaling from 72 DPI to ~144 DPI
                                val scale = 2
                                // Page sizes are in points, so a 612 by 792 page yields a 1224 by
                                // 1584 bitmap.
                                bitmap = Bitmap.createBitmap(
                                    page.width * scale,
                                    page.height * scale,
                                    Bitmap.Config.ARGB_8888
                                )

                                // Bitmap background initialized transparent; PdfRenderer draws text/vectors natively.
                                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            } finally {
                                // Each page is closed before the next is opened, since PdfRenderer
                                // allows only one open page at a time.
                                page.close()
                            }
                            pages.add(bitmap)
                        }
                        return pages
                    } finally {
                        renderer.close()
                    }
                } finally {
                    fileDescriptor.close()
                }
            } finally {
                tempFile.delete()
            }
        }

        @JvmStatic
        fun decodeBase64(encoded: String): ByteArray? {
            return try {
                // All whitespace, including line breaks inside wrapped base64, is removed before
                // decoding.
                val clean = encoded.replace("\\s".toRegex(), "")
                // Empty or whitespace-only input returns null rather than an empty array.
                if (clean.isEmpty()) return null
                
                // try the URL-safe alphabet first unless the text holds standard-only characters,
                // then the standard one
                try {
                    // A failed first decode is retried with the standard alphabet, and null is
                    // returned only when both decodes fail.
                    Base64.decode(
                        clean,
                        if (clean.contains('+') || clean.contains('/')) Base64.DEFAULT else Base64.URL_SAFE
                    )
                } catch (e: IllegalArgumentException) {
                    try {
                        // For example "ab-_" has no '+' or '/', so it is first decoded with the
                        // URL-safe alphabet.
                        Base64.decode(clean, Base64.DEFAULT)
                    } catch (e2: IllegalArgumentException) {
                        null
                    }
                }
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
