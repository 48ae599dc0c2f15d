/*
 * Converts coordinates for points inside a China region test and an eight-vertex Taiwan polygon,
 * and returns every other point unchanged. convertWithNative sends points to the native
 * convertToGcj routine when libwgs2gcj.so has loaded, and to FallbackConverter otherwise.
 * reverseConvert first estimates a source point with an integer-tick correction and then runs that
 * estimate through the same forward path. convertLatLng inverts the polar offset in
 * transformOffset by fixed-point iteration, and for Taiwan points also undoes offsetLatLng with
 * one reflection step. Points travel as pooled DPoint objects with x as longitude and y as
 * latitude, and are recycled after their values are copied into LatLng objects.
 */
package com.amap.api.cache;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.CoordUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// 坐标转换相关常量和方法

public class CoordTransform {
    /**
     * Set once the native library loads; a failed load leaves it false, so later calls retry the
     * load and use the Java fallback meanwhile.
     */
    private static boolean soLoaded = false;
    static double pi = 3.141592653589793d;
    private static final double[] taiwanSouth = new double[]{21.405235d, 121.649046d};
    private static final double[] taiwanCenter = new double[]{25.575374d, 120.391111d};
    /**
     * Vertices are in (latitude, longitude) order and are read by isInTaiwan, which convertLatLng
     * only reaches for points the China check rejects.
     */
    private static final List<LatLng> taiwanPolygon = new ArrayList<LatLng>(Arrays.asList(new LatLng[]{
            new LatLng(23.379947d, 119.757001d),
            new LatLng(24.983296d, 120.474496d),
            new LatLng(25.518722d, 121.359866d),
            new LatLng(25.41329d, 122.443582d),
            new LatLng(24.862708d, 122.288354d),
            new LatLng(24.461292d, 122.188319d),
            new LatLng(21.584761d, 120.968923d),
            new LatLng(21.830837d, 120.654445d)
    }));

    /**
     * Used with eccentricitySq in offsetLatLng to turn the shift distances from transformLat and
     * transformLon into degrees through the radii of curvature at the point's latitude.
     */
    public static double semiMajorAxis = 6378245.0d;
    public static double eccentricitySq = 0.00669342162296594323d;

    /**
     * Angle perturbation for transformOffset: wave is scaled by 3000, read as degrees and
     * converted to radians, so the result stays within plus or minus 3e-6 radians.
     */
    private static double cosWave(double wave) {
        return 3.0E-6d * Math.cos((pi / 180.0d) * (3000.0d * wave));
    }

    /**
     * Radius perturbation for transformOffset, bounded by plus or minus 2e-5 and computed the same
     * way as cosWave.
     */
    private static double sinWave(double wave) {
        return 2.0E-5d * Math.sin((pi / 180.0d) * (3000.0d * wave));
    }

    /**
     * Polynomial plus sine series; offsetLatLng passes x as longitude minus 105 and y as latitude
     * minus 35 and divides the result by a radius to get a longitude increment.
     */
    public static double transformLon(double x, double y) {
        return (x + 300.0d) + (2.0d * y) + (0.1d * x * x) + (0.1d * x * y) + (0.1d * Math.sqrt(Math.abs(x))) + (((20.0d * Math.sin((6.0d * x) * pi)) + (20.0d * Math.sin((2.0d * x) * pi))) * 2.0d / 3.0d) + (((20.0d * Math.sin(pi * x)) + (40.0d * Math.sin((x / 3.0d) * pi))) * 2.0d / 3.0d) + (((150.0d * Math.sin((x / 12.0d) * pi)) + (300.0d * Math.sin((x / 30.0d) * pi))) * 2.0d / 3.0d);
    }

    /**
     * Same shape as transformLon with different coefficients, its later sine groups driven by y;
     * offsetLatLng uses the result as the north-south distance.
     */
    public static double transformLat(double x, double y) {
        return ((-100.0d + (2.0d * x)) + (3.0d * y) + (0.2d * y * y) + (0.1d * x * y) + (0.2d * Math.sqrt(Math.abs(x)))) + (((20.0d * Math.sin((6.0d * x) * pi)) + (20.0d * Math.sin((2.0d * x) * pi))) * 2.0d / 3.0d) + (((20.0d * Math.sin(pi * y)) + (40.0d * Math.sin((y / 3.0d) * pi))) * 2.0d / 3.0d) + (((160.0d * Math.sin((y / 12.0d) * pi)) + (320.0d * Math.sin((pi * y) / 30.0d))) * 2.0d / 3.0d);
    }

    /**
     * Inputs are 1e-5-degree ticks from inverseOffset; the result, also in ticks, is subtracted
     * from the longitude tick there.
     */
    public static double applyCorrectionX(double x, double y) {
        return Math.cos(y / 100000.0d) * (x / 18000.0d) + Math.sin(x / 100000.0d) * (y / 9000.0d);
    }

