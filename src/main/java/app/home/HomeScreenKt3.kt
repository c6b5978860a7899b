/*
 * HomeScreen reads the current home state and registers a disposable effect built from a
 * remembered HomeScreenEffect. It then crossfades on homeState.loading between the home content
 * and a labelled loading placeholder. The content is also held back while the optional loader is
 * on and contentLoadingFlow is true. ReloadCallback is a disposal result that ends the home screen
 * span when it is disposed.
 */
package app.home

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.navigation.NavController
import app.support.accessibilityLabel
import app.account3.HomeViewModel
import app.analytics3.AppState
import app.semantics.LabelSemantics
import app.support.AppConfig
import app.support.AutomationStrings
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import com.galberio.mobile.android.tracking.home.model.HomeState
import kotlinx.coroutines.CoroutineScope

@Composable
fun HomeScreen(
    navController: NavController,
    homeViewModel: HomeViewModel,
    coroutineScope: CoroutineScope,
    showSnackBar: (Any?, Any?, Any?) -> Any?,
) {
    // Read once per composition; its loading flag becomes the Crossfade target.
    val homeState: HomeState = homeViewModel.homeStateFlow.value
    // The Unit key means the effect is set up once when HomeScreen enters composition and disposed
    // when it leaves. remember keeps the same HomeScreenEffect across recompositions.
    DisposableEffect(Unit, remember { HomeScreenEffect() })
    // Content shows only when isLoading is false and either AppConfig.loaderEnabled is off or
    // contentLoadingFlow is false. For example, loading=false with loaderEnabled=true and
    // contentLoading=true still shows the placeholder. With the loader off, short-circuiting skips
    // collecting the flow.
    Crossfade(targetState = homeState.loading) { isLoading ->
        if (!isLoading && (!AppConfig.loaderEnabled || !homeViewModel.contentLoadingFlow.collectAsState().value)) {
            // Both branches use the same full-size background, dark or light by theme, so the
            // crossfade changes only what is drawn on top.
            Column(
                modifier = coil3.compose.k_2.c(Modifier)
                    .fillMaxSize()
                    .background(
                        if (isAppInDarkTheme()) AppColors.darkBackground else AppColors.lightBackground,
                        RectangleShape
                    )
            ) {
                HomeScreenContent(navController, homeViewModel, coroutineScope, showSnackBar)
            }
        } else {
            // Loading placeholder
            val description = AutomationStrings.joinWithUnderscore(stringResource(2131822419))
            // remember(description) rebuilds LabelSemantics only when the joined text changes.
            // mergeDescendants=false keeps the children's semantics unmerged.
            Column(
                modifier = coil3.compose.k_2.c(Modifier)
                    .fillMaxSize()
                    .background(
                        if (isAppInDarkTheme()) AppColors.darkBackground else AppColors.lightBackground,
                        RectangleShape
                    )
                    .semantics(
                        mergeDescendants = false,
                        properties = remember(description) { LabelSemantics(description, 1) }
                    )
                    .accessibilityLabel(2131826268, stringResource(2131822374))
            ) {
                GradientSectionsKt.loadingImage(painterResource(2131165951))
            }
        }
    }
}

class ReloadCallback : DisposableEffectResult {
    override fun dispose() {
        // Does nothing when AppState.homeScreenSpan is null.
        AppState.homeScreenSpan?.end()
    }
}
