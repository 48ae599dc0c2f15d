// Part of the AMap search stand-in (no such class in the SDK): the HTTP GET + JSON reading that
// PoiSearch and Inputtips share. The base URL is the system property "amap.search.url"
// (default http://127.0.0.1:8080, the stub server's default address).
package com.amap.api.services.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public final class SearchServer {
    public static final String BASE_URL_PROPERTY = "amap.search.url";
    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080";

    private SearchServer() {
    }

    public static String baseUrl() {
        String base = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * GETs base + path with the given query parameters and returns the JSON object answered.
     * Throws AMapException on a network or HTTP error, an unreadable answer, or "status" other
     * than "1" (the message is the answer's "info").
     */
    public static JsonObject get(String path, Map<String, String> params) throws AMapException {
        StringBuilder url = new StringBuilder(baseUrl()).append(path);
        char sep = '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            url.append(sep).append(encode(e.getKey())).append('=').append(encode(e.getValue() == null ? "" : e.getValue()));
            sep = '&';
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Accept", "application/json");
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new AMapException("HTTP " + code + " from " + path, AMapException.CODE_NETWORK);
            }
            JsonElement root;
            try (InputStream in = connection.getInputStream(); Reader reader = new InputStreamReader(in, "UTF-8")) {
                root = new JsonParser().parse(reader);
            } catch (JsonParseException | IllegalStateException e) {
                throw new AMapException("unreadable answer from " + path, AMapException.CODE_BAD_ANSWER);
            }
            if (root == null || !root.isJsonObject()) {
                throw new AMapException("unreadable answer from " + path, AMapException.CODE_BAD_ANSWER);
            }
            JsonObject object = root.getAsJsonObject();
            if (!"1".equals(string(object, "status"))) {
                String info = string(object, "info");
                throw new AMapException(info.isEmpty() ? "search failed" : info, AMapException.CODE_SERVER);
            }
            return object;
        } catch (IOException e) {
            throw new AMapException("network error: " + e.getMessage(), AMapException.CODE_NETWORK);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** A string member; a number is given as text; missing, null, arrays and objects give "". */
    public static String string(JsonObject object, String name) {
        JsonElement e = object == null ? null : object.get(name);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    /** An integer member given as a number or as text; otherwise 0. */
    public static int integer(JsonObject object, String name) {
        String text = string(object, name).trim();
        try {
            return text.isEmpty() ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A "longitude,latitude" member as a point, or null when missing or malformed. */
    public static LatLonPoint point(JsonObject object, String name) {
        String[] parts = string(object, name).split(",");
        if (parts.length != 2) {
            return null;
        }
        try {
            return new LatLonPoint(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** "longitude,latitude" as sent in a query. */
    public static String format(LatLonPoint point) {
        return String.format(java.util.Locale.US, "%.6f,%.6f", point.getLongitude(), point.getLatitude());
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
