/*
 * Binds the shared codec holder to org.json JSONArray values and adds nothing else.
 */
package app.cache;

import org.json.JSONArray;

public final class JsonArrayCodec extends BaseCodec<JSONArray> {
	public JsonArrayCodec(ValueWriter<JSONArray> writer, StringParser<JSONArray> parser) {
		super(writer, parser);
	}
}
