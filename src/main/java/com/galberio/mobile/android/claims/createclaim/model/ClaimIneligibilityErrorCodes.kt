/*
 * Groups the string codes that say why a claim cannot be filed, as named compile-time constants
 * that callers can match against.
 */
package com.galberio.mobile.android.claims.createclaim.model

// Codes reported when a claim cannot be filed
object ClaimIneligibilityErrorCodes {
    const val CODE_002 = "002"
    const val CODE_003 = "003"
    const val CODE_004 = "004"
    /**
     * The _WWEF suffix gives a second code with the same number as its base code, and not every
     * base code has one.
     */
    const val CODE_004_WWEF = "004_WWEF"
    const val CODE_005 = "005"
    const val CODE_005_WWEF = "005_WWEF"
    const val CODE_006 = "006"
    const val CODE_007 = "007"
    const val CODE_007_WWEF = "007_WWEF"
    const val CODE_008 = "008"
    const val CODE_008_WWEF = "008_WWEF"
    const val CODE_009 = "009"
    const val CODE_009_WWEF = "009_WWEF"
    const val CODE_010 = "010"
    const val CODE_010_WWEF = "010_WWEF"
    const val CODE_011 = "011"
    const val CODE_012 = "012"
    const val CODE_012_WWEF = "012_WWEF"
    const val CODE_013 = "013"
    const val CODE_013_WWEF = "013_WWEF"
    const val CODE_015 = "015"
    const val CODE_015_WWEF = "015_WWEF"
    const val CODE_016 = "016"
    const val CODE_016_WWEF = "016_WWEF"
    const val CODE_017 = "017"
    const val CODE_018 = "018"
    const val CODE_019 = "019"
    const val CODE_020 = "020"
    const val CODE_022 = "022"
    const val CODE_022_WWEF = "022_WWEF"
    const val CODE_023 = "023"
    const val CODE_023_WWEF = "023_WWEF"
    const val CODE_024 = "024"
    const val CODE_024_WWEF = "024_WWEF"
    const val CODE_025 = "025"
    const val CODE_025_WWEF = "025_WWEF"
    const val CODE_026 = "026"
    /**
     * 026A is a letter-suffixed code that sits alongside both 026 and 026_WWEF.
     */
    const val CODE_026A = "026A"
    const val CODE_026_WWEF = "026_WWEF"
    const val CODE_027 = "027"
    const val CODE_028 = "028"
    const val CODE_029 = "029"
    const val CODE_030 = "030"
    const val CODE_031 = "031"
    const val CODE_031_WWEF = "031_WWEF"
    const val CODE_032 = "032"
    const val CODE_032_WWEF = "032_WWEF"
    const val CODE_033 = "033"
    const val CODE_033_WWEF = "033_WWEF"
    const val CODE_034 = "034"
    const val CODE_036 = "036"
    const val CODE_039 = "039"
    const val CODE_040 = "040"
    const val CODE_042 = "042"
    const val CODE_043 = "043"
    const val CODE_044 = "044"
    const val CODE_045 = "045"
    /**
     * From here on, codes take a hyphenated two-part form instead of three digits, so they cannot
     * be parsed as plain numbers.
     */
    const val CODE_4000_37 = "4000-37"
    const val CODE_4000_42 = "4000-42"
    const val CODE_422_41 = "422-41"
    const val CODE_422_42 = "422-42"
    const val CODE_422_43 = "422-43"
    const val CODE_422_44 = "422-44"
    const val CODE_422_45 = "422-45"
    const val CODE_422_46 = "422-46"
    const val CODE_422_47 = "422-47"
    /**
     * E024 starts with a letter and is a different string from 024.
     */
    const val CODE_E024 = "E024"
}
