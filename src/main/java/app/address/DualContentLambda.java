/*
 * Function2 that, given a Composer and a boxed Int, draws one of two screens from four captured
 * values whose types depend on kind. Kind 0 treats them as a navigation controller, an
 * AddressState, a screen MutableState and a switch-address callback, and draws the address screen.
 * Any other kind treats them as a ResultState, an ArrayList, a ShippingConfiguration and a click
 * handler, and draws a shipping section. The field names fit neither case exactly, and a value of
 * the wrong type throws ClassCastException at its cast.
 */
package app.address;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.configuration.ShippingConfiguration;

import app.ship.ui.TelroTraScreenKt;

import java.util.ArrayList;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.account.ResultState;
import app.address2.AddressState;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

public final class DualContentLambda implements Function2 {
    public final int kind;
    public final Object viewModel;
    public final Object items;
    public final Object shippingConfig;
    public final Function onEvent;
    public DualContentLambda(int unused, int kind, Object viewModel, Object items, Object shippingConfig, Function onEvent) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.items = items;
        this.shippingConfig = shippingConfig;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                NavHostController navController = (NavHostController)this.viewModel;
                AddressState viewModel = (AddressState)this.items;
                MutableState screenState = (MutableState)this.shippingConfig;
                Function0 switchAddressAction = (Function0)this.onEvent;
                Composer composer = (Composer)a;
                ((Integer) b).getClass();
                // 3073 is 0xC01, which has bits 0, 10 and 11 set in the mask passed to
                // updateChangedFlags.
                int updatedChangedFlagsBitmask = RecomposeScopeImplKt.updateChangedFlags( 3073 );
                AddressFormKt2.AddressScreen( navController, viewModel, screenState, switchAddressAction, composer, updatedChangedFlagsBitmask );
                return Unit.INSTANCE;
            }
            default: {
                ResultState contentType = (ResultState)this.viewModel;
                ArrayList shipmentIdentifier = (ArrayList)this.items;
                ShippingConfiguration activeProfile = (ShippingConfiguration)this.shippingConfig;
                Function1 onSavedShipmentClicked = (Function1)this.onEvent;
                Composer composer = (Composer)a;
                ((Integer) b).getClass();
                // Only bit 0 is set here, so this screen gets a different changed mask from the
                // one in kind 0.
                int updatedChangedFlagsBitmask = RecomposeScopeImplKt.updateChangedFlags( 1 );
                TelroTraScreenKt.RaldeDorSection( contentType, shipmentIdentifier, activeProfile, onSavedShipmentClicked, composer, updatedChangedFlagsBitmask );
                return Unit.INSTANCE;
            }
        }
    }
}
