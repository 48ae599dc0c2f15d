// Signature-only stand-in for a map-SDK internal name that the com.amap.api.cache files use but
// that exists nowhere; written from those calls (nothing runs them).
package com.amap.api.cache;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.View;

public class BaseGLSurfaceView extends View {
    public BaseGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setZOrderOnTop(boolean onTop) {
    }

    public void resumeRendering() {
    }

    public void setEGLConfigChooser(GLConfigChooser chooser) {
    }

    public void setEGLContextFactory(GLContextFactory factory) {
    }

    public void setConfigChooser(GLConfigChooser chooser) {
    }

    public void setContextFactory(GLContextFactory factory) {
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
    }

    public SurfaceHolder getHolder() {
        return null;
    }

    public void waitSurfaceDestroyed() {
    }

    public void onDetachedGLThread() {
    }

    public void queueEvent(Runnable r) {
    }

    public void requestRender() {
    }

    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }
}
