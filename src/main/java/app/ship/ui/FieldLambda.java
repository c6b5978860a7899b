package app.ship.ui;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.Composer;

import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DimensionFields. The int constructor argument is ignored.
 */
public final class FieldLambda implements Function2 {
    public final EntryFieldViewModel viewModel;
    
    public FieldLambda(EntryFieldViewModel viewModel, int i) {
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer current = (Composer)composer;
        // A constant 1 is used, not the int given to the constructor.
        int updatedFlags = U0_2.a(1);
        CustomSizeScreenKt.DimensionFields(viewModel, current, updatedFlags);
        return Unit.INSTANCE;
    }
}
