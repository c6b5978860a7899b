/*
 * Pads a view by the current system bar insets whenever window insets are dispatched to it.
 */
package app.payment

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Applies system bar insets as padding.
 */
class WindowInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Each call overwrites all four padding values, so any padding set earlier is replaced.
        view.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            systemBars.bottom
        )
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
