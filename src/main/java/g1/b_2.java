package g1;

import android.os.Bundle;

import androidx.media3.common.util.BundleCollectionUtil;

import java.util.List;

/** media3's BundleCollectionUtil: a restores each Bundle of a list with a creator. */
public final class b_2 {
    public static List<d1.g_2> a(d1.g_2.a_2 creator, List<Bundle> bundles) {
        return BundleCollectionUtil.fromBundleList(creator::h, bundles);
    }
}
