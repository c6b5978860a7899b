/*
 * Handles the billing service connection callback by turning the raw binder into the billing
 * service interface through reflection and storing it in AddressType2.billingService. When
 * CrashShield already flags BillingReflection, or the reflective call throws, null is stored
 * instead.
 */
package app.billing

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.core.SdkContext
import app.util.CrashShield

internal class BillingServiceConnection : ServiceConnection {

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context = SdkContext.getApplicationContext()
        // resolves the billing service interface from the bound binder through reflection
        var billingService: Any? = null
        if (!CrashShield.isObjectCrashing(BillingReflection::class.java)) {
            try {
                billingService = BillingReflection.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any?>(service)
                )
            } catch (e: Throwable) {
                CrashShield.handleThrowable(e, BillingReflection::class.java)
            }
        }
        // This line runs on every connect, so a failed reconnect overwrites an earlier interface
        // with null; disconnect leaves the stored value as is.
        AddressType2.billingService = billingService
    }

    override fun onServiceDisconnected(name: ComponentName) {}
}
