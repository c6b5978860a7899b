/*
 * One callback whose three untyped fields change meaning with kind. Kind 0 handles a tap offset
 * inside an annotated string. On a tagged span, it sends an email resend-code request through the
 * view model. Any other kind receives a created WebView and keeps it in a shared reference. It
 * then loads the single-page application URL from the initialization state, or clears the loading
 * flag when there is none.
 */
package app.preferences.ui

import android.net.Uri
import android.webkit.WebView

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope

import app.sysator.PreferenceViewModel
import app.enrollment.request.EmailAddressRequest
import app.enrollment.request.EnrollmentInformationRequest
import app.enrollment.request.ResendCodeEmailRequest
import app.support.AppConfig
import pellarel.PellaRelState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

class SpaWebViewHandler(
    val holder: Any,
    val config: Any,
    val loading: Any,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val annotatedString = holder as AnnotatedString
                val tag = config as String
                val viewModel = loading as PreferenceViewModel
                val offset = value as Int
                // With start and end both at the tap offset, only annotations covering that
                // character match, and the first one counts.
                val addressSuggestion = annotatedString
                    .getStringAnnotations(tag = tag, start = offset, end = offset)
                    .firstOrNull()
                if (addressSuggestion != null) {
                    viewModel.errorMessage = "Email"
                    val resendCodeEmailRequest = ResendCodeEmailRequest(
                        EnrollmentInformationRequest(
                            enrollmentNumber = viewModel.userPreferenceRef.value.enrollmentNumber
                        ),
                        EmailAddressRequest(
                            emailAddress = viewModel.userEmail.value
                        ),
                        "true"
                    )
                    // The request runs in viewModelScope, so it is not tied to the composition
                    // that delivered the tap.
                    viewModel.viewModelScope.launch {
                        viewModel.verifyEntityResendCode(resendCodeEmailRequest)
                    }
                }
            }
            else -> {
                val webViewRef = holder as Ref.ObjectRef<WebView?>
                val state = config as PellaRelState
                val loadingState = loading as MutableState<Boolean>
                val webView = value as WebView
                // The WebView is stored before any loading, so the reference holder can reach it
                // even when no URL exists.
                webViewRef.element = webView
                val initResponse = state.spaInitializationState.value.data
                val uri = initResponse?.singlePageApplicationUrl?.let {
                    Uri.parse(
                        it
                    )
                }?.buildUpon()
                // The platform=mobile parameter is appended after any query the URL already
                // carries.
                val baseUrl = uri?.appendQueryParameter("platform", "mobile")
                val redirectUrl = baseUrl.toString()

                // Only text matching the fixed host prefix is swapped for AppConfig.baseWebUrl; a
                // URL on another host loads unchanged.
                val fullUrl = redirectUrl.replace("https://www.parcel-service.example/", AppConfig.baseWebUrl)

                if (uri != null) {
                    webViewRef.element?.loadUrl(fullUrl)
                } else {
                    loadingState.value = false
                }
            }
        }
    }
}
