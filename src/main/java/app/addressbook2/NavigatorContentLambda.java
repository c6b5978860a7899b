package app.addressbook2;

import androidx.compose.runtime.Composer;

import app.addressbook4.AddressEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose lambda for the first street line field; the third constructor argument is ignored and a
 * changed value of 1 is always passed.
 */
public final class NavigatorContentLambda implements Function2 {
    public final AddressEditViewModel viewModel;
    public final W2.c0_2 navigator;

    public NavigatorContentLambda(AddressEditViewModel param1, W2.c0_2 param2, int param3) {
        this.viewModel = param1;
        this.navigator = param2;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        AddressBookScreenKt2.StreetOneField(
                this.viewModel,
                this.navigator,
                composer,
                F0.U0_2.a(1));
        return Unit.a;
    }
}
