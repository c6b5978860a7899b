package app.tracking.details;

import androidx.compose.material3.BottomSheetScaffoldState;

import app.coroutines.Launcher;
import kotlinx.coroutines.CoroutineScope;
import app.navigation.HostNavigationController;
import app.navigation.NavigationController;
import app.storelocator.ui.SheetStateSettle;

import com.galberio.mobile.android.navigation.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action chosen by kind: 0 opens the claims detail screen for a tracking number, any other kind
 * launches a coroutine that settles a sheet.
 */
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
                    HostNavigationController navController = (HostNavigationController) this.first;
                    String trackingNumber = (String) this.second;
                    // The final 6 is passed on unchanged to the navigate helper together with the
                    // null options.
                    NavigationController.navigate(navController, new Destination.ClaimsDetailsUIScreen(trackingNumber), null, 6);
                    return Unit.INSTANCE;
                }
            default:
                {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    BottomSheetScaffoldState sheetState = (BottomSheetScaffoldState) this.second;
                    // The 3 is handed to launch together with the two nulls before the coroutine
                    // body.
                    Launcher.launch(scope, null, null, new SheetStateSettle(sheetState, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
