package com.syrabex.libbase.utils;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the objects a class names in the type arguments of its generic superclass.
 */
public class ReflectInstance {

    /**
     * @return the class given as type argument idx of the nearest generic superclass, or null
     */
    public static Class<?> getTypeClass(Class<?> cls, int idx) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > idx) {
                    Type arg = args[idx];
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Inflates the binding type given as type argument idx, with its static inflate(LayoutInflater).
     *
     * @return the binding, or null when the class names no binding type there
     */
    public static ViewBinding getBinding(Class<?> cls, int idx, LayoutInflater inflater) {
        Class<?> bindingClass = getTypeClass(cls, idx);
        if (bindingClass == null || !ViewBinding.class.isAssignableFrom(bindingClass)) {
            return null;
        }
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class);
            return (ViewBinding) inflate.invoke(null, inflater);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Inflates the binding type given as type argument idx for the parent, with its static
     * inflate(LayoutInflater, ViewGroup, boolean).
     *
     * @return the binding, or null when the class names no binding type there
     */
    public static ViewBinding getBinding(Class<?> cls, int idx, LayoutInflater inflater, ViewGroup parent,
                                         boolean attachToParent) {
        Class<?> bindingClass = getTypeClass(cls, idx);
        if (bindingClass == null || !ViewBinding.class.isAssignableFrom(bindingClass)) {
            return null;
        }
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (ViewBinding) inflate.invoke(null, inflater, parent, attachToParent);
        } catch (NoSuchMethodException e) {
            // A <merge> layout's binding has only inflate(LayoutInflater, ViewGroup): it always
            // inflates into the parent.
            try {
                Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                return (ViewBinding) inflate.invoke(null, inflater, parent);
            } catch (Exception e2) {
                e2.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates the type given as type argument idx with its constructor that takes the argument.
     *
     * @return the instance, or null when it cannot be created
     */
    public static Object newTypeInstance(Class<?> cls, int idx, Object arg) {
        Class<?> typeClass = getTypeClass(cls, idx);
        if (typeClass == null) {
            return null;
        }
        try {
            for (Constructor<?> constructor : typeClass.getDeclaredConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 1 && params[0].isInstance(arg)) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(arg);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
