/*
 * Checks that processing a registrar wraps the factory of a named component so that creation runs
 * inside a trace section with that name. An unnamed component comes back as the same object.
 * Robolectric's ShadowTrace reports the open sections, and the factory copies them while it runs.
 */
package trace.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class ComponentMonitorTest {

    @Test
    public void namedComponentIsCreatedInsideATraceSectionOfItsName() {
        List<String> sections = new ArrayList<>();
        ComponentFactory<String> factory = container -> {
            sections.addAll(ShadowTrace.getCurrentSections());
            return "component";
        };
        // The component name is the first constructor argument; the other component passes null
        // there.
        Component<String> named = new Component<>("fire-core", Collections.emptySet(), 0, 1, 0, factory, Collections.emptySet());
        Component<String> unnamed = new Component<>(null, Collections.emptySet(), 0, 1, 0, factory, Collections.emptySet());

        List<Component<?>> processed = new ComponentMonitor().processRegistrar(() -> Arrays.asList(named, unnamed));

        assertSame(unnamed, processed.get(1));
        // Calling the processed factory is what opens the section; the null container goes on to
        // the inner factory, which does not use it.
        assertEquals("component", processed.get(0).factory.create(null));
        assertEquals(Collections.singletonList("fire-core"), sections);
        // No section is left open once creation returns.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
