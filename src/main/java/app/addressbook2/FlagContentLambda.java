/*
 * Compose content callback that renders the city field for the edit view model with the stored
 * text and enabled flag.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagContentLambda implements Function2 {
    public final AddressEditViewModel viewModel;
    public final String text;
    public final boolean enabled;

    public FlagContentLambda(AddressEditViewModel param1, String param2, boolean param3, int param4) {
        this.viewModel = param1;
        this.text = param2;
        this.enabled = param3;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The Integer argument is only null-checked through getClass before this call; the changed
        // flags passed are always computed from 1, not from that argument.
        AddressBookScreenKt2.CityField(
                this.viewModel,
                this.text,
                this.enabled,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
