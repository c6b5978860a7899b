package app.ui.delivery;

import androidx.compose.runtime.Composer;
import app.changedelivery.UserDataViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable with the captured values and returns Unit.
 */
public final class DeliveryOptionsContentFunction implements Function2 {
    public final UserDataViewModel viewModel;
    public final NavHostController navigator;
    public final String title;

    /**
     * changedFlags is not kept; invoke passes the fixed mask 1 instead.
     */
    public DeliveryOptionsContentFunction(UserDataViewModel viewModel, NavHostController navigator, String title, int changedFlags) {
        this.viewModel = viewModel;
        this.navigator = navigator;
        this.title = title;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        // The second argument must be non-null or this throws; its value is ignored.
        val2.getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Composer and changed mask go last, after the captured values in constructor order.
        ChangeDeliveryScreensKt.AddAddressPrompt(this.viewModel, this.navigator, this.title, composer, changed);
        return Unit.INSTANCE;
    }
}
