/*
 * Runs one of three actions chosen by kind, with captured and qargument cast to whatever that kind
 * expects. Kind 0 is built by ResourceCollector; it turns a Google Pay loading result into
 * published config state and decodes the embedded wallet configuration. Kind 1 launches
 * StateUpdateCoroutine for a sheet state and returns the Job. Any other kind moves a pager back
 * one page when it can, and returns whether it could.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.animateToPreviousPage
import androidx.compose.material3.SheetState
import logging.ErrorLogger
import app.payment.gpay.GooglePayConfigState
import app.payment.gpay.GooglePayLoadingState
import app.ui.screens.StateUpdateCoroutine
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.galberio.mobile.android.payment.gpay.model.EWalletConfigResponse
import com.galberio.mobile.android.util.Resource
import java.util.Base64
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfigLoadAction(private val kind: Int, private val captured: Any?,
    private val qargument: Any?) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val b = captured as WelviNixSubmitter
                val c = qargument as Resource<*>
                val a = GooglePayConfigState()
                a.gPayConfig = (c.data as GooglePayLoadingState).config
                a.updateDataState((c.data as GooglePayLoadingState).dataState)
                val u0 = b.googlePayConfigState
                val l1 = b.googlePayLoadingState
                // The new googlePayConfigState value is copied from googlePayLoadingState's
                // current value, with only its data replaced.
                u0.value = l1.value.copy(data = a)
                val config = u0.value.data.gPayConfig
                // With no config, neither gPayConfigState nor ewalletConfigState is touched.
                if (config != null) {
                    b.gPayConfigState.value = config
                    val configFile = config.configFile
                    val objectMapper: ObjectMapper = jacksonObjectMapper()
                    // configFile is Base64 text holding UTF-8 JSON. Bad Base64 or bad JSON is
                    // logged and leaves ewalletConfigState as it was, although gPayConfigState has
                    // already been updated.
                    try {
                        val decoded = Base64.getDecoder().decode(configFile)
                        val response = objectMapper.readValue<EWalletConfigResponse>(String(decoded, Charsets.UTF_8))
                        b.ewalletConfigState.value = response
                    } catch (e: Exception) {
                        ErrorLogger.log(e)
                    }
                }
                return Unit
            }
            1 -> {
                val b = captured as CoroutineScope
                val c = qargument as SheetState
                return b.launch(block = StateUpdateCoroutine(c))
            }
            else -> {
                val b = captured as PagerState
                val c = qargument as CoroutineScope
                val canScroll = b.canScrollBackward
                // On the first page canScrollBackward is false, so nothing is launched and false
                // is returned.
                if (canScroll) {
                    c.launch { b.animateToPreviousPage() }
                }
                return canScroll
            }
        }
    }
}
