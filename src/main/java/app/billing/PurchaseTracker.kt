/*
 * Hooks purchase logging into DataSink when the billing client library is present, and flushes
 * cached purchase events. initialize makes sure DataSink is initialized once, under a lock on
 * DataSink, then registers one provider that CardPaymentScreen chooses. flushCache hands the event
 * map and pending events to CardPaymentScreen.sendPending, then empties the map. Each step is
 * wrapped by CrashShield, so a failure is recorded against the class and later calls return early.
 */
package app.billing

import android.content.Context
import app.util.CrashShield
import kotlin.jvm.JvmStatic

/**
 * Purchase tracker for tracking app purchase.
 */
@Suppress("unused")
object PurchaseTracker {

    /**
     * Starts purchase logging when the billing library is available.
     *
     * @param context Context
     */
    @JvmStatic
    fun initialize(context: Context) {
        if (CrashShield.isObjectCrashing(PurchaseTracker::class.java)) return

        try {
            // Without the Purchase class, the method returns before touching DataSink at all.
            if (ClassFinder.find("com.android.billingclient.api.Purchase") == null) {
                return
            }

            // Holding the DataSink lock makes check-then-initialize run once even when several
            // threads call initialize.
            val dataSink = synchronized(DataSink) {
                val initialized = if (!CrashShield.isObjectCrashing(DataSink::class.java)) {
                    try {
                        DataSink.initialized
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, DataSink::class.java)
                        null
                    }
                } else {
                    null
                }
                // If CrashShield blocks DataSink or reading the flag throws, initialized is null
                // and !! throws; the outer catch reports that against PurchaseTracker.
                if (initialized!!.get()) {
                    DataSink.instance
                } else {
                    DataSink.initialize(context)
                    val initializedFlag = if (!CrashShield.isObjectCrashing(DataSink::class.java)) {
                        try {
                            DataSink.initialized
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(e, DataSink::class.java)
                            null
                        }
                    } else {
                        null
                    }
                    // The flag is set only after DataSink.initialize returns, so later calls take
                    // the first branch and just read the instance.
                    initializedFlag!!.set(true)
                    DataSink.instance
                }
            }

            // A provider is added only when an instance exists and readyFlag is true; otherwise
            // nothing is registered.
            if (dataSink != null && DataSink.readyFlag().get()) {
                if (CardPaymentScreen.useIndexedProvider()) {
                    dataSink.addIndexedProvider(ClaimUrlWithIndexProvider())
                } else {
                    dataSink.addProvider(DataStoreManager())
                }
            }
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, PurchaseTracker::class.java)
        }
    }

    /**
     * Sends the cached purchase events and clears the cache.
     */
    fun flushCache() {
        if (CrashShield.isObjectCrashing(this)) return

        try {
            val eventMap = DataSink.eventMap()
            val pendingEvents = if (!CrashShield.isObjectCrashing(DataSink::class.java)) {
                try {
                    DataSink.pendingEvents
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(e, DataSink::class.java)
                    null
                }
            } else {
                null
            }
            CardPaymentScreen.sendPending(
                eventMap,
                pendingEvents
            )
            // The clear comes after sendPending, so if sending throws, the catch skips it and the
            // events stay cached.
            DataSink.eventMap().clear()
        } catch (t: Throwable) {
            CrashShield.handleThrowable(t, this)
        }
    }
}
