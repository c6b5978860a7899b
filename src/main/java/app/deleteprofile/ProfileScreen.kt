/*
 * Renders a profile details screen with Jetpack Compose: a top bar with back navigation, a
 * circular initial badge, a labelled display name, a details list and an underlined delete action.
 * ProfileScreen reads the name from the view model. It feeds the first letter to ProfileDetailRow
 * and the full name through buildDisplayLabel. A tap on the delete action is sent back into the
 * view model on a coroutine tied to the composition. Edited details arrive from another
 * destination through the current back stack entry's SavedStateHandle under
 * "updatedProfileDetails", are applied to the view model, and are then removed. Text, border and
 * divider colors switch on DarkThemeChecker.isDark() at each use.
 */
package app.deleteprofile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.V0_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.navigation.NavController

import com.lanvotro.instrument.lanvoTroMask
import com.lanvotro.instrument.lanvoTroWhitelist

import java.util.Locale

import kotlinx.coroutines.launch

import app.moremenu.actions.reportProfileMenuEvent
import app.profile.model.ReadUserProfileData
import app.coroutines2.ProfileDetailsViewModel
import app.support.accessibilityText
import app.support.accessibilityText as accessibilityTextOf
import app.support.buildTestTag
import app.support.dpToSp
import app.support.toTitleCase
import theme.DarkThemeChecker
import app.ui.AppScaffold as Scaffold
import components.TopBar as ShipperToolBar
import app.ui.theme2.AppColors

// Circular badge showing the initial of the profile name
@Composable
fun ProfileDetailRow(
    text: String,
    contentDesc: String,
    testTag: String
) {
    Row(
        modifier = coil3.compose.k_2.b(
            Modifier.padding(vertical = dimensionResource(2131165317))
        )
    ) {
        // The circle is sized, filled and bordered before padding is added, so the padding shrinks
        // only the content area and the centered letter sits inside the ring rather than moving
        // the ring itself.
        Box(
            modifier = Modifier
                .size(dimensionResource(2131165381))
                .background(Color.Transparent, CircleShape)
                .border(
                    BorderStroke(
                        dimensionResource(2131165396),
                        if (DarkThemeChecker.isDark()) AppColors.OnDarkContent else AppColors.OnLightContent
                    ),
                    CircleShape
                )
                .padding(dimensionResource(2131165434))
                .semantics { }
                .focusable(false)
                .testTag(buildTestTag(stringResource(2131822134), stringResource(2131826252))),
            contentAlignment = Alignment.Center
        ) {
            // The text color uses the same dark/light switch as the border, so the letter and its
            // ring always match; the font size is a dp dimension turned into sp by dpToSp.
            Text(
                text      = text,
                modifier  = V0_2.w(Modifier.lanvoTroMask().focusable(false), true)
                    .testTag(buildTestTag(stringResource(2131826844), stringResource(2131826271))),
                color     = if (DarkThemeChecker.isDark()) AppColors.OnDarkContent else AppColors.OnLightContent,
                fontSize  = dpToSp(dimensionResource(2131165439)),
                textAlign = TextAlign.Center
            )
        }
    }
}

// Underlined text that acts as a button
@Composable
fun ProfileClickableItem(
    text: String,
    modifier: Modifier,
    contentDes: String,
    textAlign: TextAlign = TextAlign.Start,
    onClick: () -> Unit
) {
    // The description is computed from contentDes on each composition and set as the semantics
    // content description below, so accessibility services announce it for this clickable text.
    val description = accessibilityText(contentDes)
    // Starts from the theme's titleMedium and overrides only size, weight and line height, so
    // every other style attribute still follows MaterialTheme.
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        fontSize   = dpToSp(dimensionResource(2131165276)),
        fontWeight = FontWeight.W600,
        lineHeight = dpToSp(dimensionResource(2131165453))
    )

    // The caller's modifier comes first and semantics and click handling are appended after it, so
    // any padding the caller supplies lies outside the clickable area; Role.Button marks the text
    // as a button for accessibility.
    Text(
        text = text,
        modifier = modifier
            .lanvoTroWhitelist()
            .semantics { contentDescription = description }
            .clickable(role = Role.Button) { onClick() },
        textDecoration = TextDecoration.Underline,
        textAlign = textAlign,
        style = textStyle
    )
}


/**
 * Needs the view model and the NavController whose current back stack entry is this screen,
 * because both are read during composition and inside effects.
 */
