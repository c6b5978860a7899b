package app.profile3

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * 결제 수단 화면에서 재사용하는 텍스트 Composable 람다 모음
 */
object TextComposables {

    /**
     * As a top-level value, this lambda is the same instance on every recomposition.
     */
    val topAppBarTitleText: @Composable () -> Unit = {
        Text(stringResource(2131825655))
    }
}
