/*
 * Adapts a list iterator so that each element passes through the owning ConvertingList's
 * converter, which is read from the list on every call.
 */
package codec;

import java.util.ListIterator;

public final class ConvertingListIterator extends MappingListIterator {
    public final ConvertingList list;

    public ConvertingListIterator(ConvertingList convertingList, ListIterator listIterator) {
        super(listIterator);
        this.list = convertingList;
    }

    @Override
    public final Object transform(Object obj) {
        return this.list.converter.convert(obj);
    }
}
