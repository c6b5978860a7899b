/*
 * Starts camera binding for a PreviewView. It requests the process camera provider and registers a
 * CameraBinder to run on the main executor once the provider is ready. The same isBound state is
 * the guard here and the flag CameraBinder sets on success.
 */
package app.camera.scan

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.ExecutorService

/**
 * Function that starts binding the camera to a [PreviewView] once the camera provider
 * is ready, unless the camera is already bound.
 */
class CameraPreviewHandler(
    private val context: Context,
    private val isBound: MutableState<Boolean>,
    private val lifecycleOwner: LifecycleOwner,
    private val executor: ExecutorService,
    private val callback: (String) -> Unit
) : (PreviewView) -> Unit {

    override fun invoke(previewView: PreviewView) {
        // Returns early only once a bind has succeeded. Calls made before that each register
        // another binder, and each binder's unbindAll leaves only the last bind in place.
        if (isBound.value) return

        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

        cameraProviderFuture.addListener(
            CameraBinder(
                cameraProviderFuture = cameraProviderFuture,
                previewView          = previewView,
                lifecycleOwner       = lifecycleOwner,
                executor             = executor,
                onScanResult         = callback,
                cameraReady          = isBound
            ),
            context.mainExecutor
        )
    }
}
