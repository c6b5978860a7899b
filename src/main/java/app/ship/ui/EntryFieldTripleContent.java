/*
 * Captures the arguments of a weight field. On each invoke with a Composer, it calls
 * PackageEntryFields.WeightField with them and the stored flags, with the force bit added.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntryFieldTripleContent implements Function2 {
    public final Modifier modifier;
    public final EntryFieldViewModel fieldViewModel;
    /**
     * Handed to WeightField as is; nothing here reads its three members.
     */
    public final Triple values;
    public final FocusRequester focusRequester;
    /**
     * Changed flags of the call being repeated.
     */
    public final int flags;

    public EntryFieldTripleContent(Modifier modifier, EntryFieldViewModel fieldViewModel, Triple requiredState, FocusRequester focusRequester, int i) {
        this.modifier = modifier;
        this.fieldViewModel = fieldViewModel;
        this.values = requiredState;
        this.focusRequester = focusRequester;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // With stored flags 8, the call receives updateChangedFlags(9), since the force bit, 1, is
        // OR-ed in first.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PackageEntryFields.WeightField(this.modifier, this.fieldViewModel, this.values, this.focusRequester, composer, changed);
        return Unit.INSTANCE;
    }
}
