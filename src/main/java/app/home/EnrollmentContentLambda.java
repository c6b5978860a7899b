/*
 * Composable content callback that captures a reactivate-membership state, a composable slot, the
 * home view model, enrollment information and a flag word. Each invoke passes them to
 * HomeSections.renderReactivateMembership.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation;

import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;
import app.home2.ReactivateMembershipState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class EnrollmentContentLambda implements Function2 {
    public final ReactivateMembershipState model;
    public final HomeViewModel viewModel;
    public final EnrollmentInformation enrollment;
    public final int flags;
    public final Function3 slot;

    /**
     * The constructor order differs from the field declaration order but matches the render call:
     * model, slot, viewModel, enrollment, then flags.
     */
    public EnrollmentContentLambda(ReactivateMembershipState reactivateMembershipState, Function3 function3, HomeViewModel homeViewModel, EnrollmentInformation enrollmentInformation, int flags) {
        this.model = reactivateMembershipState;
        this.slot = function3;
        this.viewModel = homeViewModel;
        this.enrollment = enrollmentInformation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Bit 0 of the stored flags is forced on before updateChangedFlags, so stored 4 is handed
        // over as 5; the caller's changed argument is not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HomeSections.renderReactivateMembership(this.model, this.slot, this.viewModel, this.enrollment, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
