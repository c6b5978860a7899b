/*
 * Re-runs one of two composables chosen by type. Type 0 shows an info section with the payload as
 * a String; any other type shows the delivery instructions link button with the payload as a
 * tracking details view model.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.tracking.dco.TrackingDetailsViewModel;
import app.tracking.details.DeliveryInstructionsContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeTypedHost implements Function2 {
    public final int type;
    public final Object payload;

    public ComposeTypedHost(int changed, int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The payload's cast is not checked against type, so a mismatch throws ClassCastException
        // on the re-run.
        switch (this.type) {
            case 0:
                String text = (String) this.payload;
                AgreementComponents.InfoSection(text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                TrackingDetailsViewModel viewModel = (TrackingDetailsViewModel) this.payload;
                DeliveryInstructionsContent.LinkButton(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
