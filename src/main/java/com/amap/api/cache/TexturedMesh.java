/*
 * Copies a flat list of x, y, z floats and a list of u, v floats into direct native-order float
 * buffers and draws them as textured triangles through a GLES20 shader program. The constructor
 * also measures the larger and smaller of the x and y spans. The rotation from setRotation and the
 * texture from setTextureId are read by draw, which rotates the caller's matrix, binds texture and
 * attributes, issues the draw and then turns depth testing and the attributes off again.
 */
package com.amap.api.cache;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

public class TexturedMesh {

    /**
     * Read as consecutive x, y, z triples; draw uses size / 3 as the vertex count.
     */
    List<Float> vertices = new ArrayList<Float>();
    List<Float> texCoords = new ArrayList<Float>();

    private float maxExtent = 0;
    private float minExtent = 0;

    private float rotationAngle;

    private FloatBuffer vertexBuffer;
    private FloatBuffer texCoordBuffer;

    private int textureId = 0;

    public TexturedMesh(List<Float> vertices, List<Float> texCoords) {
        this.vertices = vertices;
        this.texCoords = texCoords;
        if (vertexBuffer == null) {
            // Four bytes per float.
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(vertices.size() * 4);
            byteBuffer.order(ByteOrder.nativeOrder());
            vertexBuffer = byteBuffer.asFloatBuffer();
        }
        vertexBuffer.clear();

        // Max values start at 0 and min values at 1000000. For x values -5 and -2, maxX stays 0
        // and minX becomes -5, giving a span of 5.
        float maxX = 0, maxY = 0, maxZ = 0;
        float minX = 1000000, minY = 1000000;
        // cycles through the x, y and z component of each vertex
        int elementIndex = 1;

        // elementIndex cycles 1, 2, 3 to tell x, y and z apart; z only feeds maxZ, which the
        // extents do not use.
        for (int i = 1; i < vertices.size() + 1; i++) {

            Float vertex = vertices.get(i - 1);
            vertexBuffer.put(vertex);

            if (elementIndex == 1) {
                maxX = Math.max(vertex, maxX);
                minX = Math.min(vertex, minX);
            }
            if (elementIndex == 2) {
                maxY = Math.max(vertex, maxY);
                minY = Math.min(vertex, minY);
            }
            if (elementIndex == 3) {
                maxZ = Math.max(maxZ, vertex);
                elementIndex = 0;
            }
            elementIndex++;
        }

        float xs = Math.abs(maxX - minX);
        float ys = Math.abs(maxY - minY);

        // For x from 0 to 4 and y from 1 to 3, xs is 4 and ys is 2, so maxExtent is 4 and
        // minExtent is 2.
        maxExtent = (float) (xs > ys ? xs : ys);
        minExtent = (float) (xs > ys ? ys : xs);

        // Rewinds the buffer so GL reads it from the first float.
        vertexBuffer.position(0);

        if (texCoordBuffer == null) {
            ByteBuffer byteBuffer = ByteBuffer.allocateDirect(texCoords.size() * 4);
            byteBuffer.order(ByteOrder.nativeOrder());
            texCoordBuffer = byteBuffer.asFloatBuffer();
        }
        texCoordBuffer.clear();
        for (Float texCoord : texCoords) {
            texCoordBuffer.put(texCoord);
        }
        texCoordBuffer.position(0);
    }

    public float getMaxExtent() {
        return maxExtent;
    }

    public void setRotation(float heading) {
        // A heading of 30 is stored as -30 degrees, which draw applies about the z axis.
        this.rotationAngle = heading * -1;
    }

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }

    public void draw(GLShaders.ShaderHandles shaderHandles, float[] modelViewProjectionMatrix) {

        // rotateM changes the caller's array in place, so the caller sees the rotated matrix after
        // draw returns.
        Matrix.rotateM(modelViewProjectionMatrix, 0, rotationAngle, 0, 0, 1);

        GLES20.glUseProgram(shaderHandles.program);

        // The depth buffer is cleared on every draw, so this mesh is depth-tested only against
        // itself.
        GLES20.glClear(GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glDepthMask(true);
        GLES20.glEnable(GLES20.GL_BLEND);

        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glBlendColor(1.0f, 1.0f, 1.0f, 1.0f);

        //bind the texture
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureId);
        int coordsperVertex = 2;
        // Stride is in bytes: two floats of four bytes each.
        int stride = 2 * 4;
        GLES20.glEnableVertexAttribArray(shaderHandles.texCoordHandle);
        GLES20.glVertexAttribPointer(shaderHandles.texCoordHandle, coordsperVertex,
                GLES20.GL_FLOAT, false, stride, this.texCoordBuffer);

        coordsperVertex = 3;
        stride = 3 * 4;

        GLES20.glEnableVertexAttribArray(shaderHandles.positionHandle);
        GLES20.glVertexAttribPointer(shaderHandles.positionHandle, coordsperVertex,
                GLES20.GL_FLOAT, false, stride, this.vertexBuffer);

        GLES20.glUniformMatrix4fv(shaderHandles.mvpMatrixHandle, 1, false, modelViewProjectionMatrix, 0);

        // Integer division drops any trailing floats when the list size is not a multiple of
        // three.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, this.vertices.size() / 3);
        // 解绑定
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Blending, turned on above, is left enabled.
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);

        GLES20.glDisableVertexAttribArray(shaderHandles.positionHandle);
        GLES20.glDisableVertexAttribArray(shaderHandles.texCoordHandle);
        GLES20.glUseProgram(0);
    }

    /**
     * After the vertex list is cleared, draw computes a count of 0. Buffer.clear only resets
     * position and limit, so the texture coordinates stay in memory, and vertexBuffer is not
     * touched.
     */
    public void release() {
        this.vertices.clear();
        this.texCoordBuffer.clear();
    }

    public float getMinExtent() {
        return this.minExtent;
    }
}
