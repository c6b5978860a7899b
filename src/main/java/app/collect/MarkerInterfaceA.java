package app.collect;

/** Marker interface. */
public interface MarkerInterfaceA {}
