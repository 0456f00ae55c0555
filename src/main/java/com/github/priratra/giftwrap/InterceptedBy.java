package com.github.priratra.giftwrap;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation should be put on interfaces annotated with {@link GiftWrap}.
 * It allows passing all method invocatios to an instance of a given {@link Interceptor} so the user can execute
 * any code in any order before or after the call to the real implementation.
 * <pre>
 *     {@code
 *
 *     @GiftWrap
 *     @InterceptedBy(value = MyInterceptorImpl.class)
 *     public interface Example {
 *       Integer getInt();
 *     }
 *     }
 * </pre>
 * When the constructor of the decorated class gets called with an instance of the given interface, it creates an
 * instance of the interceptor and invokes the given instance on it
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface InterceptedBy {
    /**
     * The interceptor class the generated decorator instantiates; any type argument of Interceptor
     * is accepted. Under CLASS retention this value is readable during annotation processing, not
     * through runtime reflection.
     */
    Class<? extends Interceptor<?>> value();
}