@Composable
fun ProfileScreen(
    userProfileViewModel: ProfileDetailsViewModel,
    navController: NavController
) {

    val scope = rememberCoroutineScope()

    DisposableEffect(Unit) {
        onDispose { }
    }

    // Keyed on Unit, so the event is reported once when the screen enters composition, not on each
    // recomposition, using the preference value held at that moment.
    LaunchedEffect(Unit) {
        reportProfileMenuEvent(
            userProfileViewModel.userPreference.value,
            "Profile Menu (known): Personal Information Page"
        )
    }

    // Profile details handed back by the edit screen through the saved state
    val updatedProfileDetails = navController
        .currentBackStackEntry
        ?.savedStateHandle
        ?.getLiveData<ReadUserProfileData>("updatedProfileDetails")

    // The observed value is null until the key holds data, and the whole chain is null when there
    // is no current entry, in which case nothing is observed.
    val updatedState = updatedProfileDetails?.observeAsState()

    val profileDetails = updatedState?.value

    // Keyed on the observed value, this effect reruns whenever new details arrive; it hands them
    // to the view model and then removes the key from the handle, so the entry no longer holds
    // them.
    LaunchedEffect(profileDetails) {
        updatedState?.value?.let { details ->
            userProfileViewModel.updateProfileDetails(details)
            navController.currentBackStackEntry
                ?.savedStateHandle
                ?.remove<ReadUserProfileData>("updatedProfileDetails")
        }
    }

    // Back navigation in the top bar only pops the back stack; the title and subtitle pass through
    // accessibilityText before display.
    Scaffold(
        modifier = coil3.compose.k_2.c(Modifier),
        topBar = {
            ShipperToolBar(
                title = accessibilityText(stringResource(2131821146)),
                subtitle = accessibilityText(stringResource(2131825028)),
                navigationIcon = painterResource(2131231332),
                navigationIconDescription = stringResource(2131824788),
                onNavigationClick = { navController.popBackStack() },
                titleTestTag = stringResource(2131821144),
                navigationTestTag = stringResource(2131825036),
            )
        }
    ) { paddingValues ->
        Box(
            modifier = coil3.compose.k_2.c(Modifier)
                .padding(paddingValues)
                .background(MaterialTheme.colorScheme.background)
        ) {
            HorizontalDivider(
                thickness = dimensionResource(2131166000),
                color = if (!DarkThemeChecker.isDark()) AppColors.LightDivider else AppColors.DarkDivider
            )

            // The column fills the box and scrolls vertically so a long details list stays
            // reachable; padding placed after verticalScroll pads the scrolled content, not the
            // viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = dimensionResource(2131165318)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val fullName = userProfileViewModel.upsUserId.value

                // The guard matters because substring(0, 1) throws on an empty string, and with no
                // name the badge is left out. Example: "maria" gives "M"; Locale.ROOT keeps the
                // uppercasing independent of the device locale.
                if (fullName.isNotEmpty()) {
                    val firstLetter = fullName.substring(0, 1).uppercase(Locale.ROOT)
                    ProfileDetailRow(
                        text = firstLetter,
                        contentDesc = accessibilityTextOf(fullName.substring(0, 1).uppercase(Locale.ROOT)),
                        testTag = buildTestTag(stringResource(2131822134), stringResource(2131826252)),
                    )
                }

                // An empty name is replaced by a string resource, so the label below still has
                // text to show.
                val displaYFullName = if (fullName.isEmpty()) stringResource(2131827012) else fullName

                if (displaYFullName.isNotEmpty()) {
                    // The label is built from displaYFullName, so an empty name yields the
                    // resource prefix followed by a space and the title-cased fallback name.
                    val labelDescription = accessibilityText(buildDisplayLabel(displaYFullName))
                    // The same label is built twice, once for semantics and once for display, so
                    // what is read aloud matches what is shown.
                    Text(
                        text = buildDisplayLabel(displaYFullName),
                        modifier = coil3.compose.k_2.b(
                            Modifier
                                .padding(bottom = dimensionResource(2131165317))
                                .semantics { contentDescription = labelDescription }
                        ).testTag(buildTestTag(stringResource(2131826828), stringResource(2131826271))),
                        color = if (DarkThemeChecker.isDark()) AppColors.OnDarkContent else AppColors.OnLightContent,
                        fontSize = dpToSp(dimensionResource(2131165439)),
                        lineHeight = dpToSp(dimensionResource(2131165271))
                    )
                }

                ProfileDetailsList(userProfileViewModel, navController)

                // The item's visible text also serves as its content description.
                ProfileClickableItem(
                    text = stringResource(2131822338),
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .padding(bottom = dimensionResource(2131165383))
                        .testTag(buildTestTag(stringResource(2131822333), stringResource(2131826242))),
                    contentDes = stringResource(2131822338),
                    onClick = {
                        scope.launch {
                            // rememberCoroutineScope ties this launch to the composition, so the
                            // suspend call is cancelled if the screen leaves composition before it
                            // finishes; the NavController is passed through to the view model.
                            userProfileViewModel.onDeleteProfileClicked(navController)
                        }
                    }
                )
            }
        }
    }
}

/**
 * Must be composable because stringResource reads resources from the composition. It joins a
 * string resource, a space and the title-cased name. Because name?.toTitleCase() sits inside a
 * string template, a null name would render as the text "null" after the prefix; the only caller
 * here always passes a non-null name.
 */
@Composable
fun buildDisplayLabel(name: String?): String{
    return stringResource(2131823356) +" "+"${name?.toTitleCase()}"
}
