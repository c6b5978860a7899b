package app.support

import app.support.StringListUtils.containsIgnoreCase as listContainsIgnoreCase

/** Whether [values] holds this string, case aside (e.g. "us" in ["US", "CA"]). */
fun String.containsIgnoreCase(values: List<String>): Boolean = values.listContainsIgnoreCase(this)
