package app.claims.repository

import android.net.Uri
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider

/** Writes a [Uri] as its string form, a null one as JSON null. */
object UriSerializer : JsonSerializer<Uri?>() {
    override fun serialize(value: Uri?, gen: JsonGenerator, serializers: SerializerProvider) {
        if (value == null) gen.writeNull() else gen.writeString(value.toString())
    }
}

/** Reads a [Uri] back from its string form; a missing or blank one gives null. */
object UriDeserializer : JsonDeserializer<Uri?>() {
    override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Uri? =
        p.valueAsString?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) }
}
