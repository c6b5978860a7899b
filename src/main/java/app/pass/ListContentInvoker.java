/*
 * Redraws StoreComposables.TrackingSummary for a captured list and text. The changed value given
 * to the constructor is dropped, so updateChangedFlags(1) is always used.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentInvoker implements Function2 {
    public final List items;
    public final String text;

    public ListContentInvoker(List items, String text, int changed) {
        this.items = items;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The argument order here is flags, composer, text, then items.
        StoreComposables.TrackingSummary(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.text, this.items);
        return Unit.INSTANCE;
    }
}
