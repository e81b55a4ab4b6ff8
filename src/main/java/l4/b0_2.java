package l4;

import com.facebook.GraphRequest;

import java.util.ArrayList;
import java.util.Collection;

/** Facebook's GraphRequestBatch under its shrunk name: requests sent together. */
public final class b0_2 extends ArrayList<GraphRequest> {
    public b0_2(Collection<GraphRequest> requests) {
        super(requests);
    }
}
