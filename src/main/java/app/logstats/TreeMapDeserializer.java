package app.logstats;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.l_2;
import com.google.gson.q_2;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;
import java.util.TreeMap;

import jsoninternal.LinkedNodeMap;

public final class TreeMapDeserializer implements l_2<TreeMap<String, Object>> {
    @Override
    public final TreeMap a(JsonElement json) throws q_2 {
        TreeMap map = new TreeMap();
        if (json instanceof JsonObject) {
            LinkedNodeMap members = ((LinkedNodeMap.EntrySetView) ((JsonObject) json).v.entrySet()).this$0;
            LinkedNodeMap.Node node = members.header.next;
            int expectedModCount = members.modCount;
            while ((node != members.header) == true) {
                if (node == members.header) {
                    throw new NoSuchElementException();
                }
                if (members.modCount != expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                LinkedNodeMap.Node nextNode = node.next;
                map.put(node.getKey(), node.getValue());
                node = nextNode;
            }
            return map;
        }
        throw new IllegalStateException("Not a JSON Object: " + json);
    }
}
