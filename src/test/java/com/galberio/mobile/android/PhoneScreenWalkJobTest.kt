package com.galberio.mobile.android

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.toSize
import backend.Backend
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The ways in from the start on a phone of 360 by 740 dp, each control touched at its middle as a finger does:
 * the agreement, the consent, the welcome, home's tabs, the sign-in and the account hub it leads to. A control on
 * the way that is 0 px, off the screen or under another view that takes the touch fails the walk, and so does a
 * control or text of a screen on the way that is 0 px or lies beside the screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneScreenWalkJobTest {
    @Test
    fun theWaysInFromTheStartAreTouchedOnAPhoneScreen() {
        val context = RuntimeEnvironment.getApplication()
        val activity = StartProgram.launchActivity(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

        touch("Description description", then = null)
        touch("Button show new address form", then = "Privacy title")
        // The consent's save is taken once the start-up call is over (StartProgram.startAsGuest).
        assertTrue(StartProgram.waitUntil(30) { Backend.calls.any { it.startsWith("POST /api/molws/v2/startup") } })
        touch("Button show new address form", then = "Prompt no account")
        touch("Prompt no account", then = "Nav tab more label")
        for ((tab, shown) in listOf("Nav tab ship label" to "First option row quick link", "Nav tab store label" to "Find a location",
            "Nav tab home label" to "Ship history header title", "Nav tab return" to "Home bottom nav track", "Nav tab more label" to "Profile")) touch(tab, then = shown)
        touch("Profile", then = "Log in button label")
        StartProgram.runSteps(activity, "type:User field label=alice;type:Password field label=Parcel#2026")
        touch("Log in button label", then = "Profile information")
        touch("Add email address", then = "Render email field field config")
        screen("Render email field field config")
    }

    private fun shows(text: String) =
        assertTrue("'$text' never showed; texts: ${StartProgram.screenTexts()}", StartProgram.waitUntil(30) { text in StartProgram.screenTexts() })

    /**
     * Checks the topmost window, then touches the node showing [text] at its middle with a finger's down and up,
     * and waits for [then] to show.
     */
    private fun touch(text: String, then: String?) {
        val window = screen(text)
        var node = StartProgram.nodes(window).first { StartProgram.shows(it, text) }
        // Below or above the visible part of a list or column: swiped into view, as a user does.
        for (i in 0 until 20) {
            val list = generateSequence(node.parent) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.ScrollBy) != null } ?: break
            val seen = list.boundsInWindow
            val at = Rect(node.positionInWindow, node.size.toSize())
            val by = if (at.bottom > seen.bottom) minOf(at.bottom - seen.bottom, seen.height * 0.8f) else if (at.top < seen.top) maxOf(at.top - seen.top, -seen.height * 0.8f) else break
            list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, by)
            StartProgram.waitIdle()
            node = StartProgram.nodes(window).first { StartProgram.shows(it, text) }
        }
        val bounds = node.boundsInWindow
        assertTrue("'$text' is 0 px or off the screen: $bounds in ${window.width}x${window.height}",
            bounds.width >= 1f && bounds.height >= 1f && bounds.left >= 0f && bounds.top >= 0f &&
                bounds.right <= window.width && bounds.bottom <= window.height)
        val x = bounds.center.x
        val y = bounds.center.y
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, down + if (action == MotionEvent.ACTION_UP) 50 else 0, action, x, y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
            StartProgram.waitIdle()
        }
        if (then != null) assertTrue("A touch on '$text' at ($x, $y) did not reach it: '$then' never showed; texts: ${StartProgram.screenTexts()}",
            StartProgram.waitUntil(30) { then in StartProgram.screenTexts() })
    }

    /** The topmost window showing [text], once it shows, checked for [faults]. */
    private fun screen(text: String): View {
        shows(text)
        val window = StartProgram.windows().last { w -> StartProgram.nodes(w).any { StartProgram.shows(it, text) } }
        faults(window, StartProgram.nodes(window)).takeIf { it.isNotEmpty() }?.let { fail("On the screen of '$text' (${StartProgram.route()}): $it") }
        return window
    }

    /**
     * The controls and texts of [nodes] that are placed at 0 px, or beside the window, or below it outside any list
     * or column that scrolls them into view.
     */
    private fun faults(window: View, nodes: List<SemanticsNode>): List<String> = nodes.filter { n ->
        val shown = n.config.getOrNull(SemanticsProperties.Text)?.any { it.isNotEmpty() } == true ||
            n.config.getOrNull(SemanticsActions.OnClick) != null
        if (!shown || !n.layoutInfo.isPlaced || n.config.getOrNull(SemanticsProperties.InvisibleToUser) != null) return@filter false
        val b = Rect(n.positionInWindow, n.size.toSize())
        // Only a list or column that shows on the screen scrolls a node into view.
        fun inList(range: SemanticsPropertyKey<*>) = generateSequence(n.parent) { it.parent }
            .any { it.config.getOrNull(range) != null && it.boundsInWindow.width >= 1f && it.boundsInWindow.height >= 1f }
        val across = inList(SemanticsProperties.HorizontalScrollAxisRange)
        val down = inList(SemanticsProperties.VerticalScrollAxisRange)
        b.width < 1f || b.height < 1f || !across && (b.right <= 0f || b.left >= window.width) || !down && b.top >= window.height
    }.map { n -> "${n.config.getOrNull(SemanticsProperties.Text) ?: n.config.getOrNull(SemanticsProperties.ContentDescription)} at ${n.positionInWindow} ${n.size}" }
}
