package com.github.priratra.giftwrap;

import java.lang.annotation.Annotation;

/**
 * A call handed to an {@link Interceptor}.
 */
public interface Interception<A extends Annotation> {

    /**
     * Calls the real implementation and returns its result.
     */
    Object proceed() throws Exception;
}
