/*
 * Acts as a no-argument function that yields either the sign-up terms and privacy-notice links or
 * a focus request, depending on the kind given. For kind 0, the terms URL is formatted from the
 * country and language parsed out of app configuration. The privacy URL is joined from the base
 * URL, a view model value and a fixed path. Each URL is paired with its string resource key.
 */
package app.emailverification

import androidx.compose.ui.focus.FocusRequester
import text.StringJoiner
import app.support.AppConfig
import app.support.LocaleConfig.LocaleResolver

/**
 * Kind 0 builds the sign-up terms and privacy links; any other kind runs a focus action on [owner].
 */
class LegalLinks(
    private val owner: Any,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Kind 0 requires owner to be a SignUpViewModel; any other owner makes this cast
                // throw.
                val viewModel = owner as SignUpViewModel
                val langCode =
                    LocaleResolver.parseLocale(AppConfig.localeTag).language
                // Country comes from the configured country code and language from the locale tag,
                // so the two can come from different settings.
                val countryCode =
                    LocaleResolver.parseLocale(AppConfig.countryCode).country

                val termsUrl = String.format(
                    "https://www.galberio.com/%s/%s/support/shipping-support/legal-terms-conditions/website-terms-of-use.page",
                    countryCode,
                    langCode
                )
                val termsKey = aem_surface.R.string.user_signup_terms_string

                val privacyUrl = StringJoiner.join(
                    AppConfig.baseUrl,
                    viewModel.lazyDefaultValues.value,
                    "/support/shipping-support/legal-terms-conditions/privacy-notice.page"
                )
                val privacyKey = aem_surface.R.string.user_signup_privacy_string

                val values = listOf(
                    kotlin.Pair(
                        termsKey,
                        com.galberio.mobile.android.signup.usersignup.data.model.LinkDetails(
                            termsUrl,
                            com.galberio.mobile.android.signup.usersignup.data.model.LinkType.URL
                        )
                    ),
                    kotlin.Pair(
                        privacyKey,
                        com.galberio.mobile.android.signup.usersignup.data.model.LinkDetails(
                            privacyUrl,
                            com.galberio.mobile.android.signup.usersignup.data.model.LinkType.URL
                        )
                    )
                )
                // Returned as a list of string-resource key to link pairs, with terms first and
                // both typed as URL.
                values
            }
            else -> {
                // Any kind other than 0 requires owner to be a FocusRequester; otherwise this cast throws.
                (owner as FocusRequester).requestFocus()
                Unit
            }
        }
    }
}
