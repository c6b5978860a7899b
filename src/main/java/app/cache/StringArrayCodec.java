/*
 * Binds the shared codec holder to String arrays and adds no behavior.
 */
package app.cache;

public final class StringArrayCodec extends BaseCodec<String[]> {
	public StringArrayCodec(ValueWriter<String[]> writer, StringParser<String[]> parser) {
		super(writer, parser);
	}
}
