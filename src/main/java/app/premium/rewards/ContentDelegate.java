/*
 * Replays one of two single-argument composables chosen by kind. Kind 0 draws
 * RewardsScreenKt.ActionButton with a stored click handler, and any other kind shows
 * ErrorDialogKt.ErrorDialog bound to a stored MutableState. The content field holds that one
 * argument and is cast per branch.
 */
package app.premium.rewards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.household3.ErrorDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentDelegate implements Function2 {
    public final int kind;
    public final Object content;

    /**
     * arity is dropped. Kind alone picks the branch, and content must match the type that branch
     * casts to.
     */
    public ContentDelegate(int arity, int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Function0 onClick = (Function0) this.content;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RewardsScreenKt.ActionButton(onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                MutableState errorState = (MutableState) this.content;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch passes RecomposeScopeImplKt.updateChangedFlags(7) while the others pass RecomposeScopeImplKt.updateChangedFlags(1), so the two calls
                // receive different flag values.
                ErrorDialogKt.ErrorDialog(errorState, composer2, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}
