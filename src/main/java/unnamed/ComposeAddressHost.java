/*
 * Re-runs one of two composables chosen by type, casting the two stored objects to what that
 * composable needs. Type 0 shows the agreement screen from a context and a sign-up view model. Any
 * other type shows a ship-from address text from address data and a string.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.home.FromMeScreensKt;

import android.content.Context;

import com.galberio.mobile.android.tracking.home.model.ShipAddressData;

import app.emailverification.SignUpViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeAddressHost implements Function2 {
    public final int type;
    public final Object address;
    public final Object extra;

    public ComposeAddressHost(Object address, int changed, int type, Object extra) {
        this.type = type;
        this.address = address;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The casts are not checked against type, so objects that do not match the chosen branch
        // throw ClassCastException when Compose re-runs this.
        switch (this.type) {
            case 0:
                Context context = (Context) this.address;
                SignUpViewModel viewModel = (SignUpViewModel) this.extra;
                AgreementComponents.AgreementScreen(context, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ShipAddressData address2 = (ShipAddressData) this.address;
                String extra2 = (String) this.extra;
                FromMeScreensKt.ShipFromAddressText(address2, extra2, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
