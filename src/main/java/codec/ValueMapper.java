/*
 * Extends BaseMapper with one method that maps an object to a List.
 */
package codec;

import java.util.List;

public interface ValueMapper extends BaseMapper {
    List mapValue(Object obj);
}
