/*
 * Stores the arguments of an entry-fields row. On each invoke, it calls
 * PackageEntryFields.EntryFieldsRow with them, the given Composer and the stored flags with the
 * force bit added.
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

public final class EntryFieldFocusContent implements Function2 {
    public final Modifier modifier;
    public final EntryFieldViewModel fieldViewModel;
    /**
     * Passed through untouched; the row function decides what the three values mean.
     */
    public final Triple values;
    public final FocusRequester focusRequester;
    public final Modifier fieldModifier;
    /**
     * Changed flags of the call being repeated; only their force bit is altered before use.
     */
    public final int flags;

    public EntryFieldFocusContent(Modifier modifier, EntryFieldViewModel fieldViewModel, Triple values, FocusRequester focusRequester, Modifier fieldModifier, int flags) {
        this.modifier = modifier;
        this.fieldViewModel = fieldViewModel;
        this.values = values;
        this.focusRequester = focusRequester;
        this.fieldModifier = fieldModifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // For example, flags 0 become 1 and flags 18 become 19; bits already set stay set.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PackageEntryFields.EntryFieldsRow(this.modifier, this.fieldViewModel, this.values, this.focusRequester, this.fieldModifier, composer, changed);
        return Unit.INSTANCE;
    }
}
