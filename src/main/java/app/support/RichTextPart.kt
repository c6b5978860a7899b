package app.support

/** One piece of a text that [RichText] shows: plain text, or a link's label and its url. */
data class RichTextPart(val text: String, val isLink: Boolean, val url: String)
