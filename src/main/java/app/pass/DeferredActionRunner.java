/*
 * Runs one of two deferred UI actions, chosen by variant, from three captured objects. Variant 0
 * hides the home bottom sheet: it clears the view model's visibility flag, then launches a
 * coroutine in the given scope that carries the sheet state. Any other variant records a
 * store-locator analytics event, resets the dialog state and navigates to the type-ahead screen
 * with the captured string.
 */
package app.pass;

import androidx.compose.material3.SheetState;

import app.account3.HomeViewModel;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import app.storelocator.analytics.StoreLocatorAnalyticsEvent;
import app.storelocator.analytics.StoreLocatorTracking;

import app.locator.LocationFinderScreenKt;

import storelocator.StoreLocatorEvents;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredActionRunner implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;

    public DeferredActionRunner(Object first, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                SheetState materialState = (SheetState) third;
                // The flag is cleared at once, before the coroutine is even launched.
                homeViewModel.setSheetVisible(false);
                CoroutineLauncher.launch(coroutineScope, null, null, new CollectStateAction(materialState), 3);
                return Unit.INSTANCE;
            default:
                StoreLocatorEvents storeLocatorEvents = (StoreLocatorEvents) first;
                NavHostController navController2 = (NavHostController) second;
                String str = (String) third;
                StoreLocatorAnalyticsEvent[] events = StoreLocatorAnalyticsEvent.$VALUES;
                StoreLocatorTracking.trackEventOrDefault$default(10, null, 6);
                // The dialog state is reset before navigation starts. Swapping the two calls would
                // navigate while the dialog state is still set.
                LocationFinderScreenKt.resetDialogState(storeLocatorEvents);
                LocationFinderScreenKt.navigateToTypeAhead(navController2, str);
                return Unit.INSTANCE;
        }
    }
}
