/*
 * Composables for a confirmation screen and an orientation-dependent Lottie animation.
 * ConfirmationScreen paints a theme-dependent background and hosts ConfirmationDialog. The dialog
 * shows a scrolling column with an image, a greeting built from the caller's name, two text lines
 * and AddressSection, plus a close icon laid over the top end corner. The confirm callback travels
 * down through AddressSection into PrimaryActionButton, while the close icon calls onDismiss
 * directly. ResponsiveLayout is independent: it loads and runs two animations and draws one of
 * them based on the current orientation.
 */
package app.ui2

import android.content.res.Configuration
import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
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
import app.ui.TypedButton
import buttons.ButtonStyle
import app.support.dpToSp
import app.support.appendSuffix as joinTag
import app.support.joinWithUnderscore as joinText
import theme.isDarkTheme as isDarkMode
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist

/**
 * Filled button with an icon; it forwards clicks to the caller's lambda. Its own, icon and text
 * test tags all start from the same string resource prefix joined with joinTag, so the three tags
 * stay grouped.
 */
@Composable
fun PrimaryActionButton(onClick: () -> Unit) {
    // testTagsAsResourceId exposes the test tags below as resource ids to UI automation tools, and
    // mergeDescendants = false keeps the icon and text as separate semantics nodes that can be
    // found by their own tags.
    TypedButton(
        modifier = Modifier
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .testTag(joinTag(joinTag(stringResource(2131826606), stringResource(2131826242)), "")),
        text = stringResource(2131826742),
        style = ButtonStyle.FILLED,
        icon = painterResource(2131231406),
        iconTestTag = joinTag(stringResource(2131826606), stringResource(2131826252)),
        textTestTag = joinTag(stringResource(2131826606), stringResource(2131826254)),
        onClick = { onClick() },
    )
}

/**
 * Wraps PrimaryActionButton in a full-width column with top padding, so whatever callback is
 * passed here runs when that button is clicked.
 */
@Composable
fun AddressSection(onAddressButtonClicked: () -> Unit) {
    Column(
        modifier = k_2.c(Modifier)
            .padding(top = dimensionResource(2131165390))
            .fillMaxWidth(),
    ) {
        PrimaryActionButton(onAddressButtonClicked)
    }
}

// Plays a Lottie animation chosen by orientation
@Composable
fun ResponsiveLayout() {
    val configuration = LocalConfiguration.current
    // Both animatables are remembered and driven on every composition, whatever the orientation;
    // the orientation check below only picks which one is drawn.
    val portraitAnimatable = rememberLottieAnimatable()
    val landscapeAnimatable = rememberLottieAnimatable()
    val darkTheme = isSystemInDarkTheme()

    // The raw resource depends on the system dark theme, so a theme change yields a different
    // composition spec and a newly loaded composition.
    val portraitComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (darkTheme) 2131755014 else 2131755013),
    )
    // Keyed on the composition, so the effect relaunches and animate runs again whenever the
    // loaded composition changes, such as when loading finishes or the theme switches.
    LaunchedEffect(portraitComposition) {
        portraitAnimatable.animate(portraitComposition)
    }

    val landscapeComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (darkTheme) 2131755012 else 2131755015),
    )
    LaunchedEffect(landscapeComposition) {
        landscapeAnimatable.animate(landscapeComposition)
    }

    // Portrait draws the portrait animation in a fraction of the available height; any other
    // orientation, landscape included, draws the landscape animation filling all space.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        val context = LocalContext.current
        // The height fraction is stored as a float dimension resource
        val fraction = TypedValue()
        // With resolveRefs = true, any resource reference is followed to its final value, and
        // fraction.float then gives the fraction for fillMaxHeight; for example, 0.5 would fill
        // half the available height.
        context.resources.getValue(2131165286, fraction, true)
        LottieAnimation(
            composition = portraitAnimatable.composition,
            progress = { portraitAnimatable.progress },
            modifier = Modifier.fillMaxHeight(fraction.float),
            alignment = Alignment.TopCenter,
        )
    } else {
        LottieAnimation(
            composition = landscapeAnimatable.composition,
            progress = { landscapeAnimatable.progress },
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter,
        )
    }
}

