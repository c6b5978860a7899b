/*
 * Turns each page number from a pager flow into shared state. Each value is written to an int
 * state and a global login-pager setting, the soft keyboard is hidden in a new coroutine, and the
 * pager's settled and target pages are logged.
 */
package app.signup3

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.support.AppConfig
import app.support.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PagerPageCollector<T>(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val mutableIntState: MutableIntState,
    private val keyboardController: SoftwareKeyboardController?,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The value is cast to Number, so a value that is not a Number throws ClassCastException.
        val page = (value as Number).toInt()
        mutableIntState.intValue = page
        AppConfig.loginPagerPage = page
        scope.launch { keyboardController?.hide() }
        Logger2.d("Pager state triggered ${mutableIntState.intValue} ${pagerState.settledPage} ${pagerState.targetPage}")
    }
}
