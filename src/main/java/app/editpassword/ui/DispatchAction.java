/*
 * Carries three unrelated click actions behind one Function0, chosen by switching_field. The four
 * untyped slots take a different role in each branch. Branch 0 starts a login-click logger
 * coroutine, clears the view model's loading flag and pops the back stack. Branch 1 forwards to
 * address back-navigation handling. The default branch starts a contacts tracker coroutine and
 * opens the contact address picker.
 */
package app.editpassword.ui;

import androidx.navigation.NavController;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.address2.AddressState;

import app.account4.NeighborAddressScreensKt;
import app.account4.NeighborsContactsTracker;

import app.miratec.DravoVexViewModel;

import app.editpassword.CommPrefsSearchViewModel;

import app.ui2.NameAddressScreenKt;

import addaddress.AddAddressUserEvent;
import addaddress.AddAddressUserState;

import androidx.navigation.NavHostController;

import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * 0 or 1 select their own branch, and every other value falls to the default branch.
     */
    public final int switching_field;

    public DispatchAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.switching_field = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // The coroutine is launched before loading is cleared and the screen is popped, so
                // the logger receives the view model while the screen is still on the stack.
                CoroutineLauncher.launch((CoroutineScope) this.first, null, null, new TempPasswordLoginClickLogger((LoginViewModel) this.fourth, null), 3);
                ((CommPrefsSearchViewModel) this.second).loading.setValue(Boolean.FALSE);
                ((NavController) this.third).popBackStack();
                return Unit.INSTANCE;
            case 1:
                // The slots are passed in reverse order, fourth through first.
                NameAddressScreenKt.HandleBackNavigation((AddressState) this.fourth, (NavController) this.third, (AddAddressUserEvent) this.second, (AddAddressUserState) this.first);
                return Unit.INSTANCE;
            default:
                // In this branch third is a String, and the same value goes to both the tracker
                // and the picker navigation.
                CoroutineLauncher.launch((CoroutineScope) this.first, null, null, new NeighborsContactsTracker((DravoVexViewModel) this.fourth, (String) this.third), 3);
                NeighborAddressScreensKt.openPickAddressFromContacts((NavHostController) this.second, (String) this.third);
                return Unit.INSTANCE;
        }
    }
}
