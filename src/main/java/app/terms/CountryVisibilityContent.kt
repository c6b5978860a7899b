/*
 * Content lambda for an animated visibility block: each invocation ignores the scope and changed
 * flags and draws the country picker section from the held event and country.
 */
package app.terms

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import signup.uta.SignUpUTAEvent
import app.signup.SignupScreenKt
import com.galberio.mobile.android.globalization.model.Country

class CountryVisibilityContent(
    val countryState: SignUpUTAEvent,
    val country: Country?
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        SignupScreenKt.CountryPickerSection(countryState, country, composer, 0)
    }
}
