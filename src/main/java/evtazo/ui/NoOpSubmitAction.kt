/*
 * Matches the six-argument shape of EvtaZoSubmitAction but ignores every argument and returns
 * Unit, so it can fill a submit slot without tracking or launching anything.
 */
package evtazo.ui

import com.galberio.mobile.android.claims.evtazo.model.CancellationReason
import kotlin.Unit
import kotlin.jvm.functions.Function6

class NoOpSubmitAction : Function6<CancellationReason, String, String, String, String, String, Unit> {
    override fun invoke(
        reason: CancellationReason,
        file1: String,
        file2: String,
        file3: String,
        file4: String,
        file5: String
    ) = Unit
}
