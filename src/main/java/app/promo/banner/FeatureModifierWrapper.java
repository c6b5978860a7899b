/*
 * Composable lambda that renders a feature as a plain card, using the feature, modifier and
 * callback captured at construction. Its invoke takes a Composer and an Integer; the Integer is
 * unboxed, so null throws, then ignored. The flags passed on always come from
 * updateChangedFlags(1), and the constructor's flags are dropped.
 */
package app.promo.banner;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.galberio.mobile.android.startup.datamodel.Feature06;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeatureModifierWrapper implements Function2 {
    public final Function1 callback;
    public final Modifier modifier;
    public final Feature06 feature;

    public FeatureModifierWrapper(Feature06 feature, Modifier modifier, Function1 callback, int flags) {
        this.feature = feature;
        this.modifier = modifier;
        this.callback = callback;
    }

    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        FeatureCards.renderPlainCard(feature, modifier, callback, composer, changed);
        return Unit.INSTANCE;
    }
}
