/*
 * Function0 with three behaviours chosen by an integer. Case 0 invokes a wrapped Function0, case 1
 * calls navigateUp on a NavHostController, and any other value hides both the dialog and the sheet
 * of a VisibilityState.
 */
package app.ui.address;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

import visibility.VisibilityState;

public final class MultiAction implements Function0 {
    public final int switching_field;
    public final Object arg1;

    public MultiAction(Object obj, int i) {
        this.switching_field = i;
        this.arg1 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                Function0 function0 = (Function0) this.arg1;
                function0.invoke();
                return Unit.INSTANCE;
            case 1:
                NavHostController navController2 = (NavHostController) this.arg1;
                navController2.navigateUp();
                return Unit.INSTANCE;
            default:
                VisibilityState visibilityState = (VisibilityState) this.arg1;
                MutableState showDialog = visibilityState.showDialog;
                // The same Boolean.FALSE is written to showDialog first and then to showSheet, so
                // after invoke both are false whatever they held before.
                Boolean hidden = Boolean.FALSE;
                showDialog.setValue(hidden);
                visibilityState.showSheet.setValue(hidden);
                return Unit.INSTANCE;
        }
    }
}
