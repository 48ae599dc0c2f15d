/*
 * Keeps the 3D models built from GL3DModelOptions in one list, gives each a sequential id and
 * hands callers a GL3DModel wrapper. renderAll, createModel and removeModel all lock that list, so
 * adding or removing a model waits for any draw pass in progress. Texture ids gathered through
 * recordTexture are freed together by deleteTextures, whose GLES20 calls need a current GL
 * context.
 */
package com.amap.api.cache;

import android.content.Context;
import android.opengl.GLES20;

import com.amap.api.maps.model.GL3DModel;
import com.amap.api.maps.model.GL3DModelOptions;
import com.autonavi.base.amap.api.mapcore.IAMapDelegate;

import java.util.ArrayList;
import java.util.List;

public class ModelManager {
    /**
     * Only ever grows, so ids go model_0, model_1 and so on and are not reused by one manager.
     */
    private long modelCounter = 0;
    private List<Model3DImpl> models = new ArrayList<Model3DImpl>();
    private List<Integer> textureIds = new ArrayList<Integer>();
    private Context context;
    private IAMapDelegate mapDelegate;

    public ModelManager(Context ctx, IAMapDelegate mapDelegate) {
        this.context = ctx;
        this.mapDelegate = mapDelegate;
    }

    /**
     * The model joins the list before it is wrapped, so later renderAll calls include it.
     */
    public GL3DModel createModel(GL3DModelOptions gl3DModelOptions) {
        if (gl3DModelOptions == null) {
            return null;
        }

        Model3DImpl mod = new Model3DImpl(this, gl3DModelOptions, mapDelegate);
        String id = "model_" + modelCounter++;
        mod.setId(id);

        synchronized (models) {
            models.add(mod);
            return new GL3DModel(mod);
        }
    }

    /**
     * Models whose isVisible is false stay in the list but are skipped.
     */
    public void renderAll() {
        synchronized (models) {
            for (Model3DImpl model : models) {
                if (model.isVisible()) {
                    model.draw();
                }
            }
        }
    }

    public void recordTexture(int textureId) {
        textureIds.add(textureId);
    }

    /**
     * Only the first model with a matching id is removed and then destroyed, and an unknown id
     * changes nothing. Exceptions are printed rather than thrown, so a null id with a non-empty
     * list just logs a NullPointerException.
     */
    public void removeModel(String id) {
        try {
            synchronized (models) {
                if (models != null && models.size() > 0) {
                    Model3DImpl delModel = null;
                    for (int i = 0; i < models.size(); i++) {
                        Model3DImpl m = models.get(i);
                        if (id.equals(m.getId())) {
                            delModel = m;
                            break;
                        }
                    }
                    if (delModel != null) {
                        models.remove(delModel);
                        delModel.destroy();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean containsModel(Model3DImpl md) {
        return models.contains(md);
    }

    /**
     * Each model is destroyed before the list is emptied, and this method does not lock the list.
     */
    public void destroyAll() {
        if (models != null) {
            for (Model3DImpl model : models) {
                model.destroy();
            }
            models.clear();
        }
    }

    /**
     * Unlike destroyAll, this drops the models without calling destroy on them.
     */
    public void clearModels() {
        if (models != null) {
            models.clear();
        }
    }

    /**
     * Ids are deleted one per call and stay in the list afterwards.
     */
    public void deleteTextures() {
        if (textureIds != null) {
            for (int id : textureIds) {
                GLES20.glDeleteTextures(1, new int[]{id}, 0);
            }
        }
    }
}
