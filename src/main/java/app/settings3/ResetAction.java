/*
 * Runs one of five no-argument actions on a stored target, chosen by kind. Kinds 0 and 2 set a
 * view model's loadingState or isProcessing flag to false, and kind 1 runs a stored callback. Kind
 * 3 replaces a country selection view model's payment state, and any other kind returns the app
 * data entry point resolved from a React Native application context. Only that last branch returns
 * something other than Unit.
 */
package app.settings3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.miratec.DravoVexViewModel;
import app.spa.CountrySelectionViewModel;
import app.checkout3.ResourceState;
import biometric.BiometricSettingsViewModel;
import androidx.compose.runtime.MutableState;
import pellarel.SpaIdentifierState;
import com.facebook.react.bridge.ReactApplicationContext;
import com.galberio.mobile.android.reactnative.nativemodules.NativeApiCallModule;

public final class ResetAction implements Function0 {
    public final int kind;
    public final Object target;

    public ResetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BiometricSettingsViewModel biometricSettingsViewModel = (BiometricSettingsViewModel) this.target;
                biometricSettingsViewModel.loadingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 2:
                DravoVexViewModel dravoVexViewModel = (DravoVexViewModel) this.target;
                dravoVexViewModel.isProcessing.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                CountrySelectionViewModel countrySelectionViewModel = (CountrySelectionViewModel) this.target;
                // The current paymentStateView value only has getClass called on it, which throws
                // if it is null. The stored value becomes a new ResourceState wrapping a fresh
                // SpaIdentifierState built with 0.
                MutableState mutableState2 = countrySelectionViewModel.paymentState;
                ResourceState resourceState = (ResourceState) countrySelectionViewModel.paymentStateView.getValue();
                SpaIdentifierState spaIdentifierState = new SpaIdentifierState(0);
                resourceState.getClass();
                mutableState2.setValue(new ResourceState<>(spaIdentifierState));
                return Unit.INSTANCE;
            default:
                return NativeApiCallModule.resolveAppDataEntryPoint((ReactApplicationContext) this.target);
        }
    }
}
