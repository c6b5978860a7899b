/*
 * Two callbacks, for resume and pause, neither with a default implementation.
 */
package app.reactnative

interface ReactHostLifecycle {
        
        fun onHostResume()
        fun onHostPause()
}
