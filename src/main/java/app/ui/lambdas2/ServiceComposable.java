/*
 * Composable callback that opens ManageMelroNixScreen.openMelroNixWebView for a stored
 * NavController. It uses the Composer passed as its first argument and a changed mask of 1.
 */
package app.ui.lambdas2;

import androidx.navigation.NavController;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ServiceComposable implements Function2 {

    public final NavController service;

    /**
     * The int argument is ignored, so every instance uses the same fixed changed mask.
     */
    public ServiceComposable(NavController service, int unused) {
        this.service = service;
    }

    @Override
    public final Object invoke(Object s, Object integer) {
        Composer composer = (Composer) s;
        ((Integer) integer).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ManageMelroNixScreen.openMelroNixWebView(this.service, composer, changed);
        return Unit.INSTANCE;
    }
}
