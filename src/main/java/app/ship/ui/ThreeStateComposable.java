package app.ship.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import app.compose.ComposeUtils;
import app.compose.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for the box preview. The constructor int is ignored.
 */
public final class ThreeStateComposable implements Function2 {

    public final EntryFieldViewModel viewModel;
    public final MutableState2 firstState;
    public final MutableState2 secondState;
    public final MutableState2 thirdState;

    public ThreeStateComposable(EntryFieldViewModel viewModel, MutableState2 firstState, MutableState2 secondState, MutableState2 thirdState, int i) {
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        Composer composer = (Composer) _0;
        ((Number) _1).intValue();

        // Fixed mask 3505 has bit 0 set, so the preview always recomposes.
        int changedFlags = ComposeUtils.updateChangedFlags(3505);
        CustomSizeScreenKt.BoxPreview(this.viewModel, this.firstState, this.secondState, this.thirdState, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
