/*
 * Calls static and instance methods and reads public static fields by name through Java
 * reflection. The variants that take a class name load the class with Class.forName and hand off
 * to the Class-based ones, and invokeMethodSafe and invokeInt are built on invokeMethod. Instance
 * calls catch any failure of the invoke step and return null. Only exceptions thrown by the called
 * method itself are reported through ErrorLogger3, so callers cannot tell a null result from a
 * failed call.
 */
package com.amap.api.cache;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * ReflectUtil - 反射工具类
 */
public final class ReflectUtil {

    /**
     * 反射调用静态方法
     */
    public static Object invokeStatic(Class<?> clazz, String methodName,
            Object[] args, Class<?>[] paramTypes) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // getDeclaredMethod looks only at methods declared on clazz itself, not inherited ones,
        // and needs the exact parameter types.
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }
        // Method.invoke takes a null receiver for static methods.
        return method.invoke(null, args);
    }

    /**
     * 反射调用实例方法，目标方法抛出的异常会被上报并返回 null
     */
    public static Object invokeMethod(Object target, Class<?> clazz,
            String methodName, Object... args) throws NoSuchMethodException {
        // Parameter types come from each argument's runtime class, so a null argument throws
        // NullPointerException here, and each argument's exact class must match the declared
        // parameter type.
        Class<?>[] paramTypes = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            paramTypes[i] = args[i].getClass();
            // Handle boxed types
            if (paramTypes[i] == Integer.class) {
                // Integer, Boolean and Double are mapped to int, boolean and double, so the target
                // must declare those primitives; other wrappers such as Long stay boxed and must
                // match Long parameters.
                paramTypes[i] = int.class;
            }
            if (paramTypes[i] == Boolean.class) {
                paramTypes[i] = boolean.class;
            }
            if (paramTypes[i] == Double.class) {
                paramTypes[i] = double.class;
            }
        }

        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        if (!method.isAccessible()) {
            method.setAccessible(true);
        }

        try {
            return method.invoke(target, args);
        } catch (Throwable t) {
            try {
                // Only exceptions thrown by the target method arrive wrapped in
                // InvocationTargetException; access or argument errors fall through unreported.
                if (t instanceof InvocationTargetException) {
                    Throwable inner = ((InvocationTargetException) t).getTargetException();
                    ErrorLogger3.report(inner, "Reflect", "invokeMethod " + methodName);
                }
            } catch (Throwable ignored) {
            }
        }
        // Reached after any caught failure from invoke.
        return null;
    }

    /**
     * 反射调用（安静模式）
     */
    public static Object invokeMethodSafe(Object target, String methodName, Object... args) {
        try {
            // Lookup uses the target's runtime class, so a method declared only in a superclass is
            // not found and null comes back; a null target also ends in null.
            return invokeMethod(target, target.getClass(), methodName, args);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * 获取静态字段值
     */
    public static Object getStaticField(String className, String fieldName) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        Class<?> clazz = Class.forName(className);
        // getField finds only public fields, inherited ones included.
        Field field = clazz.getField(fieldName);
        field.setAccessible(true);
        return field.get(clazz);
    }

    /**
     * 调用静态方法（便捷版）
     */
    public static Object invokeStaticMethod(String className, String methodName,
            Object[] args, Class<?>[] paramTypes) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> clazz = Class.forName(className);
        return invokeStatic(clazz, methodName, args, paramTypes);
    }

    /**
     * 反射调用并返回int
     */
    public static int invokeInt(Object target, String methodName, Object... args) {
        Object result = invokeMethodSafe(target, methodName, args);
        // A failed call yields null, which throws NullPointerException on unboxing; a non-Integer
        // result throws ClassCastException.
        return (Integer) result;
    }

    /**
     * 获取静态int字段
     */
    public static int getStaticIntField(String className, String fieldName) throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        return (Integer) getStaticField(className, fieldName);
    }
}
