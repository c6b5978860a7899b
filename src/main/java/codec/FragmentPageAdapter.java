package codec;

/**
 * Builds a fresh MapEntry on every call, so two calls never return the same object.
 */
public final class FragmentPageAdapter extends HashIterator {
    public final AppComposeRoot source3;

    public FragmentPageAdapter(AppComposeRoot timeline) {
        super(timeline);
        this.source3 = timeline;
    }

    @Override
    public final Object valueAt(int i) {
        return new MapEntry(this.source3, i);
    }
}
