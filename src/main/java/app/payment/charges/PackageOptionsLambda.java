/*
 * Compose restart callback shared by two unrelated renderers: kind 0 draws the charge breakdown
 * for an AppliedOptions and RatedPackage, and any other kind draws the login button for a
 * NavHostController and Modifier. Both replay the changed mask stored at construction with bit 0
 * set.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.profile3.AccountHeaderKt;

import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions;
import com.galberio.mobile.android.payment.shipping.common.model.RatedPackage;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PackageOptionsLambda implements Function2 {
    public final int kind;
    /**
     * What it holds depends on kind: an AppliedOptions for 0 and a NavHostController otherwise;
     * second holds the matching RatedPackage or Modifier.
     */
    public final Object first;
    public final Object second;
    public final int changed;

    public PackageOptionsLambda(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                AppliedOptions appliedOptions = (AppliedOptions) this.first;
                RatedPackage ratedPackage = (RatedPackage) this.second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Example: a stored mask of 2 becomes 3 before it reaches updateChangedFlags.
                int breakdownChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ChargeSummaryKt.ChargeBreakdown(appliedOptions, ratedPackage, composer, breakdownChanged);
                return unit;
            default:
                // The NavHostController subtype is required here, so a plain NavController stored
                // under a nonzero kind fails this cast.
                NavHostController navController = (NavHostController) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer buttonComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int buttonChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AccountHeaderKt.LoginButton(navController, modifier, buttonComposer, buttonChanged);
                return unit;
        }
    }
}