    /**
     * Partner of applyCorrectionX for the latitude tick, with the sine and cosine factors swapped.
     */
    public static double applyCorrectionY(double x, double y) {
        return Math.sin(y / 100000.0d) * (x / 18000.0d) + Math.cos(x / 100000.0d) * (y / 9000.0d);
    }

    /**
     * Rounding mode 4 is BigDecimal.ROUND_HALF_UP applied to the exact binary value of val, so
     * roundTo(1.234567891, 8) gives 1.23456789.
     */
    private static double roundTo(double val, int decimalPlaces) {
        return new BigDecimal(val).setScale(decimalPlaces, 4).doubleValue();
    }

    /**
     * Rotates the vector (x, y) by cosWave(x), lengthens it by sinWave(y), adds the fixed shift
     * (0.0065, 0.006) and rounds both parts to 8 decimals; the DPoint comes from the pool.
     */
    private static DPoint transformOffset(double x, double y) {
        DPoint offset = DPoint.obtain();
        offset.x = roundTo((Math.cos(Math.atan2(y, x) + cosWave(x)) * (sinWave(y) + Math.sqrt((x * x) + (y * y)))) + 0.0065d, 8);
        offset.y = roundTo((Math.sin(Math.atan2(y, x) + cosWave(x)) * (sinWave(y) + Math.sqrt((x * x) + (y * y)))) + 0.006d, 8);
        return offset;
    }

    /**
     * One fixed-point step toward the input that transformOffset maps onto (x, y): with guess g =
     * (x - dx, y - dy) it returns g + ((x, y) - transformOffset(g)), so a guess that already maps
     * exactly onto (x, y) comes back unchanged.
     */
    private static DPoint deltaOffset(double x, double y, double dx, double dy) {
        DPoint delta = DPoint.obtain();
        double localX = x - dx;
        double localY = y - dy;
        DPoint transformed = transformOffset(localX, localY);
        delta.x = roundTo((x + localX) - transformed.x, 8);
        delta.y = roundTo((y + localY) - transformed.y, 8);
        return delta;
    }

    /**
     * Starts from a guess about (0.0064, 0.0060) below the input and feeds each result back as the
     * next guess by setting dx and dy to the input minus it; returns only the last step, and null
     * when times is 0 or less.
     */
    private static DPoint iterateOffset(double x, double y, int times) {
        DPoint result = null;
        double dx = 0.006401062d;
        double dy = 0.0060424805d;
        for (int i = 0; i < times; i++) {
            result = deltaOffset(x, y, dx, dy);
            dx = x - result.x;
            dy = y - result.y;
        }
        return result;
    }

    /**
     * Points failing isInChina(latitude, longitude) come back as the same src object; otherwise
     * src is recycled and a new pooled point returned. The native result is kept only when
     * convertToGcj returns 0, and both a nonzero code and a thrown error fall back to
     * FallbackConverter.
     */
    private static DPoint convertPoint(DPoint src, boolean useNative) {
        DPoint result = src;
        try {
            if (GeoUtil.isInChina(src.y, src.x)) {
                double[] transformed = new double[2];
                if (useNative) {
                    try {
                        transformed = CoordUtil.convertToGcj(new double[]{src.x, src.y}, transformed) == 0 ? transformed : FallbackConverter.convert(src.x, src.y);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        transformed = FallbackConverter.convert(src.x, src.y);
                    }
                } else {
                    transformed = FallbackConverter.convert(src.x, src.y);
                }
                src.recycle();
                result = DPoint.obtain(transformed[0], transformed[1]);
            }
        } catch (Throwable e) {
        }
        return result;
    }

    /**
     * Works in integer ticks of 1e-5 degree, e.g. longitude 116.5 becomes 11650000, and the modulo
     * 36000000 is 360 degrees in ticks. It subtracts the corrections once for an estimate,
     * subtracts them again evaluated at that estimate from the original ticks, with latitude using
     * the refined longitude, and nudges each result one tick away from zero before scaling back to
     * degrees.
     */
    private static DPoint inverseOffset(double lon, double lat) {
        long lonTick = (long) (lon * 100000.0d);
        long latTick = (long) (lat * 100000.0d);
        double wanderLon = lonTick % 36000000;
        double wanderLat = latTick % 36000000;
        int currentWanderLon = (int) (-applyCorrectionX(wanderLon, wanderLat) + wanderLon);
        double currentWanderLat = (int) (-applyCorrectionY(wanderLon, wanderLat) + wanderLat);
        int newTmpTLon = (int) (-applyCorrectionX(currentWanderLon, currentWanderLat) + wanderLon + (wanderLon > 0.0d ? 1 : -1));
        return DPoint.obtain(((double) newTmpTLon) / 100000.0d, ((double) ((int) (-applyCorrectionY((double) newTmpTLon, currentWanderLat) + wanderLat + (wanderLat > 0.0d ? 1 : -1)))) / 100000.0d);
    }

