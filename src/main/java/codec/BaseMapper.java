package codec;

/** Marks the mappers of this package. */
public interface BaseMapper {
}
