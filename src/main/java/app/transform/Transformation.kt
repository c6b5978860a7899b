package app.transform

/**
 * A transformation. Transformations are explicitly compared using their [cacheKey]s.
 */
public abstract class Transformation {

    /** A key that uniquely identifies this transformation's parameters. */
    public abstract val cacheKey: String

    /** Apply the transformation. */
    public abstract fun transform(): Any

    public final override fun equals(other: Any?): Boolean {
        // Equality depends only on cacheKey, even across different subclasses; hashCode uses the
        // same key, so equal instances hash alike.
        return this === other || other is Transformation && cacheKey == other.cacheKey
    }

    public final override fun hashCode(): Int {
        return cacheKey.hashCode()
    }

    public final override fun toString(): String {
        return "Transformation(cacheKey=$cacheKey)"
    }
}