    /**
     * Undoes offsetLatLng with one reflection step, p - (offsetLatLng(p) - p); the remaining error
     * is how much the shift differs between p and the true source point.
     */
    private static LatLng reverseTransform(double lat, double lon) {
        LatLng converted = offsetLatLng(lat, lon);
        return new LatLng((lat * 2.0d) - converted.latitude, (lon * 2.0d) - converted.longitude);
    }

    /**
     * transformLat and transformLon give distances at the offset from (35, 105); dividing by the
     * meridian radius a(1-e²)/(1-e²sin²φ)^1.5 and by the parallel radius cosφ·a/√(1-e²sin²φ),
     * times 180/π, turns them into degree increments added to the input.
     */
    private static LatLng offsetLatLng(double lat, double lon) {
        double dLat = transformLat(lon - 105.0d, lat - 35.0d);
        double dLon = transformLon(lon - 105.0d, lat - 35.0d);
        double radLat = (lat / 180.0d) * pi;
        double magic = Math.sin(radLat);
        double magic2 = 1.0d - ((eccentricitySq * magic) * magic);
        double sqrtMagic = Math.sqrt(magic2);
        return new LatLng(lat + ((180.0d * dLat) / (((semiMajorAxis * (1.0d - eccentricitySq)) / (magic2 * sqrtMagic)) * pi)), lon + ((180.0d * dLon) / ((Math.cos(radLat) * (semiMajorAxis / sqrtMagic)) * pi)));
    }

    /**
     * Tests the point against taiwanPolygon through CameraUpdateHelper.containsPoint.
     */
    public static boolean isInTaiwan(double lat, double lon) {
        return CameraUpdateHelper.containsPoint(new LatLng(lat, lon), taiwanPolygon);
    }

    /**
     * Returns null for a null context and the same point object outside China. The library file is
     * found with PngCacheTask.resolveFile and loaded at most once per process; load errors go to
     * ErrorHandler and the call still finishes through the Java fallback.
     */
    public static LatLng convertWithNative(Context context, LatLng point) {
        String libPath;
        if (context == null) {
            return null;
        }
        if (!GeoUtil.isInChina(point.latitude, point.longitude)) {
            return point;
        }
        libPath = PngCacheTask.resolveFile(context, "libwgs2gcj.so");
        if (!TextUtils.isEmpty(libPath)) {
            File libFile = new File(libPath);
            if (libFile.exists() && !soLoaded) {
                try {
                    System.load(libPath);
                    soLoaded = true;
                } catch (Throwable e) {
                    ErrorHandler.handle(context, e);
                }
            }
        }
        // The point is packed as (longitude, latitude); convertPoint may recycle the DPoint passed
        // in, so only the returned point is recycled here.
        DPoint result = convertPoint(DPoint.obtain(point.longitude, point.latitude), soLoaded);
        LatLng converted = new LatLng(result.y, result.x, false);
        result.recycle();
        return converted;
    }

    /**
     * Outside China returns the input; otherwise returns the forward conversion of the point
     * inverseOffset estimates. A null context makes that forward step return null, and any thrown
     * error returns the input.
     */
    public static LatLng reverseConvert(Context context, LatLng point) {
        try {
            if (!GeoUtil.isInChina(point.latitude, point.longitude)) {
                return point;
            }
            DPoint result = inverseOffset(point.longitude, point.latitude);
            LatLng forward = convertWithNative(context, new LatLng(result.y, result.x, false));
            result.recycle();
            return forward;
        } catch (Throwable e) {
            e.printStackTrace();
            return point;
        }
    }

    /**
     * Null returns null. China points get two iterateOffset steps that invert transformOffset;
     * points outside China but inside taiwanPolygon get the same steps followed by
     * reverseTransform; every other point, and any point whose conversion throws, comes back
     * unchanged.
     */
    public static LatLng convertLatLng(LatLng point) {
        if (point == null) {
            return point;
        }
        try {
            if (GeoUtil.isInChina(point.latitude, point.longitude)) {
                DPoint result = iterateOffset(point.longitude, point.latitude, 2);
                LatLng converted = new LatLng(result.y, result.x, false);
                result.recycle();
                return converted;
            } else if (!isInTaiwan(point.latitude, point.longitude)) {
                return point;
            } else {
                DPoint result = iterateOffset(point.longitude, point.latitude, 2);
                return reverseTransform(result.y, result.x);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return point;
        }
    }
}
