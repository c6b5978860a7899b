package com.lanvotro.instrument.internal;

import com.lanvotro.instrument.EventType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class EventFlags {

    /**
     * 1073741825 is 2^30 + 1; combineFlags strips this value once from any larger flag before
     * matching.
     */
    public static final EventParam ALL_FLAG = new EventParam(1073741825);
    public static final EventParam FLAG_256 = new EventParam(256);
    public static final EventParam FLAG_512 = new EventParam(512);
    public static final EventParam FLAG_1024 = new EventParam(1024);
    public static final EventParam FLAG_2048 = new EventParam(2048);
    public static final EventParam NONE = new EventParam(0);
    /**
     * NONE and UNSET hold the same value but are separate objects; hasNoNoneFlag compares by
     * reference, so only NONE itself counts.
     */
    public static final EventParam UNSET = new EventParam(0);

    private static List<EventParam> defaultFlags = new ArrayList<>();

    /**
     * Retrieve default flags
     *
     * @return the default flags
     */
    private static List<EventParam> getDefaultFlags() {
        // Built lazily on first use; Arrays.asList gives a fixed-size list, so it must not be
        // added to.
        if (defaultFlags == null || defaultFlags.isEmpty()) {
            defaultFlags = Arrays.asList(
                            EventType.Conversion,
                            EventType.Login,
                            EventType.EmailAddress,
                            EventType.FirstName,
                            EventType.LastName,
                            EventType.CartValue,
                            EventType.ABNSegment,
                            EventType.Encrypted,
                            EventType.UserIdentifier,
                            FLAG_512, FLAG_1024, FLAG_2048);
        }
        return defaultFlags;
    }


    /**
     * Combines the default flags contained in the provided flags into one bitmask
     *
     * @param flags
     * @return The filtered sum bitmask
     */
    public static int combineFlags(EventParam... flags) {
        // Sums only the default flags fully contained in each argument; bits outside the defaults
        // are dropped, so FLAG_256 contributes nothing.
        int result = 0;
        for (EventParam flag : flags) {
            if (flag != null) {
                int temp = flag.flag;
                // If flag is contained in ALL_FLAG, i.e. temp >= 1073741825, then remove ALL_FLAG value
                if (temp >= ALL_FLAG.flag) temp = temp - ALL_FLAG.flag;
                for (EventParam defaultFlag : getDefaultFlags()) {
                    // A flag of value 0 always matches, since 0 & anything is 0.
                    if (defaultFlag.flag == ( defaultFlag.flag & temp ) ) {
                        result = result | defaultFlag.flag;
                    }
                }
            }
        }
        return result;
    }


    /**
     * Is the mask exactly 1 or 64?
     *
     * @param flags mask of flags
     * @return boolean
     */
    public static boolean isSingleFlag(int flags) {
        // Exact comparison only; a mask with 1 and any other bit returns false.
        return (flags == 1 || flags == 64);
    }

    /**
     * Take the sum value and pull out the matching eventparams, and additional if exists
     *
     * @param flags    Bitmask of flags
     * @param required what flags needs to be included in events sent
     * @return Array of filtered flags
     */
    public static EventParam[] filterByMask(int flags, EventParam... required ) {
        // Collects each default flag whose bits are all set in the mask; required params are
        // appended without removing duplicates.
        ArrayList<EventParam> result = new ArrayList<>();
        for (EventParam defaultFlag : getDefaultFlags()) {
            if (defaultFlag != null) {
                int temp = defaultFlag.flag;
                if (temp == ( temp & flags ) ) {
                    result.add(defaultFlag);
                }
            }
        }
        if (required != null && required.length > 0)
            result.addAll(Arrays.asList(required));
        return result.toArray(new EventParam[result.size()]);
    }

    /**
     * Takes the supplied value and compares it with the flags to determine if it contains it
     *
     * @param flags which flags to filter by
     * @param values which flags you are looking for
     * @return true if flag is a match
     */
    public static boolean containsAnyFlag(int flags, EventParam... values) {
        // True when every bit of some value is in flags; a value of 0 always matches, and a null
        // array throws.
        for (EventParam v : values) {
            if (v != null) {
                if ((v.flag & flags) == v.flag) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks whether any of the given flags contains all bits of the value, returning on the first match
     *
     * @param value  The single value to search for
     * @param flags The flags to search through
     * @return true if found
     */
    public static boolean matchesAnyFlag(EventParam value, EventParam... flags) {
        if (value == null || flags == null) return false;
        for (EventParam flag : flags) {
            if (flag != null) {
                // Matches when a flag holds all bits of value; a value of 0 matches any non-null
                // flag.
                if (value.flag == (flag.flag & value.flag)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true for an empty array and throws on a null array.
     */
    public static boolean hasNoNoneFlag(EventParam[] flags) {
        for (EventParam flag : flags) {
            if (flag == EventFlags.NONE) {
                return false;
            }
        }
        return true;
    }

}
