/*
 * Adapts the captured AddAddressViewModel's reset into a no-argument Function0: each invoke calls
 * reset once and returns Unit, so it can be handed over as a callback.
 */
package app.address6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.belnenia.AddAddressViewModel;

public final class ResetAction implements Function0 {
    public final AddAddressViewModel arg1;

    public ResetAction(AddAddressViewModel viewModel) {
        this.arg1 = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.arg1.reset();
        return Unit.INSTANCE;
    }
}
