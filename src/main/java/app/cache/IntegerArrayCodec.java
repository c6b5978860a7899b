/*
 * Binds the shared codec holder to Integer arrays and adds no behavior.
 */
package app.cache;

public final class IntegerArrayCodec extends BaseCodec<Integer[]> {
	public IntegerArrayCodec(ValueWriter<Integer[]> writer, StringParser<Integer[]> parser) {
		super(writer, parser);
	}
}
