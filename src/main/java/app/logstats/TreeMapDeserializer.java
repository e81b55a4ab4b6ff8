/*
 * Turns a JSON object into a TreeMap, so its members come out sorted by key, with each value kept
 * as an unconverted JsonElement.
 */
package app.logstats;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class TreeMapDeserializer implements JsonDeserializer<TreeMap<String, Object>> {
    @Override
    public final TreeMap deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        TreeMap map = new TreeMap();
        if (json instanceof JsonObject) {
            for (Map.Entry<String, JsonElement> member : ((JsonObject) json).entrySet()) {
                map.put(member.getKey(), member.getValue());
            }
            return map;
        }
        // Arrays and primitives are rejected. In EncryptedBatchRequest this makes the events go
        // out unparsed.
        throw new IllegalStateException("Not a JSON Object: " + json);
    }
}
