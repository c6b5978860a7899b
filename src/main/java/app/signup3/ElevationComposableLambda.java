/*
 * Holds a text colour, an elevation and a content description and passes them into
 * PrivacyScreens.PrivacyNotice together with the composer it is given.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ElevationComposableLambda implements Function2 {
    public final long $textColor;
    public final float $elevation;
    public final String $contentDesc;

    public ElevationComposableLambda(final long $textColor, final float $elevation, final String $contentDesc, final int n) {
        this.$textColor = $textColor;
        this.$elevation = $elevation;
        this.$contentDesc = $contentDesc;
    }

    @Override
    public final Object invoke(final Object o, final Object o1) {
        final Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The flags are fixed at updateChangedFlags(1), independent of the int passed to the
        // constructor.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(0x1);
        final long $textColor = this.$textColor;
        final float $elevation = this.$elevation;
        final String $contentDesc = this.$contentDesc;
        // The values go in the same order the constructor takes them: colour, elevation, then
        // description.
        PrivacyScreens.PrivacyNotice($textColor, $elevation, $contentDesc, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
