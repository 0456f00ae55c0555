package com.github.priratra.giftwrap;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

/**
 * Handles calls to members carrying annotation type A.
 */
public interface Interceptor<A extends Annotation> {

    /**
     * Returned value replaces the call's result; thrown exceptions propagate.
     */
    Object intercept(Interception<A> interception) throws Exception;

    /**
     * Returns a proxy of {@code type} that passes every call through {@link #intercept} on to {@code target}.
     */
    default <T> T wrap(Class<T> type, T target) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, arguments) -> {
            method.setAccessible(true);
            try {
                return intercept(() -> method.invoke(target, arguments));
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }
}
