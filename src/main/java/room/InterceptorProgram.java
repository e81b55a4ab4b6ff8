package room;

import java.util.ArrayList;
import java.util.List;

/** Room's query-intercepting program: the arguments bound to an intercepted query. */
public final class InterceptorProgram {
    /**
     * Filled in bind order; the query callback receives this list as its arguments.
     */
    public final List<Object> bindArgsCache = new ArrayList<>();
}
