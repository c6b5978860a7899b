/*
 * Stores the arguments of ButtonRenderers.FlaggedSection and repeats that call when given a
 * Composer, deriving the flags from the captured changed value. It holds no mutable state, so
 * repeated calls render with the same captured values.
 */
package app.tracking.details;

import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlaggedSectionContent implements Function2 {
    public final boolean $enabled;
    public final boolean $expanded;
    public final TrackingDetailsViewModel $listState;
    public final EventStateHolder $model;
    public final NavHostController $navController;
    public final CoroutineScope $scope;
    public final String $subtitleLabel;
    public final String $titleLabel;
    public final boolean $visible;
    public final int $$changed;
    /**
     * Declared last, but it is the second constructor parameter and the second argument to
     * FlaggedSection.
     */
    public final Function3 $content;

    public FlaggedSectionContent(NavHostController navController, Function3 content, String titleLabel, String subtitleLabel, TrackingDetailsViewModel listState, boolean enabled, boolean visible, EventStateHolder model, CoroutineScope scope, boolean expanded, int changed) {
        this.$navController = navController;
        this.$content = content;
        this.$titleLabel = titleLabel;
        this.$subtitleLabel = subtitleLabel;
        this.$listState = listState;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$model = model;
        this.$scope = scope;
        this.$expanded = expanded;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // A captured changed value of 0 yields updateChangedFlags(1), and 8 yields
        // updateChangedFlags(9).
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // This call differs from the one in TrackingSectionContent only by the CoroutineScope
        // placed between model and expanded.
        ButtonRenderers.FlaggedSection(this.$navController, this.$content, this.$titleLabel, this.$subtitleLabel, this.$listState, this.$enabled, this.$visible, this.$model, this.$scope, this.$expanded, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
