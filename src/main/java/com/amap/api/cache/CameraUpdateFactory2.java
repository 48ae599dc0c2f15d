package com.amap.api.cache;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.VirtualEarthProjection;

/**
 * 创建地图视角变换消息的工具类
 */
public class CameraUpdateFactory2 {


    /**
     * 缩放地图: +1，放大一个级别。
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage zoomIn() {
        ZoomCameraUpdate e = new ZoomCameraUpdate();
        e.nowType = AbstractCameraUpdateMessage.Type.zoomBy;
        e.amount = 1.0F;
        return e;
    }

    /**
     * @param e  zoom
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage zoomTo(float e) {
        // Only zoom is set. The other position fields keep their defaults.
        CameraUpdateMessage c = new CameraUpdateMessage();
        c.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        c.zoom = e;
        return c;
    }


    public static AbstractCameraUpdateMessage scrollBy(float xPixel, float yPixel) {
        ScrollCameraUpdate c = new ScrollCameraUpdate();
        c.nowType = AbstractCameraUpdateMessage.Type.scrollBy;
        c.xPixel = xPixel;
        c.yPixel = yPixel;
        return c;
    }

    /**
     * 缩放地图
     * @param amount  若amount为正数，则地图放大相应级别，若amount为负数，则地图缩小相应级别。
     * @param point 地图放大所基于的点。若此点非地图中心，在地图缩放此级别后，地图中为中心点的位置也会发生相应变动。
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage zoomByAt(float amount, Point point) {
        ZoomCameraUpdate e = new ZoomCameraUpdate();
        e.nowType = AbstractCameraUpdateMessage.Type.zoomBy;
        e.amount = amount;
        e.focus = point;
        return e;
    }

    /**
     * @param point 地图显示中心点
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage newCenterPixel(Point point) {
        CameraUpdateMessage c = new CameraUpdateMessage();
        c.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        // The screen point goes into geoPoint as given, without projection, unlike
        // newCameraPosition.
        c.geoPoint = new DPoint(point.x, point.y);
        return c;
    }

    /**
     * @param cameraPosition csp
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage newCameraPosition(CameraPosition cameraPosition) {
        DPoint targetP;
        CameraUpdateMessage c = new CameraUpdateMessage();
        c.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        // A null position or target gives a message with only its type set.
        if (null != cameraPosition && null != cameraPosition.target) {
            // Latitude and longitude are projected to pixel coordinates at level 20, the same
            // scale geoPoint uses in this method.
            targetP = VirtualEarthProjection.latLongToPixelsDouble(cameraPosition.target.latitude, cameraPosition.target.longitude, 20);
            c.geoPoint = new DPoint(targetP.x, targetP.y);
            c.zoom = cameraPosition.zoom;
            c.bearing = cameraPosition.bearing;
            c.tilt = cameraPosition.tilt;
            c.cameraPosition = cameraPosition;
        }
        return c;
    }

    /**
     * @param latLng latlng
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage newLatLng(LatLng latLng) {
        // Zoom, bearing and tilt are NaN, not zero, since the caller supplied no value for them.
        return newCameraPosition(CameraPosition.builder().target(latLng).zoom(Float.NaN).bearing(Float.NaN).tilt(Float.NaN).build());
    }
    /**
     * @param latLng latlng
     * @param zoom  zoom
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage newLatLngZoom(LatLng latLng, float zoom) {
        return newCameraPosition(CameraPosition.builder().target(latLng).zoom(zoom).bearing(Float.NaN).tilt(Float.NaN).build());
    }
    /**
     * @param bounds Bounding box to fit.
     * @param padding Padding in pixels from the bounds to the map edge.
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage newLatLngBounds(com.amap.api.maps.model.LatLngBounds bounds, int padding) {
        // Uses the same padding on all four sides.
        CameraResetUpdate r = new CameraResetUpdate();
        r.nowType = AbstractCameraUpdateMessage.Type.newLatLngBounds;
        r.bounds = bounds;
        r.paddingBottom = padding;
        r.paddingLeft = padding;
        r.paddingRight = padding;
        r.paddingTop = padding;
        return r;
    }
    
    /**
     * @param bounds Bounding box to fit.
     * @param width Width of area to fit the bounding box in
     * @param height Height of area to fit the bounding box in
     * @param padding Padding from the edges of the box measured in pixels
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage newLatLngBoundsWithSize(
        com.amap.api.maps.model.LatLngBounds bounds, int width, int height, int padding) {
        CameraResetUpdate r = new CameraResetUpdate();
        // Has its own type, because width and height define the fit area here.
        r.nowType = AbstractCameraUpdateMessage.Type.newLatLngBoundsWithSize;
        r.bounds = bounds;
        r.paddingBottom = padding;
        r.paddingLeft = padding;
        r.paddingRight = padding;
        r.paddingTop = padding;

        r.width = width;
        r.height = height;
        return r;
    }
    /**
     * @param bounds Bounding box to fit.
     * @param paddingLeft Padding in pixels from the bounds to the left of the map edge.
     * @param paddingRight Padding in pixels from the bounds to the right of the map edge.
     * @param paddingTop Padding in pixels from the bounds to the top of the map edge.
     * @param paddingBottom Padding in pixels from the bounds to the bottom of the map edge.
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage newLatLngBoundsPadding(com.amap.api.maps.model.LatLngBounds bounds,
                                                                               int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
    	CameraResetUpdate r = new CameraResetUpdate();
    	// Shares the newLatLngBounds type, so only the per-side padding differs.
    	r.nowType = AbstractCameraUpdateMessage.Type.newLatLngBounds;
        r.bounds = bounds;
        r.paddingBottom = paddingBottom;
        r.paddingLeft = paddingLeft;
        r.paddingRight = paddingRight;
        r.paddingTop = paddingTop;
        return r;
    }

    /**
     * 获取一个cameraUpdate对象
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage emptyUpdate() {
    	// No type is set.
    	return new CameraUpdateMessage();
    }    
    
    /**
     * 设置一个新的地图角度
     * @param tilt 新的地图角度
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage tiltTo(float tilt) {
        CameraUpdateMessage c = new CameraUpdateMessage() ;
        c.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        c.tilt = tilt;
        return c;
    }

    /**
     * 缩小地图:-1,缩小一个级别。
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage zoomOut() {
        ZoomCameraUpdate zoom = new ZoomCameraUpdate() ;
        zoom.nowType = AbstractCameraUpdateMessage.Type.zoomBy;
        zoom.amount = -1F;
        return zoom;
    }

    /**
     * 缩放地图
     * @param amount  若amount为正数，则地图放大相应级别，若amount为负数，则地图缩小相应级别。
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage zoomBy(float amount) {
        // A null focus means no anchor point.
        return zoomByAt(amount, null);
    }

    /**
     * @param bearing bearing
     * @param point point
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage rotateAround(float bearing, Point point) {
        CameraUpdateMessage c = new CameraUpdateMessage();
        c.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        // A null point throws here.
        c.geoPoint = new DPoint(point.x, point.y);
        c.bearing = bearing;
        return c;
    }

    /**
     * @param bearing bearing
     * @return CameraUpdate
     */
    public static AbstractCameraUpdateMessage bearingTo(float bearing) {
        CameraUpdateMessage c = new CameraUpdateMessage();
        c.nowType = AbstractCameraUpdateMessage.Type.newCameraPosition;
        c.bearing = bearing;
        return c;
    }


}
