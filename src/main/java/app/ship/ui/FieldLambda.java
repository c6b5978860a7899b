/*
 * Holds an EntryFieldViewModel so the dimension input fields can be redrawn. Each invoke casts the
 * first argument to a Composer and calls CustomSizeScreenKt.DimensionFields with that view model
 * and flags derived from 1.
 */
package app.ship.ui;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldLambda implements Function2 {
    public final EntryFieldViewModel viewModel;
    
    public FieldLambda(EntryFieldViewModel viewModel, int i) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        CustomSizeScreenKt.DimensionFields(viewModel, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
