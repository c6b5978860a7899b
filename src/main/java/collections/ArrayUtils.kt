package collections

import android.text.Layout
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.mlkit.common.sdkinternal.Cleaner

class ArrayUtils : ComponentFactory<Any> {

    /**
     * Creates a [Cleaner], which starts its daemon "MlKitCleaner" thread; a daemon thread does not
     * keep the JVM alive, so this cleaner never blocks process exit.
     */
    override fun create(container: ComponentContainer): Any = Cleaner.create()

    companion object {
        /**
         * Inserts an element "key->value" at index "index" of the given array.
         *
         * @param array The array in which the element should be inserted.
         * @param index The index at which the element should be inserted.
         * @param key The element key to be inserted.
         * @param value The element value to be inserted.
         * @return A new array holding the inserted element.
         */
        fun insertPair(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // Each pair takes two slots, key then value, so the array grows by 2. Example: size 4
            // and index 2 give size 6, with the key at 2 and the value at 3.
            val newArray = arrayOfNulls<Any>((array.size + 2))

            array.copyInto(newArray, 0, 0, index)

            array.copyInto(newArray, index + 2, index, array.size)

            // index should be even, so keys stay on even slots as the iterators read them.
            newArray[index] = key
            newArray[index + 1] = value
            return newArray
        }

        /**
         * Removes an element "key->value" at index "index" from the given array.
         *
         * @param index   The index of the element to be removed.
         * @param array   The array of which the element is removed.
         * @return A new array without the removed element.
         */
        fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
            // Shrinks by one pair, and index must point at the key slot. Example: size 6 and index
            // 2 drop slots 2 and 3, leaving size 4. An array shorter than 2 gives a negative size,
            // which throws.
            val newArray = arrayOfNulls<Any>((array.size - 2))

            array.copyInto(newArray, 0, 0, index)

            array.copyInto(newArray, index, index + 2, array.size)

            return newArray
        }

        /**
         * Removes an element at index "index" from the given array.
         *
         * @param index   The index of the element to be removed.
         * @param array   The array of which the element is removed.
         * @return A new array without the removed element.
         */
        fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
            // Only one slot is dropped, not a pair, so size 5 becomes 4.
            val newArray = arrayOfNulls<Any>((array.size - 1))

            array.copyInto(newArray, 0, 0, index)

            array.copyInto(newArray, index, index + 1, array.size)

            return newArray
        }

        /**
         * Returns the line of [layout] that holds the text offset [lineNumber].
         *
         * @param layout     The layout.
         * @param lineNumber The text offset.
         * @param point      Whether an offset at a line start belongs to the previous line;
         *                   if false, an offset at a line end belongs to the next line.
         * @return The line index.
         */
        fun adjustLineIndex(layout: Layout, lineNumber: Int, point: Boolean): Int {
            // Offsets at or below 0 clamp to the first line. Offsets at or past the text length
            // clamp to the last line.
            if (lineNumber <= 0) {
                return 0
            }
            if (lineNumber >= layout.text.length) {
                return layout.lineCount - 1
            }
            val nowLine = layout.getLineForOffset(lineNumber)
            val nowLineStart = layout.getLineStart(nowLine)
            val nowLineEnd = layout.getLineEnd(nowLine)
            if (nowLineStart == lineNumber || nowLineEnd == lineNumber) {
                // the offset sits on a line boundary
                if (nowLineStart == lineNumber) {
                    if (point) {
                        // This is never below 0, because offset 0 already returned and only line 0
                        // starts at offset 0.
                        return nowLine - 1
                    }
                } else if (!point) {
                    return nowLine + 1
                }
            }
            return nowLine
        }

        /**
         * Get 5-bits unsigned int value from the given int.
         */
        fun extractBits(elapsedRealtimeMillis: Int, shiftPosition: Int): Int {
            // Example: 864 shr 5 is 27, and 27 and 0x1F stays 27. The result is always in 0..31.
            return (elapsedRealtimeMillis shr shiftPosition) and 0x1F
        }
    }
}
