package androidx.compose.foundation.shape

/**
 * Builds the mutable header map that the web-service calls start from, out of alternating names
 * and values ([b]); callers add more entries to it.
 */
object c_2 {
    @JvmStatic
    fun b(vararg namesAndValues: String): HashMap<String, String> {
        val headers = HashMap<String, String>()
        for (index in 0 until namesAndValues.size - 1 step 2) {
            headers[namesAndValues[index]] = namesAndValues[index + 1]
        }
        return headers
    }
}
