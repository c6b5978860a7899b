/*
 * Formats an AddressInfo as a multi-line string, or returns Unit when built without a view model;
 * the constructor used sets mode, which picks the branch.
 */
package app.address.format

import jaldelin.viewmodel.JaldeLinSuggestionsViewModel
import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo

class AddressFormatter: (Any)->Any{
    // 0 formats an address, 1 is an empty semantics block.
    val mode: Int

    constructor() {
        mode = 1
    }

    constructor(jaldeLinSuggestionsViewModel: JaldeLinSuggestionsViewModel) {
        mode = 0
    }

    override fun invoke(p1: Any): Any {
        if (mode != 0) {
            return Unit
        }
        // p1 must be an AddressInfo or the cast throws. Null or blank lines are dropped, each kept
        // line gets a newline, and trim removes the last one, e.g. "1 Main St", null, null gives
        // "1 Main St\nBoston, MA 02101".
        val message = listOf(
            (p1 as AddressInfo).addressLine1,
            (p1 as AddressInfo).addressLine2,
            (p1 as AddressInfo).addressLine3,
            "${p1.city}, ${p1.state} ${p1.postalCode}"
        )
            .filter { !it.isNullOrBlank() }
            .joinToString(separator = "") { "$it\n" }
            .trim()

        return message
    }
}
