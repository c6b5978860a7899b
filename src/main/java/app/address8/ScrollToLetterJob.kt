/*
 * Scrolls a lazy list to the contacts of the letter under a touch position along a letter index.
 * The position divided by lastLetter picks an alphabet slot, clamped to 0 through 25. A letter
 * found in label jumps to its first row; otherwise the search moves forward to the next letter
 * that has one. A null position does nothing.
 */
package app.address8

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class ScrollToLetterJob(
    private val index: Float?,
    private val lastLetter: Float,
    private val label: Map<Char, Int>,
    private val state: LazyListState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val letter = index?.let {
            // toInt truncates, so 130f over 20f gives 6.5 and then slot 6, while -0.5 gives 0.
            val position = (it / lastLetter).toInt()
            when {
                position > 25 -> alphabet[25]
                position < 0 -> alphabet[0]
                else -> alphabet[position]
            }
        }
        when (letter) {
            in label -> {
                val itemIndex = label[letter]
                if (itemIndex != null) {
                    state.scrollToItem(itemIndex)
                }
            }
            else -> {
                // Scroll to the next letter after the touched one that has contacts
                if (letter == null) return
                var currentChar = alphabet[alphabet.indexOf(letter)]
                val lastChar = alphabet.last()
                if (currentChar > lastChar) return
                while (true) {
                    if (currentChar in label) {
                        val itemIndex = label[currentChar]
                        if (itemIndex != null) {
                            state.scrollToItem(itemIndex)
                        }
                        break
                    }
                    if (currentChar == lastChar) break
                    // Steps by character code rather than by alphabet position, and ends after
                    // alphabet's last element.
                    currentChar++
                }
            }
        }
    }
}
