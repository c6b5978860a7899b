/*
 * Builds a Compose address prompt that layers an optional, orientation-dependent Lottie animation
 * under a scrollable column holding a greeting, texts and two buttons. AddressPrompt is the entry
 * point. It paints a background chosen by theme, adds OrientationAnimation when showAnimation is
 * true, and then draws AddressPromptBody in the same Box. The two click callbacks travel unchanged
 * from AddressPrompt through AddressPromptBody and AddressPromptContent into FilledAddressButton
 * and OutlinedNotNowButton, which hand them to TypedButton. The composables share no state beyond
 * their parameters, apart from the remembered animatables inside OrientationAnimation. The JvmName
 * annotation fixes the JVM class name that holds these top-level functions.
 */
@file:JvmName("AddressPromptScreen")

package app.ui2

import android.content.res.Configuration
import android.util.TypedValue
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import app.support.dpToSp
import app.support.appendSuffix as joinText
import app.support.joinWithUnderscore as normalizeText
import theme.isDarkTheme as isAppInDarkTheme
import buttons.ButtonStyle
import app.ui.TypedButton
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lanvotro.instrument.lanvoTroMask

/**
 * The opt-in is required because testTagsAsResourceId is an experimental Compose UI API; setting
 * it exposes the test tag below as an Android resource id to UI automation.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OutlinedNotNowButton(onNotNowClicked: () -> Unit) {
    // The top padding separates this button from the filled one above it. The test tag, icon
    // description and text automation id are each built with joinText from the same
    // content-description string and a different resource, so each id differs by its second part.
    TypedButton(
        text = stringResource(R.string.ma_not_yet_button),
        modifier =
            Modifier
                .padding(top = dimensionResource(R.dimen.default_padding))
                .fillMaxWidth()
                .semantics { testTagsAsResourceId = true }
                .testTag(
                    joinText(
                        joinText(stringResource(R.string.ma_not_yet_icon_content_description), stringResource(2131826242)),
                        "",
                    )
                ),
        style = ButtonStyle.OUTLINED,
        leadingIcon = painterResource(R.drawable.ic_flip_20),
        iconContentDescription =
            joinText(stringResource(R.string.ma_not_yet_icon_content_description), stringResource(2131826252)),
        textAutomationId =
            joinText(stringResource(R.string.ma_not_yet_icon_content_description), stringResource(2131826254)),
        onClicked = { onNotNowClicked() },
    )
}

/**
 * Unlike the outlined button, this modifier adds no top padding and no fillMaxWidth, so any width
 * or spacing comes from TypedButton or the enclosing Column.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FilledAddressButton(onAddressButtonClicked: () -> Unit) {
    // Uses the same three-id scheme as the outlined button, keyed on the address button's
    // content-description string instead.
    TypedButton(
        modifier =
            Modifier
                .semantics { testTagsAsResourceId = true }
                .testTag(
                    joinText(
                        joinText(stringResource(R.string.ma_button_text_icon_content_description), stringResource(2131826242)),
                        "",
                    )
                ),
        text = stringResource(R.string.ma_button_text),
        style = ButtonStyle.FILLED,
        leadingIcon = painterResource(R.drawable.ic_flip_20),
        iconContentDescription =
            joinText(stringResource(R.string.ma_button_text_icon_content_description), stringResource(2131826252)),
        textAutomationId =
            joinText(stringResource(R.string.ma_button_text_icon_content_description), stringResource(2131826254)),
        onClicked = { onAddressButtonClicked() },
    )
}

/**
 * The Column places children in call order, so the address button always sits above the not-now
 * button; the whole group fills the width and starts one default padding below the heading.
 */
@Composable
fun AddressPromptContent(
    onAddressButtonClicked: () -> Unit,
    onNotNowClicked: () -> Unit,
) {
    // Wrap only FilledAddressButton and OutlinedNotNowButton in a Column
    Column(
        modifier =
            k_2.c(Modifier)
                .padding(top = dimensionResource(R.dimen.default_padding))
                .fillMaxWidth(),
    ) {
        // Address button
        FilledAddressButton(onAddressButtonClicked)

        // Not now button
        OutlinedNotNowButton(onNotNowClicked)
    }
}

