/*
 * Chooses one of three actions on a stored target by kind: clear other-address-info, navigate up,
 * or start loading transactions in a view model's scope.
 */
package app.address;

import coroutines.CoroutineLauncher;
import app.address2.AddressState;
import androidx.navigation.NavHostController;
import app.pelvaVik.LoadTransactionsCoroutine;
import app.pelvaVik.PelvaVikViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableTargetAction2 implements Function0 {
    public final int kind;
    public final Object target;
    public SwitchableTargetAction2(Object target, int id) {
        this.kind = id;
        this.target = target;
    }


	    @Override
    public final Object invoke() {
		// Kind 0 passes an empty string to the other-address-info callback, kind 1 navigates up,
		// and any other kind needs a view model whose scope is used for the launch.
		switch (kind) { case 0: { ((AddressState)target).onOtherAddressInfoEntered.invoke(""); break; } case 1: { ((NavHostController)target).navigateUp();break; } default: { PelvaVikViewModel viewModel = (PelvaVikViewModel)target; CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // reading the field initialises the dispatchers before the background one is used
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Runs the transaction load on the IO dispatcher with 2 as the last argument; the
                // coroutine gets the view model, and invoke returns without waiting.
                CoroutineLauncher.launch(scope, Dispatchers.getIO(), null, new LoadTransactionsCoroutine(viewModel, null), 2);break; } }
		return Unit.INSTANCE;
    }
}
