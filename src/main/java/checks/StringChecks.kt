package checks

/** True when the text holds something other than white space. */
fun String?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
