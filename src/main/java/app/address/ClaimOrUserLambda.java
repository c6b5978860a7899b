package app.address;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.address2.AddressState;
import address2.AddressData2;
import androidx.compose.ui.focus.E_2;
import app.payment.ui.ChangeDeliveryScreens;
import navigation.NavController2;
import runtime.ComposeUtils;

/**
 * The fields are reused across kinds: kind 0 holds focus, state and navigator, while kind 1 holds
 * nav, user data and key.
 */
public final class ClaimOrUserLambda implements Function2 {
    public final int kind;
    public final Object viewModel;
    public final int changedFlags;
    public final Object userData;
    public final Object message;
    public ClaimOrUserLambda(E_2 focusModifier, AddressState viewModel, AddressData2 navigator, int changedFlags) {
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
                E_2 focusModifier = (E_2)this.viewModel;
                AddressState viewModel = (AddressState)this.userData;
                AddressData2 navigator = (AddressData2)this.message;
                Composer composer = (Composer)a;
                ((Integer) b).intValue();
                // Bit 0 is always set on top of the captured flags before the identity field is
                // composed again.
                int updatedChangedFlagsBitmask = ComposeUtils.changedFlags( this.changedFlags | 1 );
                AddressFormKt2.JustIdentityField( focusModifier, viewModel, navigator, composer, updatedChangedFlagsBitmask );
                return Unit.INSTANCE;
            }
            default: {
                NavController2 nav = (NavController2)this.viewModel;
                UserDataPreference userData = (UserDataPreference)this.userData;
                String key = (String)this.message;
                Composer composer = (Composer)a;
                ((Integer) b).getClass();
                int changedFlags = ComposeUtils.changedFlags( 1 );
                // In kind 1 the captured changedFlags is passed as a plain argument, and the flags
                // for recomposition are the constant 1.
                ChangeDeliveryScreens.DeliveryPreferenceScreen( nav, this.changedFlags, userData, key, composer, changedFlags );
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This constructor always sets kind to 1.
     */
    public ClaimOrUserLambda(NavController2 nav, int changedFlags, UserDataPreference userData, String key, int unused) {
        kind = 1;
        viewModel = nav;
        this.changedFlags = changedFlags;
        this.userData = userData;
        message = key;
    }
}
