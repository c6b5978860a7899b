/*
 * Compose content callback that renders the first street field from the edit view model and the
 * navigator.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigatorContentLambda implements Function2 {
    public final AddressEditViewModel viewModel;
    public final NavHostController navigator;

    public NavigatorContentLambda(AddressEditViewModel param1, NavHostController param2, int param3) {
        this.viewModel = param1;
        this.navigator = param2;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The Integer argument is only null-checked through getClass; the changed flags are always
        // derived from the constant 1 rather than from that argument.
        AddressBookScreenKt2.StreetOneField(
                this.viewModel,
                this.navigator,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
