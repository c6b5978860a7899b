package app.home

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import app.account3.HomeViewModel

/** Adds a [ResumeObserver] to the owner's lifecycle and returns the handle for its removal. */
class LifecycleObserverEffect(val lifecycleOwner: LifecycleOwner, val navController: HomeViewModel) : (DisposableEffectScope) -> Any {
    /**
     * The returned remover is kept by the effect so the observer can be detached later.
     */
    override fun invoke(effectScope: DisposableEffectScope): Any {
        val observer = ResumeObserver(navController)
        // Registration happens on every invocation, so each run of the effect adds a new
        // ResumeObserver.
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverRemover(lifecycleOwner, observer)
    }
}
