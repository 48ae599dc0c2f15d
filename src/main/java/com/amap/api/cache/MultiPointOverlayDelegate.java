/*
 * Draws a large set of map points with one shared icon and hit-tests taps against them. addItems
 * projects each item's latitude and longitude to map coordinates, replaces the item list and
 * rebuilds a QuadTreeNode grid over the items' extent. Each render call queues unprepared
 * TextureRenderer batches on a background executor. It refreshes the visible list drawnItems from
 * the grid when the view has changed or the list is empty, then feeds point offsets to the first
 * batch in fixed-size groups. onClick searches drawnItems using the icon box that render last
 * computed, and remove stops the executor, releases the batches and drops the items and grid.
 */
package com.amap.api.cache;

import android.graphics.Rect;
import android.opengl.Matrix;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.MapProjection;
import com.autonavi.base.amap.mapcore.MapConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MultiPointOverlayDelegate implements MultiPointRenderer {
    /**
     * Shared by all instances; getId appends its incremented value, so successive ids end in 1, 2,
     * 3 and so on.
     */
    private static int idCounter = 0;
    List<MultiPointItem> items = null;
    BitmapDescriptor defaultIcon = BitmapDescriptorFactory.defaultMarker();
    BitmapDescriptor icon = null;
    float pixelUnitLength = 0;
    float markerWidth = 0;
    float markerHeight = 0;
    float anchorU = 0.5f;
    float anchorV = 0.5f;
    IPoint screenOrigin;
    MultiPointOverlayManager listener;
    /**
     * Spatial index over the items, rebuilt by addItems and cleared by remove; render draws
     * nothing and onClick returns null while it is null.
     */
    QuadTreeNode pointGrid = null;
    Bounds bounds = null;
    /**
     * Icon box held as offsets from an item's map point, written by updateBounds and read by
     * onClick.
     */
    Bounds iconBounds = new Bounds(0, 1, 0, 1);
    /**
     * Items found visible by the last grid query; the list object is also the lock that render,
     * onClick, addItems and remove take around it.
     */
    List<MultiPointItem> drawnItems = new ArrayList();
    private String id;
    /**
     * Template quad with six floats per corner, of which the first two are x and y around the
     * center; buildAnchoredQuad shifts only those two.
     */
    private float[] quadVertices = new float[]{
    -0.5f, -0.5f, 0.0f, 0.0f, 0.0f, 0.0f,
    -0.5f, 0.5f, 0.0f, 0.0f, 0.0f, 1.0f,
    0.5f, 0.5f, 0.0f, 0.0f, 1.0f, 1.0f,
    0.5f, -0.5f, 0.0f, 0.0f, 1.0f, 0.0f
    };
    private boolean visible = true;
    List<TextureRenderer> batches = new ArrayList();
    private ExecutorService executor = null;
    /**
     * Keys of batches already handed to the executor; synchronized because worker threads remove
     * keys while render adds them.
     */
    private List<String> pendingKeys = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Holds up to TextureRenderer.quadCount points as x, y, z triples, refilled between draw calls
     * in render.
     */
    private float[] pointVertices = null;
    /**
     * Scratch matrix and vectors reused by updateBounds, so it allocates none of them per call.
     */
    float[] transformMatrix = new float[16];
    float[] inputVec = new float[4];
    float[] outputVec = new float[4];
    Rect screenRect = new Rect();
    /**
     * Tap square reused by onClick; itemBounds likewise holds each candidate's icon box.
     */
    Bounds hitArea = null;
    Bounds itemBounds = null;
    int frameCount = 0;
    int dirtyCount = 0;
    float[] scratchVertices = new float[12];
    String vertexShaderSource = "precision highp float;\nattribute vec3 aVertex;//顶点数组,三维坐标\nuniform mat4 aMVPMatrix;//mvp矩阵\nvoid main(){\n  gl_Position = aMVPMatrix * vec4(aVertex, 1.0);\n}";
    String fragmentShaderSource = "//有颜色 没有纹理\nprecision highp float;\nvoid main(){\n  gl_FragColor = vec4(0,0,1,1.0);\n}";
    int selectedIndex = -1;

    /**
     * applyOptions must run before buildAnchoredQuad, since the quad is shifted by the anchor that
     * the options set. The batch created here is the one render draws with, at index 0.
     */
    public MultiPointOverlayDelegate(MultiPointOverlayOptions options, MultiPointOverlayManager listener) {
        this.pointVertices = new float[TextureRenderer.quadCount * 3];
        this.listener = listener;
        this.applyOptions(options);
        float[] originalVertices = this.buildAnchoredQuad();
        TextureRenderer batch = new TextureRenderer(originalVertices, this);
        batch.setProgram(listener.getGlShaderManager());
        batch.setBitmap(this.icon);
        this.batches.add(batch);
    }

    /**
     * For example, the first call with "MultiPointOverlay" gives "MultiPointOverlay1" and the next
     * gives "MultiPointOverlay2".
     */
    private static String withUniqueSuffix(String baseId) {
        ++idCounter;
        return baseId + idCounter;
    }

    /**
     * Computes the axis-aligned box that the icon covers once rotated, measured from its anchor
     * point, and stores it in iconBounds. Each of the four corners is rotated by the negated angle
     * about the z axis and added to centerPos with y flipped, and the rectangle grows until it
     * holds all four. Example: width and height 64, anchor 0.5 and rotation 0 put the corners at
     * plus or minus 32, so iconBounds spans -32 to 32 on both axes relative to centerPos.
     */
    private void updateBounds(float width, float height, float rotation, float shear) {
        if (this.iconBounds == null) {
            this.iconBounds = new Bounds(0, 1, 0, 1);
        }

        this.screenRect.set(0, 0, 0, 0);
        IPoint centerPos = new IPoint();
        float pivotU = this.anchorU;
        float pivotV = this.anchorV;
        Matrix.setIdentityM(this.transformMatrix, 0);
        Matrix.rotateM(this.transformMatrix, 0, -rotation, 0.0f, 0.0f, 1.0f);
        float[] outVec = this.outputVec;
        this.outputVec[3] = 0.0f;
        outVec[2] = 0.0f;
        outVec[1] = 0.0f;
        outVec[0] = 0.0f;
        float[] inVec = this.inputVec;
        float leftX = -width * pivotU;
        inVec[0] = leftX;
        float topY = height * pivotV;
        inVec[1] = topY;
        inVec[2] = 0.0f;
        inVec[3] = 1.0f;
        Matrix.multiplyMV(this.outputVec, 0, this.transformMatrix, 0, inVec, 0);
        // The first corner seeds the rectangle and union widens it for the other three; y is
        // subtracted so a corner above the anchor gets a smaller rectangle y.
        this.screenRect.set((int)(centerPos.x + this.outputVec[0]), (int)(centerPos.y - this.outputVec[1]), (int)(centerPos.x + this.outputVec[0]), (int)(centerPos.y - this.outputVec[1]));
        inVec = this.inputVec;
        float bgRight = width * (1.0f - pivotU);
        inVec[0] = bgRight;
        inVec[1] = topY;
        inVec[2] = 0.0f;
        inVec[3] = 1.0f;
        Matrix.multiplyMV(this.outputVec, 0, this.transformMatrix, 0, inVec, 0);
        this.screenRect.union((int)(centerPos.x + this.outputVec[0]), (int)(centerPos.y - this.outputVec[1]));
        inVec = this.inputVec;
        inVec[0] = bgRight;
        float bottomY = -height * (1.0f - pivotV);
        inVec[1] = bottomY;
        inVec[2] = 0.0f;
        inVec[3] = 1.0f;
        Matrix.multiplyMV(this.outputVec, 0, this.transformMatrix, 0, inVec, 0);
        this.screenRect.union((int)(centerPos.x + this.outputVec[0]), (int)(centerPos.y - this.outputVec[1]));
        inVec = this.inputVec;
        inVec[0] = leftX;
        inVec[1] = bottomY;
        inVec[2] = 0.0f;
        inVec[3] = 1.0f;
        Matrix.multiplyMV(this.outputVec, 0, this.transformMatrix, 0, inVec, 0);
        this.screenRect.union((int)(centerPos.x + this.outputVec[0]), (int)(centerPos.y - this.outputVec[1]));
        this.iconBounds.set(this.screenRect.left, this.screenRect.right, this.screenRect.top, this.screenRect.bottom);
    }

    /**
     * Falls back to the default marker when the option icon is null, has no bitmap, or has a
     * recycled bitmap. Null options change nothing, so the anchors stay at 0.5.
     */
    private void applyOptions(MultiPointOverlayOptions opts) {
        if (opts != null) {
            this.icon = opts.getIcon() != null && opts.getIcon().getBitmap() != null && !opts.getIcon().getBitmap().isRecycled() ? opts.getIcon() : this.defaultIcon;
            this.anchorU = opts.getAnchorU();
            this.anchorV = opts.getAnchorV();
        }
    }

    /**
     * Copies the map's current geographic rectangle into bounds, reusing the object after the
     * first call; render passes it to the grid as the visible area.
     */
    private void updateScreenBounds(MapConfig conf) {
        if (conf != null) {
            Rect viewport = conf.getGeoRectangle().getRect();
            if (this.bounds == null) {
                this.bounds = new Bounds(viewport.left, viewport.right, viewport.top, viewport.bottom);
            } else {
                this.bounds.set(viewport.left, viewport.right, viewport.top, viewport.bottom);
            }

        }
    }

    /**
     * Returns a copy of the template with every x moved by anchorU - 0.5 and every y by 0.5 -
     * anchorV, so the template itself stays untouched. Example: anchor (0, 1) gives shifts of -0.5
     * and -0.5, turning the first corner (-0.5, -0.5) into (-1.0, -1.0), so the quad spans -1 to 0
     * on both axes. Returns null once remove has cleared the template.
     */
    private float[] buildAnchoredQuad() {
        float[] vertices = this.quadVertices;
        if (vertices == null) {
            return null;
        } else {
            vertices = (float[])vertices.clone();
            float shiftU = this.anchorU - 0.5F;
            float shiftV = this.anchorV - 0.5F;
            vertices[0] += shiftU;
            vertices[1] -= shiftV;
            vertices[6] += shiftU;
            vertices[7] -= shiftV;
            vertices[12] += shiftU;
            vertices[13] -= shiftV;
            vertices[18] += shiftU;
            vertices[19] -= shiftV;
            return vertices;
        }
    }

    /**
     * Creates the executor on first use, then queues a prepare task for each non-null batch that
     * is neither data-ready nor already pending. The key is the batch's hashCode as a string and
     * is removed after prepare runs, so a batch that is still not ready is queued again on a later
     * frame.
     */
    private void submitBatchTasks() {
        if (this.executor == null) {
            LinkedBlockingQueue queue = new LinkedBlockingQueue();
            TimeUnit unit = TimeUnit.SECONDS;
            NamedThreadFactory factory = new NamedThreadFactory("MultiPointOverlay");
            // One core thread, at most two, and extra threads end after one idle second.
            this.executor = new ThreadPoolExecutor(1, 2, 1L, unit, queue, factory, new ThreadPoolExecutor.AbortPolicy());
        }

        Iterator iter = this.batches.iterator();

        while(true) {
            while(iter.hasNext()) {
                TextureRenderer batch = (TextureRenderer)iter.next();
                if (batch != null && !batch.isDataReady()) {
                    String batchKey = "" + batch.hashCode();
                    if (!this.pendingKeys.contains(batchKey)) {
                        this.pendingKeys.add(batchKey);
                        this.executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (!batch.isDataReady()) {
                                    batch.prepare();
                                    MultiPointOverlayDelegate.this.pendingKeys.remove(batchKey);
                                }

                            }
                        });
                    }
                }
            }

            return;
        }
    }

    /**
     * Returns the smallest box holding every item's map point, or null for a null or empty list.
     * Despite their names, maxX ends with the smallest x, maxY the largest x, minY the smallest y
     * and minX the largest y, so the result is left, right, top, bottom. Example: points (5, 2)
     * and (1, 9) give Bounds(1, 5, 2, 9).
     */
    private Bounds computeItemBounds() {
        if (this.items != null && this.items.size() != 0) {
            Iterator iter = this.items.iterator();
            MultiPointItem firstItem = (MultiPointItem)iter.next();
            int maxX = firstItem.getIPoint().x;
            int maxY = firstItem.getIPoint().x;
            int minY = firstItem.getIPoint().y;
            int minX = firstItem.getIPoint().y;

            int curX;
            int curY;
            while(iter.hasNext()) {
                MultiPointItem nextItem = (MultiPointItem)iter.next();
                curX = nextItem.getIPoint().x;
                curY = nextItem.getIPoint().y;
                if (curX < maxX) {
                    maxX = curX;
                }

                if (curX > maxY) {
                    maxY = curX;
                }

                if (curY < minY) {
                    minY = curY;
                }

                if (curY > minX) {
                    minX = curY;
                }
            }

            return new Bounds(maxX, maxY, minY, minX);
        } else {
            return null;
        }
    }

    /**
     * Called after changes to items, anchor or visibility; does nothing once remove has dropped
     * the manager.
     */
    private void requestRedraw() {
        if (this.listener != null) {
            this.listener.stopLowFrameRun();
        }

    }

    @Override
    public void addItem(MultiPointItem item) {
        this.requestRedraw();
    }

    /**
     * Replaces the current items with the collection's contents rather than appending, and ignores
     * a null or empty collection. Items that have a LatLng but no map point get one from
     * lonlat2Geo before the grid is rebuilt. The work runs under this object's lock, which remove
     * also takes, and any error is logged rather than thrown.
     */
    @Override
    public void addItems(List<MultiPointItem> collection) {
        try {
            MultiPointItem firstItem;
            if (collection != null && collection.size() != 0) {
                synchronized(this) {
                    if (this.items == null) {
                        this.items = new ArrayList();
                    }

                    this.items.clear();
                    this.items.addAll(collection);
                    int count = this.items.size();

                    int maxY;
                    for(maxY = 0; maxY < count; ++maxY) {
                        if (this.items == null) {
                            return;
                        }

                        firstItem = (MultiPointItem)this.items.get(maxY);
                        if (firstItem != null && firstItem.getLatLng() != null && firstItem.getIPoint() == null) {
                            IPoint curPoint = new IPoint();
                            MapProjection.lonlat2Geo(firstItem.getLatLng().longitude, firstItem.getLatLng().latitude, curPoint);
                            firstItem.setIPoint(curPoint);
                        }
                    }

                    // The grid is rebuilt on each call, sized to the items of that call.
                    this.pointGrid = null;
                    Bounds bounds = this.computeItemBounds();
                    if (bounds != null) {
                        this.pointGrid = new QuadTreeNode(bounds);
                    }

                    if (this.items != null) {
                        maxY = this.items.size();

                        for(int i = 0; i < maxY; ++i) {
                            MultiPointItem item = (MultiPointItem)this.items.get(i);
                            if (item != null && item.getIPoint() != null && this.pointGrid != null) {
                                this.pointGrid.add(item);
                            }
                        }
                    }

                    // Emptying drawnItems makes the next render query the new grid, since an empty
                    // list is one of its refresh triggers.
                    synchronized(this.drawnItems) {
                        this.drawnItems.clear();
                    }
                }

                this.requestRedraw();
            }
        } catch (Throwable e) {
            ErrorLogger.logError(e, "MultiPointOverlayDelegate", "addItems");
        }

    }

    /**
     * Calls remove, which recycles the default icon, and then recycles the current icon.
     */
    @Override
    public void destroy(boolean remove) {
        this.remove(remove);
        if (this.icon != null) {
            this.icon.recycle();
        }

    }

    /**
     * Skips the frame when the overlay is hidden, when there are no batches, when there is no grid
     * or when config is null. Batch preparation is queued before the grid check, so it starts
     * before any items arrive. drawnItems is refilled only when the change ratio differs from 1.0
     * or the list is empty, so a steady view reuses the last query. Exceptions are logged under
     * "draw".
     */
    @Override
    public void render(MapConfig config, float[] mvpMatrix, float[] projectionMatrix) {
        try {
            if (!this.visible) {
                return;
            }

            this.submitBatchTasks();
            if (this.batches.size() < 1) {
                return;
            }

            if (this.pointGrid == null) {
                return;
            }

            if (config == null) {
                return;
            }

            // sr and sc are passed on unchanged to updateBounds and to each draw call.
            float sr = config.getSR();
            float sc = config.getSC();
            if (config.getChangeRatio() != 1.0 || this.drawnItems.size() == 0) {
                synchronized(this.drawnItems) {
                    this.updateScreenBounds(config);
                    this.drawnItems.clear();
                    // Marker size in map units. Example: pixelUnitLength 2 and a 32 by 32 icon
                    // give markerWidth and markerHeight of 64, and a threshold of 64 * 64 * 16 =
                    // 65536, which collectVisible receives along with the view bounds.
                    this.pixelUnitLength = config.getMapPerPixelUnitLength();
                    this.markerWidth = this.pixelUnitLength * (float)this.icon.getWidth();
                    this.markerHeight = this.pixelUnitLength * (float)this.icon.getHeight();
                    double threshold = this.markerWidth * this.markerHeight * 16.0F;
                    // The icon box is recomputed in the same refresh, so onClick matches what this
                    // refresh draws.
                    this.updateBounds(this.markerWidth, this.markerHeight, sr, sc);
                    this.pointGrid.collectVisible(this.bounds, this.drawnItems, threshold);
                }
            }

            if (this.screenOrigin == null) {
                this.screenOrigin = new IPoint();
            }

            // Offsets from the getSX/getSY point keep the values small before the cast to float,
            // which cannot hold every large int exactly.
            if (this.screenOrigin != null && config != null) {
                this.screenOrigin.x = (int)config.getSX();
                this.screenOrigin.y = (int)config.getSY();
            }

            // Only batch index 0 is drawn; its corner shape comes from buildAnchoredQuad.
            TextureRenderer batch = (TextureRenderer)this.batches.get(0);
            int startIdx;
            synchronized(this.drawnItems) {
                Iterator iter = this.drawnItems.iterator();
                startIdx = 0;

                while(iter.hasNext()) {
                    MultiPointItem item = (MultiPointItem)iter.next();
                    IPoint geo = item.getIPoint();
                    if (geo == null) {
                        continue;
                    }

                    int tileX = geo.x - this.screenOrigin.x;
                    int tileY = geo.y - this.screenOrigin.y;
                    // While the batch is not data-ready, items are passed over without filling
                    // pointVertices, so nothing is drawn that frame. A batch that has no program
                    // gets one here.
                    if (batch != null && batch.isDataReady()) {
                        if (!batch.hasProgram() && this.listener != null) {
                            batch.setProgram(this.listener.getGlShaderManager());
                        }

                        this.pointVertices[startIdx * 3 + 0] = (float)tileX;
                        this.pointVertices[startIdx * 3 + 1] = (float)tileY;
                        this.pointVertices[startIdx * 3 + 2] = 0.0F;
                        ++startIdx;
                        // a full batch is drawn at once and filling starts over
                        if (startIdx >= TextureRenderer.quadCount) {
                            batch.draw(mvpMatrix, projectionMatrix, this.pointVertices, this.markerWidth, this.markerHeight, sr, sc, startIdx);
                            startIdx = 0;
                        }
                    }
                }
            }

            // Draws the leftover partial group. Example: if quadCount were 100 with 250 visible
            // items, the loop draws twice with 100 and this call draws the last 50.
            if (startIdx > 0) {
                batch.draw(mvpMatrix, projectionMatrix, this.pointVertices, this.markerWidth, this.markerHeight, sr, sc, startIdx);
            }

        } catch (Throwable e) {
            ErrorLogger.logError(e, "MultiPointOverlayDelegate", "draw");
        }
    }

    @Override
    public String getId() {
        if (this.id == null) {
            this.id = withUniqueSuffix("MultiPointOverlay");
        }

        return this.id;
    }

    /**
     * The tap square has a half-width of pixelUnitLength * 8: pixelUnitLength 2 gives 16, a square
     * 32 wide around target. drawnItems is scanned from last to first, so the item drawn latest
     * wins. Returns null when the overlay is hidden or has no grid, when iconBounds is null, or
     * when no icon box meets the square. Both pixelUnitLength and iconBounds come from render's
     * last refresh.
     */
    @Override
    public MultiPointItem onClick(IPoint target) {
        if (this.visible && this.pointGrid != null) {
            if (this.hitArea == null) {
                this.hitArea = new Bounds(0, 1, 0, 1);
            }

            int touchRadius = (int)(this.pixelUnitLength * 8.0F);
            this.hitArea.set(target.x - touchRadius, target.x + touchRadius, target.y - touchRadius, target.y + touchRadius);
            MultiPointItem found = null;
            synchronized(this.drawnItems) {
                int index = this.drawnItems.size() - 1;

                while(true) {
                    if (index < 0) {
                        return null;
                    }

                    MultiPointItem candidate = (MultiPointItem)this.drawnItems.get(index);
                    IPoint itemPoint = candidate.getIPoint();
                    if (itemPoint != null) {
                        if (this.iconBounds == null) {
                            break;
                        }

                        if (this.itemBounds == null) {
                            this.itemBounds = new Bounds(0, 1, 0, 1);
                        }

                        // An item's icon box is its map point plus the iconBounds offsets.
                        this.itemBounds.set(itemPoint.x + this.iconBounds.left, itemPoint.x + this.iconBounds.right, itemPoint.y + this.iconBounds.top, itemPoint.y + this.iconBounds.bottom);
                        if (this.itemBounds.intersectsBounds(this.hitArea)) {
                            found = candidate;
                            break;
                        }
                    }

                    --index;
                }
            }

            return found;
        } else {
            return null;
        }
    }

    /**
     * Hides the overlay first so render returns early. Items are cleared under this object's lock
     * and drawnItems under its own, matching the locks that addItems and render hold. shutdownNow
     * interrupts any running prepare task. With update true the manager removes this overlay.
     * Afterwards the manager and the quad template are null, so requestRedraw does nothing and
     * buildAnchoredQuad returns null.
     */
    @Override
    public void remove(boolean update) {
        this.visible = false;
        this.frameCount = 0;
        this.dirtyCount = 0;
        if (this.defaultIcon != null) {
            this.defaultIcon.recycle();
        }

        synchronized(this) {
            if (this.items != null) {
                this.items.clear();
                this.items = null;
            }
        }

        if (this.pointGrid != null) {
            this.pointGrid.clear();
            this.pointGrid = null;
        }

        if (this.drawnItems != null) {
            synchronized(this.drawnItems) {
                this.drawnItems.clear();
            }
        }

        if (this.executor != null) {
            this.executor.shutdownNow();
            this.executor = null;
        }

        if (this.pendingKeys != null) {
            this.pendingKeys.clear();
        }

        if (this.batches != null) {
            Iterator iter = this.batches.iterator();

            while(iter.hasNext()) {
                TextureRenderer batch = (TextureRenderer)iter.next();
                if (batch != null) {
                    batch.release();
                }
            }
            this.batches.clear();
        }

        if (update && this.listener != null) {
            this.listener.removeOverlay(this);
            this.listener.stopLowFrameRun();
        }

        this.listener = null;
        this.quadVertices = null;
    }

    /**
     * Only stores the anchor; iconBounds picks it up the next time render refreshes drawnItems.
     */
    @Override
    public void setAnchor(float dx, float dy) {
        this.anchorU = dx;
        this.anchorV = dy;
        this.requestRedraw();
    }

    /**
     * A redraw is requested only when the value changes; while hidden, render skips and onClick
     * returns null.
     */
    @Override
    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.requestRedraw();
        }

        this.visible = visible;
    }
}
