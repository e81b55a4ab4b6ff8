/*
 * Checks that the shared Firebase background pool, and the blocking pool built by
 * RegistrarCallback(1), run tasks on threads whose names start with their pool's prefix. Each
 * result is awaited for at most five seconds, so a stuck pool fails the test instead of hanging
 * it.
 */
package app.executor;

import static org.junit.Assert.assertTrue;

import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.RegistrarCallback;

@RunWith(RobolectricTestRunner.class)
public class ExecutorProvidersTest {

    @Test
    public void sharedPoolsRunTasksOnTheirOwnThreads() throws Exception {
        ScheduledExecutorService background = ExecutorsRegistrar.BG_EXECUTOR.get();
        String name = background.submit(() -> Thread.currentThread().getName()).get(5, TimeUnit.SECONDS);
        assertTrue(name, name.startsWith("Firebase Background Thread #"));

        // In mode 1 the callback acts as the ComponentFactory for the blocking pool; passed a null
        // container here, it still has to return a ScheduledExecutorService.
        ComponentFactory blockingFactory = new RegistrarCallback(1);
        ScheduledExecutorService blocking = (ScheduledExecutorService) blockingFactory.create(null);
        // The task is scheduled with a 20 ms delay, so the delayed path also has to land on a
        // blocking-pool thread.
        name = blocking.schedule(() -> Thread.currentThread().getName(), 20, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS);
        assertTrue(name, name.startsWith("Firebase Blocking Thread #"));
    }
}
