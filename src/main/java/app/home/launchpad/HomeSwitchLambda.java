/*
 * Serves two unrelated composables behind one Function2, picked by kind, with five untyped
 * captured values whose types depend on that kind. Kind 0 renders the FMD section from a card
 * state, card event, user state, callback and modifier. Any other kind renders the address form's
 * phone section from a ship-to view model, two input wrappers and two focus requesters. Both
 * branches take the Composer from the first argument and only type-check the Integer second
 * argument.
 */
package app.home.launchpad;

import app.shipping.address.AddressFormScreensKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.shipping.ui.ShipToViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardEvent;
import com.galberio.mobile.android.tracking.home.model.HomepageFMDCardState;
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeSwitchLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind is the last constructor argument but is stored first; first to fifth must be given in
     * the order the chosen branch casts them, or invoke throws ClassCastException.
     */
    public HomeSwitchLambda(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                HomepageFMDCardState homepageFMDCardState = (HomepageFMDCardState) this.first;
                HomepageFMDCardEvent homepageFMDCardEvent = (HomepageFMDCardEvent) this.second;
                ToMeFMDUserState toMeFMDUserState = (ToMeFMDUserState) this.third;
                Function1 function1 = (Function1) this.fourth;
                Modifier modifier = (Modifier) this.fifth;
                int updated = RecomposeScopeImplKt.updateChangedFlags(1);
                HomepageFmdScreen.FmdSection(homepageFMDCardState, homepageFMDCardEvent, toMeFMDUserState, function1, modifier, composer, updated);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ShipToViewModel shipToViewModel = (ShipToViewModel) this.first;
                InputWrapper inputWrapper = (InputWrapper) this.second;
                FocusRequester focusRequester = (FocusRequester) this.third;
                InputWrapper inputWrapper2 = (InputWrapper) this.fourth;
                FocusRequester focusRequester2 = (FocusRequester) this.fifth;
                // Passes a fixed flag constant through updateChangedFlags instead of the 1 used by
                // the kind 0 branch.
                int updated2 = RecomposeScopeImplKt.updateChangedFlags(24961);
                AddressFormScreensKt.PhoneSection(shipToViewModel, inputWrapper, focusRequester, inputWrapper2, focusRequester2, composer2, updated2);
                return Unit.INSTANCE;
        }
    }
}
