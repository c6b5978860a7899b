/*
 * Composable body that draws one of two screens from three untyped captured values. It draws
 * either the package status text from two strings and a text style, or the delivery instructions
 * screen from a tracking details view model, a nav controller and a content lambda. The mode
 * chosen at construction fixes how first, second and third are cast on every invocation.
 */
package app.home;

import androidx.compose.runtime.Composer;
import app.tracking.details.DeliveryInstructionsContent;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DualActionRenderer implements Function2 {

    // 0 renders the package status text, any other value the delivery instructions
    public final int mode;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Callers must pass objects whose types match the mode, otherwise invoke fails with a
     * ClassCastException; the changed argument is not kept.
     */
    public DualActionRenderer(Object obj, Object obj2, Object obj3, int changed, int mode) {
        this.mode = mode;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                TextStyle textStyle = (TextStyle) this.third;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                FromMeScreensKt.PackageStatusText(str, str2, textStyle, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every non-zero mode, not only 1, takes this branch.
            default:
                TrackingDetailsViewModel trackingDetailsViewModel = (TrackingDetailsViewModel) this.first;
                NavController navController = (NavController) this.second;
                Function3 function3 = (Function3) this.third;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                DeliveryInstructionsContent.DeliveryInstructionsScreen(trackingDetailsViewModel, navController, function3, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
