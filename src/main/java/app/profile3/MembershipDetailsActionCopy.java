/*
 * Picks a behavior by mode: mode 0 invokes target as a no-argument function, and every other mode
 * uses target to navigate to the membership details screen.
 */
package app.profile3;

import androidx.navigation.NavHostController;
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MembershipDetailsActionCopy implements Function0 {
    public final int mode;
    /**
     * The object passed must suit mode, a Function0 for 0 and a NavHostController for any other
     * value, or the cast in invoke throws ClassCastException.
     */
    public final Object target;

    public MembershipDetailsActionCopy(Object obj, int i) {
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
