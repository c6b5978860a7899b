/*
 * Renders the home screen's address section with Jetpack Compose. AddressContentSection starts the
 * address-list load and collects the view model's flow while the lifecycle is at least STARTED. It
 * then shows either a loading indicator or an AddressCard, and when showNoInternetUi is set it
 * also shows a Lottie animation. AddressCard picks its message from the delivery-preference
 * target's ordinal and from a flag derived from the loaded addresses, and that same flag decides
 * whether ActionButton or RetryButton appears. Callbacks are passed to AddressCard by position, so
 * each caller argument reaches the parameter in the same slot, whatever its name.
 */
@file:JvmName("DeliveryScreens")

package app.home

import android.content.res.Configuration
import android.util.TypedValue
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.ExperimentalComposeUiApi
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
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.model.DeliveryPreferenceTarget
import app.state.AddressListUiState
import app.support.AutomationStrings
import app.support.dpToSp
import theme.isDarkTheme
import app.ui.TypedButton
import buttons.ButtonStyle
import app.ui.theme2.AppColors
import app.account3.HomeViewModel
import coil3.compose.k_2
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.isSystemInDarkTheme

/**
 * Entry point of the section. It triggers the load, maps the collected state to a loading
 * indicator or to the card, and passes its callbacks through to AddressCard unchanged.
 */
