/*
 * Captures every argument of AddressFormScreen.ContactAddressScreen so the call can be replayed
 * later as a Function2 that receives a Composer. Each invoke rebuilds the changed mask and passes
 * the stored values, in the same order, together with the stored defaults.
 */
package createclaim.ui;

import com.galberio.mobile.android.claims.createclaim.model.AddressFormState;
import com.galberio.mobile.android.claims.createclaim.model.ContactInfoState;
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContactAddressContent2 implements Function2 {
    public final NavController navController;
    public final ContactInfoState contactInfoState;
    public final AddressFormState addressFormState;
    public final Function1 onEvent;
    public final CreateClaimEvent firstEvent;
    public final CreateClaimEvent secondEvent;
    /**
     * The caller's changed mask; invoke sets its lowest bit before using it.
     */
    public final int changed;
    /**
     * Passed through to ContactAddressScreen unchanged.
     */
    public final int defaults;

    public ContactAddressContent2(NavController navController, ContactInfoState contactInfoState, AddressFormState addressFormState, Function1 onEvent, CreateClaimEvent firstEvent, CreateClaimEvent secondEvent,
            int changed, int defaults) {
        this.navController = navController;
        this.contactInfoState = contactInfoState;
        this.addressFormState = addressFormState;
        this.onEvent = onEvent;
        this.firstEvent = firstEvent;
        this.secondEvent = secondEvent;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the first argument, a Composer, is used; the second argument is ignored.
        Composer composer = (Composer) obj;
        // Setting bit 0 asks Compose to run the body instead of skipping it; updateChangedFlags
        // then adjusts the mask before it is passed on.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        AddressFormScreen.ContactAddressScreen(navController, contactInfoState, addressFormState, onEvent, firstEvent, secondEvent, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
