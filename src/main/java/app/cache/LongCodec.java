/*
 * Binds the shared codec holder to Long values and adds no behavior.
 */
package app.cache;

public final class LongCodec extends BaseCodec<Long> {
	public LongCodec(ValueWriter<Long> writer, StringParser<Long> parser) {
		super(writer, parser);
	}
}
