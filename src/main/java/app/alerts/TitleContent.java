package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for alert text. The constructor takes the flags first.
 */
public final class TitleContent implements Function2 {
    public final Modifier modifier;
    public final String title;

    public final int changedFlags;

    public TitleContent(int changedFlags, Modifier modifier, String title) {
        this.modifier = modifier;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // Argument order differs from the constructor: flags, composer, modifier, then title.
        DeliveryAlertComposables.alertText(RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), (Composer) composerObject, this.modifier, this.title);
        return Unit.INSTANCE;
    }
}
