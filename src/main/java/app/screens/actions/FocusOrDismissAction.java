/*
 * Runs one of three actions on a single untyped target, chosen by kind: 0 sets a MutableState to
 * false, 1 sends IntroSignerNameFocused to an event handler, and any other value invokes the
 * target as a callback.
 */
package app.screens.actions;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FocusOrDismissAction implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The type the target must have depends on kind, so a mismatch only shows up as a
     * ClassCastException when invoke runs.
     */
    public FocusOrDismissAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((MutableState) obj).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) obj).invoke(CreateClaimEvent.IntroSignerNameFocused.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
        }
    }
}
