/*
 * Builds a square made of two triangles in direct buffers ready for a graphics API, along with an
 * RGBA colour and an optional alpha animation. The constructor copies the vertex and index arrays
 * into native-order buffers and rewinds them, so both buffers are ready to read from element 0.
 */
package com.amap.api.cache;

import com.autonavi.amap.mapcore.animation.GLAlphaAnimation;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class QuadOverlayRenderer {
    public FloatBuffer vertexBuffer;
    private float red = 0.0f;
    private float green = 0.0f;
    private float blue = 0.0f;
    private float alpha = 0.7f;
    /**
     * Twelve floats give four vertices of x, y, z at the corners (±1, ±1) with z = 1; indices
     * 0,1,3 and 0,3,2 split the square into two triangles.
     */
    float[] vertices = {-1.0f, -1.0f, 1.0f, 1.0f, -1.0f, 1.0f, -1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f};
    short[] indices = {0, 1, 3, 0, 3, 2};
    public ShortBuffer indexBuffer = ByteBuffer.allocateDirect(this.indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();
    private GLAlphaAnimation animation;

    /**
     * Scales 0–255 channel values to 0–1; for example, 255 gives 1.0 and 51 gives 0.2.
     */
    public void setColor(int i, int i2, int i3, int i4) {
        this.red = i / 255.0f;
        this.green = i2 / 255.0f;
        this.blue = i3 / 255.0f;
        this.alpha = i4 / 255.0f;
    }

    public void setAnimation(GLAlphaAnimation gLAlphaAnimation) {
        // An unfinished earlier animation is cancelled first; passing null only does that and
        // keeps the old reference.
        if (this.animation != null && !this.animation.hasEnded()) {
            this.animation.cancel();
        }
        if (gLAlphaAnimation == null) {
            return;
        }
        this.animation = gLAlphaAnimation;
        this.animation.start();
    }

    public QuadOverlayRenderer() {
        this.indexBuffer.put(this.indices);
        ((Buffer) this.indexBuffer).position(0);
        this.vertexBuffer = ByteBuffer.allocateDirect(this.vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer.put(this.vertices);
        ((Buffer) this.vertexBuffer).position(0);
    }
}
