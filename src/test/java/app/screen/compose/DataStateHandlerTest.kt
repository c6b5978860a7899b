package app.screen.compose

import app.nornelin.SuccessMapper
import app.presets.AddNorneLinResponseData
import auth.emitErrorOnFailure
import com.galberio.mobile.android.ship.presets.model.AddNorneLinResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DataStateHandlerTest {
    private fun run(state: DataState?): List<String> {
        val calls = mutableListOf<String>()
        DataStateHandler.handle(state, { calls += "loading" }, { calls += "success" }, { calls += "error" })
        return calls
    }

    @Test
    fun eachStateRunsOnlyItsOwnCallback() {
        assertEquals(listOf("loading"), run(DataState.LOADING))
        assertEquals(listOf("success"), run(DataState.SUCCESS))
        assertEquals(listOf("error"), run(DataState.ERROR))
        assertEquals(emptyList<String>(), run(DataState.INITIAL))
        assertEquals(emptyList<String>(), run(null))
    }

    @Test
    fun successMapperMarksTheHolderSucceededWithTheOtherResponsesCode() {
        val response = AddNorneLinResponse(statusMessage = "saved")
        val temp = Ref.ObjectRef<Any?>()
        val result = SuccessMapper(temp, Resource.Success(200, response), Resource.Success(201, null)).invoke()
        val holder = result.data as AddNorneLinResponseData
        assertTrue(result is Resource.Success)
        assertEquals(201, result.responseCode)
        assertSame(response, holder.data)
        assertEquals(DataState.SUCCESS, holder.dataState)
        assertSame(holder, temp.element)
    }

    @Test
    fun aFailingFlowEndsWithAnErrorCarryingCodeMinusOne() = runBlocking {
        val results = flow<Resource<Any?>> {
            emit(Resource.Loading())
            throw IllegalStateException("offline")
        }.catch { emitErrorOnFailure(it) }.toList()
        assertTrue(results[0] is Resource.Loading)
        val error = results[1] as Resource.Error
        assertEquals("-1", error.errorCode)
        assertNull(error.message)
    }
}
