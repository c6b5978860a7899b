/*
 * Builds the Compose settings screen, with each piece drawn from string and dimension resources.
 * SettingsScreen picks a layout modifier by orientation and composes a snackbar side effect that
 * watches the view model's reactivation result. It then stacks the text blocks and an optional
 * navigation button above the submit and cancel actions. Submit and Cancel share one coroutine
 * scope remembered in SettingsScreen: submit launches submitPreferences in it, and cancel cancels
 * that scope before resetting the form and popping the back stack. The navigation button is shown
 * only when the view model holds more than one subscribed account.
 */
@file:JvmName("SettingsScreenKt")
package app.preferences.ui

import android.content.res.Configuration
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.R
import app.sysator.PreferenceViewModel
import app.preferences.navigation.PreferenceScreen
import app.support.ContentDescription
import app.support.dpToSp
import buttons.ButtonStyle
import app.ui.lambdas.BalanceDueTypeLambda
import app.ui.components.ShapedButton
import theme.isDarkTheme
import app.ui.theme2.AppColors

/**
 * Entry composable for the screen; preferenceData is accepted but not read in the body, and
 * showSnackBar is only passed on to SnackBarEffect.
 */
@Composable
fun SettingsScreen(
    preferenceData: PreferencesDataModel,
    navController: NavController,
    viewModel: PreferenceViewModel,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit
) {
    // The scope is bound to this composition, so work launched by SubmitButton ends when the
    // screen leaves composition. Once BottomActions cancels it, any later launch in this same
    // remembered scope is cancelled at once.
    val coroutineScope = rememberCoroutineScope()
    var context = LocalContext.current

    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    // Portrait height is the screen height in dp minus the margin_xxxxxl dimension; for example an
    // 800dp screen and a 64dp dimension give 736dp.
    val adjustedHeight = screenHeight - dimensionResource(id = R.dimen.margin_xxxxxl)

    // Landscape fills the incoming constraints with no scrolling of its own. Portrait fixes the
    // height and applies verticalScroll after it, so content taller than that height scrolls
    // inside the fixed box.
    val modifier = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        Modifier
            .fillMaxSize()
    } else {
        Modifier
            .fillMaxWidth()
            .height(adjustedHeight).verticalScroll(rememberScrollState())
    }
    // Composed on every pass of SettingsScreen, so it re-evaluates whenever the reactivation state
    // it reads changes.
    SnackBarEffect(viewModel = viewModel, showSnackBar = showSnackBar)

    Column(
        modifier = modifier,
    ) {
        // When the outer height is bounded, as in landscape, this column takes 90% of it and
        // pushes the action column toward the bottom. Inside the portrait scroll the height is
        // unbounded, and fillMaxHeight then has no effect, so the column wraps its content.
        Column(modifier = Modifier.fillMaxHeight(0.9f)) {
            SecondaryButton()
            // Reading the State value subscribes this composable to it. A list of zero or one
            // accounts hides the button, and two or more shows it.
            if (viewModel.subscribedPilAccounts.value.size > 1) {
                OutlinedNavButton(navController = navController)
            }
            ContactInfo()
        }
        Column {
            SubmitButton(
                viewModel = viewModel,
                coroutineScope = coroutineScope
            )

            BottomActions(
                navController = navController,
                viewModel = viewModel,
                coroutineScope = coroutineScope
            )
        }
    }
}


/**
 * Renders a bold, centered Text only, with no click handling. Font size and line height come from
 * dp dimensions converted to sp through dpToSp.
 */
@Composable
fun SecondaryButton() {
    // The joined string becomes the semantics description, while the visible text stays the raw
    // resource string.
    val partnershipLabel = ContentDescription.joinWithUnderscore(
        stringResource(R.string.have_another_partnership_number)
    )
    // The test tag is the text_automation_string format filled with the automation label, a
    // pattern the other texts in this file reuse.
    Text(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.element_x_margin))
            .semantics { contentDescription = partnershipLabel }
            .testTag(
                stringResource(
                    R.string.text_automation_string,
                    stringResource(R.string.have_another_partnership_number_automation_label)
                )
            ),
        text = stringResource(R.string.have_another_partnership_number),
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(id = R.dimen.title_text_size)),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = dpToSp(dimensionResource(id = R.dimen.title_line_height))
        ),
    )
}

/**
 * Outlined button whose content lambda lays out the Text and Icon side by side in the button's
 * row.
 */
