package trace.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import components.ComponentInfo;
import components.ComponentInvoker;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TracingComponentRegistrarTest {

    @Test
    public void namedComponentIsCreatedInsideATraceSectionOfItsName() {
        List<String> sections = new ArrayList<>();
        ComponentInvoker factory = request -> {
            sections.addAll(ShadowTrace.getCurrentSections());
            return "component";
        };
        ComponentInfo<String> named = new ComponentInfo<>("fire-core", Collections.emptySet(), 0, 1, 0, factory, Collections.emptySet());
        ComponentInfo<String> unnamed = new ComponentInfo<>(null, Collections.emptySet(), 0, 1, 0, factory, Collections.emptySet());

        List<ComponentInfo<?>> processed = new TracingComponentRegistrar().process(() -> Arrays.asList(named, unnamed));

        assertSame(unnamed, processed.get(1));
        assertEquals("component", processed.get(0).invoker.invoke(null));
        assertEquals(Collections.singletonList("fire-core"), sections);
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }
}
