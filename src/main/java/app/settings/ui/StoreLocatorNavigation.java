/*
 * Click handler with two behaviours picked by variant. 0 starts a coroutine in a captured scope
 * and then navigates a NavHostController to the store locator destination. Any other value flips
 * the terms checkbox state held by a sign-up view model. The first and second fields are cast per
 * branch, so each variant needs its own pair of argument types.
 */
package app.settings.ui;

import coroutines.CoroutineLauncher;
import androidx.navigation.NavHostController;

import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;

import app.emailverification.SignUpViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.UtaCbxState;

public final class StoreLocatorNavigation implements Function0 {
    public final int variant;
    /**
     * CoroutineScope for variant 0, String otherwise.
     */
    public final Object first;
    /**
     * NavHostController for variant 0, SignUpViewModel otherwise.
     */
    public final Object second;

    public StoreLocatorNavigation(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    CoroutineScope scope = (CoroutineScope) this.first;
                    NavHostController navController = (NavHostController) this.second;
                    CoroutineLauncher.launch(scope, null, null, new StoreDetailsKt$StoreLocatorLaunchBlock(2, null), 3);
                    navController.navigate(new UpsPassAndLocatorDestination.StoreLocator("FROM_UPS_STORE_LOCATOR", 2));
                    return Unit.INSTANCE;
                }
            default:
                {
                    String text = (String) this.first;
                    SignUpViewModel viewModel = (SignUpViewModel) this.second;
                    // Toggles the checkbox state
                    if (kotlin.text.StringsKt.trim((CharSequence) text) != null) {
                        // Reads the current checkbox state and writes its opposite, so two calls
                        // restore the original value.
                        if (((UtaCbxState) viewModel.utaCbxState.getValue()).isChecked) {
                            viewModel.setUtaCbxChecked(false);
                        } else {
                            viewModel.setUtaCbxChecked(true);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
