/*
 * Draws many copies of one textured quad in a single indexed OpenGL ES 2.0 draw call. The
 * constructor keeps a template vertex array, and prepare replicates it quadCount times into a
 * direct vertex buffer with a matching index buffer. draw then lazily uploads the bitmap texture,
 * resolves shader locations and moves both buffers into GPU buffer objects. It draws the first
 * display quads, each offset by its own entry in the points uniform array. release deletes the GL
 * objects and clears the flags and template. All GL calls need a current GL context on the calling
 * thread.
 */
package com.amap.api.cache;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.amap.api.maps.model.BitmapDescriptor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class TextureRenderer {
    /**
     * Number of quad copies built into the buffers. It is static, so every instance shares it, and
     * it drops to 1 when the shader lookup throws.
     */
    public static int quadCount = 200;
    private BitmapDescriptor bitmapDescriptor;
    private FloatBuffer vertexBuffer;
    private ShortBuffer indexBuffer;
    private GlShaderManager.ShaderLocations locations;
    private GlShaderManager shaderProgram;
    /**
     * Set once the CPU-side buffers are built; prepare checks it to avoid rebuilding, and
     * isDataReady reports it.
     */
    private boolean buffersReady = false;
    /**
     * Set after a bitmap upload succeeds, so draw uploads at most once until release.
     */
    private boolean textureLoaded = false;
    float[] vertices = null;
    private int textureId = 0;
    int vertexBufferId = 0;
    int indexBufferId = 0;

    public TextureRenderer(float[] vertices, MultiPointOverlayDelegate delegate) {
        this.vertices = vertices;
    }

    /**
     * Generates a texture name on first use and uploads the bitmap into it. A null bitmap or a
     * failed name generation leaves textureLoaded false, so draw tries again on the next frame.
     */
    private void uploadTexture(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        if (this.textureId == 0) {
            int[] id = new int[1];
            GLES20.glGenTextures(1, id, 0);
            this.textureId = id[0];
        }
        if (this.textureId == 0) {
            return;
        }
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, this.textureId);
        GLES20.glTexParameterf(3553, 10241, 9728.0f);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        if (this.textureId == 0) {
            return;
        }
        this.textureLoaded = true;
    }

    /**
     * Reads the GL error flag and turns any nonzero value into a logged RuntimeException that
     * names the operation.
     */
    public static synchronized void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != 0) {
            String msg = op + ": glError " + error;
            Log.e("amap", msg);
            throw new RuntimeException(msg);
        }
    }

    /**
     * Replicates the template once per quad and replaces every sixth float from index 3 with the
     * quad number k. That slot is the fourth position component, which lets the shader tell the
     * copies apart. For example, a 24-float template (four vertices of six floats) with quadCount
     * 200 yields 4800 floats, or 19200 bytes.
     */
    private void buildBuffers(float[] vertice) {
        if (vertice != null) {
            // The direct buffer is allocated once and reused; it uses native byte order so GL
            // reads the floats correctly.
            if (this.vertexBuffer == null) {
                ByteBuffer buffer = ByteBuffer.allocateDirect((quadCount * vertice.length) * 4);
                buffer.order(ByteOrder.nativeOrder());
                this.vertexBuffer = buffer.asFloatBuffer();
            }
            ((Buffer) this.vertexBuffer).clear();
            // every sixth float starting at index 3 carries the quad index
            for (int k = 0; k < quadCount; k++) {
                int i = 0;
                for (float t : vertice) {
                    if (i % 6 == 3) {
                        this.vertexBuffer.put((float) k);
                    } else {
                        this.vertexBuffer.put(t);
                    }
                    i++;
                }
            }
            ((Buffer) this.vertexBuffer).position(0);
            // The index buffer depends only on quadCount, so it is built once. Quad k uses
            // vertices 4k to 4k+3 as the triangles (4k, 4k+1, 4k+2) and (4k, 4k+2, 4k+3); for
            // example, quad 1 gives 4, 5, 6, 4, 6, 7.
            if (this.indexBuffer == null) {
                ByteBuffer indexByteBuffer = ByteBuffer.allocateDirect((quadCount * 6) * 2);
                indexByteBuffer.order(ByteOrder.nativeOrder());
                this.indexBuffer = indexByteBuffer.asShortBuffer();
                short[] index = new short[(quadCount * 6)];
                // two triangles per quad
                for (int i2 = 0; i2 < quadCount; i2++) {
                    index[(i2 * 6) + 0] = (short) ((i2 * 4) + 0);
                    index[(i2 * 6) + 1] = (short) ((i2 * 4) + 1);
                    index[(i2 * 6) + 2] = (short) ((i2 * 4) + 2);
                    index[(i2 * 6) + 3] = (short) ((i2 * 4) + 0);
                    index[(i2 * 6) + 4] = (short) ((i2 * 4) + 2);
                    index[(i2 * 6) + 5] = (short) ((i2 * 4) + 3);
                }
                // flip then sets the limit to the written length and the position to 0, ready for
                // upload.
                this.indexBuffer.put(index);
                ((Buffer) this.indexBuffer).flip();
            }
            this.buffersReady = true;
        }
    }

    /**
     * Does its work only while no buffer object exists, and prepare must have run first because
     * vertexBuffer is read here. It creates two GL buffers and copies the vertex data (limit times
     * 4 bytes) and the index data into them. After the error check it drops the CPU vertex buffer,
     * since later draws read from the GPU copy.
     */
    private void uploadBuffers() {
        if (this.vertexBufferId == 0) {
            int[] buffers = new int[2];
            GLES20.glGenBuffers(2, buffers, 0);
            this.vertexBufferId = buffers[0];
            this.indexBufferId = buffers[1];
            GLES20.glBindBuffer(34962, this.vertexBufferId);
            GLES20.glBufferData(34962, this.vertexBuffer.limit() * 4, this.vertexBuffer, 35044);
            GLES20.glBindBuffer(34963, this.indexBufferId);
            GLES20.glBufferData(34963, (quadCount * 6) * 2, this.indexBuffer, 35044);
            checkGlError("bindVbo");
            ((Buffer) this.vertexBuffer).clear();
            this.vertexBuffer = null;
        }
    }

    /**
     * Fetches the locations of shader 4 from the program. If that throws, quadCount is set to 1
     * and the fetch is repeated, and a second failure propagates to the caller.
     */
    private void loadLocations() {
        try {
            if (this.shaderProgram != null) {
                this.locations = (GlShaderManager.ShaderLocations) this.shaderProgram.getShader(4);
            }
        } catch (Throwable th) {
            quadCount = 1;
            if (this.shaderProgram != null) {
                this.locations = (GlShaderManager.ShaderLocations) this.shaderProgram.getShader(4);
            }
        }
    }

    /**
     * Builds the CPU buffers once per template; it does nothing after release, because release
     * nulls vertices.
     */
    public void prepare() {
        if (this.vertices != null && !this.buffersReady) {
            buildBuffers(this.vertices);
        }
    }

    public void setProgram(GlShaderManager program) {
        this.shaderProgram = program;
    }

    public void setBitmap(BitmapDescriptor descriptor) {
        this.bitmapDescriptor = descriptor;
    }

    /**
     * display is the number of quads to draw. It sets how many vec3 entries of points are uploaded
     * and draws 6 indices per quad, so it must not exceed quadCount, and points needs at least 3
     * times display floats. Nothing is drawn until a texture name exists.
     */
    public void draw(float[] matrix, float[] projection, float[] points, float red, float green, float blue, float alpha, int display) {
        if (!this.textureLoaded && this.bitmapDescriptor != null) {
            uploadTexture(this.bitmapDescriptor.getBitmap());
        }
        if (this.textureId != 0) {
            if (this.locations == null || this.locations.isInvalid()) {
                loadLocations();
            }
            uploadBuffers();
            GLES20.glUseProgram(this.locations.program);
            GLES20.glUniform4f(this.locations.colorHandle, red, green, blue, alpha);
            GLES20.glUniform3fv(this.locations.pointsHandle, display, points, 0);
            GLES20.glDisable(2929);
            GLES20.glEnable(3042);
            GLES20.glBlendFunc(770, 771);
            GLES20.glBlendColor(1.0f, 1.0f, 1.0f, 1.0f);
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, this.textureId);
            GLES20.glEnableVertexAttribArray(this.locations.positionHandle);
            GLES20.glBindBuffer(34962, this.vertexBufferId);
            // Each vertex is 24 bytes (six floats): four position floats at offset 0, including
            // the quad number at index 3, then two texture coordinates at byte offset 16.
            GLES20.glVertexAttribPointer(this.locations.positionHandle, 4, 5126, false, 24, 0);
            GLES20.glEnableVertexAttribArray(this.locations.texCoordHandle);
            GLES20.glVertexAttribPointer(this.locations.texCoordHandle, 2, 5126, false, 24, 16);
            GLES20.glUniformMatrix4fv(this.locations.matrixHandle, 1, false, matrix, 0);
            GLES20.glUniformMatrix4fv(this.locations.projectionHandle, 1, false, projection, 0);
            GLES20.glBindBuffer(34963, this.indexBufferId);
            GLES20.glDrawElements(4, 6 * display, 5123, 0);
            // The texture, array buffer, attribute arrays and program are unbound afterwards, so
            // this renderer's bindings do not carry into later GL drawing.
            GLES20.glBindTexture(3553, 0);
            GLES20.glBindBuffer(34962, 0);
            GLES20.glDisableVertexAttribArray(this.locations.positionHandle);
            GLES20.glDisableVertexAttribArray(this.locations.texCoordHandle);
            GLES20.glUseProgram(0);
        }
    }

    /**
     * Deletes the GL buffers and texture and resets the ids and flags. Because vertices is also
     * nulled and has no setter, this instance cannot rebuild its data afterwards.
     */
    public void release() {
        if (this.vertexBuffer != null) {
            ((Buffer) this.vertexBuffer).clear();
        }
        if (this.indexBuffer != null) {
            ((Buffer) this.indexBuffer).clear();
        }
        if (this.bitmapDescriptor != null) {
            this.bitmapDescriptor = null;
        }
        GLES20.glDeleteBuffers(2, new int[]{this.vertexBufferId, this.indexBufferId}, 0);
        if (this.textureId != 0) {
            GLES20.glDeleteTextures(1, new int[]{this.textureId}, 0);
            this.textureId = 0;
        }
        this.vertexBufferId = 0;
        this.indexBufferId = 0;
        this.vertices = null;
        this.buffersReady = false;
        this.textureLoaded = false;
        this.vertexBufferId = 0;
        this.indexBufferId = 0;
        this.shaderProgram = null;
    }

    public boolean isDataReady() {
        return this.buffersReady;
    }

    public boolean hasProgram() {
        return this.shaderProgram != null;
    }
}
