package com.galberio.mobile.android

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import bridge.NavControllerHolder
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the program: the launcher activity of the manifest in Robolectric. It prints the current
 * route and the texts on the screen, and saves a screenshot (start.screenshot, by default
 * target/start-screen.png). Optional: -Dstart.deeplink=URL opens the app with that link;
 * -Dstart.extras=key=value,key2=value2 adds string extras.
 *   mvn -Dtest=StartProgram test
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(Intent.ACTION_MAIN).setClassName(context, "${context.packageName}.MainActivity")
        val deepLink = System.getProperty("start.deeplink")
        val intent = if (deepLink.isNullOrBlank()) launch else Intent(Intent.ACTION_VIEW, Uri.parse(deepLink)).setComponent(launch.component)
        System.getProperty("start.extras")?.split(',')?.filter { '=' in it }?.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        val activity = launchActivity(intent)

        val route = NavControllerHolder.navControllerRef?.get()?.currentBackStackEntry?.destination?.route
        println("Route: $route")
        val root = activity.window.decorView
        println("Texts on the screen:")
        texts(root).forEach { println("  $it") }

        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File(System.getProperty("start.screenshot", "target/start-screen.png"))
        file.absoluteFile.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    companion object {
        private var providersInstalled = false

        /**
         * Installs the manifest's content providers once, as the platform does once a process: the libraries they
         * start (Firebase, ML Kit) keep their state for the whole test run and refuse a second start.
         */
        fun installProviders() {
            if (providersInstalled) return
            providersInstalled = true
            val context = RuntimeEnvironment.getApplication()
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
            }
        }

        /**
         * Installs the manifest's content providers as the platform does before the first activity
         * (Robolectric does not: FirebaseInitProvider starts Firebase there), then creates, starts
         * and resumes the intent's activity and runs what it posted to the main looper.
         */
        fun launchActivity(intent: Intent): Activity {
            installProviders()
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            ShadowLooper.idleMainLooper()
            return activity
        }

        /** The root of the first Compose semantics tree under [view]. */
        fun composeRoot(view: View): SemanticsNode? = when (view) {
            is RootForTest -> view.semanticsOwner.unmergedRootSemanticsNode
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
            else -> null
        }

        /** The texts on the screen: those of the Compose semantics trees and of the text views. */
        fun texts(view: View): List<String> = when {
            view is RootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode)
            view is android.widget.TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        private fun semanticsTexts(node: SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
                node.children.flatMap { semanticsTexts(it) }
    }
}
