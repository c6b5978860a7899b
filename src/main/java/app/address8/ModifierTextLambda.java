/*
 * Replays ContactSearchBar with the captured modifier, view model and string, handing over the
 * Composer it is invoked with and a fixed changed mask.
 */
package app.address8;

import androidx.compose.runtime.RecomposeScopeImplKt;

import addressbook.AddressBookViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for AddressBookBody; the int constructor argument is not stored, so the
 * changed mask passed on is always RecomposeScopeImplKt.updateChangedFlags(1).
 */
public final class ModifierTextLambda implements Function2 {

    public final Modifier modifier;

    public final AddressBookViewModel viewModel;

    public final String text;

    public ModifierTextLambda(Modifier modifier, AddressBookViewModel addressBookViewModel, String str, int i) {
        this.modifier = modifier;
        this.viewModel = addressBookViewModel;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer argument is used; the Integer is checked for null through getClass and
        // otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // ContactSearchBar receives the same modifier, view model and string on every replay of
        // this instance.
        AddressBookContentsKt.ContactSearchBar(this.modifier, this.viewModel, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
