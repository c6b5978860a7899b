/*
 * Click action that opens the create-profile route for a captured String through
 * navigateToCreateProfile.
 */
package app.ui.delivery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;

public final class NavigateLambda implements Function0 {
    public final /* synthetic */ String f$1;
    public final /* synthetic */ NavHostController f$0;

    public /* synthetic */ NavigateLambda(NavHostController navController2, String str) {
        this.f$0 = navController2;
        this.f$1 = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NavHostController navController2 = this.f$0;
        String str = this.f$1;
        // Any Exception from navigation is printed and swallowed, so the click still returns Unit
        // and the caller sees no failure.
        try {
            ChangeDeliveryScreensKt.navigateToCreateProfile(navController2, str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
