/*
 * Fixes the shared codec holder to Boolean values and adds no behavior.
 */
package app.cache;

public final class BooleanCodec extends BaseCodec<Boolean> {
	public BooleanCodec(ValueWriter<Boolean> writer, StringParser<Boolean> parser) {
		super(writer, parser);
	}
}
