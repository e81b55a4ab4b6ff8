// Firebase's ServerValue under the name DramaRecordDaoImpl gives it: of = increment.
package oa;

import com.google.firebase.database.ServerValue;

public final class ValueMaps {
    public static Object of(int delta) {
        return ServerValue.increment(delta);
    }
}
