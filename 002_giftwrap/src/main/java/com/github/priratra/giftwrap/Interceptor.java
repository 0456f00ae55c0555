package com.github.priratra.giftwrap;

import java.lang.annotation.Annotation;

/**
 * Handles calls to members carrying annotation type A.
 */
public interface Interceptor<A extends Annotation> {

    /**
     * Returned value replaces the call's result; thrown exceptions propagate.
     */
    Object intercept(Interception<A> interception) throws Exception;
}
