/*
 * Redraws LoginPromptDialog as a function of a Composer and an Int, using the QR view model,
 * navigation controller and completion callback captured at construction.
 */
package app.screens.actions;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import app.qrcode2.QrViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddressContentLambda implements Function2 {
    public final QrViewModel state;
    public final NavHostController navigator;
    public final Function0 onDone;
    public final int changedFlags;

    public AddressContentLambda(QrViewModel qrViewModel, NavHostController navController, Function0 function0, int i) {
        this.state = qrViewModel;
        this.navigator = navController;
        this.onDone = function0;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        QrViewModel qrViewModel = this.state;
        ((Integer) obj2).intValue();
        // changedFlags is ORed with 1 before it is passed on, so bit 0 is always set; for example,
        // a stored 4 becomes 5. The Int argument itself is only unboxed.
        StoreLocatorScreensKt.LoginPromptDialog(qrViewModel, this.navigator, this.onDone, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
