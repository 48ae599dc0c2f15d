/*
 * Pairs a name with a list of image strings and gives the pair value semantics. Two instances are
 * equal when both the name and the list contents match, and hashCode and toString are built from
 * the same two fields.
 */
package com.jallero.new_.model;

import kotlin.jvm.internal.Intrinsics;

public final class ImageCategory {
    @org.jetbrains.annotations.NotNull()
    private final java.lang.String name;
    @org.jetbrains.annotations.NotNull()
    private final java.util.ArrayList<java.lang.String> images;

    public ImageCategory(@org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.NotNull()
    java.util.ArrayList<java.lang.String> images) {
        super();
        this.name = name;
        // The list is stored by reference, so later changes the caller makes to it show up here
        // and change the results of equals and hashCode.
        this.images = images;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getName() {
        return name;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<java.lang.String> getImages() {
        return images;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object o) {
        if (this != o) {
            if (o instanceof ImageCategory) {
                ImageCategory other = (ImageCategory) o;
                if (Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(images, other.images)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // The name hash is multiplied by 31 and the list hash is added, with null counting as 0.
        // For example, a name hash of 2 and a list hash of 5 give 2*31+5 = 67.
        int result = (name != null ? name.hashCode() : 0) * 31;
        return result + (images != null ? images.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "ImageCategory(name=" + name + ", images=" + images + ")";
    }
}
