/*
 * Holds a boolean flag together with a name; only the flag can be read back, since the name has no
 * getter here.
 */
package com.amap.api.cache;

public class NamedFlag {
    private boolean flag;
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return this.flag;
    }
}
