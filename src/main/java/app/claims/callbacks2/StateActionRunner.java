/*
 * Dispatches by kind among three actions: launching EmitEventTwo on a LoginViewModel's
 * viewModelScope, reading a string from a G1_2 target, or launching a RefreshLoader on an
 * AccountViewModel's scope. Kinds 0 and 2 return Unit as soon as their coroutine is launched; kind
 * 1 alone returns a String.
 */
package app.claims.callbacks2;

import androidx.compose.foundation.text.input.internal.G1_2;
import androidx.lifecycle.ViewModelKt;

import app.account2.AccountViewModel;
import app.account2.RefreshLoader;
import app.address.edit.EmitEventTwo;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.LoginViewModel;

public final class StateActionRunner implements Function0 {
    public final Object target;
    // Selects which bound action invoke() runs.
    public final int kind;

    public StateActionRunner(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                // EmitEventTwo receives the view model and null as its second argument, whereas
                // ResetInputRunner builds EmitEventOne from the view model alone.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(loginViewModel), null, null, new EmitEventTwo(loginViewModel, null), 3);
                return Unit.INSTANCE;
            case 1:
                // The result is toString of the value at the end of the a.a.b().c chain; a null
                // anywhere along that chain throws NullPointerException.
                return ((G1_2) this.target).a.a.b().c.toString();
            default:
                AccountViewModel accountViewModel = (AccountViewModel) this.target;
                // This only forces a NullPointerException for a null target before the scope is
                // fetched; RefreshLoader then gets the view model and false.
                accountViewModel.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(accountViewModel), null, null, new RefreshLoader(accountViewModel, false), 3);
                return Unit.INSTANCE;
        }
    }
}
