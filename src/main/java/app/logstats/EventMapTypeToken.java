package app.logstats;

import java.util.Map;

import com.google.gson.reflect.TypeToken;

/**
 * Type key under which TreeMapDeserializer is registered for each event object.
 */
public final class EventMapTypeToken extends TypeToken<Map<String, Object>> {
}
