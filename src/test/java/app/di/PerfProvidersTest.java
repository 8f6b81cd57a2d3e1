/*
 * Exercises the performance component's providers and its factory. SelectingProvider picks what to
 * hand out by its integer id, and the specialised providers return library singletons. A provider
 * that would yield null fails with the NullPointerException message checked here.
 * FirebasePerfFactory builds a new FirebasePerformance on each get and asks its session provider
 * each time.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.perf.FirebasePerfFactory;
import com.google.android.datatransport.TransportFactory;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

/** L06: the performance component's switching providers and factory. */
public class PerfProvidersTest {
    @Test
    public void switchesByIdRejectsNullAndBuildsFreshInstances() {
        // These providers answer null, but the test compares only the provider objects themselves,
        // never their values.
        Provider<RemoteConfigComponent> config = () -> null;
        Provider<TransportFactory> transport = () -> null;
        ComponentArgs args = new ComponentArgs(null, null, config, transport);

        assertSame(ConfigResolver.getInstance(), new SelectingProvider(args, 0).get());
        assertSame(config, new SelectingProvider(args, 1).get());
        // Id 7 hands back the transport provider object itself, not what it supplies.
        assertSame(transport, new SelectingProvider(args, 7).get());
        assertSame(RemoteConfigManager.getInstance(), new ConfigManagerProvider(args, 1).get());
        assertSame(SessionManager.getInstance(), new SessionManagerProvider(args, 1).get());
        try {
            // Id 0 leads to a null value, which is rejected instead of returned.
            new ConfigManagerProvider(args, 0).get();
            fail("a null Firebase app must not be handed out");
        } catch (NullPointerException e) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        }

        // Counts how often the factory asks for the session manager.
        AtomicInteger asked = new AtomicInteger();
        javax.inject.Provider<SessionManager> sessions = () -> { asked.incrementAndGet(); return SessionManager.getInstance(); };
        FirebasePerfFactory factory = new FirebasePerfFactory(() -> null, () -> config, () -> null, () -> transport,
                new ConfigManagerProvider(args, 1), () -> ConfigResolver.getInstance(), sessions);
        Object first = factory.get();
        assertNotSame(first, factory.get());
        assertEquals(FirebasePerformance.class, first.getClass());
        // Two builds made two requests, so the session manager is fetched anew for each instance
        // and not cached by the factory.
        assertEquals(2, asked.get());
    }
}
