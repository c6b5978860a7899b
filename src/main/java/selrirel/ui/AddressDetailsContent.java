/*
 * Replays LocationDetailsScreen with the details state, retail location, postal code and
 * navigation controller captured at construction.
 */
package selrirel.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import selrirel.SelriRelDetailsState;

import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for LocationDetailsScreen; the changed parameter is not kept.
 */
public final class AddressDetailsContent implements Function2<Composer, Integer, Unit> {
    public final SelriRelDetailsState state;
    public final RetailLocationDetails details;
    public final String postalCode;
    /**
     * Named viewModel, but it holds the NavHostController, which is passed as the screen's fourth
     * argument.
     */
    public final NavHostController viewModel;

    public AddressDetailsContent(SelriRelDetailsState state, RetailLocationDetails details, String postalCode, NavHostController viewModel, int changed) {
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
     * The runtime's changed value is not read.
     */
    public final void invoke(Composer composer, int changed) {
        // Only the constant 1 is handed to updateChangedFlags, so every replay uses identical
        // flags whatever the original caller passed.
        RetailLocationDetailsKt.LocationDetailsScreen(this.state, this.details, this.postalCode, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
