/*
 * Untyped lambda adapters. One turns preferred dates into pairs of raw and display text, two only
 * check the argument's type and return Unit, and one finds a serializer for a class.
 */
package app.intro

import app.checkout.CheckoutUiState
import app.collections.CollectionWrappers
import deliverydate.DeliveryDateViewModel
import app.support.AppConfig
import enrollment.model.PreferredDate
import app.support.DateTimeUtil
import app.support.SerializerLookup
import kotlin.reflect.KClass
import kotlinx.serialization.PolymorphicSerializer

internal class ModelMappingLambda(
    viewModel: DeliveryDateViewModel?,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val dates = p1 as List<PreferredDate>
        // Each parsedDate is read as yyyyMMdd and rewritten as "EEE, MMM d" in the en_US locale.
        return dates.map { date ->
            val result = DateTimeUtil.formatDateWithLocale(
                "yyyyMMdd",
                0,
                formatPattern = "EEE, MMM d",
                dateString = date.parsedDate,
                localeList = CollectionWrappers.listOf("en_US")
            )
            // The first element keeps the raw date string, and the second holds the display form.
            Pair(date.parsedDate, result)
        }
    }
}

internal class IgnoreCheckoutUiStateLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        // The cast fails fast on a wrong argument type; the value itself is not used.
        p1 as CheckoutUiState
        return Unit
    }
}

internal class IgnoreBooleanLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        p1 as Boolean
        return Unit
    }
}

internal class SerializerLookupLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Returns null only when no serializer is found and the class is not an interface.
        val kClass = p1 as KClass<Any>
        // Interfaces without a registered serializer are handled polymorphically
        return SerializerLookup.serializerOrNull(kClass)
            ?: if (AppConfig.isInterface(kClass)) PolymorphicSerializer(kClass) else null
    }
}
