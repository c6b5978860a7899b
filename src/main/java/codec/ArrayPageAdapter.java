package codec;

public final class ArrayPageAdapter extends HashIterator {
    public final AppComposeRoot source2;

    public ArrayPageAdapter(AppComposeRoot timeline) {
        super(timeline);
        this.source2 = timeline;
    }

    @Override
    public final Object valueAt(int i) {
        // Reads the shared sentinel; the value itself is not used.
        Object unused = AppComposeRoot.SENTINEL;
        // An index outside keyArray's bounds throws ArrayIndexOutOfBoundsException; nothing checks
        // range here.
        return this.source2.keyArray()[i];
    }
}
