/*
 * Holds a Modifier and a title string and draws DeliveryAlertComposables.alertText with them on
 * each Compose invocation.
 */
package app.alerts;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final Modifier modifier;
    public final String title;

    public final int changedFlags;

    /**
     * The flags come first in the argument list, ahead of modifier and title, which differs from
     * the field order.
     */
    public TitleContent(int changedFlags, Modifier modifier, String title) {
        this.modifier = modifier;
        this.title = title;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The stored flags OR 1 feed updateChangedFlags.
        DeliveryAlertComposables.alertText(this.modifier, this.title, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
