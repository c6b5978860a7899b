/*
 * Re-renders one of two screens from a single Function2: mode 0 draws CenterTopAppBarWithClose and
 * mode 1 draws PreferencesScreen. Each constructor fixes the mode and packs its arguments into
 * four untyped slots, plus the shared label, actions and flags fields. Invoke then casts the slots
 * back according to the mode. The slot types therefore depend on which constructor built the
 * object, and invoke must read them with matching casts.
 */
package app.ui;

import androidx.navigation.NavController;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableWrapper implements Function2 {
    public final String label;
    public final Function3 actions;
    public final int changed;
    // 0 renders the top app bar, 1 renders the preferences screen.
    public final int mode;
    /**
     * Slot meaning depends on mode. In mode 0 the four slots hold title, back handler, container
     * color and content color. In mode 1 they hold the navigation controller, user state, user
     * event and view model.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;

    public ComposableWrapper(String label, String title, Function0 onBackClick, Function3 actions, Color containerColor, Color contentColor, int changed) {
        this.mode = 0;
        this.label = label;
        this.firstValue = title;
        this.secondValue = onBackClick;
        this.actions = actions;
        this.thirdValue = containerColor;
        this.fourthValue = contentColor;
        this.changed = changed;
    }

    /**
     * Unlike the first constructor, label comes last here. Also, navController must really be a
     * NavHostController, because the mode-1 branch casts it to that type.
     */
    public ComposableWrapper(NavController navController, app.account.AccountUserState userState, app.account.AccountUserEvent userEvent, onboarding3.OnboardingViewModel viewModel, Function3 actions, String label, int changed) {
        this.mode = 1;
        this.firstValue = navController;
        this.secondValue = userState;
        this.thirdValue = userEvent;
        this.fourthValue = viewModel;
        this.actions = actions;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Mode is final and set only by the constructors, so only 0 and 1 occur. Everything but 0
        // takes the preferences branch.
        switch (this.mode) {
            case 0: {
                String title = (String) this.firstValue;
                Function0 onBackClick = (Function0) this.secondValue;
                Color containerColor = (Color) this.thirdValue;
                Color contentColor = (Color) this.fourthValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedBit = 1;
                // Both branches set bit 0 of the stored flags before updateChangedFlags, e.g. 8
                // becomes 9. The flags argument given to invoke is discarded.
                int dirty = RecomposeScopeImplKt.updateChangedFlags(changedBit | this.changed);
                ShipperComponents.CenterTopAppBarWithClose(this.label, title, onBackClick, this.actions, containerColor, contentColor, composer, dirty);
                return Unit.INSTANCE;
            }
            default: {
                NavController navController = (NavController) this.firstValue;
                app.account.AccountUserState userState = (app.account.AccountUserState) this.secondValue;
                app.account.AccountUserEvent userEvent = (app.account.AccountUserEvent) this.thirdValue;
                onboarding3.OnboardingViewModel viewModel = (onboarding3.OnboardingViewModel) this.fourthValue;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedBit = 1;
                int dirty = RecomposeScopeImplKt.updateChangedFlags(changedBit | this.changed);
                app.profile3.UserPreferencesScreenKt.PreferencesScreen((androidx.navigation.NavHostController) navController, userState, userEvent, viewModel, this.actions, this.label, composer, dirty);
                return Unit.INSTANCE;
            }
        }
    }
}
