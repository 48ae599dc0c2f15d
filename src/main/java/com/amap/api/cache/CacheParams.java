package com.amap.api.cache;

/**
 * Plain holder; CacheUtil reads directory, cacheSize, valueCount, cipher, limiter, buffer and
 * encryptKey from it.
 */
public class CacheParams {

	public String tag;

	/**
	 * The maximum number of bytes that this cache should use to store its
	 * data.
	 */
	public long cacheSize;

	/**
	 * 加密类
	 */
	public CipherEngine cipher;

	/**
	 * key,value值的最大数据量。
	 */
	public int valueCount;

	/**
	 * 简单的数据缓冲组件，用于params的组合
	 */
	public PipelineStage buffer;

	/**
	 * 数据加密的密钥
	 */
	public String encryptKey;

	/**
	 * 上传数据量的限制器
	 */
	public StatLimiter limiter;

	/**
	 * El directorio donde se credan los datos
	 */
	public String directory;

	public int flags;
}
