/*
 * Contract for objects that expose a title and a subtitle as strings.
 */
package com.amap.api.cache;

public interface Labeled {
    String getSubtitle();

    String getTitle();
}
