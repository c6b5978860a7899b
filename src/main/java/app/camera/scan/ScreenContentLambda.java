/*
 * Composable content lambda with two captured values whose types depend on the variant. Variant 0
 * renders the tracking-number scanner from a context and a result callback. Any other variant
 * renders an item label from a string and a modifier.
 */
package app.camera.scan;

import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.storelocator.ui.ItemLabelSupport;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {

    // Selects which composable is rendered in invoke()
    public final int variant;

    /**
     * Holds a Context for variant 0 and the label String otherwise; second is the callback or the
     * Modifier, and a mismatch throws ClassCastException in invoke.
     */
    public final Object first;

    public final Object second;

    public ScreenContentLambda(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Context context = (Context) this.first;
                Function1 function1 = (Function1) this.second;
                ((Integer) obj2).getClass();
                ScannerScreenKt.TrackingNumberScanner(context, function1, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                String str = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                ((Integer) obj2).getClass();
                // The argument order differs from the field order, with the modifier first and the
                // label text second, and the flags are fixed at updateChangedFlags(49) rather than
                // taken from the caller.
                ItemLabelSupport.INSTANCE.ItemLabel(modifier, str, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
