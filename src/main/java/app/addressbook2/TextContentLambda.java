/*
 * Compose content callback that renders the city field for the edit view model with the stored
 * text and boolean flag.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final AddressEditViewModel viewModel;
    public final String text;
    public final boolean flag;

    public TextContentLambda(AddressEditViewModel arg2, String param2, boolean param3, int param4) {
        this.viewModel = arg2;
        this.text = param2;
        this.flag = param3;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The Integer argument is only null-checked through getClass; the flags sent are always
        // updateChangedFlags(1) rather than anything stored.
        AddressBookScreenKt2.CityField(this.viewModel,
                this.text,
                this.flag,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
