/*
 * Pairs an integer code with an optional payload object, which is null unless given.
 */
package com.amap.api.cache;

public class ValueHolder {
    public int code;
    public Object data;

    public ValueHolder(int i) {
        this.code = i;
    }

    public ValueHolder(int i, Object obj) {
        this.code = i;
        this.data = obj;
    }
}
