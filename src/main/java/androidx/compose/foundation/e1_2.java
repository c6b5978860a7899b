/*
 * Function0 whose action is picked by kind. 0 reports whether a ScrollState can still scroll
 * forward, 1 sets a MutableState to true, and any other kind launches a cookie-fetch coroutine for
 * a country selection view model.
 */
package androidx.compose.foundation;

import app.spa.CountrySelectionViewModel;
import app.spa.ImsCookieFetchCoroutine;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class e1_2 implements Function0 {

    public final int a;
    public final Object b;

    public e1_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // True only while value is below maxValue. For example, 499 of 500 gives true and
                // 500 of 500 gives false.
                return ((ScrollState) this.b).getValue() < ((ScrollState) this.b).getMaxValue();
            case 1:
                ((MutableState) this.b).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default: {
                CountrySelectionViewModel viewModel = (CountrySelectionViewModel) this.b;
                // The coroutine runs in the view model's own scope, so it is tied to that view
                // model.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                        new ImsCookieFetchCoroutine(viewModel, null), 3);
                return Unit.INSTANCE;
            }
        }

    }
}
