/*
 * Emits Loading, then runs LastModifiedParser on the given dispatcher, and emits Success with its
 * epoch-millisecond result unless that result is still 0.
 */
package app.settings

import app.nav.Logger2
import app.support.getTruncatedClassName

import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.util.Resource

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

import kotlin.jvm.internal.Ref

class LastModifiedFetcher(private val scope: CoroutineDispatcher, private val country: Country, private val path: String) {
    suspend operator fun invoke(collector: FlowCollector<Resource<Long>>) {
        collector.emit(Resource.Loading())
        // The parser writes its result into this slot; 0 means no date was produced.
        val result = Ref.LongRef()

        try {
            // Only the parse moves to the dispatcher; emit stays in the collector's context, which
            // the flow builder requires.
            withContext(scope) {
                LastModifiedParser(country, path, result)()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Logger2.d(e.getTruncatedClassName(), e)
        }
        if (result.element != 0L) collector.emit(Resource.Success(data = result.element))
    }
}
