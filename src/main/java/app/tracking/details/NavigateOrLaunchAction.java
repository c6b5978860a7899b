/*
 * Two zero-argument actions chosen by kind: kind 0 navigates a NavHostController to the claims
 * details screen for a tracking number, any other kind launches a coroutine in a CoroutineScope
 * that runs SheetStateSettle on a BottomSheetScaffoldState. first and second change type with
 * kind.
 */
package app.tracking.details;

import androidx.compose.material3.BottomSheetScaffoldState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import app.storelocator.ui.SheetStateSettleKt;

import com.galberio.mobile.android.navigation.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateOrLaunchAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public NavigateOrLaunchAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    NavHostController navController = (NavHostController) this.first;
                    String trackingNumber = (String) this.second;
                    // Navigation options and extras stay at their defaults.
                    navController.navigate(new Destination.ClaimsDetailsUIScreen(trackingNumber));
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    BottomSheetScaffoldState sheetState = (BottomSheetScaffoldState) this.second;
                    // The lambda ignores its own scope parameter and settles the captured
                    // sheetState; invoke returns Unit as soon as the coroutine is launched,
                    // without waiting for the settle to finish.
                    CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> SheetStateSettleKt.SheetStateSettle(sheetState, continuation), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
