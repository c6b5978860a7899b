package codec;

public final class ArrayCountAdapter extends HashIterator {
    public final AppComposeRoot source4;

    public ArrayCountAdapter(AppComposeRoot timeline) {
        super(timeline);
        this.source4 = timeline;
    }

    @Override
    public final Object valueAt(int i) {
        // Reads the shared sentinel; the value itself is not used.
        Object unused = AppComposeRoot.SENTINEL;
        // An index outside valueArray's bounds throws ArrayIndexOutOfBoundsException; nothing
        // checks range here.
        return this.source4.valueArray()[i];
    }
}
