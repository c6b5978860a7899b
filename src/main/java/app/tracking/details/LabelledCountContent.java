/*
 * Repeats NotificationComposablesKt.TaggedMessageText with a captured label, description,
 * timestamp and enabled flag, adding a defaults mask as the last argument.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelledCountContent implements Function2 {
    public final String $description;
    public final boolean $enabled;
    public final String $label;
    /**
     * Defaults bitmask passed through unchanged; unlike $$changed, it is never altered.
     */
    public final int $$default;
    public final int $$changed;
    public final long $timestamp;

    public LabelledCountContent(String label, String description, long timestamp, boolean enabled, int changed, int defaults) {
        this.$label = label;
        this.$description = description;
        this.$timestamp = timestamp;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A captured changed value of 2 becomes 3 before updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The label comes first and the description second, matching the constructor; both are
        // Strings, so a swap would still compile.
        NotificationComposablesKt.TaggedMessageText(this.$label, this.$description, this.$timestamp, this.$enabled, composer, updatedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
