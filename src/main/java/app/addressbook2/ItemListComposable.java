/*
 * Wraps a call to the country dropdown composable in a Compose-style Function2 that takes a
 * Composer and a changed-flags Integer. The view model, item list and current selection are
 * captured at construction and passed through unchanged on every invocation.
 */
package app.addressbook2;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemListComposable implements Function2 {
    public final AddressEditViewModel viewModel;
    public final List items;
    public final String selection;

    public ItemListComposable(AddressEditViewModel addressEditViewModel, List list, String str, int i) {
        this.viewModel = addressEditViewModel;
        this.items = list;
        this.selection = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always computed from 1, not from the caller's value. Bit 0 is the one
        // Compose reads as forcing recomposition.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AddressBookScreenKt.CountryDropdown(this.viewModel, this.items, this.selection, composer, changed);
        return Unit.INSTANCE;
    }
}
