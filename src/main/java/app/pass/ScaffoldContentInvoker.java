/*
 * Lets Compose redraw a screen later from arguments captured when it was first composed. Both
 * variants share the navigation controller and the changed flags, while invoke casts the three
 * loose objects according to the variant. Objects that do not match the variant therefore throw
 * ClassCastException only when invoked. The stored flags get their lowest bit set before
 * updateChangedFlags, so 4 becomes 5.
 */
package app.pass;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import app.core.RedirectCheckoutEvent;
import app.core.RedirectCheckoutState;

import app.dallenor.ui.DalleNorScreens;

import app.profile.InStoreActivityEvents;
import app.profile.StoreActivityUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.navigation.NavHostController;

/**
 * Variant 0 redraws PassBody with a layout scope, UI state and events; any other variant redraws
 * DalleNorScreen with redirect state, event and content lambda.
 */
public final class ScaffoldContentInvoker implements Function2 {
    public final int variant;
    public final NavHostController navController;
    /**
     * The padding from the enclosing layout in variant 0, and the redirect checkout state
     * otherwise.
     */
    public final Object first;
    /**
     * The UI state in variant 0, and the redirect event otherwise.
     */
    public final Object second;
    /**
     * The events object in variant 0, and a three-argument content lambda otherwise.
     */
    public final Object third;
    public final int changed;

    /**
     * The argument order is changed, variant, navController, then the three variant-dependent
     * objects.
     */
    public ScaffoldContentInvoker(int changed, int variant, NavHostController navController, Object first, Object second, Object third) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.navController = navController;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        NavHostController navController2 = this.navController;
        int changed = this.changed;
        switch (variant) {
            case 0:
                PaddingValues layoutScope = (PaddingValues) first;
                StoreActivityUiState storeActivityUiState = (StoreActivityUiState) second;
                InStoreActivityEvents inStoreActivityEvents = (InStoreActivityEvents) third;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Variant 0 unboxes the Integer argument while the other variant only null-checks
                // it, and neither uses its value.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PassScreen.PassBody(layoutScope, storeActivityUiState, inStoreActivityEvents, navController2, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                RedirectCheckoutState redirectCheckoutState = (RedirectCheckoutState) first;
                RedirectCheckoutEvent redirectCheckoutEvent = (RedirectCheckoutEvent) second;
                Function3 function3 = (Function3) third;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The content lambda is passed to DalleNorScreen as is and is not invoked here.
                DalleNorScreens.DalleNorScreen(redirectCheckoutState, redirectCheckoutEvent, function3, navController2, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
