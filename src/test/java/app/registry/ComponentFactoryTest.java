/*
 * Checks that the merged component factory builds working components inside a real Firebase
 * ComponentRuntime. The runtime gets the application Context, a ComponentRegistry made by
 * abtFactory from a required Context and an optional AnalyticsConnector provider, and a
 * TransportFactory made by transportFactory from the Context. The test then reads both back from
 * the runtime.
 */
package app.registry;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.components.Dependency;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** L06: the merged Firebase component factory builds the A/B-testing and transport components in a Firebase runtime. */
@RunWith(RobolectricTestRunner.class)
public class ComponentFactoryTest {
    @Test
    public void buildsAbtAndTransportComponents() {
        Context context = ApplicationProvider.getApplicationContext();
        // Runnable::run executes the runtime's tasks on the calling thread, so components are
        // ready when get returns.
        ComponentRuntime runtime = ComponentRuntime.builder(Runnable::run)
                .addComponent(Component.of(context, Context.class))
                .addComponent(Component.builder(ComponentRegistry.class).add(Dependency.required(Context.class))
                        .add(Dependency.optionalProvider(AnalyticsConnector.class)).factory(ComponentFactory.abtFactory).build())
                .addComponent(Component.builder(TransportFactory.class).add(Dependency.required(Context.class))
                        .factory(ComponentFactory.transportFactory).build())
                .build();

        ComponentRegistry abt = runtime.get(ComponentRegistry.class);
        // A fresh registry starts with no components.
        assertTrue(abt.components.isEmpty());
        // No analytics connector is registered, so its provider answers null.
        assertNull(abt.provider.get());
        // The runtime keeps one instance per component, so a second get returns the same registry.
        assertSame(abt, runtime.get(ComponentRegistry.class));
        // A transport is named and given a String payload type with String::getBytes as its byte
        // encoder.
        assertNotNull(runtime.get(TransportFactory.class).getTransport("test", String.class, String::getBytes));
    }
}
