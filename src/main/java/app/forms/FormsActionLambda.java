/*
 * One no-argument callback class where kind picks the action and target holds the one object that
 * action needs, cast in the matching branch.
 */
package app.forms;

import address.ui.LabelCreatedScreenKt;

import androidx.navigation.NavController;
import androidx.navigation.NavController;

import app.support.Logger2;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FormsActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public FormsActionLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 passes false to a one-argument callback, 1 calls navigateUp, 2 calls
        // navigateToHomeTab, and any other value treats target as a Resource and logs its data; a
        // target of the wrong type for its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                NavController navController = (NavController) this.target;
                navController.navigateUp();
                return Unit.INSTANCE;
            case 2:
                LabelCreatedScreenKt.navigateToHomeTab((NavController) this.target);
                return Unit.INSTANCE;
            default:
                Logger2.debug("Forms api : " + ((Resource) this.target).getData());
                return Unit.INSTANCE;
        }
    }
}
