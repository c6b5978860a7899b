/*
 * Runs one of four no-argument actions on the captured target, chosen by kind: turn on an
 * assistant banner flag, start a store-locator refresh, or log one of two tracking events.
 */
package app.navigation.screens;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineDispatcher;
import androidx.lifecycle.ViewModelKt;
import app.assistant.AssistantViewModel;
import app.melronix.viewmodel.RefreshAction;
import app.melronix.viewmodel.StoreLocatorViewModel;
import app.hold.DalleNorAnalytics;
import app.moremenu.actions.PromoCardTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TrackingActionLambda implements Function0 {
    public final int kind;
    /**
     * Its runtime type must agree with kind, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public TrackingActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object targetValue = target;
        switch (kind) {
            case 0:
                ((AssistantViewModel) targetValue).isBannerEnabled().setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                StoreLocatorViewModel viewModel = (StoreLocatorViewModel) targetValue;
                // Launching in the view model's scope ties the refresh to that view model, so it
                // is cancelled when the view model is cleared.
                kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // Only read here; the refresh below runs on the IO dispatcher.
                CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                CoroutineLauncher.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), null, new RefreshAction(viewModel, null), 2);
                return Unit.INSTANCE;
            case 2:
                ((DalleNorAnalytics) targetValue)
                        .trackEvent("redirect/saveRedirectLocation/GoBack",
                        "Profile Menu - Pref. - Del. Hold - Redirect - Save Screen - Back - Selection");
                return Unit.INSTANCE;
            // Kinds 3 and above, and negatives, reach this tracker call.
            default:
                ((PromoCardTracker) targetValue).trackPromoCards("trackTab/AddWidgetsScreen", "Track Tab: Add Widgets To Your Home Screen Screen");
                return Unit.INSTANCE;
        }
    }
}
