// Stand-in for the AMap search SDK's Inputtips, written from the app's calls: keyword suggestions
// from the stub server over HTTP:
//   GET {amap.search.url}/v3/assistant/inputtips?keywords=K&city=C&citylimit=true|false
// Not the SDK's code.
package com.amap.api.services.help;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.SearchServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Inputtips {
    private final InputtipsQuery query;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    /** Blocking request; a tip without a usable "location" has a null point. */
    public List<Tip> requestInputtips() throws AMapException {
        if (query == null) {
            throw new AMapException("no query", AMapException.CODE_SERVER);
        }
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("keywords", query.getKeyword());
        params.put("city", query.getCity());
        params.put("citylimit", String.valueOf(query.getCityLimit()));
        JsonObject answer = SearchServer.get("/v3/assistant/inputtips", params);
        List<Tip> tips = new ArrayList<Tip>();
        JsonElement list = answer.get("tips");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : (JsonArray) list) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject tip = e.getAsJsonObject();
                tips.add(new Tip(SearchServer.string(tip, "name"), SearchServer.string(tip, "district"),
                        SearchServer.string(tip, "address"), SearchServer.point(tip, "location")));
            }
        }
        return tips;
    }
}
