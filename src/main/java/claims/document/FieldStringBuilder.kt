package claims.document

import android.graphics.Bitmap

/**
 * What the documents viewer has of one claim document: nothing asked yet, loading, or its content
 * as an image, as the rendered pages of a PDF, as text, or a message saying why it can't be shown.
 */
sealed class FieldStringBuilder {
    data object Initial : FieldStringBuilder()
    data object Loading : FieldStringBuilder()
    class Image(val bitmap: Bitmap) : FieldStringBuilder()
    class Pages(val pages: List<Bitmap>) : FieldStringBuilder()
    data class Text(val text: String) : FieldStringBuilder()
    data class Error(val text: String) : FieldStringBuilder()
}
