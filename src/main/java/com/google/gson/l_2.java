package com.google.gson;

import java.lang.reflect.Type;

/** Gson's JsonDeserializer in the one-argument form the stats code implements. */
public interface l_2<T> extends JsonDeserializer<T> {
    T a(JsonElement json) throws q_2;

    @Override
    default T deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return a(json);
    }
}
