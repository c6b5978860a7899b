/*
 * Stores a FocusRequester, a ShipToViewModel and an int from its constructor. On invoke it draws
 * AddressFormScreensKt.StreetThreeField through the given composer and returns Unit.
 */
package app.shipping.address;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import app.shipping.ui.ShipToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusRetryLambda implements Function2 {

    public final /* synthetic */ FocusRequester focusHandler;
    public final /* synthetic */ ShipToViewModel viewModel;
    /**
     * Flag bits supplied at construction; invoke forwards them with the lowest bit set.
     */
    public final /* synthetic */ int $$changed$1;

    public FocusRetryLambda(FocusRequester focusHandler, ShipToViewModel shipToViewModel, int i) {
        this.focusHandler = focusHandler;
        this.viewModel = shipToViewModel;
        this.$$changed$1 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        int i = this.$$changed$1;
        // OR-ing with 1 changes only the lowest bit: a stored value of 6 becomes 7, while 7 stays
        // 7.
        AddressFormScreensKt.StreetThreeField(this.focusHandler, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
