package app.profile3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.LoadingDialog

/**
 * 결제 수단 화면에서 재사용하는 Composable 람다 모음
 */
object PaymentMethodsComposables {

    /**
     * The remembered empty lambda keeps the same instance across recompositions, so LoadingDialog
     * is not handed a new callback on each pass.
     */
    val topAppBarBackIcon: @Composable () -> Unit = {
        LoadingDialog(
            remember {
                {}
            }
        )
    }
}
