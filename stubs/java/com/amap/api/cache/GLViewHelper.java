// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

final class GLViewHelper {
    static void configureEgl(BaseGLSurfaceView view, int red, int green, int blue, int alpha, int depth, int stencil) {
    }
}
