/*
 * Immutable holder for a file's name, URL, path, size and version, set once in the constructor and
 * exposed only through getters.
 */
package com.amap.api.cache;

public class FileEntry {
	private String name;
	private String url;
	private String path;
	private int    size;
	private String version;
	public FileEntry(String name,String url,String path,int size,String version) {
		this.name = name;
		this.url = url;
		this.path = path;
		this.size = size;
		this.version = version;
	}
	public String getName() {
		return name;
	}
	public String getPath() {
		return path;
	}
	public String getUrl() {
		return url;
	}
	public int getSize() {
		return size;
	}
	public String getVersion() {
		return version;
	}
}
