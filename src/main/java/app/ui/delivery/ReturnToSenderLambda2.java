/*
 * Re-invokes ReturnToSenderScreen when the Compose runtime restarts its scope. It replays the
 * captured navigation controller, view model, content lambda and return request in the
 * constructor's order, followed by the composer it is handed and freshly derived flags.
 */
package app.ui.delivery;

import com.galberio.mobile.android.tracking.changedelivery.data.model.ReturnToSenderRequest;

import androidx.compose.runtime.Composer;
import app.changedelivery.ReturnToSenderViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Compose restart lambda re-invoking ReturnToSenderScreens.ReturnToSenderScreen
// with the captured arguments.
public final class ReturnToSenderLambda2 implements Function2 {
    public final int changedBits;
    public final NavController state;
    public final ReturnToSenderViewModel viewModel;
    public final Function3 content;
    public final ReturnToSenderRequest request;

    public ReturnToSenderLambda2(NavController state, ReturnToSenderViewModel viewModel, Function3 content, ReturnToSenderRequest request, int changedBits) {
        this.state = state;
        this.viewModel = viewModel;
        this.content = content;
        this.request = request;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((java.lang.Number) changed).intValue();
        // The runtime's changed value is cast and dropped. The flags come from the captured bits
        // with bit 0 forced on (0 becomes 1, 16 becomes 17), then pass through updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ReturnToSenderScreens.ReturnToSenderScreen(
                this.state,
                this.viewModel,
                this.content,
                this.request,
                c,
                updatedFlags);
        return Unit.INSTANCE;
    }
}
