package trace.components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import components.ComponentInfo;
import components.ComponentProcessor;

/**
 * Returns the registrar's components in their original order, wrapping the invoker of each named
 * one with a trace section.
 */
public final class TracingComponentRegistrar implements ComponentProcessor {
   @Override
   public final List<ComponentInfo<?>> process(ComponentRegistrar registrar) {
      ArrayList list = new ArrayList();

      for(ComponentInfo<?> component : registrar.getComponents()) {
         String name = component.name;
         Object entry = component;
         // Components without a name are passed through unchanged, since a trace section needs a
         // name.
         if (name != null) {
            // wrap the component's invoker so each creation is traced under its name
            TracedComponentCall call = new TracedComponentCall(name, component);
            entry = new ComponentInfo<>(name, component.interfaces, component.type, component.instantiation, component.flags, call, component.extra);
         }

         list.add(entry);
      }

      return list;
   }
}
