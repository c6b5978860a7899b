package spanutils

import app.nav.TraceSpan

/** Tags the span with [value] under [key]; a null value is tagged as it is. */
fun TraceSpan.setStringAttribute(value: String?, key: String) = addTag(key, value)

/** Tags the span with the number [value] under [key]. */
fun TraceSpan.setIntAttribute(value: Int, key: String) = addTag(key, value.toString())
