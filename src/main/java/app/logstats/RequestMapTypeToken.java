package app.logstats;

import java.util.Map;

import jsontypes.TypeHolder;

public final class RequestMapTypeToken extends TypeHolder<Map<String, Object>> {
}
