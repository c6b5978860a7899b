/*
 * A two-argument function whose kind chooses between a composable call, a branch that only
 * type-checks its arguments, and a Saver save step for TextLinkStyles. The file-level suppression
 * lets the code reference save and SpanStyleSaver, which otherwise are not visible here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.delivery

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SpanStyleSaver
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.save

class SaveableCallback : Function2<Any, Any, Any> {
    val kind: Int

    /**
     * tag is not stored; only kind decides the branch.
     */
    constructor(tag: Byte, kind: Int) {
        this.kind = kind
    }

    // The argument is ignored: this constructor always creates kind 0.
    constructor(kind: Int) {
        this.kind = 0
    }

    override fun invoke(argument1: Any, argument2: Any): Any {
        return when (kind) {
            0 -> {
                val composer = argument1 as androidx.compose.runtime.Composer
                // The cast checks that argument2 is an Int and throws otherwise, even though the
                // value is never used.
                argument2 as Int
                LoginComposables.HeaderText(composer, F0.U0_2.a(1))
                Unit
            }
            1 -> {
                argument1 as Int
                argument2 as String
                Unit
            }
            else -> {
                // The result is a four-element list; a restore step must cast it back and unpack
                // the entries in this order.
                val receiver = argument1 as SaverScope
                val state = argument2 as TextLinkStyles
                // The four styles are saved in order, each with the same saver, so restoring must
                // read them in that order.
                arrayListOf<Any?>(
                    save(state.style, SpanStyleSaver, receiver),
                    save(state.focusedStyle, SpanStyleSaver, receiver),
                    save(state.hoveredStyle, SpanStyleSaver, receiver),
                    save(state.pressedStyle, SpanStyleSaver, receiver)
                )
            }
        }
    }
}
