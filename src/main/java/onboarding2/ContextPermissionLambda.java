/*
 * Restart lambda that calls PermissionRequest again with all six captured arguments and the
 * Composer passed as the first invoke argument. The boxed $value may be null; it is passed through
 * without any check.
 */
package onboarding2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import onboarding3.OnboardingViewModel;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContextPermissionLambda implements Function2 {
    public final boolean $enabled;
    public final Function1 $onCheck;
    public final Boolean $value;
    public final Function1 $onChange;
    public final OnboardingViewModel $viewModel;
    public final Context $context;
    /**
     * Change flags of the first call, reused so recomposition keeps the same stability information
     * for each argument.
     */
    public final int $$changed;

    public ContextPermissionLambda(boolean z, Function1 function1, Boolean bool, Function1 function12, OnboardingViewModel onboardingViewModel, Context context, int i) {
        this.$enabled = z;
        this.$onCheck = function1;
        this.$value = bool;
        this.$onChange = function12;
        this.$viewModel = onboardingViewModel;
        this.$context = context;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 forces the re-run, and the other bits come from the stored flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        NotificationPreferencesKt.PermissionRequest(this.$enabled, this.$onCheck, this.$value, this.$onChange, this.$viewModel, this.$context, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
