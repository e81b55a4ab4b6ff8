package app.logstats;

import java.util.List;
import java.util.Map;

import jsontypes.TypeHolder;

public final class BatchListTypeToken extends TypeHolder<List<Map<String, Object>>> {
}
