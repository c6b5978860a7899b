/*
 * Replays ConsentCheckbox during recomposition, using the five values captured when it was first
 * composed and the composer supplied by the runtime.
 */
package app.synorio;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.DeliveryInstructionsViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that calls ConsentCheckbox again with the same captured arguments and the
 * composer it is given.
 */
public final class ComposeReplayAction implements Function2 {
    /**
     * Change flags from the first call; they are adjusted before each replay.
     */
    public final int $$changed;
    public final boolean $enabled;
    public final String $label;
    public final Function1 $onClick;
    public final DeliveryInstructionsViewModel $state;

    public ComposeReplayAction(
            final boolean $enabled,
            final String $label,
            final Function1 $onClick,
            final DeliveryInstructionsViewModel $state,
            final int $$changed) {
        this.$enabled = $enabled;
        this.$label = $label;
        this.$onClick = $onClick;
        this.$state = $state;
        this.$$changed = $$changed;
    }

    /**
     * The second argument is unboxed and then dropped, so the replay uses only the captured flags.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // ORs bit 0 into the captured flags and passes the result through updateChangedFlags
        // before handing it on. For example, captured flags of 0 become 1 before the update.
        final int $$dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
        EnrollmentScreenKt.ConsentCheckbox(this.$enabled, this.$label, this.$onClick, this.$state, composer, $$dirty);
        return Unit.INSTANCE;
    }
}
