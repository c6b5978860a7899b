/*
 * Draws a full-screen screen that presents one feature: an animated header sits behind a scrolling
 * column with a title, a close icon, the feature's image and text, and buttons. renderWhatsNew
 * records a tracking event once, draws renderHeader, then lays the column over it and hands its
 * callbacks to renderContent. renderContent takes the primary feature from the UI state, resolves
 * its text keys through getValue, and picks a button layout for each UI state variant; the buttons
 * report back through onCtaClick, navigateToDetail or skip. The only state shared between the two
 * functions is hideCrossMarker, which renderWhatsNew owns and renderContent sets through its
 * onBannerSkip callback.
 */
@file:JvmName("WhatsNewBannerScreen")

package app.home

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures
import com.galberio.mobile.android.tracking.home.model.WhatsNewUiState
import app.support.dpToSp
import theme.DarkThemeChecker
import app.moremenu.actions.primaryFeatureOf as primaryFeature
import app.ui.AppButton as ActionButton
import buttons.ButtonStyle as ActionButtonType

/**
 * Loads two Lottie animations and draws one of them, chosen by orientation. Both compositions are
 * loaded and animated whatever the orientation, so rotating the screen switches to an animation
 * that is already running instead of starting a new one.
 */
@Composable
fun renderHeader() {
    // Read on each composition, so a rotation recomposes with the other branch below.
    val configuration = LocalConfiguration.current
    // There are two separate animatables so that each animation keeps its own progress; sharing
    // one would make the two LaunchedEffects fight over a single progress value.
    val animatedIcon = rememberLottieAnimatable()
    val animatedPlaneIcon = rememberLottieAnimatable()
    // The flag picks between two raw resources for each animation, so both choices below depend on
    // the same check.
    val isLarge = getValueResources().isLarge()

    // rememberLottieComposition returns null until the raw resource is parsed; the delegate yields
    // the current value, null at first and then the loaded composition.
    val animatedIconComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (isLarge) 2131755014 else 2131755013)
    )
    // The effect is keyed on the composition, so it restarts once the composition changes from
    // null to loaded; with default arguments animate plays a single iteration.
    LaunchedEffect(animatedIconComposition) {
        animatedIcon.animate(composition = animatedIconComposition)
    }

    val animatedPlaneComposition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(if (isLarge) 2131755012 else 2131755015)
    )
    // The same null-then-loaded restart as the first animation, kept separate so each animatable
    // is driven only by its own composition.
    LaunchedEffect(animatedPlaneComposition) {
        animatedPlaneIcon.animate(composition = animatedPlaneComposition)
    }

    // In portrait the icon animation is sized as a fraction of the parent. Any other orientation,
    // including undefined, falls to the plane animation at full size.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        // The portrait animation size fraction comes from a float dimension resource
        val typedValueLimit = TypedValue()
        // resolveRefs is true, so a dimension that points to another resource is followed to its
        // final value before the float is read.
        LocalContext.current.resources.getValue(2131165288, typedValueLimit, true)
        // The fraction applies to both width and height of the parent's maximum size; for example,
        // 0.5 in a 400 by 800 box gives a 200 by 400 area, and the animation is drawn top-centered
        // inside it.
        val fraction = typedValueLimit.float
        // Progress is passed as a lambda, so the animation frames trigger redraws without
        // recomposing this function each frame.
        LottieAnimation(
            composition = animatedIcon.composition,
            progress = { animatedIcon.progress },
            modifier = Modifier.fillMaxSize(fraction),
            alignment = Alignment.TopCenter
        )
    } else {
        LottieAnimation(
            composition = animatedPlaneIcon.composition,
            progress = { animatedPlaneIcon.progress },
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.TopCenter
        )
    }
}

/**
 * Builds the screen body and owns hideCrossMarker. The callbacks are forwarded unchanged, except
 * onCross, which only the close icon uses. data and context are read again on each recomposition,
 * so a new UI state redraws the title and content.
 */
