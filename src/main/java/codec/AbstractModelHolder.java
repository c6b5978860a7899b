package codec;

/** Base of the model holders. */
public abstract class AbstractModelHolder {
}
