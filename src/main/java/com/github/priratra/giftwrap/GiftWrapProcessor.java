/*
 * An annotation processor that, for each type annotated with GiftWrap, writes a source class named
 * after it plus "Decorator" in the same package. The class implements the interface and forwards
 * every abstract method to a delegate passed to its constructor. If InterceptedBy is also present,
 * the constructor instead stores what a new interceptor's wrap method returns for the delegate.
 * The class header is the joiner's prefix and its closing brace is the suffix, so method bodies
 * land between them.
 */
package com.github.priratra.giftwrap;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Set;
import java.util.StringJoiner;
import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.ExecutableType;
import javax.lang.model.type.MirroredTypeException;
import javax.lang.model.type.TypeKind;
import javax.lang.model.util.ElementFilter;

/**
 * Writes a class ExampleDecorator for each interface Example annotated with {@link GiftWrap}.
 */
@SupportedAnnotationTypes("com.github.priratra.giftwrap.GiftWrap")
public class GiftWrapProcessor extends AbstractProcessor {

    /**
     * Writes the decorators of this round's interfaces.
     */
    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment roundEnv) {
        for (var type : ElementFilter.typesIn(roundEnv.getElementsAnnotatedWith(GiftWrap.class))) {
            var pack = processingEnv.getElementUtils().getPackageOf(type);
            var name = type.getSimpleName() + "Decorator";
            var delegate = "delegate";
            try {
                if (type.getAnnotation(InterceptedBy.class) != null) {
                    // Reading a Class-valued member during processing throws
                    // MirroredTypeException. This call exists only to trigger that exception so
                    // the catch can take the type mirror from it.
                    type.getAnnotation(InterceptedBy.class).value();
                }
            } catch (MirroredTypeException e) {
                // For Loud this produces roughly "new
                // ...GiftWrapTest.Shout().wrap(...GiftWrapTest.Loud.class, delegate)".
                delegate = String.format("new %s().wrap(%s.class, delegate)", e.getTypeMirror(), type);
            }
            var text = new StringJoiner("", String.format("%spublic class %s implements %s {\n"
                    + "    private final %3$s delegate;\n    public %2$s(%3$s delegate) {\n"
                    + "        this.delegate = %s;\n    }\n", pack.isUnnamed() ? "" : "package " + pack + ";\n",
                    name, type, delegate), "}\n");
            // getAllMembers includes inherited methods, so Loud also forwards Supplier's get.
            for (var method : ElementFilter.methodsIn(processingEnv.getElementUtils().getAllMembers(type))) {
                if (method.getModifiers().contains(Modifier.ABSTRACT)) {
                    // asMemberOf substitutes type arguments, so Supplier<String>'s T get() becomes
                    // String get().
                    var member = (ExecutableType) processingEnv.getTypeUtils()
                            .asMemberOf((DeclaredType) type.asType(), method);
                    var parameters = new StringJoiner(", ");
                    var arguments = new StringJoiner(", ");
                    // Resolved types and declared parameters are paired by position.
                    var types = member.getParameterTypes().iterator();
                    for (var parameter : method.getParameters()) {
                        parameters.add(types.next() + " " + parameter);
                        arguments.add(parameter.getSimpleName());
                    }
                    text.add(String.format("    public %s %s(%s) {\n        %sthis.delegate.%2$s(%s);\n    }\n",
                            member.getReturnType(), method.getSimpleName(), parameters,
                            member.getReturnType().getKind() == TypeKind.VOID ? "" : "return ", arguments));
                }
            }
            // Passing the annotated type as the originating element ties the generated file to it.
            try (var writer = processingEnv.getFiler().createSourceFile(
                    pack.isUnnamed() ? name : pack + "." + name, type).openWriter()) {
                writer.write(text.toString());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return true;
    }
}
