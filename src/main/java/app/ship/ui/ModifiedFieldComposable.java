/*
 * Restartable composable body that re-renders one entry field from PackageEntryFields with the
 * modifier, text, style handler, click callback and view model captured at construction.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModifiedFieldComposable implements Function2 {

    public final Modifier modifier;
    public final String text;
    public final DimensionInputHandler style;
    public final EntryFieldViewModel viewModel;
    /**
     * changed and changed2 are forwarded unchanged as ordinary int arguments ahead of the
     * Composer. Only changed3 is the restart mask: it is ORed with 1 before updateChangedFlags, so
     * a captured 6 becomes updateChangedFlags(7).
     */
    public final int changed;
    public final Function0<Unit> onClick;
    public final int changed3;
    public final int changed2;

    /**
     * The constructor takes its ints in the order changed, changed2, changed3, which is the same
     * order invoke uses.
     */
    public ModifiedFieldComposable(Modifier modifier, String text, DimensionInputHandler style, Function0<Unit> onClick, EntryFieldViewModel viewModel, int changed, int changed2, int changed3) {
        this.modifier = modifier;
        this.text = text;
        this.style = style;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.changed = changed;
        this.changed2 = changed2;
        this.changed3 = changed3;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        PackageEntryFields.EntryField(this.modifier, this.text, this.style, this.onClick, this.viewModel, this.changed, this.changed2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed3 | 1));
        return Unit.INSTANCE;
    }
}
