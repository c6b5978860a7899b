/*
 * Loads a URL at a width and height into a LookupResult, or throws LoadException.
 */
package lookup;

import lookupresult.LookupResult;

import java.util.EnumMap;

public interface ResourceLoader {

    LookupResult load(String url, RequestOptions options, int width, int height, EnumMap params)
            throws LoadException;
}