@Composable
fun renderWhatsNew(
    onCross: () -> Unit,
    whatsNewCTAClick: (WhatsNewBannerFeatures) -> Unit,
    navigateToDetail: (WhatsNewBannerFeatures) -> Unit,
    skip: () -> Unit,
    data: WhatsNewUiState,
    context: Context,
    userDataPreference: UserDataPreference
) {
    // Keyed on Unit, this runs once while the screen stays in composition, so recompositions do
    // not record the event again.
    LaunchedEffect(key1 = Unit) {
        userDataPreference.track(TAG)
    }

    // The background is chosen from the theme on every composition: light uses the first color and
    // dark uses the second.
    val backgroundScreen = if (!DarkThemeChecker.isDarkTheme()) {
        UPSThemeColor.White
    } else {
        UPSThemeColor.DarkBackground
    }

    // The Box stacks its children in order, so the header animation is drawn first and the
    // scrolling column is drawn over it.
    Box(
        modifier = coil3.compose.k_2.c(Modifier)
            .background(backgroundScreen)
    ) {
        renderHeader()
        // The column scrolls vertically, so long descriptions push the buttons down instead of
        // being clipped. The same dimension is used for top, start and end padding, and a separate
        // one for the bottom.
        Column(
            modifier = Modifier
                .lanvoTroWhitelist()
                .verticalScroll(rememberScrollState())
                .padding(
                    top = dimensionResource(id = 2131165271),
                    start = dimensionResource(id = 2131165271),
                    end = dimensionResource(id = 2131165271),
                    bottom = dimensionResource(id = 2131166002)
                )
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This lives inside the column, so it survives recompositions but is reset if the
            // column leaves composition. renderContent's callback is the only code that changes
            // it, and its only call passes true, so once the icon is hidden it stays hidden.
            var hideCrossMarker by remember { mutableStateOf(false) }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) lets the title take all the width left after the spacer and the icon,
                // so a long title wraps or ellipsizes instead of pushing the icon off the row.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // The title is resolved from the primary feature's key through getValue on
                    // each recomposition.
                    val headerTitle = getValue(context, data.primaryFeature().title)
                    // The title is limited to three centered lines, ending in an ellipsis. Its
                    // spoken description and test tag come from a separate content description
                    // key, not from the shown text.
                    Text(
                        text = headerTitle,
                        modifier = Modifier
                            .semantics {
                                contentDescription =
                                    getValue(context, data.primaryFeature().titleContentDesc)
                            }
                            .testTag(
                                stringResource(
                                    2131826254,
                                    getValue(context, data.primaryFeature().titleContentDesc)
                                )
                            ),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontSize = dpToSp(dimensionResource(id = 2131166007)),
                            lineHeight = dpToSp(dimensionResource(id = 2131165447)),
                            color = if (!DarkThemeChecker.isDarkTheme()) {
                                // Light theme uses dark text and dark theme uses white, which
                                // keeps the title readable against the background chosen above.
                                UPSThemeColor.Dark
                            } else {
                                UPSThemeColor.White
                            },
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
                // The spacer uses the same dimension as the close icon, so the gap between the
                // title and the icon matches the icon's size.
                Spacer(modifier = Modifier.size(dimensionResource(id = 2131165318)))
                // The icon is removed from the row rather than made invisible, so when it is
                // hidden the row holds only the title box and the spacer.
                if (!hideCrossMarker) {
                    Icon(
                        painter = painterResource(id = 2131231354),
                        contentDescription = stringResource(id = 2131821261),
                        modifier = Modifier
                            .size(dimensionResource(id = 2131165318))
                            .clickable(role = Role.Button) {
                                // Only the close icon calls onCross; no other control in this file
                                // calls it.
                                onCross.invoke()
                            }
                            .semantics { role = Role.Button }
                            .testTag(stringResource(2131826242, stringResource(id = 2131821264))),
                        tint = if (DarkThemeChecker.isDarkTheme()) {
                            // The icon tint uses the same theme check as the title color, written
                            // the other way round: a dark theme gives white and a light theme
                            // gives dark.
                            UPSThemeColor.White
                        } else {
                            UPSThemeColor.Dark
                        }
                    )
                }
            }
            // The trailing lambda becomes onBannerSkip, and it is the only path by which
            // renderContent can change hideCrossMarker.
            renderContent(
                data,
                whatsNewCTAClick,
                navigateToDetail,
                skip,
                context,
                userDataPreference
            ) { hideCrossMarker = it }
        }
    }
}

