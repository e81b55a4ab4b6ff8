/*
 * Captures the generic String-to-Object map type that is used to serialize request parameters.
 */
package app.logstats;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class RequestMapTypeToken extends TypeToken<Map<String, Object>> {
}
