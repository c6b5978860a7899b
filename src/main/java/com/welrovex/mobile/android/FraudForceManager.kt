package com.welrovex.mobile.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.welrovex.mobile.android.collection.DetailsCollector
import com.welrovex.mobile.android.encoding.PayloadCodec
import com.welrovex.mobile.android.location.BackgroundTaskRunner

/**
 * Collects the device details and hands them out as an encoded blackbox string, which the app
 * passes to the fraud-scoring server with its requests.
 */
object FraudForceManager {
    private var collector: DetailsCollector? = null

    /** Starts a fresh collection: the device details now, and the background ones when ready. */
    @JvmStatic
    fun refresh(context: Context) {
        val appContext = context.applicationContext ?: context
        val current = collector ?: DetailsCollector(appContext, Handler(Looper.getMainLooper()), BackgroundTaskRunner())
            .also { collector = it }
        current.details.clear()
        current.collectDetails(appContext, current.collectors + current.asyncCollectors)
    }

    /** The collected details, with what the background sources found since, serialized and encoded. */
    @JvmStatic
    fun getBlackbox(context: Context): String {
        val current = collector
        if (current == null || current.details.isEmpty()) {
            refresh(context)
        } else {
            current.collectDetails(context.applicationContext ?: context, current.asyncCollectors)
        }
        return PayloadCodec.compress(PayloadCodec.serializeMap(collector!!.details))
    }
}
