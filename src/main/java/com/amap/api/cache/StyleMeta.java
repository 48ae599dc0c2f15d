/*
 * Mutable holder for a style's title, subtitle, description and code; only code can be read back.
 */
package com.amap.api.cache;

public class StyleMeta {
	private String title;
	private String subtitle;
	private String description;
	private String code;
	public String getCode(){return code;}
	public void setTitle(String title){this.title = title;}
	public void setSubtitle(String subtitle){this.subtitle = subtitle;}
	public void setDescription(String description){this.description = description;}
	public void setCode(String code){this.code = code;}
}
