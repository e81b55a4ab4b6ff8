/*
 * Captures the generic list-of-String-to-Object-maps type so Gson can parse event batches.
 */
package app.logstats;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class BatchListTypeToken extends TypeToken<List<Map<String, Object>>> {
}
