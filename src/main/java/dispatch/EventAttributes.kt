package dispatch

import attributes.Attribute
import attributes.AttributeEntry
import java.util.UUID

/**
 * The attributes every event gets first: a new event id.
 */
fun toEventAttributes(): List<Attribute> =
    listOf(Attribute { listOf(AttributeEntry("event.id", UUID.randomUUID().toString())) })
