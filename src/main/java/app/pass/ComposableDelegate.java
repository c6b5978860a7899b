/*
 * Redraws one of two composables with arguments captured at construction when Compose calls it
 * with a Composer and an Integer. Variant 0 draws ReturnTrackingCheck for a back-stack entry and a
 * HomeViewModel. Any other variant draws PackageCountLabel for two strings.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import app.home.FromMeScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavBackStackEntry;

public final class ComposableDelegate implements Function2 {
    public final int variant;
    /**
     * Flags from the original call. invoke sets their lowest bit before passing them through
     * updateChangedFlags, so 4 becomes 5.
     */
    public final int changed;
    public final Object first;
    public final Object second;

    public ComposableDelegate(Object first, int changed, int variant, Object second) {
        this.variant = variant;
        this.first = first;
        this.changed = changed;
        this.second = second;
    }

    /**
     * The Integer argument is only cast and unboxed, so a null or non-Integer value throws. The
     * stored flags are used instead of its value.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        int changed = this.changed;
        Object first = this.first;
        Object second = this.second;
        switch (variant) {
            case 0:
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) first;
                HomeViewModel homeViewModel = (HomeViewModel) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                ReturnScreenKt.ReturnTrackingCheck(navBackStackEntry, homeViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                String str = (String) first;
                String str2 = (String) second;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                FromMeScreensKt.PackageCountLabel(str, str2, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
