package app.cache;

import app.cache.ValueWriter;

/**
 * The project's Boolean writer that TypeCodecs pairs with SelriRelMapper (the build tools had placed it in com.facebook.soloader, which has no such class):
 * true is stored as "1" and false as "0", the integers that the parser reads back as "> 0".
 */
public final class BooleanValueWriter implements ValueWriter<Boolean> {
	@Override
	public String serialize(Boolean value) {
		return value ? "1" : "0";
	}
}
