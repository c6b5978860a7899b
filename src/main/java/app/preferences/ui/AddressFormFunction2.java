/*
 * Rebuilds an EnrollmentSection call from seven captured values so the composable can be run again
 * inside a restarted scope. The constructor only copies its arguments into final fields, and
 * invoke adds the Composer it receives and a flags value of its own.
 */
package app.preferences.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.sysator.DeliveryInstructionsViewModel;
import app.sysator.PreferenceViewModel;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda that re-invokes {@code PreferencesScreenKt2.EnrollmentSection} with the
 * captured arguments.
 */
public final class AddressFormFunction2 implements Function2 {

    /**
     * The three String fields go to EnrollmentSection as its first, fourth and fifth arguments.
     */
    public final String addressLine;
    public final NavHostController addressState;
    public final DeliveryInstructionsViewModel addressData;
    public final String city;
    public final String postalCode;
    public final PreferenceViewModel viewModel;
    public final CoroutineScope scope;

    public AddressFormFunction2(
            String addressLine,
            NavHostController addressState,
            DeliveryInstructionsViewModel addressData,
            String city,
            String postalCode,
            PreferenceViewModel viewModel,
            CoroutineScope scope,
            int changedFlags) {
        this.addressLine = addressLine;
        this.addressState = addressState;
        this.addressData = addressData;
        this.city = city;
        this.postalCode = postalCode;
        this.viewModel = viewModel;
        this.scope = scope;
    }


    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        ((Number) changed).intValue();
        // The flags come from the constant 1 on every call, so the boxed changed argument, which
        // is only unboxed above, never affects what EnrollmentSection receives.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Keep this order in step with EnrollmentSection's parameters: addressLine, city and
        // postalCode are all Strings, so swapping any two of them still compiles but shows the
        // wrong text.
        PreferencesScreenKt2.EnrollmentSection(this.addressLine, this.addressState, this.addressData, city, postalCode, viewModel, scope, c, changedFlags);
        return Unit.INSTANCE;
    }
}
