/*
 * Supplies the account, shipment, payment and tracking API wrappers.
 */
package app.api

interface ApiServiceFactory {
    fun accountApi(): AccountApi
    fun shipmentApi(): ShipmentApi
    fun paymentApi(): PaymentApi
    fun trackingApi(): TrackingApi
}
