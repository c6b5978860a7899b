/*
 * Composable content lambda that renders the scan screen each time Compose calls it, using a
 * navigation controller, nickname view model and tracking-number callback captured at
 * construction.
 */
package app.camera.scan;

import androidx.navigation.NavController;
import app.navigation.screens.TrackingNumberCallback;
import app.trackhistory.NicknameViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenPairContent implements Function2 {

    public final NavController navController;

    public final NicknameViewModel nicknameViewModel;

    public final TrackingNumberCallback trackingNumberCallback;

    public ScreenPairContent(NavController navController, NicknameViewModel nicknameViewModel, TrackingNumberCallback trackingNumberCallback, int i) {
        this.navController = navController;
        this.nicknameViewModel = nicknameViewModel;
        this.trackingNumberCallback = trackingNumberCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments keep constructor order (navigation, view model, callback), followed by the
        // composer and flags.
        ScannerScreenKt.ScanScreen(this.navController, this.nicknameViewModel, this.trackingNumberCallback, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
