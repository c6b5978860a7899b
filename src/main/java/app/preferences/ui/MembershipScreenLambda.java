package app.preferences.ui;

import androidx.compose.material3.SheetState;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;

import app.sysator.PreferenceViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposition body for the preferences screen. Every captured value is passed on unchanged to
 * PreferencesScreenKt.PreferencesStateContent, along with the composer this lambda receives.
 */
public final class MembershipScreenLambda implements Function2 {
    public final PreferenceViewModel $viewModel;
    public final NavController $navigator;
    public final Function3 $content;
    public final boolean $enableEmptyState;
    public final SheetState $modalBottomSheetState;
    public final Function0 $onBack;
    public final Function0 $onConfirm;

    /**
     * The trailing int is accepted but not stored, so invoke always passes RecomposeScopeImplKt.updateChangedFlags(1) and never a
     * caller-supplied changed mask.
     */
    public MembershipScreenLambda(PreferenceViewModel preferenceViewModel, NavController navController, Function3 content, boolean bl2, SheetState sheetState, Function0 onBack, Function0 onConfirm, int n10) {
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
        int n10 = RecomposeScopeImplKt.updateChangedFlags(1);
        PreferencesScreenKt.PreferencesStateContent(this.$viewModel, this.$navigator, this.$content, this.$enableEmptyState, this.$modalBottomSheetState, this.$onBack, this.$onConfirm, composer, n10);
        return Unit.INSTANCE;
    }
}
