/*
 * Draws either the street-three field or the consent gate from three stored objects, with the kind
 * given at construction deciding which one and how the objects are cast.
 */
package app.address;

import app.address2.AddressState;
import address2.AddressData;
import app.settings.ConsentSettingViewModel;
import app.ui.lambdas.PrivacyComposables;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposeAction2 implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int flags;
    /**
     * The id becomes the kind: 0 means first, second and third are focus requester, address state
     * and data; any other id means Context, NavHostController and consent view model.
     */
    public SwitchableComposeAction2(Object first, Object second, Object third, int flags, int id) {
        this.kind = id;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }
				    @Override
    public final Object invoke(Object arg1, Object arg2) {
		// The first argument must be a Composer and the second is ignored; the stored flags get
		// bit 0 set, so 4 is passed as 5.
		switch (kind) { case 0: { AddressFormFieldsKt.streetThreeField((FocusRequester)first, (AddressState)second, (AddressData)third, (Composer)arg1, RecomposeScopeImplKt.updateChangedFlags(flags | 1) ); break; } default: { PrivacyComposables.ConsentGate((Context)first, (NavHostController)second, (ConsentSettingViewModel)third, (Composer)arg1, RecomposeScopeImplKt.updateChangedFlags(flags | 1) ); break; } }
		return Unit.INSTANCE;
    }
}
