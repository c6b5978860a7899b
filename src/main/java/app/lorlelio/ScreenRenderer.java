/*
 * Function that redraws SecondChannelSection from the callbacks and store captured at
 * construction. It uses the Composer in its first argument and a changed mask built by
 * updateChangedFlags(1), so every call draws the section with the same stored values.
 */
package app.lorlelio;

import androidx.compose.runtime.Composer;

import app.lambda.LorleLioStore;
import app.lambda.PreferenceCallbacks;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final PreferenceCallbacks $holder;
    public final LorleLioStore $item;

    public ScreenRenderer(PreferenceCallbacks preferenceCallbacks, LorleLioStore lorleLioStore, int i) {
        this.$holder = preferenceCallbacks;
        this.$item = lorleLioStore;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LorleLioScreenKt.SecondChannelSection(this.$holder, this.$item, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
