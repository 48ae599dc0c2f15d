/*
 * Keeps a list of multi-point overlays for one map delegate and routes drawing and clicks to them.
 * do__7 wraps options in a while_ overlay and adds it, do__10 draws all overlays in order, and
 * do__11 hands the first clicked item to the listener. if__4 destroys every overlay and drops the
 * listener, while for__4 only empties the list.
 */
package com.amap.api.do_.do_;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.interfaces.IMultiPointOverlay;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;
import com.autonavi.base.amap.mapcore.MapConfig;

import java.util.ArrayList;
import java.util.List;

public class double_ {
	/**
	 * Every access in this class locks on this list itself.
	 */
	private  List<throw_> if__4 = new ArrayList<throw_>();
	private IAMapDelegate int__4;
	am do__5;
	private AMap.OnMultiPointClickListener for__4;
	public double_(IAMapDelegate mapDelegate){
		this.int__4 = mapDelegate;
	}

	private void do__5(throw_ overlay) {

		synchronized (if__4){
			if__4.add(overlay);
		}
	}
	public am do__6(){
		do__5 = int__4.getGLShaderManager();
		return do__5;
	}
	public synchronized IMultiPointOverlay do__7(MultiPointOverlayOptions options){
		if(options == null){
			return null;
		}
		// The overlay is registered before it is returned, so the next do__10 pass draws it.
		while_ overlay = new while_(options,this);
		do__5(overlay);
		return overlay;
	}
	public void do__8(while_ overlay) {
		synchronized (if__4){
			if__4.remove(overlay);
		}
	}

	public void do__9(AMap.OnMultiPointClickListener listener){
		for__4 = listener;
	}
	public void do__10(MapConfig mapConfig,float[] dirs,float[] ds){
		try {
			synchronized (if__4){
                // A throw from one overlay skips the rest of this drawing pass.
                for (throw_ overlay:if__4){
                    overlay.do__5(mapConfig,dirs,ds);
                }
            }
		}catch (Throwable e){
			eo.for__5(e, "MultiPointOverlayManagerLayer", "draw");
			e.printStackTrace();
		}

	}
	public boolean do__11(IPoint mapPoint){
		if(for__4 == null){
			return false;
		}
		synchronized (if__4){
			// Overlays are tried in insertion order. The first non-null item ends the search, and
			// the listener's answer, even false, becomes the result.
			for (IMultiPointOverlay overlay : if__4){
				if(overlay != null){
					MultiPointItem item = overlay.onClick(mapPoint);
					if(item != null){
						boolean ret = false;
						// Checked again because if__4 can clear the listener outside this list
						// lock.
						if(for__4 != null){
							ret = for__4.onPointClick(item);
						}
						return ret;
					}
				}
			}
		}
		return false;
	}
	public synchronized void for__4() {
		try {
			synchronized (if__4){
				if__4.clear();
			}
		}catch (Throwable e){
			eo.for__5(e, "MultiPointOverlayManagerLayer", "clear");
			e.printStackTrace();
		}
	}

	public synchronized void if__4() {
		for__4 = null;
		try{
			synchronized (if__4){
				for (IMultiPointOverlay overlay : if__4){
					overlay.destroy(false);
				}
				if__4.clear();
			}
		}catch (Throwable e){
			eo.for__5(e, "MultiPointOverlayManagerLayer", "destory");
			e.printStackTrace();
		}

	}

	/**
	 * 停止低帧率渲染
	 */
	public void int__4() {
		if(int__4 != null){
			// Skipped when no delegate was given.
			int__4.setRunLowFrame(false);
		}
	}
}
