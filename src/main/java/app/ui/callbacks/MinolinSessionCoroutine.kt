package app.ui.callbacks

import app.profile.session.StoreSessionErrorHandler
import app.profile.session.StoreSessionFlow
import com.galberio.mobile.android.ship.minolin.model.MINOLINSetSessionRequest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

suspend fun WelviNixSubmitter.minolinSessionCoroutine(request: MINOLINSetSessionRequest){
    // catch only handles upstream exceptions, so an exception thrown in MinolinSessionCollector is
    // not passed to StoreSessionErrorHandler.
    flow(StoreSessionFlow(sessionStore.tariff, request, null))
        .catch(StoreSessionErrorHandler(3, null))
        .collect(MinolinSessionCollector)
}
