/*
 * Keeps one static shared instance that other code reaches through report. report passes the
 * throwable on with tag 1, together with the caller's position and location codes. When no
 * instance has been set, report does nothing.
 */
package com.db.orm;

import android.content.Context;

public class ErrorReporter
{
	protected boolean enabled = true;

	protected static ErrorReporter instance;
	
	protected Thread.UncaughtExceptionHandler uncaughtHandler;

	protected void start() 
	{
	}
	
	protected void startWith(Context context, PackageSettings packageSettings, boolean reportUnhandled) 
	{
	}

	protected void recordEvent(PackageSettings ps, String key, String value)
	{
	}

	protected void record(Throwable ex, int ctag, String pos, String loc)
	{
	}

	public static void report(Throwable ex, String pos, String loc) 
	{
		if(instance != null)
			instance.record(ex,1,pos,loc);
	}
}
