/*
 * Runs AddressLine1Field again with a stored value, change callback, error resource, navigation
 * controller and label each time it is invoked with a Composer.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SelectFieldContentLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final Integer errorRes;
    public final NavController navController;
    /**
     * The label is forwarded after the navigation controller. value and label are both Strings, so
     * their order matters even though a swap would compile.
     */
    public final String label;
    public final int changed;

    public SelectFieldContentLambda(String value, Function1 onValueChange, Integer errorRes, NavController navController, String label, int changed) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.errorRes = errorRes;
        this.navController = navController;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A stored mask of 2 is passed in as 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The constructor order is kept, with the Composer and the rebuilt mask added at the end.
        AddressFormScreen.AddressLine1Field(this.value, this.onValueChange, this.errorRes, this.navController, this.label, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
