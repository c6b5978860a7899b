/*
 * Routes one callback to one of five behaviours chosen by kind, casting target and argument to the
 * types that branch needs, so a mismatched pairing throws ClassCastException. Kinds 1 and 3
 * forward a text value or a focus change into view-model or Compose state, and kind 2 passes a
 * string with a semantics receiver to E_2.i. Any kind outside 0 to 3 treats target as an a_2 and
 * argument as a Long timestamp. That branch advances every pending entry by the scaled elapsed
 * time, compacts the pending list, then advances the current entry and clears it once it reaches
 * 1.0f.
 */
package app.addressbook2

import androidx.compose.animation.core.a_2
import androidx.compose.ui.focus.FocusState
import app.belnenia.AddAddressViewModel
import app.addressbook4.AddressEditViewModel
import app.support.FieldKey
import androidx.compose.runtime.MutableState
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class MultiActionLambda(val target: Any?, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (this.kind) {
            0 -> {
                val viewModel = this.target as AddressEditViewModel
                val focusState = argument as FocusState
                val fieldKey = FieldKey.USER_NAME
                focusState.isFocused
                viewModel.javaClass
            }
            1 -> {
                val viewModel = this.target as AddAddressViewModel
                val value = argument as String
                // The field label is fixed to "City" here, so this instance only ever updates that
                // one field.
                viewModel.h(value, "City")
            }
            2 -> {
                val text = this.target as String
                val receiver = argument as SemanticsPropertyReceiver
                E_2.i(text, receiver)
            }
            3 -> {
                val state = this.target as MutableState
                val focusState = argument as FocusState
                val focused = focusState.isFocused
                // Mirrors the focus flag into the state, so the stored value is true only while
                // the field holds focus.
                state.setValue(focused)
            }
            else -> {
                val animation = this.target as a_2
                val frameTime = argument as Long
                // Elapsed time since the previous call; storing frameTime back into k makes the
                // next call measure from here, e.g. k 1,000 and frameTime 1,016 give delta 16.
                val delta = frameTime - animation.k
                animation.k = frameTime
                // elapsed time scaled by the duration factor
                val scaledDelta = sr.c_2.c(delta.toDouble() / animation.o)
                val pending = animation.l
                if (pending.e()) {
                    val items = pending.a
                    val count = pending.b
                    var removed = 0
                    var index = 0

                    // Only the first pending.b slots are live, so the loop stops there rather than
                    // at the array length.
                    while (index < count) {
                        val item = items[index] as a_2.a_3
                        a_2.l(item, scaledDelta)
                        item.c = true
                        index++
                    }
                    val transition = animation.d
                    transition?.s()
                    val size = pending.b
                    val array = pending.a
                    // compact the list in place, dropping the entries marked complete
                    val progression = kotlin.ranges.a_2.h(0, size)
                    var position = progression.a
                    val last = progression.b
                    if (position <= last) {
                        while (true) {
                            // The copy writes left by the number of marked entries seen so far;
                            // e.g. marks [true, false, true] leave the unmarked entry in slot 0
                            // with removed 2.
                            array[position - removed] = array[position]
                            if ((array[position] as a_2.a_3).c) {
                                removed++
                            }
                            if (position == last) {
                                break
                            }
                            position++
                        }
                    }
                    jr.d_2.m(null, size - removed, array, size)
                    // Shrinking the count after the copy keeps the live region matching the
                    // compacted entries.
                    pending.b -= removed
                }
                val current = animation.m
                if (current != null) {
                    current.g = animation.e
                    a_2.l(current, scaledDelta)
                    animation.o(current.d)
                    // An exact comparison, so the entry is dropped only when d equals 1.0f, not
                    // merely when it is close to it.
                    if (current.d == 1.0f) {
                        animation.m = null
                    }
                    animation.n()
                }
            }
        }
    }
}
