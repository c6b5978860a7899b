package com.zalviria.sdk

import android.app.Application
import android.graphics.Color
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The study's resource configuration, as the server sends it, read into the model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceModelTest {
    private companion object {
        // A 4 x 4 red PNG.
        const val RED_PNG = "iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg=="
    }

    private fun config() = JSONObject().apply {
        put("bgcolor_give_up", "rgb(203,51,0)")
        put("bgcolor_success", "#17b394")
        put("color_skin", "rgb(0, 65, 98)")
        put("color_give_up", "rgb(255,255,255)")
        put("color_success", "rgb(255,255,255)")
        put("color_desc", "rgba(68,68,68,0.5)")
        for (key in listOf("lang", "txt_give_up", "txt_success", "html", "txt_ok", "txt_pnm", "pf", "txt_c_m",
            "txt_c_o", "txt_c_c", "url_q", "url_ui", "url_i", "url_r", "url_pp", "url_te", "txt_tt_title",
            "txt_tt_bl1", "txt_tt_bl2")) put(key, key)
        put("iq", 1)
        put("fq", 1)
        put("v", JSONObject())
        // The built-in arrow image does not decode, so the configuration brings its own.
        put("img_arrow", "image/png;base64,$RED_PNG")
    }

    @Test
    fun colorsAndDefaultImagesAreRead() {
        val model = ResourceModel()
        model.loadFromJson(config())

        assertEquals(Color.rgb(203, 51, 0), model.giveUpBgColor)
        assertEquals(Color.rgb(0x17, 0xb3, 0x94), model.successBgColor)
        assertEquals(Color.rgb(0, 65, 98), model.skinColor)
        assertEquals(Color.argb(128, 68, 68, 68), model.descColor)
        assertEquals(Color.WHITE, model.descBgColor)
        assertNotNull(model.arrowBitmap)
        assertNotNull(model.flippedArrowBitmap)
        assertNotNull(model.minusBitmap)
    }

    @Test
    fun checkStyleColorsAreRead() {
        val model = ResourceModel()
        model.loadFromJson(config().put("check", JSONObject().put("style", JSONObject().put("color_tit", "#ff0000"))))

        assertEquals(Color.RED, model.checkTitleColor)
    }

    @Test
    fun uploadBarKeysMissingFromTheUploadConfigTakeTheirDefaults() {
        val resourceManager = ResourceManager()
        resourceManager.resources.loadFromJson(config().put("upload", JSONObject().put("txt_uh", "Uploading")))
        val filler = UploadBarTextFiller()
        filler.resourcesManager = resourceManager
        filler.appContext = RuntimeEnvironment.getApplication()
        val model = UploadBarModel()
        filler.fillModel(model)

        assertEquals("Uploading", model.uploadingHeader)
        assertEquals("Retry", model.errorPrimaryButton)
        assertEquals(Color.rgb(0, 121, 229), model.uploadingColor)
    }
}
