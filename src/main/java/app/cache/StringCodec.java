/*
 * Binds the shared codec holder to String values and adds no behavior.
 */
package app.cache;

public final class StringCodec extends BaseCodec<String> {
	public StringCodec(ValueWriter<String> writer, StringParser<String> parser) {
		super(writer, parser);
	}
}
