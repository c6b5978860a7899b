/*
 * Runs one of two behaviors chosen by mode: mode 0 calls target as a no-argument function, and any
 * other mode navigates target to the membership details screen.
 */
package app.profile3;

import androidx.navigation.NavHostController;
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MembershipDetailsAction implements Function0 {
    public final int mode;
    /**
     * Its runtime type must match mode, a Function0 for 0 and a NavHostController otherwise, or
     * invoke throws ClassCastException.
     */
    public final Object target;

    public MembershipDetailsAction(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((NavHostController) this.target).navigate(MembershipDetailsDestination.MembershipDetailsScreen.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
