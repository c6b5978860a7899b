/*
 * Calls PackageEntryFields.HelpText with the captured field view model each time it is invoked
 * with a Composer.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntryFieldClearContent implements Function2 {
    public final EntryFieldViewModel fieldViewModel;

    public EntryFieldClearContent(EntryFieldViewModel fieldViewModel, int i) {
        this.fieldViewModel = fieldViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are only the force bit, 1, so the call runs HelpText instead of letting it
        // skip.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        PackageEntryFields.HelpText(this.fieldViewModel, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