/**
 * Address prompt: optional orientation animation behind a scrollable body with the buttons at its end.
 */
@Composable
fun AddressPrompt(
    name: String,
    onAddressButtonClicked: () -> Unit,
    onNotNowClicked: () -> Unit,
    showAnimation: Boolean,
    isNewUser: Boolean = false,
    @StringRes headingRes: Int = 2131820705,
) {
    // Box draws its children in order, so the body, added last, is painted over the animation. The
    // background follows isAppInDarkTheme, while OrientationAnimation picks its variant from the
    // system dark setting.
    Box(
        modifier = k_2.c(Modifier)
            .background(if (!isAppInDarkTheme()) AppColors.BackgroundLight else AppColors.BackgroundDark),
    ) {
        // AddressPromptBody receives the same flag and leaves out its title text when it is false.
        if (showAnimation) {
            OrientationAnimation()
        }
        // Every parameter is forwarded unchanged; the body owns all text and buttons.
        AddressPromptBody(
            onAddressButtonClicked = onAddressButtonClicked,
            name = name,
            onNotNowClicked = onNotNowClicked,
            showAnimation = showAnimation,
            isNewUser = isNewUser,
            headingRes = headingRes
        )
    }
}


/**
 * Orientation-aware address prompt animation.
 *
 * Portrait   → first animation
 * Landscape  → second animation
 *
 * Each animation has a light and a dark variant, picked from the system dark theme.
 * Both animations are loaded and played once; only the one for the current orientation is shown.
 */
@Composable
fun OrientationAnimation() {
    // Reading the configuration during composition makes an orientation change recompose this
    // function and switch which animation is drawn.
    val configuration = LocalConfiguration.current
    // Each animatable is remembered across recompositions and keeps its own progress, so redrawing
    // after a recomposition does not restart an animation.
    val firstAnimatable = rememberLottieAnimatable()
    val secondAnimatable = rememberLottieAnimatable()
    // A change of isDark alters the RawRes spec passed below, which makes
    // rememberLottieComposition load the other variant.
    val isDark = isSystemInDarkTheme()
    // ── First animation (portrait) ──────────────────────────────────────
    val firstComposition by
        rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                if (isDark) {
                    2131755014
                } else {
                    2131755013
                }
            )
        )
    // Keyed on the loaded composition, the effect relaunches when that value changes, for example
    // when loading completes or a theme switch loads the other variant, and animate then plays it
    // from the start.
    LaunchedEffect(firstComposition) {
        firstAnimatable.animate(firstComposition)
    }
    // ── Second animation (landscape) ─────────────────────────────────────
    val secondComposition by
        rememberLottieComposition(
            LottieCompositionSpec.RawRes(
                if (isDark) {
                    2131755012
                } else {
                    2131755015
                }
            )
        )
    // Mirrors the first effect, so both animations run even though only one is drawn.
    LaunchedEffect(secondComposition) {
        secondAnimatable.animate(secondComposition)
    }

    // Every orientation other than portrait, including undefined, takes the landscape branch.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        val context = LocalContext.current
        // The dimension resource is read as a raw float through TypedValue and used as a fraction
        // of the Box height; a value of 0.5, for example, makes the animation fill the top half.
        val heightFraction = TypedValue().let {
            context.resources.getValue(R.dimen.background_flip_height, it, true)
            it.float
        }
        // Progress is passed as a lambda, so it is read during drawing rather than composition,
        // and frame updates do not recompose this function.
        LottieAnimation(
            composition = firstAnimatable.composition,
            progress = { firstAnimatable.progress },
            modifier = Modifier
                .fillMaxHeight(heightFraction),
            alignment = Alignment.TopCenter,
        )
    } else {
        // In landscape the animation may take the whole Box, and TopCenter keeps the scaled
        // artwork anchored to the top edge.
        LottieAnimation(
            composition = secondAnimatable.composition,
            progress = { secondAnimatable.progress },
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter,
        )
    }
}

