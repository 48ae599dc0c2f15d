/*
 * Hosts the map's OpenGL rendering and forwards touch and window lifecycle events to a map
 * delegate and a GLMapRender. The constructor creates a MapDelegateImpl that answers every touch
 * event, and setRenderer keeps the renderer so later callbacks can reach it. Detaching is
 * deferred: onDetachedFromWindow does nothing, and onDetachedGLThread first waits for the surface
 * to be destroyed on the GL thread, then tells the renderer and finally runs the base detach.
 * Visibility changes pause or resume the renderer.
 */
package com.amap.api.cache;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.autonavi.base.ae.gmap.GLMapRender;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.autonavi.base.amap.api.mapcore.IGLSurfaceView;

public class MapGLSurfaceView extends BaseGLSurfaceView implements
    IGLSurfaceView {
    private IAMapDelegate mapDelegate = null;

    private GLMapRender renderer = null;
    protected boolean rendering = false;

    public MapGLSurfaceView(Context context) {
        this(context, null);
    }

    public MapGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GLViewHelper.configureEgl(this, 5, 6, 5, 0, 16, 8);
        mapDelegate = new MapDelegateImpl(this, context, attrs);
    }

    public IAMapDelegate getMapDelegate() {
        return mapDelegate;
    }

    @Override
    public void setZOrderOnTop(boolean onTop) {
    }

    @Override
    public void resumeRendering() {
        super.resumeRendering();
    }

    @Override
    public void setEGLConfigChooser(GLConfigChooser configChooser) {
        super.setConfigChooser(configChooser);
    }

    @Override
    public void setEGLContextFactory(GLContextFactory eglContextFactory) {
        super.setContextFactory(eglContextFactory);
    }

    @Override
    public void setRenderer(GLSurfaceView.Renderer renderer) {
        // The cast requires every renderer passed here to be a GLMapRender, or a
        // ClassCastException is thrown before the base class ever sees it.
        this.renderer = (GLMapRender) renderer;
        super.setRenderer(renderer);
    }

    @Override
    public SurfaceHolder getHolder() {
        return null;
    }

    @Override
    public void waitSurfaceDestroyed() {
        // The destroy call is queued only when the renderer's flag says the surface still exists,
        // so a repeat call skips straight to the base wait.
        if (!renderer.mSurfacedestoryed) {
            this.queueEvent(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (renderer != null) {
                            renderer.onSurfaceDestory();
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

            });
            // wait at most 20 x 50 ms for the GL thread to destroy the surface
            int index = 0;
            // Polling stops after 20 sleeps of 50 ms, so the caller blocks for about one second at
            // most; the base wait runs afterwards even if the flag never turned true.
            while (!renderer.mSurfacedestoryed && index < 20) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                }
                index++;
            }
        }
        super.waitSurfaceDestroyed();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            if (renderer != null) {
                renderer.onAttachedToWindow();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Rendering resumes only after the renderer has been told about the attach.
        resumeRendering();
    }

    @Override
    protected void onDetachedFromWindow() {
        // detaching is done in onDetachedGLThread
    }

    @Override
    public void onDetachedGLThread() {
        // The surface must be gone before the renderer hears of the detach, and the base detach
        // runs last.
        waitSurfaceDestroyed();
        try {
            if (renderer != null) {
                renderer.onDetachedFromWindow();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // A frame is requested and the calling thread sleeps 100 ms before the base class handles
        // destruction of the texture.
        requestRender();
        try {
            Thread.sleep(100);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return super.onSurfaceTextureDestroyed(surface);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base view sees the event first, but its result is ignored; the delegate's answer is
        // returned, or false if it throws.
        super.onTouchEvent(event);
        try {
            return mapDelegate.onTouchEvent(event);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        try {
            switch (visibility) {
                case View.VISIBLE:
                    if (renderer != null) {
                        renderer.renderResume();
                    }
                    break;
                case View.INVISIBLE:
                case View.GONE:
                    if (renderer != null) {
                        renderer.renderPause();
                        // The rendering flag is cleared only when a renderer exists, yet a render
                        // is requested in either case.
                        this.rendering = false;
                    }
                    this.requestRender();
                    break;
                default:
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
