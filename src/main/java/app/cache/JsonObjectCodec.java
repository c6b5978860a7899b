/*
 * Binds the shared codec holder to org.json JSONObject values and adds nothing else.
 */
package app.cache;

import org.json.JSONObject;

public final class JsonObjectCodec extends BaseCodec<JSONObject> {
	public JsonObjectCodec(ValueWriter<JSONObject> writer, StringParser<JSONObject> parser) {
		super(writer, parser);
	}
}
