/*
 * Recomposition lambda for three composables that take no arguments, chosen by kind. Kind 0
 * renders GradientBanner's banner, 1 renders PrivacyScreens.FooterSection, and every other value
 * renders LoginComposables.LoginContent. Each branch passes only the composer and a mask built
 * from the constant 1.
 */
package app.home;

import androidx.compose.runtime.Composer;
import app.signup3.PrivacyScreens;
import app.shipping3.LoginComposables;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {
    public final int kind;

    public SwitchLambda(int changedFlags, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).getClass();
        switch (this.kind) {
            case 0:
                int metadata = RecomposeScopeImplKt.updateChangedFlags(1);
                GradientBanner.INSTANCE.RenderBanner(c, metadata);
                return Unit.INSTANCE;
            case 1:
                int metadata2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PrivacyScreens.FooterSection(c, metadata2);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negative values included, ends up here.
            default:
                int metadata3 = RecomposeScopeImplKt.updateChangedFlags(1);
                LoginComposables.LoginContent(c, metadata3);
                return Unit.INSTANCE;
        }
    }
}