// ═══════════════════════════════════════════════════════════════════════════════
// ADDRESS PROMPT BODY
// ═══════════════════════════════════════════════════════════════════════════════

@Composable
fun AddressPromptBody(
    onAddressButtonClicked: () -> Unit,
    name: String,
    onNotNowClicked: () -> Unit,
    showAnimation: Boolean,
    isNewUser: Boolean,
    @StringRes headingRes: Int,
) {
    // verticalScroll comes before padding, so the padding lies inside the scrolled content and
    // scrolls with it. CenterHorizontally centres each child within the full width.
    Column(
        modifier =
        k_2.c(Modifier)
            .verticalScroll(rememberScrollState())
            .padding(dimensionResource(2131165378))
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // These values are computed once per composition and captured by the semantics blocks
        // below as the content descriptions of the greeting, title and heading texts.
        val nameDescription = normalizeText("")
        val titleDescription = normalizeText("")
        val headingDescription = normalizeText("")

        // As the first child, the image always sits above the greeting, title and heading.
        Image(
            painter = painterResource(R.drawable.lightning_background),
            contentDescription =
            normalizeText(stringResource(R.string.wrong_delivery_address_lightning_background_image_description)),
            modifier =
            Modifier
                .fillMaxWidth()
                .width(dimensionResource(2131165960))
                .height(dimensionResource(2131165911))
                .testTag(joinText(joinText(stringResource(2131826683), stringResource(2131826253)), "")),
        )
        // An empty name drops the greeting entirely. For name "Sam", the text is the greeting
        // string followed by " Sam!".
        if (name.isNotEmpty()) {
            // The name is masked with lanvoTroMask so session capture does not record it.
            Text(
                text = stringResource(R.string.wrong_delivery_address_greeting_heading) + " $name!",
                modifier =
                k_2.b(
                    Modifier
                        .lanvoTroMask()
                        .padding(top = dimensionResource(R.dimen.default_padding_half))
                        .semantics { contentDescription = nameDescription }
                )
                    .testTag(joinText(stringResource(2131827013), stringResource(2131826271))),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = dpToSp(dimensionResource(2131165439)),
                    lineHeight = dpToSp(dimensionResource(2131165446)),
                ),
            )
        }
        // The title appears only together with the animation, so a prompt without animation goes
        // straight from the greeting to the heading.
        if (showAnimation) {
            // Kotlin requires each of these vals to be assigned exactly once, which both branches
            // below do.
            val title: String
            val subTitle: String
            if (isNewUser) {
                title = normalizeText(stringResource(R.string.ma_new_customer_experience_subtitle_redbox))
                subTitle = normalizeText(stringResource(R.string.ma_new_customer_experience_scrolling_sub_heading_redbox))
            } else {
                title = normalizeText(stringResource(R.string.ma_new_customer_experience_subtitle))
                subTitle = normalizeText(stringResource(R.string.ma_new_customer_experience_scrolling_sub_heading))
            }
            // This text uses the same font-size and line-height resources as the heading, so the
            // two lines match in style.
            Text(
                text = title,
                modifier =
                Modifier
                    .padding(top = dimensionResource(R.dimen.default_padding))
                    .semantics { contentDescription = titleDescription }
                    // The subtitle only feeds the test tag
                    .testTag(joinText(subTitle, stringResource(2131826254))),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165450)),
                ),
            )
        }
        // The heading is always shown. Its text comes from headingRes, which defaults through
        // AddressPrompt's signature and can be replaced by any string resource the caller passes.
        Text(
            text = stringResource(headingRes),
            modifier =
            Modifier
                .padding(top = dimensionResource(R.dimen.default_padding))
                .semantics { contentDescription = headingDescription }
                .testTag(joinText(stringResource(2131823797), stringResource(2131826254))),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165450)),
            ),
        )
        // Wrap entire buttons in Column
        AddressPromptContent(
            onAddressButtonClicked = onAddressButtonClicked,
            onNotNowClicked = onNotNowClicked,
        )
    }
}
