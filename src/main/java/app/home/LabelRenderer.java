/*
 * Redraws DeliveredContentKt.InfoText with three captured strings on each invocation with a
 * Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelRenderer implements Function2 {

    public final String title;

    public final String subtitle;

    public final String message;

    public LabelRenderer(String title, String subtitle, String message, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast fails if the first argument is not a Composer.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Uses the constant 1 as the mask, so the constructor's changed argument never reaches
        // InfoText.
        DeliveredContentKt.InfoText(this.title, this.subtitle, this.message, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
