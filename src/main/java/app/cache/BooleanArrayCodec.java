/*
 * Fixes the shared codec holder to Boolean arrays and adds no behavior.
 */
package app.cache;

public final class BooleanArrayCodec extends BaseCodec<Boolean[]> {
	public BooleanArrayCodec(ValueWriter<Boolean[]> writer, StringParser<Boolean[]> parser) {
		super(writer, parser);
	}
}
