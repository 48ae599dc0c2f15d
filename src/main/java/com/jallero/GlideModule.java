package com.jallero;

public final class GlideModule extends com.bumptech.glide.int_.do__2 {
    @Override
    public boolean for__4() {
        // Unconditional; no setting or state is read.
        return true;
    }
}
