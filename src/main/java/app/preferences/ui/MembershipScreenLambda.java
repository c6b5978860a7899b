package app.preferences.ui;

import androidx.compose.runtime.Composer;

import app.sysator.PreferenceViewModel;

import F0.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition body for the preferences screen. Every captured value is passed on unchanged to
 * PreferencesScreenKt.PreferencesState, along with the composer this lambda receives.
 */
public final class MembershipScreenLambda implements Function2 {
    public final PreferenceViewModel $viewModel;
    public final W2.m $navigator;
    public final Function3 $content;
    public final boolean $enableEmptyState;
    public final androidx.compose.material3.j6_2 $modalBottomSheetState;
    public final Function0 $onBack;
    public final Function0 $onConfirm;

    /**
     * The trailing int is accepted but not stored, so invoke always passes U0_2.a(1) and never a
     * caller-supplied changed mask.
     */
    public MembershipScreenLambda(PreferenceViewModel preferenceViewModel, W2.m navController, Function3 content, boolean bl2, androidx.compose.material3.j6_2 sheetState, Function0 onBack, Function0 onConfirm, int n10) {
        this.$viewModel = preferenceViewModel;
        this.$navigator = navController;
        this.$content = content;
        this.$enableEmptyState = bl2;
        this.$modalBottomSheetState = sheetState;
        this.$onBack = onBack;
        this.$onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int n10 = U0_2.a(1);
        PreferencesScreenKt.PreferencesState(this.$viewModel, this.$navigator, this.$content, this.$enableEmptyState, this.$modalBottomSheetState, this.$onBack, this.$onConfirm, composer, n10);
        return Unit.INSTANCE;
    }
}
