/*
 * Runs one of three zero-argument actions chosen by kind and casts target to whatever that kind
 * needs. Kind 0 navigates to the create-profile screen, kind 1 stores a new JaldeLinViewModel in
 * the verify model's state holder, and any other kind returns a type classifier from a list.
 */
package app.ui.lambdas;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;
import androidx.navigation.NavHostController;
import jaldelin.viewmodel.JaldeLinVerifyViewModel;
import selrirel.async.StateHolder;
import app.address.correction.JaldeLinViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

/**
 * Navigation helpers for Compose UI.
 */
public final class NavigateLambda implements Function0 {
    public final int kind;
    public final Object target;

    public NavigateLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only the Boolean.TRUE slot is filled; the other arguments keep their defaults.
                ((NavHostController) this.target).navigate(new LoginAndSignUpDestination.CreateProfileScreen(false, false, false, false, Boolean.TRUE, false, "", "", "", false));
                return Unit.INSTANCE;
            // The UI state's current value must be a StateHolder, or the cast throws
            // ClassCastException before anything is set.
            case 1:
                ((StateHolder) ((JaldeLinVerifyViewModel) this.target).getUiState().getValue()).setValue(new JaldeLinViewModel());
                return Unit.INSTANCE;
            default:
                // An empty list throws IndexOutOfBoundsException; only the first element's
                // classifier is returned.
                return ((KType) ((List) this.target).get(0)).getClassifier();
        }
    }
}
