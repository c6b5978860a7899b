/*
 * Function2 that redraws one of two composables when given a Composer and a boxed Int. Each
 * constructor fixes kind and packs its arguments into the shared Object fields, whose meaning
 * depends on kind. Kind 0 holds a FocusRequester, an AddressState and an AddressData and calls the
 * identity field. Kind 1 holds a navigation controller, an int, a user data preference and a key,
 * and calls the delivery preference screen. invoke casts the fields back by kind, so a field of
 * the wrong type throws ClassCastException.
 */
package app.address;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.address2.AddressState;
import address2.AddressData;
import androidx.compose.ui.focus.FocusRequester;
import app.payment.ui.ChangeDeliveryScreens;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClaimOrUserLambda implements Function2 {
    public final int kind;
    public final Object viewModel;
    public final int changedFlags;
    public final Object userData;
    public final Object message;
    /**
     * Field names do not match their contents here: viewModel gets the focus requester, userData
     * the address state and message the address data.
     */
    public ClaimOrUserLambda(FocusRequester focusModifier, AddressState viewModel, AddressData navigator, int changedFlags) {
        this.kind = 0;
        this.viewModel = focusModifier;
        this.changedFlags = changedFlags;
        this.userData = viewModel;
        this.message = navigator;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0: {
                FocusRequester focusModifier = (FocusRequester)this.viewModel;
                AddressState viewModel = (AddressState)this.userData;
                AddressData navigator = (AddressData)this.message;
                Composer composer = (Composer)a;
                ((Integer) b).intValue();
                // Bit 0 is forced on before updateChangedFlags; for example, stored flags 6 become
                // 7.
                int updatedChangedFlagsBitmask = RecomposeScopeImplKt.updateChangedFlags( this.changedFlags | 1 );
                AddressFormKt2.JustIdentityField( focusModifier, viewModel, navigator, composer, updatedChangedFlagsBitmask );
                return Unit.INSTANCE;
            }
            default: {
                NavHostController nav = (NavHostController)this.viewModel;
                UserDataPreference userData = (UserDataPreference)this.userData;
                String key = (String)this.message;
                Composer composer = (Composer)a;
                ((Integer) b).getClass();
                // Only 1 goes through updateChangedFlags here; the stored changedFlags reaches the
                // screen as an ordinary int argument instead.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags( 1 );
                ChangeDeliveryScreens.DeliveryPreferenceScreen( nav, this.changedFlags, userData, key, composer, changedFlags );
                return Unit.INSTANCE;
            }
        }
    }

    public ClaimOrUserLambda(NavHostController nav, int changedFlags, UserDataPreference userData, String key, int unused) {
        kind = 1;
        viewModel = nav;
        this.changedFlags = changedFlags;
        this.userData = userData;
        message = key;
    }
}
