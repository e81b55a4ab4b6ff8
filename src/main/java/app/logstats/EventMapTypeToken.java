package app.logstats;

import java.util.Map;

import jsontypes.TypeHolder;

public final class EventMapTypeToken extends TypeHolder<Map<String, Object>> {
}
