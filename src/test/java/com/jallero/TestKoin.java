/*
 * Builds a Koin module by hand, one bean definition per call to single or viewModel. The calls
 * chain, so a test registers its instances and factories and then calls start once to hand the
 * module to the global Koin context. stop tears that context down. fake wraps an interface in a
 * dynamic proxy that routes each call by method name to the supplied answers.
 */
package com.jallero;

import java.lang.reflect.Proxy;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContextKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;

/**
 * Test support: starts Koin over a module of ready instances and view model factories, and makes
 * repository fakes that answer only the methods a test names.
 */
public final class TestKoin {
    private final Module module = new Module(false, false);

    public <T> TestKoin single(Class<T> type, final T instance) {
        // The definition is keyed by the Kotlin class made from the Java type, because Koin
        // resolves beans by KClass.
        BeanDefinition<T> bean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(type));
        bean.setDefinition((scope, parameters) -> instance);
        bean.setKind(Kind.Single);
        module.declareDefinition(bean, new Options(false, false));
        return this;
    }

    public <T> TestKoin viewModel(Class<T> type, final Function0<T> factory) {
        BeanDefinition<T> bean = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(type));
        bean.setDefinition((scope, parameters) -> factory.invoke());
        bean.setKind(Kind.Factory);
        module.declareDefinition(bean, new Options(false, false));
        // Flags the definition as a view model after it is declared, so view model lookups treat
        // it as one.
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(bean);
        return this;
    }

    public void start() {
        GlobalContextKt.startKoin(app -> {
            app.modules(module);
            return Unit.INSTANCE;
        });
    }

    public static void stop() {
        GlobalContextKt.stopKoin();
    }

    /** The answers are keyed by method name; any other call fails the test. */
    public interface Answer {
        Object answer(Object[] args);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fake(Class<T> type, final Map<String, Answer> answers) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods are answered here, so a fake can sit in collections and print. equals
            // is identity, hashCode is the identity hash, and toString is the type's simple name
            // plus " fake".
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName() + " fake";
            }
            // Answers are looked up by name alone, so every overload of a method shares one
            // answer.
            Answer answer = answers.get(method.getName());
            if (answer == null) {
                throw new AssertionError("unexpected call " + method.getName());
            }
            return answer.answer(args);
        });
    }
}
