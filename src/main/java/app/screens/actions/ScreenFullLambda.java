/*
 * Captures the QR UI state, a bitmap, the QR view model, a content lambda, a navigation host and a
 * back callback. On invoke it passes them in that order to StoreLocatorScreensKt.QrDetailCard with
 * the Composer from the first argument. Unlike the image-section wrapper, no Android context is
 * held or passed.
 */
package app.screens.actions;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.state.QrUiState;
import androidx.compose.runtime.Composer;
import app.qrcode2.QrViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenFullLambda implements Function2 {
    public final QrUiState $config;
    public final ImageBitmap $shape;
    public final QrViewModel $state;
    public final Function3 $content;
    public final NavHostController $navHost;
    public final Function0 $onBack;

    /**
     * The last int parameter is not stored. Invoke therefore always uses updateChangedFlags(1),
     * whatever value the caller supplied.
     */
    public ScreenFullLambda(QrUiState p0, ImageBitmap p1, QrViewModel p2,
                            Function3 p3, NavHostController p4, Function0 p5,
                            int p6) {
        this.$config = p0;
        this.$shape = p1;
        this.$state = p2;
        this.$content = p3;
        this.$navHost = p4;
        this.$onBack = p5;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int i = 1;
        int $changed$iv$iv$iv;
        Composer $this$sv$iv$iv$iv;

        // The two locals only hold the flags and composer under other names before the single
        // call. The second invoke argument is unused.
        $changed$iv$iv$iv = RecomposeScopeImplKt.updateChangedFlags(i);
        $this$sv$iv$iv$iv = composer;
        StoreLocatorScreensKt.QrDetailCard(this.$config, this.$shape, this.$state, this.$content, this.$navHost, this.$onBack, $this$sv$iv$iv$iv, $changed$iv$iv$iv);
        return Unit.INSTANCE;
    }
}
