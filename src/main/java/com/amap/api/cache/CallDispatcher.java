/*
 * Queues method calls on target objects and replays them later by reflection. enqueue reads the
 * calling method's name from the current thread's stack and wraps it, the target and the arguments
 * in a PendingCall, which takes each argument's runtime class as its parameter type. flush looks
 * up each method among the target class's declared methods, invokes it, prints any reflection
 * error and then empties the queue. Both methods lock the dispatcher, and the flag set by flush
 * makes later flush calls return at once until enqueue clears it.
 */
package com.amap.api.cache;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class CallDispatcher {
	ArrayList<PendingCall> pending = new ArrayList<PendingCall>();
	private boolean flushing = false;

	public synchronized void flush() {
		if (flushing)
			return;

		flushing = true;
		for (int i = 0; i < pending.size(); i++) {
			PendingCall pc = pending.get(i);
			Method method = null;
			try {
				if (pc.target != null) {
					Class c = pc.target.getClass();
					if (c != null) {
						try {
							// getDeclaredMethod matches only methods declared on the target's own
							// class, with exactly the recorded runtime types, so a method taking
							// List fails here when it was called with an ArrayList.
							method = c.getDeclaredMethod(pc.methodName,
									pc.paramTypes);
						} catch (NoSuchMethodException e) {
							// retry with the first interface of each argument type
							if (pc.paramTypes != null && pc.paramTypes.length > 0) {
								// For an ArrayList argument the first interface is List, so the
								// lookup above can then match; a type with no interface leaves its
								// entry null, and a second NoSuchMethodException falls through to
								// the outer catch.
								Class[] paramTypes = new Class[pc.paramTypes.length];
								for (int j = 0; j < pc.paramTypes.length; j++) {
									if (pc.paramTypes[j].getInterfaces().length > 0)
										paramTypes[j] = pc.paramTypes[j]
												.getInterfaces()[0];
								}
								method = c.getDeclaredMethod(pc.methodName,
										paramTypes);
							}
						}

						if (method != null) {
							method.setAccessible(true);
							method.invoke(pc.target, pc.args);
						}
					}
				}
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		// Each entry is tried once; failed calls are dropped with the rest, not kept for a later
		// flush.
		pending.clear();
	}

	/**
	 * Records a call of the invoking method on the target so it can be
	 * replayed later by {@link #flush()}.
	 */
	public synchronized void enqueue(Object target, Object... args) {
		try {
			StackTraceElement[] stackTraceElements = Thread.currentThread()
					.getStackTrace();
			String methodName = null;
			if (stackTraceElements != null
					&& stackTraceElements.length >= 3) {
				methodName = stackTraceElements[3].getMethodName();
				PendingCall pendingCall = new PendingCall(target,
						methodName, args);
				pending.add(pendingCall);
			}
		} catch (Throwable ignored) {
		}
		// Clearing the flag here is what lets the next flush run after new calls are queued.
		flushing = false;
	}

	public static class PendingCall {
		private Object target;
		private String methodName;
		private Class<?>[] paramTypes;
		private Object[] args;

		/**
		 * With no arguments, paramTypes and args stay null, which matches a no-argument method; a
		 * null argument makes getClass throw, and enqueue's catch then drops that call.
		 */
		public PendingCall(Object target, String methodName, Object... args) {
			this.target = target;
			this.methodName = methodName;
			if (args != null && args.length > 0) {
				paramTypes = new Class[args.length];
				for (int i = 0; i < args.length; i++) {
					paramTypes[i] = args[i].getClass();
				}
				// Copying into a new array keeps later changes to the caller's varargs array out
				// of the replay.
				this.args = new Object[args.length];
				for (int i = 0; i < args.length; i++) {
					this.args[i] = args[i];
				}
			}
		}

	}
}
