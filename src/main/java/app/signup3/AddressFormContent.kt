/*
 * Builds one signup form screen as a callable class: the constructor takes the view model, state
 * holders, focus requesters and display strings from the caller, and invoke lays them out inside
 * the padding it is given. Content sits in a scrolling column: a hint, a header, a title row and
 * optional legal text, then input fields, some followed by animated error rows, ending with a form
 * section and a country prefix field. The shared scope runs the bring-into-view request. zipValue
 * goes to both PhoneNumberField and CountryPrefixField, so a write through one is seen by the
 * other.
 */
package app.signup3

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.dimensionResource
import app.emailverification.SignUpViewModel
import app.login.ui3.linkedTextRow
import app.support.AppConfig
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.globalization.model.Country
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own; every State and MutableState belongs to the caller, and reading their
 * value inside invoke makes the affected parts recompose when they change.
 */
class AddressFormContent(
    val relocationRequester: BringIntoViewRequester,
    val scope: CoroutineScope,
    val title: String,
    val formState: SignUpViewModel,
    val controller: NavController2,
    val fieldLabel: String,
    val placeholderText: String,
    val errorMessage: String,
    val supportText: String,
    val firstFocusRequester: FocusRequester,
    val zipState: State<InputWrapper>,
    val context: Context,
    val secondFocusRequester: FocusRequester,
    val zipValue: MutableState<String>,
    val cityState: State<InputWrapper>,
    val stateFocusRequester: FocusRequester,
    val stateInput: State<InputWrapper>,
    val countryCodeValue: MutableState<String>,
    val country: Country,
) {

    /**
     * As an operator invoke, an instance is called like a function, so it can be passed where a
     * content lambda taking PaddingValues is expected.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {

        // The outer column takes the padding, so the scrolling region below starts inside it.
        Column(
            modifier = Modifier.padding(it)
        ) {

            // Modifier order matters: onFocusChanged sits before focusTarget, so it observes that
            // target's focus. The whole chain is passed through k_2.c before use.
            Column(
                modifier = k_2.c(
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .bringIntoViewRequester(relocationRequester)
                        // Scroll the form into view when it gains focus.
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) {
                                // bringIntoView is a suspend function, so it needs a coroutine,
                                // and the callback itself cannot suspend.
                                scope.launch {
                                    // A null rectangle requests the full bounds of the element
                                    // that carries relocationRequester.
                                    relocationRequester.bringIntoView(null)
                                }
                            }
                        }
                        .focusTarget()
                )

            ) {

                Box(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.size16),
                        top = dimensionResource(R.dimen.size16),
                        end = dimensionResource(R.dimen.size16)
                    )
                ) {

                    NavigationHint("")
                }

                Box(
                    modifier = Modifier.padding(
                        start = dimensionResource(R.dimen.size16),
                        end = dimensionResource(R.dimen.size16)
                    )
                ) {
                    NavigationHeader()
                }

                linkedTextRow(title)

                // The legal text shows only when AppConfig.legalTextVisibility equals 0; any other
                // value, such as 1, hides it.
                androidx.compose.animation.AnimatedVisibility(
                    visible = AppConfig.legalTextVisibility == 0
                ) {
                    Box(
                        modifier = Modifier.padding(
                            start = dimensionResource(R.dimen.size16),
                            top = dimensionResource(R.dimen.size16),
                            end = dimensionResource(R.dimen.size16)
                        )
                    ) {

                        // title is passed here and also to linkedTextRow above.
                        ClickableLegalText(
                            controller,
                            fieldLabel,
                            title,
                            placeholderText,
                            errorMessage,
                            supportText
                        )
                    }

                }

                Box(
                    modifier = k_2.b(
                        Modifier.padding(
                            start = dimensionResource(R.dimen.size16),
                            end = dimensionResource(R.dimen.size16)
                        )
                    )
                ) {

                    // Reading zipState.value here ties this box's recomposition to zipState;
                    // FullNameField receives the current value.
                    val fullnameState = zipState.value

                    FullNameField(firstFocusRequester, fullnameState, formState, errorMessage)

                    // Move focus to the first field once the form is shown.
                    LaunchedEffect(formState) {
                        // Keyed on formState, this runs when the box enters composition and again
                        // only if a different view model instance is passed. Effects run after
                        // composition is applied, so FullNameField above has already been composed
                        // when focus is requested.
                        firstFocusRequester.requestFocus()
                    }
                }

                // Reads the same zipState value as the field above, so the field and its error row
                // stay consistent.
                AnimatedFullNameError(formState, zipState.value)

                Box(
                    modifier = k_2.b(
                        Modifier.padding(
                            start = dimensionResource(R.dimen.size16),
                            top = dimensionResource(R.dimen.size16),
                            end = dimensionResource(R.dimen.size16)
                        )
                    )
                ) {

                    val phoneNumberState = cityState.value

                    // zipValue is the same MutableState that CountryPrefixField receives at the
                    // bottom of the form.
                    PhoneNumberField(phoneNumberState, context, formState, secondFocusRequester, zipValue)
                }

                Box(
                    modifier = k_2.b(
                        Modifier.padding(
                            start = dimensionResource(R.dimen.size16),
                            end = dimensionResource(R.dimen.size16)
                        )
                    )
                ) {

                    // stateInput.value is read once for the field here and again for its error row
                    // below.
                    UserIdField(stateFocusRequester, stateInput.value, formState)
                }

                AnimatedUserIdError(formState, stateInput.value)

                // This box applies lanvoTroWhitelist before its padding and pads only the end
                // edge, unlike the other boxes.
                Box(
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .padding(
                            end = dimensionResource(R.dimen.size16)
                        )
                ) {

                    FormSection(formState)
                }

                Box(
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .padding(
                            start = dimensionResource(R.dimen.size16),
                            end = dimensionResource(R.dimen.size16)
                        )
                ) {

                    // Receives the shared scope and zipValue along with countryCodeValue, country,
                    // a literal true and supportText.
                    CountryPrefixField(formState, scope, zipValue, countryCodeValue, country, true, supportText)

                }
            }
        }
    }
}
