package com.google.gson;

/** Gson's JsonParseException under the name the stats code uses. */
public class q_2 extends JsonParseException {
    public q_2(String message) {
        super(message);
    }
}
