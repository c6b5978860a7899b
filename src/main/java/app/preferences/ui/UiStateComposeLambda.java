/*
 * Restart lambda that calls EnrollmentsUi.showScreen again with the captured notification list
 * state and navigator, passing along the Composer it receives.
 */
package app.preferences.ui;

import app.settings.NotificationListState;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UiStateComposeLambda implements Function2 {
    public final NotificationListState uiState;
    public final NavHostController navigator;
    public final int changedFlags;

    public UiStateComposeLambda(NotificationListState notificationListState, NavHostController navController2, int i) {
        this.uiState = notificationListState;
        this.navigator = navController2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        NotificationListState notificationListState = this.uiState;
        NavHostController navController2 = this.navigator;
        // Sets the lowest bit of the captured changed mask before normalising it; a captured 2,
        // for example, becomes 3.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EnrollmentsUi.showScreen(notificationListState, navController2, composer, i);
        return Unit.INSTANCE;
    }
}