@Composable
fun ConfirmationDialog(
    onConfirm: () -> Unit,
    name: String,
    onDismiss: () -> Unit,
) {
    // Built from the same string resource as the icon's contentDescription argument and set as the
    // close icon's semantics description.
    val title = joinText(stringResource(2131821261))
    // The Box lets the close icon overlay the scrolling column. The icon is declared after the
    // column, so it draws on top and stays pinned to the corner while the content scrolls.
    Box(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .lanvoTroWhitelist()
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(2131165378))
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // These three joined values are set as the content descriptions of the greeting,
            // message and note texts below.
            val greetingDescription = joinText("")
            val messageDescription = joinText("")
            val noteDescription = joinText("")
            Image(
                painter = painterResource(2131231573),
                contentDescription = joinText(stringResource(2131826684)),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimensionResource(2131165960))
                    .width(dimensionResource(2131165911))
                    .testTag(joinTag(stringResource(2131826683), stringResource(2131826253))),
            )
            // The greeting appends the caller's name and an exclamation mark to a string resource;
            // for name "Ana" the text reads "<greeting> Ana!". The test tag is added after the
            // k_2.b call, outside the wrapped chain.
            Text(
                text = "${stringResource(2131827014)} $name!",
                modifier = k_2.b(
                    Modifier
                        .lanvoTroMask()
                        .padding(top = dimensionResource(2131165317))
                        .semantics(mergeDescendants = false) { contentDescription = greetingDescription },
                ).testTag(joinTag(stringResource(2131827013), stringResource(2131826271))),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165439)),
                    lineHeight = dpToSp(dimensionResource(2131165446)),
                ),
            )
            // The message text and the prefix of its test tag both pass through joinText before
            // use.
            val message = joinText(stringResource(2131826740))
            val messageTag = joinText(stringResource(2131824318))
            // Font size and line height come from dimension resources through dpToSp, replacing
            // titleMedium's own values while keeping its other style settings.
            Text(
                text = message,
                modifier = Modifier
                    .padding(top = dimensionResource(2131165390))
                    .semantics(mergeDescendants = false) { contentDescription = messageDescription }
                    .testTag(joinTag(messageTag, stringResource(2131826254))),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165450)),
                ),
            )
            Text(
                text = stringResource(2131820811),
                modifier = Modifier
                    .padding(top = dimensionResource(2131165390))
                    .semantics(mergeDescendants = false) { contentDescription = noteDescription }
                    .testTag(joinTag(stringResource(2131820707), stringResource(2131826254))),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165450)),
                ),
            )
            // Clicking the button inside AddressSection invokes onConfirm, which is the only way
            // this dialog confirms.
            AddressSection(onConfirm)
        }
        // Close icon in the top end corner, without a ripple
        Icon(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onDismiss() }
                .testTag(joinTag(stringResource(2131821264), stringResource(2131826242)))
                .semantics(mergeDescendants = false) { contentDescription = title }
                .padding(dimensionResource(2131165389)),
            painter = painterResource(2131231354),
            contentDescription = stringResource(2131821261),
            tint = if (isDarkMode()) AppColors.Light else AppColors.Dark,
        )
    }
}

/**
 * Paints AppColors.Light in light mode and AppColors.DarkSurface in dark mode behind the dialog,
 * then passes the name and both callbacks straight through.
 */
@Composable
fun ConfirmationScreen(
    name: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    visible: Boolean,
) {
    Box(
        modifier = k_2.c(Modifier)
            .background(if (!isDarkMode()) AppColors.Light else AppColors.DarkSurface, RectangleShape),
    ) {
        ConfirmationDialog(onConfirm = onConfirm, name = name, onDismiss = onDismiss)
    }
}
