/*
 * Lists what a screen hosting a React Native surface must provide: starting and tearing down the
 * surface, passing lifecycle events on, loading and error views, and access to the root view, the
 * activity and the React instance.
 */
package app.reactnative

import android.app.Activity
import android.view.View
import app.reactbridge.CardComposables
import app.reactbridge.EventEmitter
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JSExceptionHandler
import com.facebook.react.bridge.ReactContext

/**
 * Extending JSExceptionHandler also makes implementers handle JavaScript exceptions through
 * handleException.
 */
interface ReactHostDelegate : JSExceptionHandler {

    fun startReactSurface()
    fun handleInitialLoad()
    fun isReactReady(): Boolean
    fun setDevMenuEnabled(enabled: Boolean)
    fun destroyReactSurface()
    fun resetState()
    fun attachReactContext(context: BridgeReactContext)
    fun registerEventListener(eventName: String, listener: EventEmitter.Subscription.Listener)
    fun setLoadingVisible(visible: Boolean)
    fun showErrorScreen()
    fun hideErrorScreen()
    fun getReactRootView(): View?
    fun notifyBackground()
    fun onPauseReact()
    fun onResumeReact()
    fun onDestroyReact()
    fun getHostActivity(): Activity
    fun setReactOptions(finalOptions: CardComposables)
    fun setKeepScreenOn(keepScreenOn: Boolean)
    /**
     * The return type is nullable, so callers must handle a missing instance manager.
     */
    fun getReactInstanceManager(): ReactInstanceManager?
    fun setReactContext(context: ReactContext)
}
