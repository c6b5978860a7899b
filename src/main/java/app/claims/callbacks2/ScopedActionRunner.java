/*
 * Picks one of three actions by kind: confirming on a LoginViewModel, starting an
 * AddressListLoader coroutine in an AccountViewModel's viewModelScope, or forwarding to another
 * Function0. Every branch returns Unit; the loader branch returns without waiting for the
 * coroutine.
 */
package app.claims.callbacks2;

import androidx.lifecycle.ViewModelKt;

import app.account2.AccountViewModel;
import app.account2.AddressListLoader;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.LoginViewModel;

public final class ScopedActionRunner implements Function0 {
    public final Object target;
    // Selects which bound action invoke() runs.
    public final int kind;

    public ScopedActionRunner(Object obj, int i) {
        kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((LoginViewModel) this.target).onConfirmed();
                return Unit.INSTANCE;
            case 1:
                AccountViewModel accountViewModel = (AccountViewModel) this.target;
                // The result is discarded. The call only makes a null target throw
                // NullPointerException here, before the scope lookup.
                accountViewModel.getClass();
                // The loader is built with the same view model whose scope runs it.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(accountViewModel), null, null, new AddressListLoader(accountViewModel), 3);
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.target;
                function0.invoke();
                return Unit.INSTANCE;
        }
    }
}
