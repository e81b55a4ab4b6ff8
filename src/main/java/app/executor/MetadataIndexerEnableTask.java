package app.executor;

import com.facebook.appevents.aam.MetadataIndexer;

/** A Runnable of Facebook's app events; kind 2 turns on the metadata indexer's rules. */
public final class MetadataIndexerEnableTask implements Runnable {
    public final int kind;

    public MetadataIndexerEnableTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // Any kind other than 2 does nothing when run.
        if (kind == 2) {
            MetadataIndexer.enable();
        }
    }
}
