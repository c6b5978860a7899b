package app.camera.scan

import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraInfo
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@OptIn(ExperimentalPermissionsApi::class)
class CameraFlashTest {
    private val torchCalls = mutableListOf<Boolean>()

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    private fun permissions(granted: Boolean): MultiplePermissionsState =
        fake { name, _ -> if (name == "getAllPermissionsGranted") granted else null }

    private fun boundCamera(hasFlash: Boolean): Camera {
        val control = fake<CameraControl> { name, args -> if (name == "enableTorch") torchCalls += args!![0] as Boolean; null }
        val info = fake<CameraInfo> { name, _ -> if (name == "hasFlashUnit") hasFlash else null }
        return fake { name, _ -> if (name == "getCameraControl") control else if (name == "getCameraInfo") info else null }
    }

    @After
    fun reset() {
        camera = null
        isFlashing = false
    }

    @Test
    fun flashActionTogglesTheTorchOfTheCameraTheBinderBound() {
        camera = boundCamera(hasFlash = true)
        val flash = CameraActionHandler(permissions(granted = true), 0)
        flash()
        assertTrue(isFlashing)
        flash()
        assertFalse(isFlashing)
        assertEquals(listOf(true, false), torchCalls)
    }

    @Test
    fun flashIsIgnoredWithoutPermissionBoundCameraOrFlashUnit() {
        CameraActionHandler(permissions(granted = true), 0)()
        camera = boundCamera(hasFlash = false)
        CameraActionHandler(permissions(granted = true), 0)()
        camera = boundCamera(hasFlash = true)
        CameraActionHandler(permissions(granted = false), 0)()
        assertFalse(isFlashing)
        assertTrue(torchCalls.isEmpty())
    }
}
