/*
 * Orders code strings by their rank in CodeLookup.codeLookup; codes without an entry all tie and
 * sort last.
 */
package app.fws.order

import app.compose.slots.CodeLookup

internal class ApiOrderComparator : Comparator<String> {
    override fun compare(first: String?, second: String?): Int {
        val v1 = CodeLookup.codeLookup[first] ?: Int.MAX_VALUE
        val v2 = CodeLookup.codeLookup[second] ?: Int.MAX_VALUE
        return compareValues(v1, v2)
    }
}
