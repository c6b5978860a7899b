package app.home

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.nav.Logger2
import app.analytics3.AppState
import com.galberio.mobile.android.claims.createclaim.model.IntroState

// Records the home screen when the effect starts; nothing is undone on dispose.
val homeScreenEffect: DisposableEffectScope.() -> DisposableEffectResult = {
    AppState.screenLogger = Logger2.forScreen("Home Screen UI")
    onDispose { }
}

/**
 * Reducer that only clears the loading flag and leaves the rest of the intro state as it was.
 */
val reduceIntroLoaded: IntroState.() -> IntroState = {
    copy(isEligibilityLoading = false)
}
