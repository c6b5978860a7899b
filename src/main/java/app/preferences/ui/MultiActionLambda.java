/*
 * Five actions share one class, picked by kind, and each casts target to its own type. Kind 0
 * hides the DeliveryInstructionsViewModel sheet, 1 returns CollectionWrappers.wrap of a
 * WrapSource.Entry, 2 sets a MutableState to false, and 3 returns the PagerState's current page.
 * Any other kind resets the AddAddressViewModel enrollment state. Only kinds 1 and 3 return
 * something other than Unit.
 */
package app.preferences.ui;

import androidx.compose.foundation.pager.PagerState;

import app.sysator.DeliveryInstructionsViewModel;
import app.belnenia.AddAddressViewModel;
import app.enrollment.state.BelneNiaEnrollmentState;

import collections.CollectionWrappers;
import androidx.compose.runtime.MutableState;
import sources.WrapSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionLambda implements Function0 {
    // Selects which captured body invoke() runs.
    public final int kind;
    public final Object target;

    public MultiActionLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((DeliveryInstructionsViewModel) this.target).setSheetVisible(false);
                return Unit.INSTANCE;
            case 1:
                return CollectionWrappers.wrap((WrapSource.Entry) this.target);
            case 2:
                ((MutableState) this.target).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                // getCurrentPage gives an int, which is boxed to Integer for the Object return.
                return ((PagerState) this.target).getCurrentPage();
            default:
                ((AddAddressViewModel) this.target).enrollmentState.setValue(new BelneNiaEnrollmentState(false, false, null, null, null, 127));
                return Unit.INSTANCE;
        }
    }
}
