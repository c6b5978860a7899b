/*
 * Binds a 16:9 preview and a tracking-number analyzer to the back camera when run. run blocks on
 * the provider future, so it belongs after that future completes, as CameraPreviewHandler arranges
 * by adding it as a listener. A successful bind stores the camera in the top-level camera variable
 * and sets cameraReady to true. A failure is logged and reported, not rethrown, and leaves
 * cameraReady and camera unchanged.
 */
package app.camera.scan

import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import reporting.ErrorReporter
import app.support.Logger2
import barcode2.TrackingNumberAnalyzer
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutorService

/**
 * Runnable that binds a preview and a tracking-number analysis use case to the back camera
 * once the camera provider is available.
 */
class CameraBinder(
    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider>,
    private val previewView: PreviewView,
    private val lifecycleOwner: LifecycleOwner,
    private val executor: ExecutorService,
    private val onScanResult: (String) -> Unit,
    private val cameraReady: MutableState<Boolean>
) : Runnable {

    override fun run() {
        // get() blocks until the provider is available; run as a listener on this same future, it
        // returns at once.
        val cameraProvider = cameraProviderFuture.get()

        val preview = Preview.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .build()

        preview.setSurfaceProvider(previewView.surfaceProvider)

        // Keeping only the latest frame with a queue depth of one drops frames the analyzer can't
        // keep up with instead of buffering them. Rotation falls back to 0 when the view has no
        // display.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
            .setTargetRotation(previewView.display?.rotation ?: 0)
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .setImageQueueDepth(1)
            .build()
            .also {
                it.setAnalyzer(
                    executor,
                    TrackingNumberAnalyzer(onScanResult)
                )
            }

        try {
            // Unbinding first clears use cases from any earlier bind, so a repeat run replaces
            // them rather than adding to them.
            cameraProvider.unbindAll()
            camera = cameraProvider.bindToLifecycle(
                lifecycleOwner,
                CameraSelector.DEFAULT_BACK_CAMERA,
                preview,
                imageAnalysis
            )
            cameraReady.value = true
        } catch (e: Exception) {
            Logger2.error("Use case binding failed: $e")
            ErrorReporter.report("CameraBindFailure", e)
        }
    }
}

// Torch state and bound camera, shared with the toolbar's flash action
var isFlashing: Boolean = false
/**
 * Assigned only by a successful bind in CameraBinder.run; null until then.
 */
var camera: Camera? = null
