package app.bizevent;

/**
 * Settings of an AttributeFilter: the pattern of the "dt." keys a caller may set.
 */
public final class AttributeFilterBuilder {
    public Object pattern;
}