/**
 * Draws the feature's image, up to three text blocks and a state-specific set of buttons. Any
 * block whose resolved text is blank is skipped. Every button calls back with the remembered
 * primaryFeature, not with a value computed at click time.
 */
@Composable
fun renderContent(
    data: WhatsNewUiState,
    onCtaClick: (WhatsNewBannerFeatures) -> Unit,
    navigateToDetail: (WhatsNewBannerFeatures) -> Unit,
    skip: () -> Unit,
    context: Context,
    userDataPreference: UserDataPreference,
    onBannerSkip: (Boolean) -> Unit
) {
    // Keyed on the primary feature, so a later data value with a different primary feature
    // replaces the one shown.
    var primaryFeature by remember(data.primaryFeature()) { mutableStateOf(data.primaryFeature()) }
    // Content is centered horizontally. The vertical padding shares a dimension with the text
    // spacings below, which keeps the gaps consistent.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = dimensionResource(id = 2131165659)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Content Information
        val appIconId = getIdentifier(context, primaryFeature.image)
        // Both checks are needed. A blank image name skips the lookup result, and an id of 0 means
        // the lookup found nothing; painterResource cannot load id 0, so without the check the
        // screen would fail instead of just leaving out the image.
        if (!primaryFeature.image.isBlank() && appIconId != 0) {
            // painterResource is only reached inside the guard, so it is always given a nonzero
            // id.
            val painter = painterResource(id = appIconId)
            // The image's accessibility description and its test tag both come from
            // imageContentDesc.
            Image(
                painter = painter,
                contentDescription = getValue(context, primaryFeature.imageContentDesc),
                modifier = Modifier
                    .fillMaxWidth()
                    .width(dimensionResource(id = 2131165950))
                    .height(dimensionResource(id = 2131165950))
                    .testTag(
                        stringResource(2131826253, getValue(context, primaryFeature.imageContentDesc))
                    )
            )
        }

        // The main description is always drawn, even when it resolves to blank, unlike the two sub
        // descriptions below.
        val dialogDescription = getValue(context, primaryFeature.description)
        // Normal-weight body text uses the same size and line height as both sub descriptions, so
        // the three blocks read as one style.
        Text(
            text = dialogDescription,
            modifier = Modifier
                .padding(top = dimensionResource(id = 2131165659))
                .semantics {
                    // Screen readers announce the content description key instead of the visible
                    // text.
                    contentDescription = getValue(context, primaryFeature.descriptionContentDesc)
                }
                .testTag(
                    stringResource(2131826246, getValue(context, primaryFeature.descriptionContentDesc))
                ),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(id = 2131165276)),
                lineHeight = dpToSp(dimensionResource(id = 2131165450)),
                color = if (!DarkThemeChecker.isDarkTheme()) {
                    // The same light and dark color choice as the title, so body text matches the
                    // heading in both themes.
                    UPSThemeColor.Dark
                } else {
                    UPSThemeColor.White
                },
                fontWeight = FontWeight.Normal
            )
        )

        // The sub description is a plain string in which one fixed resource text, if present, is
        // made bold.
        val descriptionBoldItalic = getValue(context, primaryFeature.subDescription)
        // dynamicTag is the exact text searched for inside the sub description, and it is also the
        // text appended in bold.
        val dynamicTag = stringResource(id = 2131826311)
        // A blank sub description skips the spacer and the text, so no empty gap is left.
        if (!descriptionBoldItalic.isBlank()) {
            // indexOf finds the first match only; any later occurrences stay in normal weight.
            val boldStart = descriptionBoldItalic.indexOf(dynamicTag)
            // The spacer and the text's top padding both add space, so the gap above this block is
            // twice the dimension.
            Spacer(modifier = Modifier.height(dimensionResource(id = 2131165659)))
            // The resource text inside the sub description is shown in bold
            val annotatedSubText = buildAnnotatedString {
                // For example, with "Try X now" and tag "X", boldStart is 4: "Try " is appended
                // plain, "X" in bold, and substring(5) appends " now".
                if (boldStart >= 0) {
                    append(descriptionBoldItalic.substring(0, boldStart))
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(dynamicTag)
                    }
                    // Starting at boldStart plus the tag length skips exactly the text already
                    // appended in bold, so nothing is repeated or lost.
                    append(descriptionBoldItalic.substring(dynamicTag.length + boldStart))
                } else {
                    // When the tag is not found, indexOf returns -1, and the whole string is
                    // appended with no bold span.
                    append(descriptionBoldItalic)
                }
            }
            // The test tag uses the same format resource as the main description, so the two are
            // told apart only by their content description arguments.
            Text(
                text = annotatedSubText,
                modifier = Modifier
                    .padding(top = dimensionResource(id = 2131165659))
                    .semantics {
                        // The spoken text comes from the sub description's own content description
                        // key, not from the annotated string.
                        contentDescription =
                            getValue(context, primaryFeature.subDescriptionContentDesc)
                    }
                    .testTag(
                        stringResource(
                            2131826246,
                            getValue(context, primaryFeature.subDescriptionContentDesc)
                        )
                    ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(id = 2131165276)),
                    lineHeight = dpToSp(dimensionResource(id = 2131165450)),
                    color = if (!DarkThemeChecker.isDarkTheme()) {
                        // The same light and dark color choice as the main description.
                        UPSThemeColor.Dark
                    } else {
                        UPSThemeColor.White
                    },
                    fontWeight = FontWeight.Normal
                )
            )
        }

        // The second sub description is plain text with no bold handling, otherwise laid out like
        // the first.
        val secondarySubDescription = getValue(context, primaryFeature.subDescription2)
        // A blank value skips the spacer and the text together, just as the first sub description
        // does.
        if (!secondarySubDescription.isBlank()) {
            // Spacer plus top padding again gives a double gap above this block.
            Spacer(modifier = Modifier.height(dimensionResource(id = 2131165659)))
            Text(
                text = secondarySubDescription,
                modifier = Modifier
                    .padding(top = dimensionResource(id = 2131165659))
                    .semantics {
                        // The spoken text comes from subDescription2ContentDesc, so it can differ
                        // from the shown text.
                        contentDescription =
                            getValue(context, primaryFeature.subDescription2ContentDesc)
                    }
                    .testTag(
                        stringResource(
                            2131826246,
                            getValue(context, primaryFeature.subDescription2ContentDesc)
                        )
                    ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(id = 2131165276)),
                    lineHeight = dpToSp(dimensionResource(id = 2131165450)),
                    color = if (!DarkThemeChecker.isDarkTheme()) {
                        // The same light and dark color choice as the other body text.
                        UPSThemeColor.Dark
                    } else {
                        UPSThemeColor.White
                    },
                    fontWeight = FontWeight.Normal
                )
            )
        }

        // The branch is picked by the UI state's subtype, while the text shown above comes from
        // the same primaryFeature in every branch.
        when (data) {
            // Different Buttons to be added based on the UI State
            is WhatsNewUiState.SingleMainFeature -> {
                // The button title is resolved from the feature without a fallback, so a blank key
                // gives a blank button label.
                val ctaTitle = getValue(context, primaryFeature.ctaTitle)
                // The button's click calls onCtaClick with the remembered feature.
                ActionButton(
                    text = ctaTitle,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = 2131165390))
                        .testTag(
                            stringResource(2131826242, getValue(context, primaryFeature.ctaTitleContentDesc))
                        )
                        .clickable(
                            onClickLabel = getValue(context, primaryFeature.ctaTitleContentDesc),
                            role = Role.Button
                        ) {},
                    buttonType = ActionButtonType.FILLED,
                    onClick = {
                        onCtaClick(primaryFeature)
                    },
                    icon = painterResource(id = 2131231406),
                    iconTestTag = stringResource(
                        2131826271,
                        getValue(context, primaryFeature.ctaTitleContentDesc)
                    )
                )
            }
            is WhatsNewUiState.MultiNoMainFeature -> {
                // Keyed on Unit, this runs once when this branch enters composition. It hides the
                // close icon in renderWhatsNew, so this state can be left only through the next
                // button or the skip row.
                LaunchedEffect(key1 = Unit) {
                    onBannerSkip(true)
                }
                // The label is a fixed string resource, not the feature's title, and pressing it
                // goes to the detail view instead of running the feature action.
                ActionButton(
                    text = stringResource(id = 2131823042),
                    modifier = Modifier
                        .padding(top = dimensionResource(id = 2131165390))
                        .testTag(
                            stringResource(2131826242, getValue(context, primaryFeature.ctaTitleContentDesc))
                        ),
                    buttonType = ActionButtonType.FILLED,
                    onClick = {
                        navigateToDetail(primaryFeature)
                    },
                    icon = painterResource(id = 2131231406),
                    iconTestTag = stringResource(
                        2131826271,
                        getValue(context, primaryFeature.ctaTitleContentDesc)
                    )
                )
                // The fixed 8.dp gap separates the next button from the skip row.
                Spacer(modifier = Modifier.height(8.dp))
                // The skip row's click calls the skip callback; the other arguments are two string
                // resources, a whitelisted tagged modifier and 0.
                ProfileDetailRow(
                    stringResource(id = 2131826074),
                    Modifier
                        .lanvoTroWhitelist()
                        .testTag(stringResource(2131826242, stringResource(id = 2131822333))),
                    stringResource(id = 2131822338),
                    0
                ) {
                    // skip is the only caller of this callback in the file, and it appears only in
                    // this state.
                    skip()
                }
            }
            is WhatsNewUiState.MultiWithMainFeature -> {
                // As in the single main feature case, the title has no fallback.
                val ctaTitle = getValue(context, primaryFeature.ctaTitle)
                // The filled button runs the feature action with onCtaClick.
                ActionButton(
                    text = ctaTitle,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = 2131165390))
                        .testTag(
                            stringResource(2131826242, getValue(context, primaryFeature.ctaTitleContentDesc))
                        )
                        .clickable(
                            onClickLabel = getValue(context, primaryFeature.ctaTitleContentDesc),
                            role = Role.Button
                        ) {},
                    buttonType = ActionButtonType.FILLED,
                    onClick = {
                        onCtaClick(primaryFeature)
                    },
                    icon = painterResource(id = 2131231406),
                    iconTestTag = stringResource(
                        2131826271,
                        getValue(context, primaryFeature.ctaTitleContentDesc)
                    )
                )
                Spacer(modifier = Modifier.height(2.dp))
                // The outlined second button uses a fixed label and opens the detail view with the
                // same feature.
                val ctaTitleNext = stringResource(id = 2131823038)
                ActionButton(
                    text = ctaTitleNext,
                    modifier = Modifier.padding(top = dimensionResource(id = 2131165390)),
                    buttonType = ActionButtonType.OUTLINED,
                    onClick = {
                        navigateToDetail(primaryFeature)
                    },
                    icon = painterResource(id = 2131231406),
                    color = if (DarkThemeChecker.isDarkTheme()) {
                        // In the dark theme the outlined button is white; otherwise it is black.
                        UPSThemeColor.White
                    } else {
                        UPSThemeColor.Black
                    }
                )
            }
            is WhatsNewUiState.SingleNormalFeature -> {
                // The fallback is chosen by whether the raw key is blank, before resolving it; a
                // non-blank key that resolves to blank text still gives a blank label.
                val ctaTitle = if (!primaryFeature.ctaTitle.isBlank()) {
                    getValue(context, primaryFeature.ctaTitle)
                } else {
                    // A fixed string resource is used when the feature has no CTA key.
                    stringResource(id = 2131823289)
                }
                // Even with the fallback label, the click runs onCtaClick with the feature.
                ActionButton(
                    text = ctaTitle,
                    modifier = Modifier
                        .padding(top = dimensionResource(id = 2131165390))
                        .testTag(
                            stringResource(2131826242, getValue(context, primaryFeature.ctaTitleContentDesc))
                        )
                        .clickable(
                            onClickLabel = getValue(context, primaryFeature.ctaTitleContentDesc),
                            role = Role.Button
                        ) {},
                    buttonType = ActionButtonType.FILLED,
                    onClick = {
                        onCtaClick(primaryFeature)
                    },
                    icon = painterResource(id = 2131231406),
                    iconTestTag = stringResource(
                        2131826271,
                        getValue(context, primaryFeature.ctaTitleContentDesc)
                    )
                )
            }
            is WhatsNewUiState.WhatsNewWithAnnouncement -> {
                // Unlike the normal feature case, this checks the resolved text, not the raw key.
                val ctaTitle = getValue(context, primaryFeature.ctaTitle)
                // isEmpty is used, not isBlank, so a title made only of spaces takes the
                // two-button path below with a blank-looking label.
                if (ctaTitle.isEmpty()) {
                    // This is the same label as the next button in the multi state with no main
                    // feature.
                    val nextTitle = stringResource(id = 2131823042)
                    // With no title, only one button is shown, and it goes to the detail view
                    // instead of running the feature action.
                    ActionButton(
                        text = nextTitle,
                        modifier = Modifier.padding(top = dimensionResource(id = 2131165390)),
                        buttonType = ActionButtonType.FILLED,
                        onClick = {
                            navigateToDetail(primaryFeature)
                        },
                        icon = painterResource(id = 2131231406)
                    )
                } else {
                    // With a title, the filled button runs the feature action and a second,
                    // outlined button follows.
                    ActionButton(
                        text = ctaTitle,
                        modifier = Modifier
                            .padding(top = dimensionResource(id = 2131165390))
                            .testTag(
                                stringResource(
                                    2131826242,
                                    getValue(context, primaryFeature.ctaTitleContentDesc)
                                )
                            ),
                        buttonType = ActionButtonType.FILLED,
                        onClick = {
                            onCtaClick(primaryFeature)
                        },
                        icon = painterResource(id = 2131231406),
                        iconTestTag = stringResource(
                            2131826271,
                            getValue(context, primaryFeature.ctaTitleContentDesc)
                        )
                    )
                    // The gap here reuses the column's bottom padding dimension, so it is larger
                    // than the 2.dp gap in the multi with main feature case.
                    Spacer(modifier = Modifier.height(dimensionResource(id = 2131166002)))
                    // The same label and detail navigation as the outlined button in the multi
                    // with main feature case.
                    val ctaTitleNext = stringResource(id = 2131823038)
                    ActionButton(
                        text = ctaTitleNext,
                        modifier = Modifier.padding(top = dimensionResource(id = 2131165390)),
                        buttonType = ActionButtonType.OUTLINED,
                        onClick = {
                            navigateToDetail(primaryFeature)
                        },
                        icon = painterResource(id = 2131231406),
                        color = if (DarkThemeChecker.isDarkTheme()) {
                            // The same outlined button color rule as above: white in the dark
                            // theme, black in the light theme.
                            UPSThemeColor.White
                        } else {
                            UPSThemeColor.Black
                        }
                    )
                }
            }
        }
    }
}
