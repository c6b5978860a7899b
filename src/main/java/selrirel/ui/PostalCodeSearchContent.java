/*
 * Replays ActionButtons with the details state, retail location, postal code and navigation
 * controller captured at construction.
 */
package selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import selrirel.SelriRelDetailsState;

/**
 * Recomposition lambda for ActionButtons; the constructor's changed argument is not
 * stored.
 */
public final class PostalCodeSearchContent implements Function2<Composer, Integer, Unit> {
    public final SelriRelDetailsState state;
    public final RetailLocationDetails details;
    public final String postalCode;
    /**
     * Holds the NavHostController despite its name and is passed as the fourth argument.
     */
    public final NavHostController viewModel;

    public PostalCodeSearchContent(SelriRelDetailsState state, RetailLocationDetails details, String postalCode, NavHostController viewModel, int changed) {
        this.state = state;
        this.details = details;
        this.postalCode = postalCode;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed parameter is ignored.
     */
    public final void invoke(Composer composer, int changed) {
        // updateChangedFlags gets only the constant 1, so no caller bits reach ActionButtons.
        RetailLocationDetailsKt.ActionButtons(this.state, this.details, this.postalCode, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
