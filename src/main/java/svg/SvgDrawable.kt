/*
 * Wraps a parsed document with fixed pixel dimensions and draws it onto a Canvas in b. Each call
 * to b builds a new renderer, gives it the canvas and document, resets its state and stacks, sizes
 * the document bounds and passes the root to renderer.G. When no render options are given, a
 * default instance is used.
 */
package svg

import J3.j_2
import app.parser.f_2
import app.parser.g_2
import app.parser.h_2

import android.graphics.Canvas
import android.util.Log

import java.util.Stack

class SvgDrawable(
    val document: g_2,
    val renderOptions: f_2?,
    private val width: Int,
    private val height: Int,
) : j_2 {

    override fun getWidth(): Int {
        return width
    }

    override fun getHeight(): Int {
        return height
    }

    override fun a(): Boolean {
        return true
    }

    /**
     * A fixed 2048 is reported whatever the width and height are.
     */
    override fun getSize(): Long = 2048L

    override fun b(canvas: Canvas) {
        val svg = document
        val options = renderOptions ?: f_2()

        // An unset options.b is filled from 0, 0 and the canvas size, so a 300×150 canvas gives 0,
        // 0, 300, 150; when renderOptions was supplied, that object keeps the value for later
        // draws.
        if (options.b == null) {
            options.b = g_2.a_2(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        }

        val renderer = h_2()
        renderer.a = canvas
        renderer.b = svg

        val root = svg.a
        // A null root returns before any rules are added, so there is nothing to remove.
        if (root == null) {
            Log.w("SVGAndroidRenderer", "Nothing to render. Document is empty.")
            return
        }

        val rootBox = root.o
        val rootNodeStyle = root.n

        // Rules from the render options are added to the document for this draw and removed again afterwards.
        val eOptions = options.a
        if (eOptions != null && (eOptions.a?.size ?: 0) > 0) {
            svg.b.b(eOptions)
        }

        renderer.c = h_2.g_2()
        renderer.d = Stack()
        renderer.S(renderer.c, g_2.D_2.a())
        val state = renderer.c
        state.f = null
        state.h = false
        renderer.d.push(h_2.g_2(state))
        renderer.f = Stack()
        renderer.e = Stack()
        // A non-null root.d replaces the false written to state.h just above.
        val rootFlag = root.d
        if (rootFlag != null) {
            renderer.c.h = rootFlag
        }
        renderer.P()

        // options.b is non-null by now; root.r and root.s, when present, replace the bounds' c and
        // d.
        val docBounds = g_2.a_2(options.b)
        val lengthX = root.r
        if (lengthX != null) {
            docBounds.c = lengthX.b(renderer, docBounds.c)
        }
        val lengthY = root.s
        if (lengthY != null) {
            docBounds.d = lengthY.b(renderer, docBounds.d)
        }

        renderer.G(root, docBounds, rootBox, rootNodeStyle)
        renderer.O()

        // This test matches the one used for adding, and iterator.remove lets the list be changed
        // during the walk.
        val addedRules = options.a
        if (addedRules != null && (addedRules.a?.size ?: 0) > 0) {
            val rules = svg.b.a
            if (rules != null) {
                val iterator = rules.iterator()
                while (iterator.hasNext()) {
                    if ((iterator.next() as a5.b_2.o_2).c == a5.b_2.s_2.RenderOptions) {
                        iterator.remove()
                    }
                }
            }
        }
    }
}
