/*
 * App-level Glide module that keeps parsing of manifest-declared Glide modules on.
 */
package com.jallero;

public final class GlideModule extends com.bumptech.glide.module.AppGlideModule {
    @Override
    public boolean isManifestParsingEnabled() {
        return true;
    }
}
