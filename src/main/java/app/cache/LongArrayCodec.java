/*
 * Binds the shared codec holder to Long arrays and adds no behavior.
 */
package app.cache;

public final class LongArrayCodec extends BaseCodec<Long[]> {
	public LongArrayCodec(ValueWriter<Long[]> writer, StringParser<Long[]> parser) {
		super(writer, parser);
	}
}
