package app.home

import androidx.compose.runtime.DisposableEffectScope as Q_2
import androidx.lifecycle.LifecycleOwner
import app.account3.HomeViewModel

/** Adds a [ResumeObserver] to the owner's lifecycle and returns the handle for its removal. */
class LifecycleObserverEffect(val lifecycleOwner: LifecycleOwner, val navController: HomeViewModel) : (Q_2) -> Any {
    /**
     * The returned remover is kept by the effect so the observer can be detached later.
     */
    override fun invoke(effectScope: Q_2): Any {
        val observer = ResumeObserver(navController)
        // Registration happens on every invocation, so each run of the effect adds a new
        // ResumeObserver.
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverRemover(lifecycleOwner, observer)
    }
}
