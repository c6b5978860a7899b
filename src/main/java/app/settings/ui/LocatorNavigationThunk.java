/*
 * Click handler with two forms, chosen by constructor. One starts a coroutine in a captured scope
 * and then navigates to the store locator destination. The other reads an optional string state
 * and hands it to UserPreferencesScreenKt.navigateHome. The variant field is fixed by whichever
 * constructor ran, and target holds the matching scope or state.
 */
package app.settings.ui;

import coroutines.CoroutineLauncher;
import androidx.compose.runtime.MutableState;

import androidx.navigation.NavHostController;

import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.profile3.UserPreferencesScreenKt;

public final class LocatorNavigationThunk implements Function0 {
    public final int variant;
    public final NavHostController navController;
    /**
     * A CoroutineScope when variant is 0, and a MutableState (possibly null) when variant is 1.
     */
    public final Object target;

    /**
     * Selects variant 1, the navigate-home form.
     */
    public LocatorNavigationThunk(MutableState target, NavHostController navController) {
        variant = 1;
        this.navController = navController;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    CoroutineLauncher.launch((CoroutineScope) this.target, null, null, new SettingsScreenKt$StoreLocatorLaunchBlock(2, null), 3);
                    UpsPassAndLocatorDestination.StoreLocator locator = new UpsPassAndLocatorDestination.StoreLocator("FROM_UPS_STORE_LOCATOR",
                            2);
                    navController.navigate(locator);
                    return Unit.INSTANCE;
                }
            default:
                {
                    MutableState state = (MutableState) this.target;
                    // A null state yields a null value, which is still passed on to navigateHome.
                    String value = state != null ? (String) state.getValue() : null;
                    UserPreferencesScreenKt.navigateHome(navController, value);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Selects variant 0, which starts the coroutine and then navigates to the locator.
     */
    public LocatorNavigationThunk(NavHostController navController, CoroutineScope target) {
        variant = 0;
        this.target = target;
        this.navController = navController;
    }
}
