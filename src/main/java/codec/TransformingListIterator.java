/*
 * Adapts a list iterator so that each element passes through the converter of its SyleRixWrapper,
 * which is read from that wrapper on every call.
 */
package codec;

import java.util.ListIterator;

public final class TransformingListIterator extends MappingListIterator {
    public final SyleRixWrapper list;

    public TransformingListIterator(SyleRixWrapper syleRixWrapper, ListIterator listIterator) {
        super(listIterator);
        this.list = syleRixWrapper;
    }

    @Override
    public final Object transform(Object obj) {
        return this.list.converter.convert(obj);
    }
}
