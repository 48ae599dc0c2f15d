package com.jallero.ui.debug;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.CompoundButton;

import com.jallero.construction.assistant.R;
import com.jallero.prefs.ContextCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.jvm.internal.Reflection;

/** The debug switch is the API client's HTTP logging setting, kept across starts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugActivityTest {

    @Before
    public void startKoin() {
        BeanDefinition<ContextCache> definition = new BeanDefinition<>(null, null, Reflection.getOrCreateKotlinClass(ContextCache.class));
        definition.setDefinition((scope, parameters) -> new ContextCache(RuntimeEnvironment.getApplication()));
        definition.setKind(Kind.Single);
        Module module = new Module(false, false);
        module.declareDefinition(definition, new Options(false, false));
        GlobalContext.start(KoinApplication.create().modules(module));
    }

    @After
    public void stopKoin() {
        GlobalContext.stop();
    }

    @Test
    public void switchSetsHttpLogging() {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class).setup().get();
        CompoundButton httpLog = activity.findViewById(R.id.httpLogSwitch);
        assertFalse(httpLog.isChecked());
        httpLog.performClick();
        assertTrue(new ContextCache(RuntimeEnvironment.getApplication()).isHttpLoggingEnabled());
        DebugActivity again = Robolectric.buildActivity(DebugActivity.class).setup().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.httpLogSwitch)).isChecked());
    }
}
