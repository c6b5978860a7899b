/*
 * Stores every argument of a PreferencesContent call so that Compose can run that composable again
 * by itself when its scope recomposes. When invoked with a Composer and an integer of change
 * flags, it unboxes the integer but does not use it. It then calls PreferencesContent with the
 * stored arguments, the given Composer and the stored flags with their lowest bit set.
 */
package app.profile3;

import app.account.AccountUserEvent;
import app.account.AccountUserState;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import onboarding3.OnboardingViewModel;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableWrapperLambda implements Function2 {
    public final PaddingValues layout;
    public final AccountUserState accountUserState;
    public final NavController navController;
    public final CoroutineScope coroutineScope;
    public final AccountUserEvent accountUserEvent;
    public final MutableState mutableState2;
    public final Function3 function3;
    public final OnboardingViewModel onboardingViewModel;
    public final Function0 function0;
    /**
     * These are the change flags from the first call, and every invoke reuses them in place of the
     * flags it is passed.
     */
    public final int changed;

    public ComposableWrapperLambda(PaddingValues layout, AccountUserState accountUserState, NavController navController, CoroutineScope coroutineScope, AccountUserEvent accountUserEvent, MutableState mutableState2, Function3 function3, OnboardingViewModel onboardingViewModel, Function0 function0, int changed) {
        this.layout = layout;
        this.accountUserState = accountUserState;
        this.navController = navController;
        this.coroutineScope = coroutineScope;
        this.accountUserEvent = accountUserEvent;
        this.mutableState2 = mutableState2;
        this.function3 = function3;
        this.onboardingViewModel = onboardingViewModel;
        this.function0 = function0;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The stored NavController is cast to NavHostController, so a plain NavController here
        // throws ClassCastException. updateChangedFlags receives changed | 1, so stored flags of 6
        // become 7 before they reach the composable.
        UserPreferencesScreenKt.PreferencesContent(this.layout, this.accountUserState, (androidx.navigation.NavHostController) this.navController, this.coroutineScope, this.accountUserEvent, this.mutableState2, this.function3, this.onboardingViewModel, this.function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
