/*
 * These tests compile only once the processor has generated GreetingDecorator and LoudDecorator.
 * Their assert statements check something only when assertions are enabled.
 */
package com.github.priratra.giftwrap;

import java.util.function.Supplier;

public class GiftWrapTest {

    @GiftWrap
    public interface Greeting extends Supplier<String> {
    }

    @GiftWrap
    @InterceptedBy(Shout.class)
    public interface Loud extends Greeting {
    }

    public static class Shout implements Interceptor<GiftWrap> {
        public Object intercept(Interception<GiftWrap> interception) throws Exception {
            // With "hi" from the delegate, the call returns "hi!".
            return interception.proceed() + "!";
        }
    }

    public void testDecoratorPassesCallsOn() {
        assert new GreetingDecorator(() -> "hi").get().equals("hi");
    }

    public void testInterceptorReplacesResult() {
        assert new LoudDecorator(() -> "hi").get().equals("hi!");
    }
}