@Composable
fun AddressContentSection(
    homeViewModel: HomeViewModel,
    addressHeaderContentDescription: String,
    onDeliveryPreferencesStateChange: () -> Unit,
    onAddressHeaderButtonActionClicked: () -> Unit,
    showNoInternetUi: Boolean,
    deliveryPreferenceTarget: DeliveryPreferenceTarget,
    onLogoutClicked: () -> Unit
) {
    // Keyed on Unit, so the load runs once when this composable enters composition and not on
    // recompositions; leaving and re-entering composition starts another load.
    LaunchedEffect(Unit) {
        homeViewModel.loadAddressList()
    }
    val uiState = homeViewModel.alertDialogFlow
    val lifecycleOwner = LocalLifecycleOwner.current
    // The initial value has isLoading = true, so the indicator shows until the flow's first
    // emission; below STARTED, collection stops and the last collected value stays in place.
    val state by uiState.collectAsStateWithLifecycle(
        initialValue = AddressListUiState(isLoading = true),
        lifecycle = lifecycleOwner.lifecycle,
        minActiveState = Lifecycle.State.STARTED,
        context = EmptyCoroutineContext
    )
    // True as soon as one address has a non-null defaultContactIndicator. For example, three
    // addresses with one non-null indicator give true, and an empty list gives false.
    val shouldDisplayCompactInfoTextForImage =
        state.addressResponse.addressList.any { it.defaultContactIndicator != null }
    val modifier = k_2.c(Modifier)
        .background(
            color = if (!isDarkTheme()) AppColors.LightSurface else AppColors.DarkSurface,
            shape = RectangleShape
        )

    // Box stacks its children, so anything drawn later is painted over anything drawn earlier.
    Box(modifier = modifier) {
        if (state.isLoading) {
            AddressListLoadingIndicator()
        } else {
            // The animation is emitted before AddressCard, so the card is painted over it rather
            // than replacing it.
            if (showNoInternetUi) {
                LoadingAnimation()
            }
            // Binding is positional: onDeliveryPreferencesStateChange fills AddressCard's modifier
            // slot and is invoked by ActionButton. onAddressHeaderButtonActionClicked becomes the
            // top-end icon's click handler, and onLogoutClicked is what RetryButton calls.
            AddressCard(
                onDeliveryPreferencesStateChange,
                addressHeaderContentDescription,
                shouldDisplayCompactInfoTextForImage,
                onAddressHeaderButtonActionClicked,
                deliveryPreferenceTarget,
                onLogoutClicked
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun RetryButton(onRetryClicked: () -> Unit) {
    // Padding comes before fillMaxWidth, so the top gap sits outside the full-width button.
    val modifier = k_2.c(Modifier)
        .padding(top = dimensionResource(2131165390))
        .fillMaxWidth()
    // Every test tag joins the same prefix resource with a different suffix resource, which gives
    // the button body, icon and text distinct tags; testTagsAsResourceId exposes them as resource
    // ids to UI automation.
    TypedButton(
        text = stringResource(2131820809),
        modifier = modifier
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .testTag(
                AutomationStrings.appendSuffix(
                    AutomationStrings.appendSuffix(stringResource(2131820861), stringResource(2131826242)),
                    ""
                )
            ),
        style = ButtonStyle.FILLED,
        onClick = { onRetryClicked() },
        icon = painterResource(2131231406),
        iconTestTag = AutomationStrings.appendSuffix(stringResource(2131820861), stringResource(2131826252)),
        textTestTag = AutomationStrings.appendSuffix(stringResource(2131820861), stringResource(2131826254))
    )
}

/**
 * Picks a Lottie animation by orientation and system dark mode, and sizes it from a dimension
 * resource in portrait or fills the available space otherwise.
 */
@Composable
fun LoadingAnimation() {
    val configuration = LocalConfiguration.current
    // Both animatables play whatever the current orientation is, so rotating switches to an
    // animation that is already running instead of starting it from the beginning.
    val animationVisible = rememberLottieAnimatable()
    val animationNotVisible = rememberLottieAnimatable()
    // This reads the system setting directly, so the choice between animation resources can differ
    // from the isDarkTheme() result used for colours elsewhere in this document.
    val useAlternateAnimations = isSystemInDarkTheme()

    val portraitComposition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (useAlternateAnimations) 2131755014 else 2131755013)
    )
    // Keyed on the loaded composition, so animate runs again once the composition result changes
    // after loading.
    LaunchedEffect(portraitComposition.value) {
        animationVisible.animate(portraitComposition.value)
    }

    val landscapeComposition = rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (useAlternateAnimations) 2131755012 else 2131755015)
    )
    LaunchedEffect(landscapeComposition.value) {
        animationNotVisible.animate(landscapeComposition.value)
    }

    // Only ORIENTATION_PORTRAIT takes this branch; landscape and any other orientation value fall
    // through to the full-size animation.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        // The portrait size is stored as a plain float dimension resource
        val context = LocalContext.current
        val typedValue = TypedValue()
        // With resolve set to true, a reference resource is followed to its final value; reading
        // .float is only meaningful if that value is a float, and the number is then used directly
        // as dp.
        context.resources.getValue(2131165288, typedValue, true)
        LottieAnimation(
            composition = animationVisible.composition,
            progress = { animationVisible.progress },
            modifier = Modifier.size(typedValue.float.dp),
            alignment = Alignment.TopCenter
        )
    } else {
        LottieAnimation(
            composition = animationNotVisible.composition,
            progress = { animationNotVisible.progress },
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ActionButton(onAddressHeaderButtonActionClicked: () -> Unit) {
    // Same layout and tag scheme as RetryButton, with a different label and a different tag
    // prefix.
    val modifier = k_2.c(Modifier)
        .padding(top = dimensionResource(2131165390))
        .fillMaxWidth()
    TypedButton(
        text = stringResource(2131822214),
        modifier = modifier
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .testTag(
                AutomationStrings.appendSuffix(
                    AutomationStrings.appendSuffix(stringResource(2131822204), stringResource(2131826242)),
                    ""
                )
            ),
        style = ButtonStyle.FILLED,
        onClick = { onAddressHeaderButtonActionClicked() },
        icon = painterResource(2131231406),
        iconTestTag = AutomationStrings.appendSuffix(stringResource(2131822204), stringResource(2131826252)),
        textTestTag = AutomationStrings.appendSuffix(stringResource(2131822204), stringResource(2131826254))
    )
}

/**
 * Builds a scrollable column with an image, a two-line title, a message chosen per delivery
 * target, and one action button. A tappable icon sits over the column's top-end corner.
 */
@Composable
fun AddressCard(
    modifier: () -> Unit,
    contentDescription: String,
    showDefaultContactIndicatorOnImage: Boolean,
    onDeliveryPreferencesStateChange: () -> Unit,
    deliveryPreferenceTarget: DeliveryPreferenceTarget,
    onAddressHeaderButtonActionClicked: () -> Unit
) {
    // This string is assigned to the top-end icon's semantics contentDescription further down.
    val title = AutomationStrings.joinWithUnderscore(stringResource(2131821261))
    Box(modifier = Modifier.fillMaxWidth()) {
        // verticalScroll is applied before padding, so the padding belongs to the scrolled content
        // and moves with it.
        Column(
            modifier = Modifier
                .lanvoTroWhitelist()
                .verticalScroll(rememberScrollState())
                .padding(dimensionResource(2131165378))
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val titleDescription = AutomationStrings.joinWithUnderscore(stringResource(2131822089))
            val emptyDescription = AutomationStrings.joinWithUnderscore("")
            Image(
                painter = painterResource(2131231150),
                contentDescription = AutomationStrings.joinWithUnderscore(stringResource(2131826684)),
                modifier = Modifier.testTag(
                    AutomationStrings.appendSuffix(stringResource(2131826683), stringResource(2131826253))
                )
            )
            // Two string resources are joined with a newline, so the centred title always renders
            // on at least two lines.
            val titleText = stringResource(2131822089) + "\n" + stringResource(2131824466)
            Text(
                text = titleText,
                modifier = k_2.b(
                    Modifier
                        .lanvoTroMask()
                        .padding(top = dimensionResource(2131165317))
                        .semantics { this.contentDescription = titleDescription }
                ).testTag(AutomationStrings.appendSuffix(stringResource(2131822089), stringResource(2131826271))),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165439)),
                    lineHeight = dpToSp(dimensionResource(2131165446))
                )
            )

            val headerText: String
            val headerTag: String
            val messageText: String
            val messageDescription: String
            // Branches on the enum's declaration position, not on its name, so reordering or
            // inserting DeliveryPreferenceTarget constants silently changes which branch runs. Any
            // ordinal above 2 throws.
            when (deliveryPreferenceTarget.ordinal) {
                // Target 0 uses one header prefix, and its message depends on the flag.
                0 -> {
                    headerText = stringResource(2131825867) + " " + contentDescription
                    if (showDefaultContactIndicatorOnImage) {
                        messageText = AutomationStrings.joinWithUnderscore(stringResource(2131821470))
                        messageDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821470))
                    } else {
                        messageText = AutomationStrings.joinWithUnderscore(stringResource(2131826128))
                        messageDescription = AutomationStrings.joinWithUnderscore(stringResource(2131826128))
                    }
                    headerTag = AutomationStrings.joinWithUnderscore(stringResource(2131825867))
                }
                // Target 1 always gets the fallback message, whatever the flag is.
                1 -> {
                    headerText = stringResource(2131824209) + " " + contentDescription
                    headerTag = AutomationStrings.joinWithUnderscore(stringResource(2131824209))
                    messageText = AutomationStrings.joinWithUnderscore(stringResource(2131826128))
                    messageDescription = AutomationStrings.joinWithUnderscore(stringResource(2131826128))
                }
                // Target 2 shares target 1's header but, when the flag is set, shows a different
                // message from target 0.
                2 -> {
                    headerText = stringResource(2131824209) + " " + contentDescription
                    headerTag = AutomationStrings.joinWithUnderscore(stringResource(2131824209))
                    if (showDefaultContactIndicatorOnImage) {
                        messageText = AutomationStrings.joinWithUnderscore(stringResource(2131822510))
                        messageDescription = AutomationStrings.joinWithUnderscore(stringResource(2131822510))
                    } else {
                        messageText = AutomationStrings.joinWithUnderscore(stringResource(2131826128))
                        messageDescription = AutomationStrings.joinWithUnderscore(stringResource(2131826128))
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }

            AnimatedVisibility(visible = false) {
                Text(
                    text = headerText,
                    modifier = Modifier
                        .padding(top = dimensionResource(2131165390))
                        .semantics { this.contentDescription = emptyDescription }
                        .testTag(AutomationStrings.appendSuffix(headerTag, stringResource(2131826254))),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        lineHeight = dpToSp(dimensionResource(2131165450))
                    )
                )
            }

            // The message's test tag is built from its accessibility description plus a suffix, so
            // changing the message string also changes the tag that automation finds.
            Text(
                text = messageText,
                modifier = Modifier
                    .padding(top = dimensionResource(2131165390))
                    .semantics { this.contentDescription = messageDescription }
                    .testTag(AutomationStrings.appendSuffix(messageDescription, stringResource(2131826254))),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165450))
                )
            )

            // The flag computed from the address list decides which button appears and therefore
            // which callback a tap reaches.
            if (showDefaultContactIndicatorOnImage) {
                ActionButton(modifier)
            } else {
                RetryButton(onAddressHeaderButtonActionClicked)
            }
        }

        // Remembered so the same interaction source survives recomposition instead of being
        // recreated on each pass.
        val interactionSource = remember { MutableInteractionSource() }
        // Emitted after the Column inside the Box, so the icon draws on top of the scrollable
        // content at the top-end corner.
        Icon(
            painter = painterResource(2131231354),
            contentDescription = stringResource(2131821261),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .clickable(interactionSource = interactionSource, indication = null) {
                    onDeliveryPreferencesStateChange()
                }
                .testTag(AutomationStrings.appendSuffix(stringResource(2131821264), stringResource(2131826242)))
                .semantics { this.contentDescription = title }
                .padding(dimensionResource(2131165389)),
            tint = if (isDarkTheme()) AppColors.LightSurface else AppColors.IconDefault
        )
    }
}
