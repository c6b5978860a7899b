/*
 * Restart callback that re-runs NicknameStateEffects with the composer handed to invoke. It
 * forwards the captured nickname state, content lambda, context, view model, navigation controller
 * and visible flag. The content lambda is passed on untouched; this class never calls it itself.
 */
package app.delivery.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavController;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.tracking.nickname.AddNicknameState;
import app.tracking.viewmodel.TrackingEntryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenLambda implements Function2 {
    /**
     * Captured once, so a later state object is only seen if a new callback is built.
     */
    public final AddNicknameState $config;
    /**
     * Composable content that takes the nickname state, a composer and change flags, matching the
     * three type arguments before Unit.
     */
    public final Function3<? super AddNicknameState, ? super Composer, ? super Integer, Unit> $content;
    public final Context $context;
    public final TrackingEntryViewModel $viewModel;
    /**
     * Held for the life of this callback; every re-run hands the same controller to the
     * composable.
     */
    public final NavController $navController;
    public final boolean $isVisible;

    public ScreenLambda(AddNicknameState addNicknameState,
                        Function3<? super AddNicknameState, ? super Composer, ? super Integer,
                                Unit> content, Context context, TrackingEntryViewModel trackingEntryViewModel,
                        NavController navController, boolean isVisible, int changed) {
        this.$config = addNicknameState;
        this.$content = content;
        this.$context = context;
        this.$viewModel = trackingEntryViewModel;
        this.$navController = navController;
        this.$isVisible = isVisible;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        AddNicknameState addNicknameState = this.$config;
        Function3<? super AddNicknameState, ? super Composer, ? super Integer, Unit> content = this.$content;
        Context context = this.$context;
        TrackingEntryViewModel trackingEntryViewModel = this.$viewModel;
        NavController navController = this.$navController;
        boolean isVisible = this.$isVisible;
        // Each run forwards updateChangedFlags(1) as the change flags.
        int changed = 1;

        AddNicknameScreenKt.NicknameStateEffects(addNicknameState, content, context, trackingEntryViewModel, navController, isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
