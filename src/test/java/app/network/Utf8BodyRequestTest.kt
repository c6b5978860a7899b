package app.network

import com.android.volley.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class Utf8BodyRequestTest {
    @Test
    fun theDeviceDataIsPostedAsUtf8() {
        val request = Utf8BodyRequest("{\"name\":\"Zoë\"}", "http://localhost/collect", JsonResponseListener(), ErrorResponseListener())
        assertEquals(Request.Method.POST, request.method)
        assertArrayEquals("{\"name\":\"Zoë\"}".toByteArray(Charsets.UTF_8), request.getBody())
    }
}
