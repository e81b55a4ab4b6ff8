package app.logstats;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.l_2;
import com.google.gson.q_2;

import java.util.Map;
import java.util.TreeMap;

public final class TreeMapDeserializer implements l_2<TreeMap<String, Object>> {
    @Override
    public final TreeMap a(JsonElement json) throws q_2 {
        TreeMap map = new TreeMap();
        if (json instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> member : ((JsonObject) json).entrySet()) {
                map.put(member.getKey(), member.getValue());
            }
            return map;
        }
        throw new IllegalStateException("Not a JSON Object: " + json);
    }
}
