/*
 * Holds the pieces of one outgoing request for the gb base class. Setters store the URL, headers,
 * parameters, body and flags, and the overridden getters hand them back. Callers fill it in before
 * the base class reads it. Fields left unset stay null, except the URL and the IP DNS name, which
 * start as empty strings.
 */
package com.amap.api.do_.do_;

import android.content.Context;

import java.util.Map;

public final class jg extends gb
{
	Map<String, String> for__4 = null;
	private String goto__3 = "";
	String int__4 = "";
	/**
	 * The body is set by if__7 and returned by if__4, while for__4 returns the separate try__4
	 * instead.
	 */
	byte[] new__4 = null;
	byte[] try__4 = null;
	boolean byte__3 = false;
	String case__3 = null;
	Map<String, String> char__3 = null;
	boolean else__3 = false;
	
	public jg(Context context, dz appInfo)
	{
		super(context, appInfo);
	}
	
	@Override
	public final String byte__3()
	{
		return this.case__3;
	}

	@Override
	protected final boolean case__3()
	{
		return this.else__3;
	}

	/**
	 * Nothing here clears else__3, so once this is called case__3() stays true for this object.
	 */
	public final void char__3()
	{
		this.else__3 = true;
	}
	
	/**
	 * Same one-way switch, read back through new__4().
	 */
	public final void do__5()
	{
		this.byte__3 = true;
	}

	public final void do__7(String key)
	{
		this.case__3 = key;
	}
	
	public final void do__8(Map<String, String> paramsMap)
	{
		this.char__3 = paramsMap;
	}

	@Override
	public final byte[] for__4()
	{
		return this.try__4;
	}
	
	@Override
	protected final String getIPDNSName()
	{
		return this.goto__3;
	}

	@Override
	public final Map<String, String> getParams()
	{
		return this.char__3;
	}

	@Override
	public final Map<String, String> getRequestHead()
	{
		return this.for__4;
		}

	@Override
	public final String getURL()
	{
		return this.int__4;
	}
	
	public final void if__5(String url)
	{
		this.int__4 = url;
	}

	public final void if__6(Map<String, String> requestHead)
	{
		this.for__4 = requestHead;
	}
	
	public final void if__7(byte[] body)
	{
		this.new__4 = body;
	}

	@Override
	public final byte[] if__4()
	{
		return this.new__4;
	}

	@Override
	public final boolean new__4()
	{
		return this.byte__3;
	}
}
