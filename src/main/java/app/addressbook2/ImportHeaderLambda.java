/*
 * Restart block for ImportHeader that stores the edit view model, title, subtitle and enabled
 * flag, and replays them with the current Composer each time Compose restarts the scope.
 */
package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImportHeaderLambda implements Function2 {
    public final AddressEditViewModel viewModel;
    public final String title;
    public final String subtitle;
    public final boolean enabled;

    public ImportHeaderLambda(AddressEditViewModel addressEditViewModel, String title, String subtitle, boolean enabled, int changed) {
        this.viewModel = addressEditViewModel;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Title and subtitle are both Strings passed by position, so the constructor's order has
        // to match the callee's or they swap silently.
        AddressBookScreenKt2.ImportHeader(this.viewModel, this.title, this.subtitle, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
