/*
 * Binds the shared codec holder to Integer values and adds no behavior.
 */
package app.cache;

public final class IntegerCodec extends BaseCodec<Integer> {
	public IntegerCodec(ValueWriter<Integer> writer, StringParser<Integer> parser) {
		super(writer, parser);
	}
}
