/*
 * Composes the store hero screen as a scrolling column holding a hero image, the store details and
 * the quick-actions route, in that order. StoreHeroPreview records a screen view and then hands
 * off to StoreHeroContent. StoreHeroContent tags the container for tests and passes state, actions
 * and navigation down to StoreHeroBody.
 */
package app.screens.actions

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.analytics.ScreenTracker
import app.analytics.TrackedScreen
import app.login.ui.TestTagModifiers
import androidx.navigation.NavHostController
import screenstate.ScreenActions
import screenstate.ScreenUiState

@Composable
fun StoreHeroContent(
    navController: NavHostController,
    actions: ScreenActions,
    uiState: ScreenUiState
) {
    // fillMaxSize comes before verticalScroll, so the column fills the screen and scrolls when its
    // children together are taller than the screen.
    val modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
    val resId = stringResource(R.string.a11y_bottom_sheet_container)
    val taggedModifier =
        TestTagModifiers.applyTestTag(
            viewId = R.string.a11y_screen_container,
            testTag = resId,
            modifier = modifier
        )

    Column(
        modifier = taggedModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StoreHeroBody(actions, uiState, navController)
    }
}

@Composable
fun StoreHeroBody(
    actions: ScreenActions,
    uiState: ScreenUiState,
    navController: NavHostController
) {
    // Call order is stacking order in the parent Column: the image first, then the details, then
    // the activities card.
    StoreHeroImage()
    StoreDetailsSection(uiState, actions, navController)
    StoreQuickActionsRoute(uiState, navController)
}

@Composable
fun StoreHeroImage() {
    val config = LocalConfiguration.current
    val painter = painterResource(R.drawable.store_hero)
    // Height and scale both test the same orientation, so they always switch together.
    val heightSpec =
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            dimensionResource(R.dimen.hero_image_height_portrait)
        } else {
            dimensionResource(R.dimen.hero_image_height_landscape)
        }
    val modifier = Modifier.fillMaxWidth().height(heightSpec)
    // In portrait, FillWidth scales the image to the full width even if its height overflows the
    // fixed box. In landscape, Fit keeps the whole image inside the landscape height.
    val scaleVal =
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            ContentScale.FillWidth
        } else {
            ContentScale.Fit
        }
    val description = stringResource(R.string.description_store_hero_image)

    Image(
        painter = painter,
        contentDescription = description,
        modifier = modifier,
        contentScale = scaleVal
    )
}

@Composable
fun StoreHeroPreview(
    navController: NavHostController,
    actions: ScreenActions,
    uiState: ScreenUiState
) {
    // Reports the screen view once when the screen enters composition.
    LaunchedEffect(Unit) { ScreenTracker.trackScreen(TrackedScreen.STORE, null) }
    // The effect is keyed on the constant Unit, so recomposing with a new uiState does not report
    // the screen again.
    StoreHeroContent(navController, actions, uiState)
}
