/*
 * Restart-scope lambda that replays AddressSection with the retail location details captured at
 * construction.
 */
package selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for AddressSection; the changed parameter is dropped.
 */
public final class RetailLocationDetailsContent implements Function2<Composer, Integer, Unit> {
    public final RetailLocationDetails details;

    public RetailLocationDetailsContent(RetailLocationDetails details, int changed) {
        this.details = details;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The runtime's changed value is unused here.
     */
    public final void invoke(Composer composer, int changed) {
        // Flags are built from the constant 1 alone, so every replay passes the same value.
        RetailLocationDetailsKt.AddressSection(this.details, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
