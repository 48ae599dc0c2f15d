// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

public class GlShaderManager {
    public Object getShader(int index) {
        return null;
    }

    public static class ShaderLocations {
        public int program;
        public int positionHandle;
        public int texCoordHandle;
        public int colorHandle;
        public int pointsHandle;
        public int matrixHandle;
        public int projectionHandle;

        public boolean isInvalid() {
            return true;
        }
    }
}
