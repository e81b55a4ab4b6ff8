package l4;

import com.facebook.GraphRequestAsyncTask;
import com.facebook.GraphRequestBatch;

/** Facebook's GraphRequestAsyncTask under its shrunk name: sends a batch in the background. */
public final class a0_2 extends GraphRequestAsyncTask {
    public a0_2(b0_2 batch) {
        super(new GraphRequestBatch(batch));
    }
}
