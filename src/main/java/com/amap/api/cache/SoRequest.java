/*
 * Library download item that passes all five constructor arguments unchanged to DexDownloadItem.
 */
package com.amap.api.cache;

public final class SoRequest extends DexDownloadItem {
    public SoRequest(String name, String version, String hash,
                    boolean secondHash, boolean checkIntegrity) {
        super(name, version, hash, secondHash, checkIntegrity);
    }
}
