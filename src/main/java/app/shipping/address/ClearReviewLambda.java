/*
 * A no-argument callback that clears the second street line by passing an empty string to
 * onStreetTwoEntered on the captured view model, then returns Unit.
 */
package app.shipping.address;

import app.shipping.ui.ShipToViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearReviewLambda implements Function0 {

    public final /* synthetic */ ShipToViewModel viewModel;

    public /* synthetic */ ClearReviewLambda(ShipToViewModel shipToViewModel) {
        viewModel = shipToViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        viewModel.onStreetTwoEntered("");
        return Unit.INSTANCE;
    }
}
