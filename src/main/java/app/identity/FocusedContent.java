/*
 * Composable content lambda whose four captured slots change meaning with the variant. Variant 0
 * renders the phone-number input from a focus requester, a phone view model, an input wrapper and
 * a mutable state. Any other variant renders a privacy row from a string, a home view model, a
 * feature view model and a coroutine scope.
 */
package app.identity;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import app.account3.HomeViewModel;
import kotlinx.coroutines.CoroutineScope;
import app.login.ui3.PrivacyAndLegalKt;
import phoneverify.PhoneNumberViewModel;
import app.settings4.FeatureViewModel;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import androidx.lifecycle.ViewModel;

import com.galberio.mobile.android.core.model.InputWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusedContent implements Function2 {

    // Selects which composable is rendered in invoke()
    public final int variant;

    /**
     * Holds a FocusRequester in variant 0 and a String otherwise; third and fourth change type the
     * same way, so the constructor arguments must follow the chosen variant.
     */
    public final Object first;

    public final ViewModel viewModel;

    public final Object third;

    public final Object fourth;

    public FocusedContent(Object obj, ViewModel viewModel, Object obj3, Object obj4, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.viewModel = viewModel;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                FocusRequester focusTarget = (FocusRequester) this.first;
                PhoneNumberViewModel phoneNumberViewModel = (PhoneNumberViewModel) this.viewModel;
                InputWrapper inputWrapper = (InputWrapper) this.third;
                MutableState mutableState2 = (MutableState) this.fourth;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Variant 0 uses the fixed flags updateChangedFlags(7), while the other variant
                // uses updateChangedFlags(1); neither reads the caller's flags beyond a null
                // check.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                AddPhoneNumberScreenKt.PhoneNumberInput(focusTarget, phoneNumberViewModel, inputWrapper, mutableState2, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                String str = (String) this.first;
                HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
                FeatureViewModel featureViewModel = (FeatureViewModel) this.third;
                CoroutineScope coroutineScope = (CoroutineScope) this.fourth;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Arguments go in slot order, so first through fourth map to the row's first four
                // parameters, followed by the composer and flags.
                PrivacyAndLegalKt.CaliforniaPrivacyRow(str, homeViewModel, featureViewModel, coroutineScope, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
