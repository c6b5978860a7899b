/*
 * Replays the DeliveryOptionsList composable that takes two String arrays, together with the
 * navigator, view model, a code and a completion callback captured at construction.
 */
package app.ui.delivery;

import androidx.compose.runtime.Composer;
import app.changedelivery.UserDataViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 *
 * This class implements the Function2 interface and provides a single method
 * that renders a composable with the captured values and returns Unit.
 */
public final class SuggestionsContentFunction implements Function2 {
    /**
     * Both arrays are kept by reference, so changes made to them after construction show up in the
     * next invoke.
     */
    public final String[] labels;
    public final String[] values;
    public final NavHostController navigator;
    public final UserDataViewModel viewModel;
    public final String code;
    public final Function0 onDone;

    public SuggestionsContentFunction(String[] labels, String[] values, NavHostController navigator, UserDataViewModel viewModel, String code, Function0 onDone, int changedFlags) {
        this.labels = labels;
        this.values = values;
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.code = code;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object val, Object val2) {
        Composer composer = (Composer) val;
        val2.getClass();
        // A fixed flag value is normalised here instead of any captured flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(196609);
        // The onDone callback is handed to the composable to call; this class never invokes it
        // itself.
        ChangeDeliveryScreensKt.DeliveryOptionsList(this.labels, this.values, this.navigator, this.viewModel, this.code, this.onDone, composer, changed);
        return Unit.INSTANCE;
    }
}
