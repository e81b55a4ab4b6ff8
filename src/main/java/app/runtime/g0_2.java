package app.runtime;

import androidx.media3.common.TrackGroup;

/** media3's TrackGroup (kept in group); C restores one from its Bundle. */
public final class g0_2 implements BundleStorable {
    public static final BundleStorable.Factory C = bundle -> new g0_2(TrackGroup.fromBundle(bundle));

    public final TrackGroup group;

    public g0_2(TrackGroup group) {
        this.group = group;
    }
}
