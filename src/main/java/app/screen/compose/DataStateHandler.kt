package app.screen.compose

import androidx.compose.runtime.Composable

/**
 * Runs the callback that matches a [DataState]; INITIAL and null run none.
 */
object DataStateHandler {
    fun handle(
        dataState: DataState?,
        onLoading: (() -> Any?)? = null,
        onSuccess: (() -> Any?)? = null,
        onError: (() -> Any?)? = null,
    ) {
        when (dataState) {
            DataState.LOADING -> onLoading?.invoke()
            DataState.SUCCESS -> onSuccess?.invoke()
            DataState.ERROR -> onError?.invoke()
            else -> Unit
        }
    }

    @Composable
    fun Render(
        dataState: DataState?,
        onLoading: (@Composable () -> Unit)? = null,
        onSuccess: (@Composable () -> Unit)? = null,
        onError: (@Composable () -> Unit)? = null,
    ) {
        when (dataState) {
            DataState.LOADING -> onLoading?.invoke()
            DataState.SUCCESS -> onSuccess?.invoke()
            DataState.ERROR -> onError?.invoke()
            else -> Unit
        }
    }

    /** [Render] for a screen state, by the [DataState] that the state carries. */
    @Composable
    fun Content(
        baseState: DataStateHolder?,
        tertiaryActionContent: (@Composable () -> Unit)? = null,
        onChevronCloseAction: (@Composable () -> Unit)? = null,
        onSnackBarCloseAction: (@Composable () -> Unit)? = null,
    ) = Render(baseState?.dataState, tertiaryActionContent, onChevronCloseAction, onSnackBarCloseAction)
}

/** [DataStateHandler.handle] called on the state itself. */
fun DataState.handleDataState(
    onLoading: (() -> Any?)? = null,
    onSuccess: (() -> Any?)? = null,
    onError: (() -> Any?)? = null,
) = DataStateHandler.handle(this, onLoading, onSuccess, onError)

/**
 * Shows the content that matches a [DataState]; INITIAL and null show none. [onSuccessEffect]
 * comes after [onSuccess] on success, e.g. a snackbar that reports it.
 */
@Composable
fun DataStateHandler(
    dataState: DataState?,
    onLoading: (@Composable () -> Unit)? = null,
    onSuccess: (@Composable () -> Unit)? = null,
    onError: (@Composable () -> Unit)? = null,
    onSuccessEffect: (@Composable () -> Unit)? = null,
) {
    DataStateHandler.Render(dataState, onLoading, onSuccess, onError)
    if (dataState == DataState.SUCCESS) onSuccessEffect?.invoke()
}

/** [DataStateHandler.handle] under the names the store locator's collectors use, the loading case as [onProgress]. */
fun DataState.handleState(
    onSuccess: (() -> Any?)? = null,
    onError: (() -> Any?)? = null,
    onProgress: (() -> Any?)? = null,
) = DataStateHandler.handle(this, onProgress, onSuccess, onError)
