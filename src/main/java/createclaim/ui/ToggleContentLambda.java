/*
 * Runs a toggle row again with a stored callback and checked state each time it is invoked with a
 * Composer.
 */
package createclaim.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Replays ConfirmationRow. The leading int constructor argument is dropped.
 */
public final class ToggleContentLambda implements Function2 {
    public final Function0 onToggle;
    public final boolean checked;

    /**
     * The checked flag is assigned before the callback, but the call passes the callback first.
     */
    public ToggleContentLambda(int i, Function0 onToggle, boolean checked) {
        this.checked = checked;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The mask is always updateChangedFlags(1), whatever was passed to the constructor.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CreateClaimComposables.ConfirmationRow(this.onToggle, this.checked, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
