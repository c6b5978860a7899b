/*
 * Holds the same four values as ImportHeaderLambda, and its invoke makes the same ImportHeader
 * call, so either class can serve as the restart block for that composable.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImportHeaderRenderLambda implements Function2 {
    public final AddressEditViewModel viewModel;
    public final String title;
    public final String subtitle;
    public final boolean enabled;

    public ImportHeaderRenderLambda(AddressEditViewModel addressEditViewModel, String title, String subtitle, boolean enabled, int changed) {
        this.viewModel = addressEditViewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The enabled flag is a primitive copied at construction, so a later change on the
        // caller's side reaches ImportHeader only through a new instance of this class.
        AddressBookScreenKt2.ImportHeader(this.viewModel, this.title, this.subtitle, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
