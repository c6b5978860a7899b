/*
 * Compose render callback that draws the header for one rated package, passing the captured
 * package number and RatedPackage to ChargeSummaryKt.PackageHeader.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.payment.shipping.common.model.RatedPackage;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PackageComposeLambda implements Function2 {
    /**
     * Passed through as is with no range check, so whatever numbering the caller uses reaches
     * PackageHeader unchanged.
     */
    public final int packageNumber;
    public final RatedPackage ratedPackage;

    public PackageComposeLambda(int packageNumber, RatedPackage ratedPackage, int flags) {
        this.packageNumber = packageNumber;
        this.ratedPackage = ratedPackage;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChargeSummaryKt.PackageHeader(this.packageNumber, this.ratedPackage, composer, changed);
        return Unit.INSTANCE;
    }
}
