package app.bizevent;

/**
 * Decides which keys of a caller's event payload pass into a business event (see its config).
 */
public final class AttributeFilter {
    public static final String tag = "dtxBizEvents";

    public final AttributeFilterBuilder config;

    public AttributeFilter(AttributeFilterBuilder config) {
        this.config = config;
    }
}
