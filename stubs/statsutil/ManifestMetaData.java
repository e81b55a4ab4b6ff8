// Stand-in for the stats SDK's reader of the manifest's meta-data (not served).
package statsutil;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class ManifestMetaData {
    private final Bundle values;

    private ManifestMetaData(Bundle values) {
        this.values = values == null ? new Bundle() : values;
    }

    public static ManifestMetaData from(Context context) {
        try {
            return new ManifestMetaData(context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData);
        } catch (PackageManager.NameNotFoundException e) {
            return new ManifestMetaData(null);
        }
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }
}
