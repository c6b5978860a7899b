package com.facebook.soloader;

import app.cache.ValueWriter;

/**
 * The project's Boolean writer that TypeCodecs pairs with SelriRelMapper (no soloader class):
 * true is stored as "1" and false as "0", the integers that the parser reads back as "> 0".
 */
public final class t_2 implements ValueWriter<Boolean> {
	@Override
	public String serialize(Boolean value) {
		return value ? "1" : "0";
	}
}
