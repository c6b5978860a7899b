/*
 * Serves three unrelated two-argument callbacks chosen by kind. Kind 0 draws VendorListItem with a
 * Composer, kind 1 only checks that both arguments are Booleans, and any other kind adds one to an
 * Integer.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Lambda Composable content for Compose UI.
 */
public final class ComposeEventLambda implements Function2 {
    public final int kind;

    public ComposeEventLambda(byte marker, int kind) {
        this.kind = kind;
    }

    /**
     * This single-int constructor always selects the composable branch, kind 0, whatever value is
     * passed.
     */
    public ComposeEventLambda(int unused) {
        this.kind = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ConsentSettingsComposablesKt.VendorListItem(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Boolean) first).booleanValue();
                ((Boolean) second).booleanValue();
                return Unit.INSTANCE;
            default:
                // Returns the incoming Integer plus one whatever the element is, so invoke(2,
                // element) yields 3; Integer.MAX_VALUE wraps to Integer.MIN_VALUE, and the cast
                // still throws if the second argument is not a CoroutineContext.Element.
                int intValue = ((Integer) first).intValue();
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                return Integer.valueOf(intValue + 1);
        }
    }
}
