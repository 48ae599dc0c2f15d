/*
 * Spatial index for MultiPointItem objects keyed by their integer IPoint coordinates. Each node
 * stores items until its depth-based capacity is exceeded, then creates four quadrant children and
 * sends later items down to them, while the items it already holds stay put. Queries walk the
 * tree, skipping nodes that miss the search rectangle and, when a detail level is given, taking
 * only a leading fraction of each deeper node's items, so dense areas come back thinned.
 */
package com.amap.api.cache;

import com.amap.api.maps.model.MultiPointItem;
import com.autonavi.amap.mapcore.IPoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class QuadTreeNode {
    private int maxItems = 30;
    private final int depth;
    private List<QuadTreeNode> children = null;
    private List<MultiPointItem> items;
    private final Bounds bounds;

    private QuadTreeNode(int left, int right, int top, int bottom, int depth) {
        this(new Bounds(left, right, top, bottom), depth);
    }

    protected QuadTreeNode(Bounds bounds) {
        this(bounds, 0);
    }

    private QuadTreeNode(Bounds bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
        // Replaces the field's initial 30 with the depth-based capacity, so the initializer value
        // is never used.
        maxItems = maxItemsForZoom(depth);
    }

    /**
     * Capacity shrinks with depth: 50 at the root, then 30, 20, 20, 10, 10, and 5 for depth 6 and
     * below.
     */
    private int maxItemsForZoom(int depth) {
        switch (depth) {
            case 0:
                return 50;
            case 1:
                return 30;
            case 2:
                return 20;
            case 3:
                return 20;
            case 4:
                return 10;
            case 5:
                return 10;
            default:
                return 5;
        }
    }

    private void insert(int x, int y, MultiPointItem item) {
        if (items == null) {
            items = new ArrayList<MultiPointItem>();
        }
        // The size check runs before adding, so a node keeps maxItems + 1 items; the root holds 51
        // and the 52nd goes to a child. Nodes at depth 40 or more never split and keep growing.
        if (items.size() > maxItems && depth < 40) {
            if (children == null) {
                subdivide();
            }

            if (children != null) {
                // Child order matches subdivide: 0 top-left, 1 top-right, 2 bottom-left, 3
                // bottom-right; a point exactly on a center line goes to the higher-indexed side.
                if (y < bounds.centerY) {
                    if (x < bounds.centerX) {
                        children.get(0).insert(x, y, item);
                    } else {
                        children.get(1).insert(x, y, item);
                    }
                } else {
                    if (x < bounds.centerX) {
                        children.get(2).insert(x, y, item);
                    } else {
                        children.get(3).insert(x, y, item);
                    }
                }
            }
            return;
        }
        items.add(item);
    }

    private void collectRecursive(Bounds searchBounds, Collection<MultiPointItem> result, float limit, double curZoom) {
        if (!bounds.intersectsBounds(searchBounds)) {
            return;
        }

        if (items != null) {
            // Only the first size * limit items are tested, truncated; for example, 50 items with
            // limit 0.5 check the first 25.
            int pointNum = (int) (items.size() * limit);
            for (int i = 0; i < pointNum; i++) {
                MultiPointItem point = items.get(i);
                if (searchBounds.containsPoint(point.getIPoint())) {
                    result.add(point);
                }
            }
        }
        if (curZoom > 0) {
            double lineWidth = bounds.bottom - (double) bounds.top;
            double lineHeight = bounds.right - (double) bounds.left;
            double size = lineWidth * lineHeight;
            // The ratio of this node's area to curZoom decides how much of each child is sampled:
            // below 0.7 the children are skipped, above 1 they are read in full. In between, the
            // quadratic rises from about 0.017 at 0.7 to about 0.994 at 1.0, and the fraction is
            // set from this node's area rather than the child's.
            double minZoom = size / curZoom;
            float ratio = 0f;
            if (minZoom < 0.7f) {
                return;
            } else if (minZoom > 1f) {
                ratio = 1f;
            } else {
                ratio = (float) (4.8188 * minZoom * minZoom - 4.9339 * minZoom + 1.1093);
            }
            if (children != null) {
                for (QuadTreeNode child : children) {
                    child.collectRecursive(searchBounds, result, ratio, curZoom);
                }
            }
        } else {
            // A non-positive detail level disables thinning, so every intersecting child is
            // searched with the unchanged limit.
            if (children != null) {
                for (QuadTreeNode child : children) {
                    child.collectRecursive(searchBounds, result, limit, curZoom);
                }
            }
        }
    }

    private void subdivide() {
        children = new ArrayList<QuadTreeNode>(4);
        children.add(new QuadTreeNode(bounds.left, bounds.centerX, bounds.top, bounds.centerY, depth + 1));
        children.add(new QuadTreeNode(bounds.centerX, bounds.right, bounds.top, bounds.centerY, depth + 1));
        children.add(new QuadTreeNode(bounds.left, bounds.centerX, bounds.centerY, bounds.bottom, depth + 1));
        children.add(new QuadTreeNode(bounds.centerX, bounds.right, bounds.centerY, bounds.bottom, depth + 1));
    }

    /**
     * Bounds and depth are kept, so the emptied node can be refilled in place.
     */
    protected void clear() {
        children = null;
        if (items != null) {
            items.clear();
        }
    }

    protected void collectVisible(Bounds searchBounds, Collection<MultiPointItem> results, double detailLevel) {
        // Starting with limit 1 means every matching item in the root is returned; only deeper
        // nodes can be thinned.
        collectRecursive(searchBounds, results, 1, detailLevel);
    }

    protected void add(MultiPointItem item) {
        IPoint iPoint = item.getIPoint();
        // Items whose point falls outside this node's bounds are ignored rather than stored.
        if (bounds.contains(iPoint.x, iPoint.y)) {
            insert(iPoint.x, iPoint.y, item);
        }
    }
}
