package util

/** The text without its spaces, as automation ids are built from labels ("Log in" gives "Login"). */
fun String.noSpaces(): String = replace(" ", "")
