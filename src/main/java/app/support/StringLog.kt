package app.support

/** Writes this text to the app's debug log, under the log's own tag. */
fun String.log() = Logger2.d(this)
