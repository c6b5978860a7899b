package address;

import app.tracking.dco.TrackingDetailsViewModel;

import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioConfirmationUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.MutableState;

// Callback shared by several call sites; index selects the captured state's action.
public final class StateResetAction implements Function0 {
    public final int index;
    public final Object state;

    public StateResetAction(Object state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Index 0 needs a MutableState, 1 an ObnoVioConfirmationUiState, any other a
        // TrackingDetailsViewModel; a mismatch throws ClassCastException.
        return switch (index) {
            case 0 -> {
                ((MutableState) state).setValue(Boolean.TRUE);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                // Unlike the other branches, this one returns a Float rather than Unit, e.g. 1.4
                // yields 1.0 and -0.2 yields 0.0.
                float progress = ((ObnoVioConfirmationUiState) state).getProgress();
                // Non-finite progress falls back to 0, otherwise it is clamped to [0, 1].
                yield Float.isNaN(progress) || Float.isInfinite(progress) ? 0f : RangesKt.coerceIn(progress, 0f, 1f);
            }
            default -> {
                ((TrackingDetailsViewModel) state).isCallInProgress.setValue(Boolean.FALSE);
                yield Unit.INSTANCE;
            }
        };
    }
}
