/*
 * Calls methods and constructors and reads fields by reflection. There are two families. The
 * swallowing calls are callMethod, invokeSafely and callIntMethod. They catch failures, hand an
 * invoked method's own exception to ErrorReporter and return null. The throwing calls are
 * getStaticField, invokeStatic and newInstance2. They let reflection exceptions reach the caller.
 */
package com.db.orm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectionUtils {

	/**
	 * Looks only at methods declared on clazz itself, not inherited ones. Every failure yields
	 * null, and only an exception thrown inside the invoked method is reported, tagged with
	 * clazz's name.
	 */
	private static Object invokeDeclared(Object target,
			Class<?> clazz, String methodName, Class[] parameterTypes,
			Object[] args) {
		Object result = null;
		try {
			Method method = clazz.getDeclaredMethod(methodName,
					parameterTypes);
			if (!method.isAccessible())
				method.setAccessible(true);
			result = method.invoke(target, args);
		} catch (Throwable t) {
			try {
				if (t instanceof InvocationTargetException) {
					Throwable cause = ((InvocationTargetException) t)
							.getTargetException();
					ErrorReporter.report(cause, clazz.getName(), "invokeMethod "
							+ methodName);
				}
			} catch (Throwable t0) {

			}
		}
		return result;

	}

	/**
	 * Derives the parameter types from the runtime classes of args. For example, (5, "a") becomes
	 * {int, String}. Every argument must be non-null, or getClass throws.
	 */
	public static Object invokeMethod(Object target,
			Class<?> clazz, String methodName,
			Object... args) throws NoSuchMethodException {
		Class[] parameterTypes = new Class[args.length];
		int i = args.length;
		// The loop fills parameterTypes first and performs the lookup and call once j reaches
		// args.length. A missing method throws NoSuchMethodException, since that lookup sits
		// outside the try.
		for (int j = 0;; j++) {
			if (j >= i) {
				Method method = clazz.getDeclaredMethod(
						methodName, parameterTypes);
				if (!method.isAccessible())
					method.setAccessible(true);
				Object result = null;
				try {
					result = method.invoke(target,
							args);
				} catch (Throwable t) {
					try {
						if (t instanceof InvocationTargetException) {
							Throwable cause = ((InvocationTargetException) t)
									.getTargetException();
							ErrorReporter.report(cause, "Reflect",
									"invokeMethod " + methodName);
						}
					} catch (Throwable t0) {

					}
				}
				return result;
			}
			// boxed argument types are looked up as their primitive counterparts
			parameterTypes[j] = args[j].getClass();
			// Only these three wrappers are converted, so a Long or Float argument still matches
			// only a parameter of the wrapper type.
			if (parameterTypes[j] == Integer.class)
				parameterTypes[j] = Integer.TYPE;
			if (parameterTypes[j] == Boolean.class)
				parameterTypes[j] = Boolean.TYPE;
			if (parameterTypes[j] == Double.class)
				parameterTypes[j] = Double.TYPE;
		}

	}

	/**
	 * Uses the target's runtime class. A null target causes an exception that is printed, and the
	 * call returns null.
	 */
	public static Object invokeSafely(Object target,
			String methodName, Class[] parameterTypes,
			Object[] args) {
		Object result = null;
		try {
			Class<?> clazz = target.getClass();
			result = invokeDeclared(target, clazz,
					methodName, parameterTypes, args);
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return result;
	}

	/**
	 * Any failure, including a missing method or a null argument, is discarded, and the call
	 * returns null.
	 */
	public static Object callMethod(Object target,
			String methodName, Object... args) {
		Object result = null;
		try {
			Class<?> clazz = target.getClass();
			result = invokeMethod(target, clazz,
					methodName, args);
		} catch (Throwable t) {
		}
		return result;
	}

	public static Object getStaticField(String className,
			String fieldName) throws ClassNotFoundException,
			IllegalAccessException, NoSuchFieldException {
		Class<?> clazz = Class.forName(className);
		// getField finds only public fields, including inherited ones. The argument passed to get
		// is ignored for a static field.
		Field field = clazz.getField(fieldName);
		field.setAccessible(true);
		return field.get(clazz);

	}

	public static Object invokeStatic(String className,
			String methodName, Object[] args,
			Class<?>[] parameterTypes) throws ClassNotFoundException,
			IllegalAccessException, NoSuchMethodException,
			InvocationTargetException {
		Method method = Class.forName(className).getDeclaredMethod(
				methodName, parameterTypes);
		if (!method.isAccessible())
			method.setAccessible(true);
		return method.invoke(null, args);
	}

	public static Object newInstance2(String className,
			Class<?>[] parameterTypes, Object[] args)
			throws ClassNotFoundException, IllegalAccessException,
			InstantiationException, NoSuchMethodException,
			InvocationTargetException {
		Class<?> clazz = Class.forName(className);
		// getConstructor matches only public constructors with exactly these parameter types.
		Constructor<?> constructor = clazz
				.getConstructor(parameterTypes);
		return constructor.newInstance(args);
	}

	/**
	 * The called method must return an Integer for the cast and unboxing to succeed.
	 */
	public static int callIntMethod(Object target,
			String methodName, Object... args) {
		return ((Integer) callMethod(target, methodName,
				args)).intValue();
	}

	public static int getStaticIntField(String className,
			String fieldName) throws ClassNotFoundException,
			IllegalAccessException, NoSuchFieldException {
		return ((Integer) getStaticField(className, fieldName))
				.intValue();
	}

}
