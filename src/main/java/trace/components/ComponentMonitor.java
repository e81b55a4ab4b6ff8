package trace.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

/**
 * Returns the registrar's components in their original order, wrapping the factory of each named
 * one with a trace section.
 */
public final class ComponentMonitor implements ComponentRegistrarProcessor {
   @Override
   public final List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
      // The list is raw because it mixes original and wrapped components. Its size and order match
      // the registrar's.
      ArrayList list = new ArrayList();

      for(Component<?> component : registrar.getComponents()) {
         String name = component.name;
         Object entry = component;
         // Components without a name are passed through unchanged, since a trace section needs a
         // name.
         if (name != null) {
            // wrap the component's factory so each creation is traced under its name
            entry = new Component<>(name, component.interfaces, component.type, component.instantiation, component.flags, new TracedComponentFactory(name, component), component.publishedEvents);
         }

         // Each component is added exactly once, wrapped or not; every attribute but the factory
         // is copied.
         list.add(entry);
      }

      return list;
   }
}
