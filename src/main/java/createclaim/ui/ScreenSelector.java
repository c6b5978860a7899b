/*
 * Draws one of three parameterless composables picked by the selector: 0 draws the success icon, 1
 * the profile image, and any other value the signup title. Each branch uses the Composer given to
 * invoke.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.profile2.EditFullNameScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.signup.SignupScreenKt;

public final class ScreenSelector implements Function2 {
    public final int selector;

    /**
     * Only the second int becomes the selector, so new ScreenSelector(5, 1) draws the profile
     * image.
     */
    public ScreenSelector(int i, int i2) {
        this.selector = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                ClaimConfirmationKt.successIcon(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                EditFullNameScreenKt.ProfileImage(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                SignupScreenKt.renderTitle(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