@Composable
fun OutlinedNavButton(navController: NavController) {
    // Both labels are built from the same resource: one serves as the Text's semantics description
    // and the other as the Icon's contentDescription.
    val accessibilityLabel = ContentDescription.joinWithUnderscore(
        stringResource(R.string.become_a_customer_accessible_text)
    )
    val iconDescription = ContentDescription.joinWithUnderscore(
        stringResource(R.string.become_a_customer_accessible_text)
    )
    // contentColor is set to transparent, so the Text and Icon below must set their own colors
    // explicitly to stay visible. They use the same theme pair as the border.
    OutlinedButton(
        onClick = {
            navController.navigate("becomeACustomerScreen") {
                // Because inclusive is true, the settings destination itself is removed, so Back
                // from the new screen skips past settings.
                popUpTo(PreferenceScreen.SETTINGS_SCREEN) {
                    inclusive = true
                }
            }
        },
        modifier = Modifier
            .wrapContentSize()
            .heightIn(min = dimensionResource(id = R.dimen.large_corner_radius))
            .padding(
                end = dimensionResource(id = R.dimen.normal_margin),
                bottom = dimensionResource(id = R.dimen.normal_margin)
            )
            .testTag(
                stringResource(
                    R.string.save_button_automation_string,
                    stringResource(R.string.become_a_customer_automation_label)
                )
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.large_corner_radius)),
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = Color.Transparent,
        ),
        border = BorderStroke(
            dimensionResource(id = R.dimen.small_border_stroke_width),
            if (!isDarkTheme()) AppColors.AppTextDefault else AppColors.AppOnSurfaceVariant
        )
    ) {
        Text(
            text = stringResource(R.string.become_a_customer),
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.element_small_padding),
                    bottom = dimensionResource(id = R.dimen.element_small_padding)
                )
                .semantics { contentDescription = accessibilityLabel }
                .testTag(
                    stringResource(
                        R.string.become_a_customer_automation_string,
                        stringResource(R.string.become_a_customer_automation_label)
                    )
                ),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = if (!isDarkTheme()) AppColors.AppTextDefault else AppColors.AppOnSurfaceVariant,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            ),
        )

        Icon(
            modifier = Modifier
                .padding(start = dimensionResource(id = R.dimen.tiny_margin))
                .testTag(
                    stringResource(
                        R.string.save_button_test_tag,
                        stringResource(R.string.become_a_customer_automation_label)
                    )
                ),
            painter = painterResource(id = R.drawable.payment_card),
            contentDescription = iconDescription,
            tint = if (!isDarkTheme()) AppColors.AppTextDefault else AppColors.AppOnSurfaceVariant
        )
    }
}

/**
 * Two stacked texts: a bold one with a minimum height and top padding, then a normal-weight one
 * with bottom padding.
 */
@Composable
fun ContactInfo() {
    val subtitleLabel = ContentDescription.joinWithUnderscore(
        stringResource(R.string.update_pil_accessible_text)
    )
    val contactLabel = ContentDescription.joinWithUnderscore(
        stringResource(R.string.contact_us_accessible_text)
    )

    // The visible text is the accessible_text resource itself, and the semantics label is its
    // underscore-joined form.
    Text(
        text = stringResource(R.string.update_pil_accessible_text),
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(id = R.dimen.label_medium_text_size)),
            fontWeight = FontWeight.Bold
        ),
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.normal_margin))
            .heightIn(min = dimensionResource(id = R.dimen.element_min_height))
            .semantics { contentDescription = subtitleLabel }
            .testTag(
                stringResource(
                    R.string.text_automation_string,
                    stringResource(R.string.update_pil_automation_label)
                )
            )
    )
    Text(
        text = stringResource(R.string.contact_us_accessible_text),
        style = MaterialTheme.typography.bodyMedium.copy(
            fontSize = dpToSp(dimensionResource(id = R.dimen.label_medium_text_size)),
            fontWeight = FontWeight.Normal
        ),
        modifier = Modifier
            .padding(bottom = dimensionResource(id = R.dimen.element_large_padding))
            .semantics { contentDescription = contactLabel }
            .testTag(
                stringResource(
                    R.string.text_automation_string,
                    stringResource(R.string.contact_us_automation_label)
                )
            ),
    )
}

/**
 * Filled ShapedButton whose click launches submitPreferences in the scope passed in. Sharing
 * SettingsScreen's scope lets Cancel stop an in-flight submit.
 */
