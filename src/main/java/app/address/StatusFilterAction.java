/*
 * Runs one of three actions chosen by kind, with owner as the receiver and payload as its input.
 * Kind 0 calls the state's onCityEntered callback with an empty string and the payload string.
 * Kind 1 passes the payload, cast to StatusFilterMenuItem, to a Function1. Any other kind launches
 * a coroutine in the owner scope that runs a LoginCallbackRunner built around the payload
 * Function0.
 */
package app.address;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import com.galberio.mobile.android.tracking.home.model.StatusFilterMenuItem;

import app.address2.AddressState;
import app.login.ui3.LoginCallbackRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StatusFilterAction implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public StatusFilterAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AddressState addressState = (AddressState) this.owner;
                String str = (String) this.payload;
                // The empty string is the first argument and the stored string the second, so a
                // payload of "X" gives invoke("", "X").
                addressState.getOnCityEntered().invoke("", str);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.owner).invoke((StatusFilterMenuItem) this.payload);
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.owner;
                Function0 function0 = (Function0) this.payload;
                CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> new LoginCallbackRunner(function0).invoke(continuation), 3);
                return Unit.INSTANCE;
        }
    }
}
