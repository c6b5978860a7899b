/*
 * Stores the same three values as ImportListLambda and makes the identical ImportList call, so the
 * two classes are interchangeable as its restart block.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImportListRenderLambda implements Function2 {
    public final AddressEditViewModel viewModel;
    public final List items;
    public final boolean enabled;

    public ImportListRenderLambda(AddressEditViewModel addressEditViewModel, List items, boolean enabled, int changed) {
        this.viewModel = addressEditViewModel;
        this.items = items;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The items field is declared as a raw List, so the element type is checked only inside
        // ImportList, not when this class is built.
        AddressBookScreenKt2.ImportList(this.viewModel, this.items, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
