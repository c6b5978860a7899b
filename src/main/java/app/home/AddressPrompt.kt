/*
 * Builds the sign-up prompt: a themed box around a scrolling, centered column with a title, a
 * call-to-action line, a filled action button and an outlined dismiss button. Control flows from
 * SignupPrompt through SignupPromptContent into AddressPrompt, which stacks AddressButton above
 * NotNowButton, so the sign-up callback given at the top becomes the filled button's click
 * handler. Each text element gets an automation id from the underscore-joining helper and a test
 * tag built by appending string-resource suffixes.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.support.appendSuffix
import app.support.dpToSp
import app.support.joinWithUnderscore as toAutomationId
import buttons.ButtonStyle
import app.ui.TypedButton
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import com.galberio.mobile.android.R

/**
 * Filled button with the social logo; the visible label is the testTag argument, while the button,
 * icon and text test tags all start from the text argument plus different resource suffixes.
 */
@Composable
fun AddressButton(
    testTag: String,
    text: String,
    onClick: () -> Unit
) {
    val automationId = testTag.toAutomationId()
    TypedButton(
        text = testTag,
        modifier = Modifier
            .semantics { o1.E_2.i(automationId, this) }
            .testTag(text.appendSuffix(stringResource(R.string.test_tag_button_suffix)).appendSuffix("")),
        style = ButtonStyle.FILLED,
        image = painterResource(R.drawable.ic_social_google_logo),
        iconTestTag = text.appendSuffix(stringResource(R.string.accessibility_role_button)),
        textTestTag = text.appendSuffix(stringResource(R.string.accessibility_add_address_social_button)),
        onClick = { onClick() }
    )
}

/**
 * Full-width column with a medium top margin; buttonText becomes the filled button's label and
 * btnContDes the base of its test tags.
 */
@Composable
fun AddressPrompt(
    onAddressButtonClicked: () -> Unit,
    onNotNowClicked: () -> Unit,
    buttonText: String,
    btnContDes: String
) = Column(
    modifier = Modifier
        .padding(top = dimensionResource(R.dimen.margin_medium))
        .fillMaxWidth()
) {
    AddressButton(
        testTag = buttonText,
        text = btnContDes,
        onClick = onAddressButtonClicked
    )
    // Placed second so the dismiss button sits below the main action, separated by its own medium
    // top margin.
    NotNowButton(onNotNowClicked)
}

/**
 * The box background follows the app theme, dark surface in dark mode and white otherwise; the
 * inner texts pick their colors by the same check, so both must change together.
 */
@Composable
fun SignupPrompt(
    onSignupClicked: () -> Unit,
    onNotNowClicked: () -> Unit,
    promptText: String,
    socialButtonCTAText: String,
    testTag: String
) {
    Box(
        modifier = coil3.compose.k_2.c(Modifier)
            .background(if (isAppInDarkTheme()) AppColors.DarkSurface else AppColors.White, RectangleShape)
    ) {
        SignupPromptContent(onSignupClicked, onNotNowClicked, promptText, socialButtonCTAText, testTag)
    }
}

/**
 * Outlined dismiss button whose label comes from the not-now string, while its three test tags are
 * built from the separate not-now id resource.
 */
@Composable
fun NotNowButton(onNotNowClicked: () -> Unit) {
    val buttonText = stringResource(R.string.not_now)
    val buttonTestTag = buttonText.toAutomationId()
    TypedButton(
        text = buttonText,
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.margin_medium))
            .fillMaxWidth()
            .semantics { o1.E_2.i(buttonTestTag, this) }
            .testTag(
                stringResource(R.string.not_now_id)
                    .appendSuffix(stringResource(R.string.test_tag_button_suffix))
                    .appendSuffix("")
            ),
        style = ButtonStyle.OUTLINED,
        image = painterResource(R.drawable.ic_social_google_logo),
        iconTestTag = stringResource(R.string.not_now_id)
            .appendSuffix(stringResource(R.string.accessibility_role_button)),
        textTestTag = stringResource(R.string.not_now_id)
            .appendSuffix(stringResource(R.string.accessibility_add_address_social_button)),
        onClick = { onNotNowClicked() }
    )
}

/**
 * Places the title and call-to-action text above the buttons in a scrollable, padded column, then
 * forwards promptText and testTag to AddressPrompt as label and tag base.
 */
@Composable
fun SignupPromptContent(
    onSignupClicked: () -> Unit,
    onNotNowClicked: () -> Unit,
    promptText: String,
    socialButtonCTAText: String,
    testTag: String
) = Column(
    modifier = Modifier
        .verticalScroll(rememberScrollState())
        .padding(dimensionResource(R.dimen.padding_content))
        .fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally
) {
    val gotItButtonStr = stringResource(R.string.button_got_it)
    val gotItAutomationStr = gotItButtonStr.toAutomationId()

    val socialButtonCTAAutomationStr = socialButtonCTAText.toAutomationId()
    val gotItBtnString = stringResource(R.string.button_got_it)
    // Title uses the got-it string at the title text size; dimension resources are converted from
    // dp to sp so font size and line height follow them.
    Text(
        text = gotItBtnString,
        modifier = Modifier
            .semantics { o1.E_2.i(gotItAutomationStr, this) }
            .testTag(
                stringResource(R.string.button_got_it_id)
                    .appendSuffix(stringResource(R.string.accessibility_add_address_social_button))
                    .appendSuffix("")
            ),
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dimensionResource(R.dimen.text_size_title).dpToSp(),
            lineHeight = dimensionResource(R.dimen.line_height_default).dpToSp()
        ),
        color = if (isAppInDarkTheme()) AppColors.White else AppColors.TextDark,
        textAlign = TextAlign.Center
    )

    // Body-sized call-to-action line spaced from the title by the medium margin; its automation id
    // is derived from the displayed text itself.
    Text(
        text = socialButtonCTAText,
        modifier = Modifier
            .padding(top = dimensionResource(R.dimen.margin_medium))
            .semantics { o1.E_2.i(socialButtonCTAAutomationStr, this) }
            .testTag(
                stringResource(R.string.social_button_cta_id)
                    .appendSuffix(stringResource(R.string.accessibility_add_address_social_button))
                    .appendSuffix("")
            ),
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dimensionResource(R.dimen.text_size_body).dpToSp(),
            lineHeight = dimensionResource(R.dimen.line_height_default).dpToSp()
        ),
        color = if (isAppInDarkTheme()) AppColors.White else AppColors.TextDark,
        textAlign = TextAlign.Center
    )
    // Tapping the filled button therefore runs the outer onSignupClicked.
    AddressPrompt(
        onAddressButtonClicked = onSignupClicked,
        onNotNowClicked = onNotNowClicked,
        buttonText = promptText,
        btnContDes = testTag
    )
}
