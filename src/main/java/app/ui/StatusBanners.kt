/*
 * Shows snackbars as result banners. SnackBarHost draws each snackbar on a themed background,
 * ResultBanner picks a banner from the snackbar's action label, and SuccessBanner and
 * FailureBanner each draw a themed, centred icon. The action label is the only signal that passes
 * through: "success" leads to the success path, and any other non-empty label leads to the failure
 * path. Theme colors are read from AppState.isDarkTheme() on each composition.
 */
@file:JvmName("StatusBanners")

package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntOffset
import app.ui.theme2.AppColors
import theme.DarkThemeChecker as AppState
import kotlin.math.roundToInt

@Composable
fun SnackBarHost(snackBarHostState: SnackbarHostState) {
    // Remembered, so the last measured root position survives recomposition.
    var hostPosition by remember { mutableStateOf(Offset(0f, 0f)) }
    var contentOffset = Offset(0f, 0f)

    val errorMsg = stringResource(R.string.err_ui_water_click)
    // Built from three string resources joined by single spaces.
    val errorCode = "${stringResource(R.string.err_error_code_label)} ${stringResource(R.string.err_config_301)}"

    // The top padding taken from the status bar insets keeps the snackbar content below the status
    // bar.
    SnackbarHost(
        hostState = snackBarHostState,
        modifier = coil3.compose.k_2.c(Modifier)
            .onGloballyPositioned { coordinates ->
                hostPosition = coordinates.positionInRoot()
                contentOffset = Offset(0f, 0f)
            }
            .offset { IntOffset(contentOffset.x.roundToInt(), contentOffset.y.roundToInt()) }
            .padding(top = WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
    ) { data ->
        Snackbar(
            containerColor = if (AppState.isDarkTheme()) AppColors.surfaceDark else AppColors.surfaceLight,
            action = {
                if (data.visuals.actionLabel != "success") {
                    // Shown whenever the label is not "success". This includes a null label, for
                    // which ResultBanner draws no icon, so only these texts appear.
                    Text(text = errorMsg)
                    Text(text = errorCode)
                }
            },
            shape = RectangleShape
        ) {
            ResultBanner(data)
        }
    }
}

/**
 * Warning icon centred in a box that is padded at its end.
 */
@Composable
fun FailureBanner() {
    stringResource(R.string.err_cfg_4)
    Box(
        modifier = coil3.compose.k_2.c(Modifier)
            .padding(end = dimensionResource(R.dimen.banner_end_padding))
    ) {
        // Tint is surfaceLight in dark theme and contentOnLight otherwise. The test tag is
        // formatted from the failure icon label.
        Icon(
            painter = painterResource(id = R.drawable.ic_warning_triangle_yellow),
            tint = if (AppState.isDarkTheme()) AppColors.surfaceLight else AppColors.contentOnLight,
            contentDescription = null,
            modifier = Modifier
                .semantics { }
                .padding(dimensionResource(R.dimen.banner_icon_padding))
                .align(Alignment.Center)
                .testTag(stringResource(R.string.banner_icon_tag, stringResource(R.string.failure_icon_label)))
        )
    }
}

@Composable
fun ResultBanner(snackbarData: SnackbarData) {
    // Null or empty labels draw nothing. A label such as "retry" falls through to FailureBanner.
    if (!snackbarData.visuals.actionLabel.isNullOrEmpty()) {
        when (snackbarData.visuals.actionLabel) {
            "success" -> { SuccessBanner() }
            else      -> { FailureBanner() }
        }
    }
}

/**
 * Success icon centred in a box that is padded at its end.
 */
@Composable
fun SuccessBanner() {
    stringResource(R.string.err_auth_info_84)
    Box(
        modifier = coil3.compose.k_2.c(Modifier)
            .padding(end = dimensionResource(R.dimen.banner_end_padding))
    ) {
        // Tint switches between successOnDark and successOnLight. The test tag is formatted from
        // the success icon label.
        Icon(
            painter = painterResource(id = R.drawable.ic_success_check),
            tint = if (AppState.isDarkTheme()) AppColors.successOnDark else AppColors.successOnLight,
            contentDescription = null,
            modifier = Modifier
                .semantics { }
                .padding(dimensionResource(R.dimen.banner_icon_padding))
                .align(Alignment.Center)
                .testTag(stringResource(R.string.banner_icon_tag, stringResource(R.string.success_icon_label)))
        )
    }
}
