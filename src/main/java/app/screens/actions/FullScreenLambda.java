/*
 * Captures a QR view model, an Android context, a content lambda, a QR UI state, a bitmap, a
 * navigation host and a back callback. On invoke it passes all of them unchanged, in that order,
 * to StoreLocatorScreensKt.StoreImageSection, together with the Composer from the first argument.
 * Nothing is changed between construction and the call, so each invocation renders with the
 * objects captured at creation.
 */
package app.screens.actions;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.state.QrUiState;
import android.content.Context;
import androidx.compose.runtime.Composer;
import app.qrcode2.QrViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FullScreenLambda implements Function2 {
    public final QrViewModel $state;
    public final Context $context;
    public final Function3 $content;
    public final QrUiState $config;
    public final ImageBitmap $shape;
    public final NavHostController $navHost;
    public final Function0 $onBack;

    /**
     * The final int parameter is not kept. Flags come from updateChangedFlags(1) on every invoke
     * rather than from the caller.
     */
    public FullScreenLambda(QrViewModel p0, Context p1, Function3 p2, QrUiState p3,
                            ImageBitmap p4, NavHostController p5, Function0 p6,
                            int p7) {
        this.$state = p0;
        this.$context = p1;
        this.$content = p2;
        this.$config = p3;
        this.$shape = p4;
        this.$navHost = p5;
        this.$onBack = p6;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        // The second invoke argument is ignored, and the method always returns Unit.
        StoreLocatorScreensKt.StoreImageSection(this.$state, this.$context, this.$content, this.$config, this.$shape, this.$navHost, this.$onBack, composer, i);
        return Unit.INSTANCE;
    }
}