@Composable
fun SubmitButton(
    viewModel: PreferenceViewModel,
    coroutineScope: CoroutineScope
) {
    val submitButtonContentDescription = ContentDescription.joinWithUnderscore(
        stringResource(id = R.string.submit)
    )
    // The button gets two accessibility strings: the semantics modifier uses the joined "submit"
    // text, while the contentDescription parameter is built from the label with appendSuffix.
    ShapedButton(
        buttonText = stringResource(id = R.string.submit),
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.normal_margin),
                end = dimensionResource(id = R.dimen.normal_margin)
            )
            .semantics { contentDescription = submitButtonContentDescription }
            .testTag(
                stringResource(
                    R.string.save_button_automation_string,
                    stringResource(R.string.submit_button_label)
                )
            ),
        buttonStyle = ButtonStyle.FILLED,
        buttonIcon = painterResource(id = R.drawable.check_circle_icon),
        contentDescription = ContentDescription.appendSuffix(
            stringResource(R.string.submit_button_label),
            stringResource(R.string.text_automation_string)
        ),
        buttonTestTagString = stringResource(
            R.string.save_button_test_tag,
            stringResource(R.string.submit_button_label)
        ),
        onButtonClick = {
            coroutineScope.launch {
                viewModel.submitPreferences()
            }
        }
    )
}




/**
 * The Cancel action is an underlined, full-width clickable Text rather than a button. The scope is
 * nullable, and a null scope skips the cancel step.
 */
@Composable
fun BottomActions(
    navController: NavController,
    viewModel: PreferenceViewModel,
    coroutineScope: CoroutineScope?
) {
    // This local name shadows the semantics property of the same name, which is why the semantics
    // block assigns through this.
    val contentDescription = ContentDescription.joinWithUnderscore(
        stringResource(R.string.cancel)
    )
    // On click, the route is read from the previous back stack entry and cut at the first "?". For
    // example, "details?id=5" becomes "details", and a route with no "?" is kept whole. The scope
    // is cancelled before resetForm and the pop, so a running submit cannot act after the form has
    // been reset.
    Text(
        text = stringResource(R.string.cancel),
        style = MaterialTheme.typography.titleMedium,
        textAlign = TextAlign.Center,
        textDecoration = TextDecoration.Underline,
        modifier = Modifier
            .padding(
                start = dimensionResource(id = R.dimen.normal_margin),
                top = dimensionResource(id = R.dimen.element_large_padding),
                end = dimensionResource(id = R.dimen.normal_margin),
                bottom = dimensionResource(id = R.dimen.large_padding)
            )
            .semantics { this.contentDescription = contentDescription }
            .testTag(
                ContentDescription.appendSuffix(
                    stringResource(R.string.cancel_automation_label),
                    stringResource(R.string.save_button_automation_string)
                )
            )
            .fillMaxWidth()
            .clickable(onClick = {
                var route = navController.previousBackStackEntry?.destination?.route?.substringBefore("?")

                if (route.isNullOrEmpty()) {
                    // A missing previous entry or an empty route falls back to "home".
                    // popBackStack pops nothing and returns false if that route is not on the
                    // stack.
                    route = "home"
                }
                coroutineScope?.cancel()
                viewModel.resetForm()
                navController.popBackStack(route = route, inclusive = false)
            })
    )
}


/**
 * Maps the reactivation result to UI side effects. Only the loading and success cases produce
 * anything, and every other state composes nothing.
 */
@Composable
private fun SnackBarEffect(
    viewModel: PreferenceViewModel,
    showSnackBar: (String, SnackbarDuration, String?) -> Unit
) {
    // Reading .value during composition subscribes this function, so it recomposes on every change
    // to the result.
    val reactivateState = viewModel.reactivateMembershipResult.value

    // Captured here because getString runs inside the effect's coroutine, where composition locals
    // cannot be read.
    val context = LocalContext.current

    when {
        // Checked first, so a state with both isLoading and isSuccess set takes this branch and
        // shows no snackbar.
        reactivateState.isLoading -> {
            BalanceDueTypeLambda {}
        }

        reactivateState.isSuccess -> {
            // The Unit key makes the effect run once each time this branch enters composition, not
            // on every recomposition. If the state leaves success and returns, the snackbar shows
            // again.
            LaunchedEffect(Unit) {
                showSnackBar(
                    context.getString(R.string.cancel_hold_success_message),
                    SnackbarDuration.Long,
                    null
                )
            }
        }

        else -> {
        }
    }
}
