/*
 * Restart block for ImportList, replaying the edit view model, the list of items and the enabled
 * flag with the Composer handed to invoke.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImportListLambda implements Function2 {
    public final AddressEditViewModel viewModel;
    public final List items;
    public final boolean enabled;

    public ImportListLambda(AddressEditViewModel addressEditViewModel, List items, boolean enabled, int changed) {
        this.viewModel = addressEditViewModel;
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The List reference is stored as given, so if the caller mutates that list between
        // restarts, ImportList sees the new contents on the next run.
        AddressBookScreenKt2.ImportList(this.viewModel, this.items, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
