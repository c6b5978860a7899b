package instore.model

/** What an in-store activity's shipment was: a shipment sent from the store, a drop-off, or anything else. */
enum class ShipmentType { SHIPMENT, DROP_OFF, ELSE }
