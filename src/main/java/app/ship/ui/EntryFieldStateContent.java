/*
 * Calls PackageEntryFields.KeyboardEffect with the captured field view model and input state. It
 * passes the given Composer and the stored flags with the force bit, 1, set.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.ui.EntryInputState;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntryFieldStateContent implements Function2 {
    public final EntryFieldViewModel fieldViewModel;
    /**
     * Input state passed as KeyboardEffect's second argument.
     */
    public final EntryInputState inputState;
    public final int flags;

    public EntryFieldStateContent(EntryFieldViewModel fieldViewModel, EntryInputState inputState, int flags) {
        this.fieldViewModel = fieldViewModel;
        this.inputState = inputState;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 never clears a bit; stored flags 2 give 3 before updateChangedFlags
        // adjusts them.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PackageEntryFields.KeyboardEffect(this.fieldViewModel, this.inputState, composer, changed);
        return Unit.INSTANCE;
    }
}
