/*
 * Holds a generated table of four attribute resource ids in a nested class.
 */
package com.amap.api.do_.do_;

public final class do__2 {

    public static final class do__3 {
        // Attribute resource ids
        public static final int[] do__5 = new int[]{2130771968,2130771969,2130771970,2130771971};
    }
}
