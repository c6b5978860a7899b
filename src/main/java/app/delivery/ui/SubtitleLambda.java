/*
 * Restart callback that re-runs the AddNicknameScreen composable with the composer supplied to
 * invoke. It forwards the captured navigation controller, title, subtitle, enabled flag, view
 * model and content lambda. Unlike the callbacks here that start from fixed flags, it keeps the
 * change flags of the original call and forwards them with the lowest bit set.
 */
package app.delivery.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import app.tracking.nickname.AddNicknameState;
import app.tracking.viewmodel.TrackingEntryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SubtitleLambda implements Function2 {
    public final NavController $navController;
    public final String $title;
    public final String $subtitle;
    public final boolean $isEnabled;
    public final TrackingEntryViewModel $viewModel;
    public final Function3<? super AddNicknameState, ? super Composer, ? super Integer, Unit> $content;
    /**
     * Change flags of the first call, combined with 1 on each re-run.
     */
    public final int $$changed;

    public SubtitleLambda(NavController navController, String title, String subtitle, boolean isEnabled,
                          TrackingEntryViewModel trackingEntryViewModel,
                          Function3<? super AddNicknameState, ? super Composer, ? super Integer,
                                  Unit> content, int changed) {
        this.$navController = navController;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$isEnabled = isEnabled;
        this.$viewModel = trackingEntryViewModel;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        NavController navController = this.$navController;
        String title = this.$title;
        String subtitle = this.$subtitle;
        boolean isEnabled = this.$isEnabled;
        TrackingEntryViewModel trackingEntryViewModel = this.$viewModel;
        Function3<? super AddNicknameState, ? super Composer, ? super Integer, Unit> content = this.$content;
        // For example, stored flags 8 give 9, and updateChangedFlags(9) is what reaches the
        // screen.
        int changed = this.$$changed | 1;

        // The typed content lambda is passed as a raw Function3 to match the screen's parameter;
        // the object itself is the same.
        AddNicknameScreenKt.AddNicknameScreen(navController, title, subtitle, isEnabled, trackingEntryViewModel, (Function3) content, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
