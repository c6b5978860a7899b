package app.preferences2

import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.FlowCollector

// emits a failure of the flow as an error resource
internal class ThrowableToErrorLambda<T> {

    suspend operator fun invoke(collector: FlowCollector<Resource<T>>, throwable: Throwable) {
        // Only the localized message is kept; the response code and stack trace are lost.
        collector.emit(Resource.Error(message = throwable.localizedMessage))
    }
}
