/*
 * Checks the Koin graph the running application has built. Every definition in the root scope is
 * resolved by its primary type, and each result must be non-null, with that type's name as the
 * failure message.
 */
package com.jallero;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;
import org.koin.core.definition.BeanDefinition;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** App.onCreate starts Koin over the app's modules and the stand-ins; every definition resolves. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void stopKoin() {
        TestKoin.stop();
    }

    @Test
    public void everyDefinitionBuildsThroughTheConstructorItHas() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Koin koin = GlobalContext.get().getKoin();
        int count = 0;
        for (BeanDefinition<?> definition : koin.getRootScope().getBeanRegistry().getAllDefinitions()) {
            assertNotNull(definition.getPrimaryType().toString(),
                    koin.get(definition.getPrimaryType(), null, null));
            count++;
        }
        // This is a floor, not an exact count. Adding definitions keeps the test passing, but
        // losing any drops the count below 49 and fails it.
        assertTrue(count >= 49);
    }
}
