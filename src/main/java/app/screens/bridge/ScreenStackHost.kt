/*
 * Declares what a screen stack host must expose: its activity, fragment manager and React context,
 * an a_2 object, and a list of b_2 items.
 */
package app.screens.bridge

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.facebook.react.bridge.ReactContext
import com.swmansion.rnscreens.a_2
import com.swmansion.rnscreens.b_2

interface ScreenStackHost {
    fun getActivity(): Activity?
    fun getFragmentManager(): FragmentManager
    fun getScreenStack(): a_2

    fun getScreens(): List<b_2>
    /**
     * Callers change the list through these three methods, including dismissing whatever is on
     * top.
     */
    fun addScreen(screen: b_2)
    fun dismissTop()
    fun removeScreen(screen: b_2)

    /**
     * Nullable, so callers must handle a host without a React context.
     */
    fun getReactContext(): ReactContext?
}
