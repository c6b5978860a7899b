/*
 * Restart block identical in body to ImportStateRender: it calls ImportStateContent with the
 * stored edit view model, the Composer passed to invoke and a flag of 1.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImportStateRenderAlt implements Function2 {
    public final AddressEditViewModel viewModel;

    public ImportStateRenderAlt(AddressEditViewModel addressEditViewModel, int changed) {
        this.viewModel = addressEditViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The first argument of invoke must be a Composer; any other type fails the cast before
        // ImportStateContent runs.
        AddressBookScreenKt2.ImportStateContent(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
