/*
 * Replays LocationHeader with an int, a retail location, the navigation controller and the details
 * state, all captured at construction. It keeps the caller's changed flags and calls the
 * composable directly from the boxed invoke.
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
 * Recomposition lambda for LocationHeader; kind is passed through as that composable's
 * first argument and is not a dispatch switch here.
 */
public final class AddressTypeContent implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final RetailLocationDetails details;
    public final NavHostController viewModel;
    public final SelriRelDetailsState state;
    public final int changedFlags;

    public AddressTypeContent(int kind, RetailLocationDetails details, NavHostController viewModel, SelriRelDetailsState state, int changedFlags) {
        this.kind = kind;
        this.details = details;
        this.viewModel = viewModel;
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        // The unboxed value is discarded; the stored flags are used instead.
        num.intValue();
        // Example: stored flags 16 become 17 after ORing in 1. Kind leads the argument list
        // exactly as captured.
        RetailLocationDetailsKt.LocationHeader(this.kind, this.details, this.viewModel, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
