/*
 * Stores the arguments of ButtonRenderers.render and repeats that call when given a Composer, with
 * flags derived from the captured changed value. It has no mutable state, so every invocation
 * renders the same captured values.
 */
package app.tracking.details;

import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TrackingSectionContent implements Function2 {
    public final boolean $enabled;
    public final boolean $expanded;
    public final TrackingDetailsViewModel $listState;
    public final EventStateHolder $model;
    public final NavHostController $navController;
    public final String $subtitleLabel;
    public final String $titleLabel;
    public final boolean $visible;
    public final int $$changed;
    /**
     * Declared last, but it is the second constructor parameter and the second argument to render.
     */
    public final Function3 $content;

    /**
     * Three booleans (enabled, visible, expanded) and two Strings (titleLabel, subtitleLabel)
     * share types, so a reordering would still compile.
     */
    public TrackingSectionContent(NavHostController navController, Function3 content, String titleLabel, String subtitleLabel, TrackingDetailsViewModel listState, boolean enabled, boolean visible, EventStateHolder model, boolean expanded, int changed) {
        this.$navController = navController;
        this.$content = content;
        this.$titleLabel = titleLabel;
        this.$subtitleLabel = subtitleLabel;
        this.$listState = listState;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$model = model;
        this.$expanded = expanded;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The low bit is set on the captured changed flags before they are passed on; updateChangedFlags
        // adjusts them for the restarted call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // Unlike FlaggedSection, this call takes no CoroutineScope, so model is followed directly
        // by expanded.
        ButtonRenderers.render(this.$navController, this.$content, this.$titleLabel, this.$subtitleLabel, this.$listState, this.$enabled, this.$visible, this.$model, this.$expanded, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
