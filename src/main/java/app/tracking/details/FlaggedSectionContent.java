package app.tracking.details;

import com.galberio.mobile.android.tracking.trackingdetails.model.EventStateHolder;

import F0.U0_2;
import W2.c0_2;
import gs.I_2;
import androidx.compose.runtime.Composer;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the flagged section; it matches the tracking section lambda but also carries
 * a coroutine scope.
 */
public final class FlaggedSectionContent implements Function2 {
    public final boolean $enabled;
    public final boolean $expanded;
    public final TrackingDetailsViewModel $listState;
    public final EventStateHolder $model;
    public final c0_2 $navController;
    public final I_2 $scope;
    public final String $subtitleLabel;
    public final String $titleLabel;
    public final boolean $visible;
    public final int $$changed;
    public final Function3 $content;

    public FlaggedSectionContent(c0_2 navController, Function3 content, String titleLabel, String subtitleLabel, TrackingDetailsViewModel listState, boolean enabled, boolean visible, EventStateHolder model, I_2 scope, boolean expanded, int changed) {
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
        int updatedFlags = U0_2.a(this.$$changed | 1);
        // The scope goes between the model and the expanded flag, matching the callee's parameter
        // order.
        ButtonRenderers.FlaggedSection(this.$navController, this.$content, this.$titleLabel, this.$subtitleLabel, this.$listState, this.$enabled, this.$visible, this.$model, this.$scope, this.$expanded, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
