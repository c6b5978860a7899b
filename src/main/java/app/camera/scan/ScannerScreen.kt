/*
 * Builds the camera scan screen. ScanScreen sets up tracing, the camera permission, back handling
 * and a lifecycle observer, then fills an app scaffold with the toolbar and the
 * permission-dependent content. TrackingNumberScanner shows a camera preview bound by
 * CameraPreviewHandler on its own single-thread executor, with a centered frame drawn on top.
 * ScannerToolbar offers close and a torch toggle whose icon description reads the isFlashing flag
 * that CameraActionHandler flips.
 */
package app.camera.scan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.camera.core.Camera
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import app.R
import app.support.accessibilityText as formatTitle
import app.trackhistory.NicknameViewModel
import app.ui.AppScaffold
import app.ui.AppToolbar
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import java.util.concurrent.Executors
import app.preferences.ui.ScannerScreenEffect

@Composable
fun TrackingNumberScanner(
    context: Context,
    onTrackingNumberFound: (String) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val configuration = LocalConfiguration.current

    // Executor for background processing
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    // Keyed on Unit, so the executor is shut down once, when the scanner leaves the composition.
    DisposableEffect(Unit) {
        onDispose {
            cameraExecutor.shutdown()
        }
    }

    // Remembered so the flag survives recomposition and every CameraPreviewHandler built below
    // shares one state object.
    val scanCompleted = remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        // The preview view is bound to the camera in the update callback
        AndroidView(
            factory = { viewContext ->
                PreviewView(viewContext)
            },
            update = remember(onTrackingNumberFound, context, cameraExecutor, lifecycleOwner) {
                // A new handler is built only when the callback, context or lifecycle owner
                // changes; the executor is remembered once and never changes.
                CameraPreviewHandler(context, scanCompleted, lifecycleOwner, cameraExecutor, onTrackingNumberFound)
            }
        )

        // Scanner frame, sized for the current orientation
        val scannerWidth = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.7f else 0.8f
        // Portrait gives a frame 80% wide and 20% high, so a 1000 by 2000 pixel box gets an 800 by
        // 400 pixel frame; landscape uses 70% by 30%.
        val scannerHeight = if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.3f else 0.2f
        Canvas(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth(scannerWidth)
                .fillMaxHeight(scannerHeight)
        ) {
            // Only a 2 dp white outline with 12 dp corners is drawn, so the preview stays visible
            // inside the frame.
            drawRoundRect(
                color = Color.White,
                cornerRadius = CornerRadius(12.dp.toPx()),
                style = Stroke(width = 2.dp.toPx())
            )
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ScannerToolbar(state: MultiplePermissionsState, onClose: () -> Unit) {
    // Texts come from string resources by numeric id; the title and navigation label also pass
    // through formatTitle.
    AppToolbar(
        navigationIcon = painterResource(R.drawable.ic_close),
        navigationIconContentDescription = stringResource(2131825499),
        title = formatTitle(stringResource(2131821844)),
        titleContentDescription = stringResource(2131821845),
        navigationIconLabel = formatTitle(stringResource(2131825499)),
        navigationIconHint = stringResource(2131825500),
        onNavigationIconClick = { onClose() },
        actions = {
            IconButton(
                onClick = remember(state) { CameraActionHandler(state, 0) }
            ) {
                // The description follows isFlashing, which the torch button's CameraActionHandler
                // flips each time the toggle goes through.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_flash),
                    contentDescription = if (isFlashing) "Flash on" else "Flash off"
                )
            }
        }
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ScanScreen(
    navController: NavController,
    typeAheadModel: NicknameViewModel,
    onTrackingNumberGenerated: (String) -> Unit
) {
    // Trace only the scan screen
    DisposableEffect(Unit) {
        // The effect starts the scan screen's event; the returned result leaves it when the scan
        // screen leaves the composition.
        ScannerScreenEffect(1)(this) as CameraDisposer
    }

    val backStackEntry = navController.currentBackStackEntry

    // With no back stack entry or no saved value this is -1, so back and close fall through to
    // popBackStack.
    val typeAheadFrom = backStackEntry?.savedStateHandle?.get<Int>("typeAheadFrom") ?: -1

    val uiState = typeAheadModel.uiState.value

    val permissionState = rememberMultiplePermissionsState(
        listOf(Manifest.permission.CAMERA)
    )
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current

    // System back applies the same rule as the toolbar's close button in TopBarContent.
    BackHandler {
        handleBackEvent(typeAheadFrom, navController, context)
    }

    // Keyed on the lifecycle owner: when it changes, LifecycleObserverRemover takes the observer
    // off the old owner before a new one is added.
    DisposableEffect(lifecycleOwner) {
        val lifecycleObserver = StartLifecycleObserver(permissionState)
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

        LifecycleObserverRemover(lifecycleOwner, lifecycleObserver)
    }

    AppScaffold(
        topBar = {
            TopBarContent(permissionState, context, navController, typeAheadFrom)
        }
    ) { paddingValues ->
        ScreenContent(paddingValues, permissionState, uiState, context, onTrackingNumberGenerated)
    }
}

/**
 * With a context that isn't an Activity, the as? cast gives null and back does nothing for origin
 * 9.
 */
fun handleBackEvent(
    typeAheadFrom: Int,
    navController: NavController,
    context: Context
) {
    // Origin 9 closes the hosting activity instead of popping the back stack
    if (typeAheadFrom == 9) {
        (context as? Activity)?.finish()
    } else {
        navController.popBackStack()
    }
}
