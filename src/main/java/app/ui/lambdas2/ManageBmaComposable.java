/*
 * Composable callback that serves two screens, chosen by the constructor used. The first
 * constructor sets kind 0 and renders ManageMelroNixScreen.showManageMelroNixContent. The second
 * sets kind 1 and renders NotificationPreferencesKt.PreferencesContent. Both share the
 * NavController, the content lambda and flags, and they reuse the three Object fields for
 * screen-specific arguments, so kind must stay consistent with what those fields hold. Each invoke
 * takes the Composer as its first argument, casts the fields back to their types and forwards them
 * with the flags mask adjusted for recomposition.
 */
package app.ui.lambdas2;

import androidx.navigation.NavController;

import app.garbetor.GarbeTorState;
import app.garbetor.ManageGarbeTor;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import onboarding2.NotificationPreferencesKt;
import onboarding3.OnboardingViewModel;

public final class ManageBmaComposable implements Function2 {

    /**
     * Only the constructors set this, to 0 or 1, so the default branch in invoke always means the
     * onboarding preferences screen.
     */
    public final int kind;
    public final NavController service;
    public final Object destination;  // UpsPassAndLocatorDestination.ManageMelroNixUI (kind 0) | OnboardingViewModel (kind 1)
    public final Object onEdit;       // GarbeTorState (kind 0) | Function0 onEdit (kind 1)
    public final Object onDone;       // ManageGarbeTor (kind 0) | Function0 onDone (kind 1)
    public final Function3 content;
    public final int flags;

    public ManageBmaComposable(NavController service, UpsPassAndLocatorDestination.ManageMelroNixUI destination, GarbeTorState onEdit, ManageGarbeTor onDone, Function3 content, int flags) {
        this.kind = 0;
        this.service = service;
        this.destination = destination;
        this.onEdit = onEdit;
        this.onDone = onDone;
        this.content = content;
        this.flags = flags;
    }

    /**
     * The argument order differs from the other constructor: the view model comes first, the
     * NavController second, and the content comes before the two callbacks.
     */
    public ManageBmaComposable(OnboardingViewModel destination, NavController service, Function3 content, Function0 onEdit, Function0 onDone, int flags) {
        this.kind = 1;
        this.destination = destination;
        this.service = service;
        this.content = content;
        this.onEdit = onEdit;
        this.onDone = onDone;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object s, Object integer) {
        switch (this.kind) {
            case 0:
                UpsPassAndLocatorDestination.ManageMelroNixUI destination2 = (UpsPassAndLocatorDestination.ManageMelroNixUI) this.destination;
                GarbeTorState viewModel = (GarbeTorState) this.onEdit;
                ManageGarbeTor callbacks = (ManageGarbeTor) this.onDone;
                Composer composer = (Composer) s;
                ((Integer) integer).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ManageMelroNixScreen.showManageMelroNixContent(this.service, destination2, viewModel, callbacks, this.content, composer, changed);
                return Unit.INSTANCE;
            default:
                OnboardingViewModel viewModel2 = (OnboardingViewModel) this.destination;
                Function0 onClick = (Function0) this.onEdit;
                Function0 onGoHome = (Function0) this.onDone;
                Composer composer2 = (Composer) s;
                ((Integer) integer).getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The callbacks stored as onEdit and onDone go in the positions that the local
                // names onClick and onGoHome mark, after the NavController and the content.
                NotificationPreferencesKt.PreferencesContent(viewModel2, this.service, this.content, onClick, onGoHome, composer2, changed2);
                return Unit.INSTANCE;
        }
    }
}
