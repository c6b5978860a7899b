/*
 * Zero-argument factory chosen by id: id 0 yields Unit, while every other id builds a new
 * SnackbarController with a fresh SnackbarHostState and a new coroutine scope over an empty
 * context. No controller is cached, so each call with a nonzero id gives a distinct one.
 */
package app.autorenew;

import androidx.compose.material3.SnackbarHostState;

import app.support.SnackbarController;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

public final class CoroutineScopeProvider implements Function0 {
    public final int id;

    public CoroutineScopeProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        Object obj;
        switch (this.id) {
            case 0:
                obj = Unit.INSTANCE;
                break;
            default:
                obj = new SnackbarController(new SnackbarHostState(), CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE), null);
        }
        return obj;
    }
}
