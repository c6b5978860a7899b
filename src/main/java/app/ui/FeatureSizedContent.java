/*
 * Renders PromoSection.INSTANCE.BannerCard for a stored Feature16, float size and click callback
 * whenever Compose invokes it with a Composer.
 */
package app.ui;

import com.galberio.mobile.android.startup.datamodel.Feature16;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeatureSizedContent implements Function2 {
    public final Feature16 feature;
    public final float size;
    public final Function0 onClick;

    public FeatureSizedContent(Feature16 feature, float size, Function0 onClick, int changed) {
        this.feature = feature;
        this.size = size;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // The second argument only passes an Integer cast and a null check.
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // 0 | 1 is 1; the mask is the same on every call and ignores the constructor's int.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(0 | 1);
        PromoSection.INSTANCE.BannerCard(this.feature, this.size, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
