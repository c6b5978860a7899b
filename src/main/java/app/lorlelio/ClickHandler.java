/*
 * Zero-argument click callback whose behaviour is fixed by the constructor that built it. The
 * store/state constructor sets id 0, which passes the store's modified flag, the state and the nav
 * controller to the screen's back-press handler. The nav-controller/strings constructor sets id 1,
 * which navigates to tracking details with the two strings.
 */
package app.lorlelio;

import app.home.ToMeShipmentsScreen;
import app.lambda.LorleLioStore;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickHandler implements Function0 {
    public final int $classId;
    public final Object $firstArg;
    public final Object $secondArg;
    public final NavHostController $navController;

    /**
     * The store goes in the first slot and the state in the second, the reverse of the parameter
     * order; the casts in invoke rely on this placement.
     */
    public ClickHandler(MutableState mutableState2, LorleLioStore lorleLioStore, NavHostController hostNavController) {
        this.$classId = 0;
        this.$firstArg = lorleLioStore;
        this.$secondArg = mutableState2;
        this.$navController = hostNavController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                LorleLioStore lorleLioStore = (LorleLioStore) this.$firstArg;
                MutableState mutableState2 = (MutableState) this.$secondArg;
                NavHostController navController = this.$navController;
                // The modified flag is read when the click happens, not at construction, so edits
                // made after this handler was built are seen.
                LorleLioScreenKt.onBackPressed(lorleLioStore.getAnyPrefModified(), mutableState2, navController);
                return Unit.INSTANCE;
            default:
                String str = (String) this.$firstArg;
                String str2 = (String) this.$secondArg;
                ToMeShipmentsScreen.navigateToTrackingDetails(this.$navController, str, str2);
                return Unit.INSTANCE;
        }
    }

    public ClickHandler(NavHostController hostNavController, String str, String str2) {
        this.$classId = 1;
        this.$navController = hostNavController;
        this.$firstArg = str;
        this.$secondArg = str2;
    }
}
