/*
 * Replays PackageEntryFields.DimensionFieldInput for one field, identified by index, with its view
 * model, a Triple of field data and a FocusRequester.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusedTripleContent implements Function2 {
    public final int index;

    public final int changed;

    public final EntryFieldViewModel viewModel;

    /**
     * Passed to the input as a whole; its three parts are not read here.
     */
    public final Triple triple;

    /**
     * FocusRequester for the field, forwarded untouched.
     */
    public final FocusRequester focusDirection;

    public FocusedTripleContent(int index, EntryFieldViewModel viewModel, Triple triple, FocusRequester focusDirection, int value) {
        this.index = index;
        this.viewModel = viewModel;
        this.triple = triple;
        this.focusDirection = focusDirection;
        this.changed = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        // Argument order matches DimensionFieldInput: index, view model, triple, focus requester,
        // Composer, flags.
        PackageEntryFields.DimensionFieldInput(index, viewModel, triple, focusDirection, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
