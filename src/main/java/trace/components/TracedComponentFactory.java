package trace.components;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

/**
 * Factory that runs a component's own factory inside a named platform trace section.
 */
public final class TracedComponentFactory implements ComponentFactory {
   /**
    * The unwrapped component, whose own factory still builds the instance.
    */
   public final Component component;
   /**
    * The platform rejects section names longer than 127 characters, so a long component name would
    * fail in beginSection.
    */
   public final String traceName;

   public TracedComponentFactory(String traceName, Component component) {
      this.traceName = traceName;
      this.component = component;
   }

   @Override
   public final Object create(ComponentContainer container) {
      Object result;
      // The section is always closed in finally, even when the factory throws, so begin and end
      // calls stay balanced on this thread.
      try {
         Trace.beginSection(traceName);
         result = component.factory.create(container);
      } finally {
         Trace.endSection();
      }

      return result;
   }
}
