/*
 * Holds one piece of text, whether it is a link, and its URL.
 */
package app.support

data class TextSegment(
        val text: String,
        val isLink: Boolean,
        val url: String?
    )
