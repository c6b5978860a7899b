package codec;

/** Marks a holder of a model. */
public interface ModelHolder {
}
