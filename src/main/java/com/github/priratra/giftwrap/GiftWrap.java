package com.github.priratra.giftwrap;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation should be used to mark interfaces to have a decorated version generated.
 * <pre>
 *     {@code
 *
 *     @GiftWrap
 *     public interface Example {
 *       Integer getInt();
 *     }
 *     }
 * </pre>
 * This will generate a decorated type for the {@code Example} interface which can be instantiated with for example
 * <pre>
 *     {@code
 *
 *     Example example = new ExampleDecorator(new MyRealExampleImplementation());
 *     }
 * </pre>
 * or better with the {@link InterceptedBy} annotation:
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
 * With this {@link InterceptedBy} annotation you can instantiate a decorated instance passing an instance of the interface
 * <pre>
 *     {@code
 *
 *     Example example = new ExampleDecorator(new MyRealExampleImplementation());
 *     }
 * </pre>
 * In this case the decorated {@code ExampleDecorator} instantiates an instance of {@code MyInterceptorImpl} and
 * reflectivelly invokes the given instance of {@code Example} on it.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface GiftWrap {
}
