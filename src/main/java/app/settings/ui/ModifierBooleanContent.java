/*
 * Compose content lambda with two forms, selected by constructor. One renders a store status icon
 * from a boolean and a modifier; the other renders the sign-up privacy section for a view model
 * and a boolean. Both share the flag field and pass a change mask built from the constant 1. The
 * Integer given to invoke is only type-checked.
 */
package app.settings.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.emailverification.SignUpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.signup3.PrivacyScreens;

public final class ModifierBooleanContent implements Function2 {
    public final int variant;
    /**
     * A SignUpViewModel for variant 1 and a Modifier for variant 0. Each branch casts it to its
     * own type.
     */
    public final Object target;
    public final boolean flag;

    /**
     * Builds the privacy-section form, variant 1.
     */
    public ModifierBooleanContent(SignUpViewModel target, boolean flag, int changed) {
        variant = 1;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.target;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                    // The flag comes first here, while PrivacySection below takes the view model
                    // first.
                    StoreDetailsKt.StatusIcon(flag, modifier, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SignUpViewModel viewModel = (SignUpViewModel) this.target;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
                    PrivacyScreens.PrivacySection(viewModel, flag, composer, updatedChanged);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds the status-icon form, variant 0. The boolean-first parameter order tells this
     * overload apart from the other.
     */
    public ModifierBooleanContent(boolean flag, Modifier target, int changed) {
        variant = 0;
        this.flag = flag;
        this.target = target;
    }
}
