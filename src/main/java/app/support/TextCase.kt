package app.support

/** The text in sentence case: its first letter upper case, the others lower case ("verify email"). */
fun String.sentenceCase(): String = lowercase().replaceFirstChar { it.titlecase() }
