/*
 * Replays ScreenContent during recomposition. The constructor stores nine values: navigator,
 * context, view model, content lambda, title, back and done callbacks, enabled flag and change
 * flags. Each invoke passes them back to ScreenContent in its own parameter order, adding the new
 * composer just before the flags.
 */
package app.synorio;

import android.content.Context;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sysator.DeliveryInstructionsViewModel;
import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition callback for ScreenContent. It holds every argument of the original call, so
 * the screen can be run again with only a new composer.
 */
public final class ComposeScreenReplayAction implements Function2 {
    /**
     * Change flags from the first call; they are adjusted on every replay and never stored back.
     */
    public final int $$changed;
    public final Function3 $content;
    public final Context $context;
    public final boolean $enabled;
    public final Function0 $onBack;
    public final Function0 $onDone;
    public final NavController $navigator;
    public final DeliveryInstructionsViewModel $state;
    public final String $title;

    /**
     * The constructor's parameter order differs from the field order, so callers must pass the
     * arguments in this exact sequence.
     */
    public ComposeScreenReplayAction(
            final NavController $navigator,
            final Context $context,
            final DeliveryInstructionsViewModel $state,
            final Function3 $content,
            final String $title,
            final Function0 $onBack,
            final Function0 $onDone,
            final boolean $enabled,
            final int $$changed) {
        this.$navigator = $navigator;
        this.$context = $context;
        this.$state = $state;
        this.$content = $content;
        this.$title = $title;
        this.$onBack = $onBack;
        this.$onDone = $onDone;
        this.$enabled = $enabled;
        this.$$changed = $$changed;
    }

    /**
     * The incoming Integer is unboxed and discarded; only the composer argument is used.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        // Bit 0 is ORed in before updateChangedFlags. For example, captured flags of 4 become 5
        // before the update.
        final int $$dirty = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
        // The arguments come in ScreenContent's order, which differs from the constructor's order.
        EnrollmentScreenKt.ScreenContent(this.$navigator, this.$context, this.$state, this.$content, this.$title, this.$onBack, this.$onDone, this.$enabled, composer, $$dirty);
        return Unit.INSTANCE;
    }
}
