/*
 * Replays ButtonRenderers.ShareSection with a stored tracking number, enabled flag, title, view
 * model and navigation controller, using the Composer handed to invoke and a mask built from 1.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.navigation.HostNavigationController;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareSectionContent implements Function2 {
    public final String trackingNumber;
    public final boolean enabled;
    public final String title;
    public final TrackingDetailsViewModel viewModel;
    public final HostNavigationController navController;

    /**
     * changed is taken last and not kept. trackingNumber and title are both strings, so their
     * order must match ShareSection's or the two values swap without a compile error.
     */
    public ShareSectionContent(String trackingNumber, boolean enabled, String title, TrackingDetailsViewModel viewModel,
            HostNavigationController navController, int changed) {
        this.trackingNumber = trackingNumber;
        this.enabled = enabled;
        this.title = title;
        this.viewModel = viewModel;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ButtonRenderers.ShareSection(trackingNumber, enabled, title, viewModel, navController, composer,
                updateChangedFlags);
        return Unit.INSTANCE;
    }
}
