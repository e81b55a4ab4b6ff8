package trace.components;

import android.os.Trace;

import components.ComponentInfo;
import components.ComponentInvoker;
import components.Request;

/**
 * Invoker that runs a component's own invoker inside a named platform trace section.
 */
public final class TracedComponentCall implements ComponentInvoker {
   public final ComponentInfo component;
   public final String traceName;

   public TracedComponentCall(String traceName, ComponentInfo component) {
      this.traceName = traceName;
      this.component = component;
   }

   @Override
   public final Object invoke(Request request) {
      String name = this.traceName;
      ComponentInfo info = this.component;

      Object result;
      // The section is always closed in finally, even when the invoker throws, so begin and end
      // calls stay balanced on this thread.
      try {
         Trace.beginSection(name);
         result = info.invoker.invoke(request);
      } finally {
         Trace.endSection();
      }

      return result;
   }
}
