/*
 * Replays ClaimIneligibilityDialogKt.ClaimIneligibilityDialog on the Composer passed to invoke. It
 * passes the captured ineligibility info, the got-it and navigation callbacks, and a SheetState.
 * The callbacks are forwarded without being called.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.ClaimIneligibilityInfo;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IneligibilityContent implements Function2 {
    public final ClaimIneligibilityInfo info;

    public final Function0 onGotIt;

    public final Function1 onNavAction;

    /**
     * A SheetState, passed to the dialog unchanged.
     */
    public final SheetState theme;
    public final int changedBits;

    public IneligibilityContent(ClaimIneligibilityInfo info, Function0 onGotIt, Function1 onNavAction, SheetState theme, int changedBits) {
        this.info = info;
        this.onGotIt = onGotIt;
        this.onNavAction = onNavAction;
        this.theme = theme;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed into the captured bits first, so a captured 4 becomes 5 before
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ClaimIneligibilityDialogKt.ClaimIneligibilityDialog(info, onGotIt, onNavAction, theme, composer, flags);
        return Unit.INSTANCE;
    }
}
