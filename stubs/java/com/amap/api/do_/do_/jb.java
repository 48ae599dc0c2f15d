// Signature-only stand-in for an obfuscated SDK-internal name that the com.amap.api.do_.do_ files
// use but that exists nowhere in this form; written from those calls (nothing runs them).
package com.amap.api.do_.do_;

public class jb {
    public boolean catch__2;
    public int goto__3;
    public long this__3;
    public int for__4;
    public int int__4;
    public int case__3;
    public int char__3;

    public int do__5() {
        return 0;
    }

    public int if__4() {
        return 0;
    }

    public int for__4() {
        return 0;
    }

    public int int__4() {
        return 0;
    }

    public int new__4() {
        return 0;
    }
}
