/*
 * Helpers for building lists of ArgumentList, a zero check that throws, and a four-part
 * StringBuilder appender.
 */
package app.support2

import app.core.ArgumentList
import kotlin.jvm.internal.Intrinsics

object CountryStringAppender {
    /**
     * Stores current in list and returns a new empty ArgumentList for the caller to keep filling.
     */
    fun addAndCreateNext(list: ArrayList<ArgumentList>, current: ArgumentList) : ArgumentList {
        list.add(current)
        return ArgumentList()
    }

    fun checkNotNull(i: Int, errorMessage: String) {
        if (i == 0) {
            // The stdlib's own parameter check: it builds the message, trims the stack and throws.
            Intrinsics.checkNotNullParameter(null, errorMessage)
        }
    }

    fun append(sb: StringBuilder, errorMessage: String, message: String, stringData: List<*>, stringData1: String) {
        sb.append(errorMessage)
        sb.append(message)
        // The list is appended through its toString.
        sb.append(stringData)
        sb.append(stringData1)
    }
}
