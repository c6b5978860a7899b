package androidx.compose.foundation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A merged one-argument lambda group over one captured object, selected by kind. The tree creates
 * only kind 1, the current-location callback of app.location.ui.ResetStateAction, which writes the
 * outcome into the captured result state.
 */
public final class LocationResultWriter implements Function1 {
    public final MutableState result;

    public LocationResultWriter(MutableState result, int kind) {
        this.result = result;
    }

    @Override
    public final Object invoke(Object outcome) {
        this.result.setValue(outcome);
        return Unit.INSTANCE;
    }
}
