// Stand-in for the B4A runtime's JSONParser: reads JSON objects and arrays into Maps, Lists and plain java collections.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class JSONParser {
    private JSONTokener tokener;

    public void Initialize(String text) {
        tokener = new JSONTokener(text);
    }

    public Map NextObject() throws JSONException {
        Map map = new Map();
        map.setObject(toMap(new JSONObject(tokener)));
        return map;
    }

    public List NextArray() throws JSONException {
        List list = new List();
        list.setObject(toList(new JSONArray(tokener)));
        return list;
    }

    private static java.util.Map<String, Object> toMap(JSONObject o) throws JSONException {
        java.util.Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String key = it.next();
            map.put(key, toJava(o.get(key)));
        }
        return map;
    }

    private static java.util.List<Object> toList(JSONArray a) throws JSONException {
        java.util.List<Object> list = new ArrayList<>();
        for (int i = 0; i < a.length(); i++)
            list.add(toJava(a.get(i)));
        return list;
    }

    /** Objects and arrays become raw java Maps and Lists; JSON null becomes null; numbers, strings, booleans stay. */
    private static Object toJava(Object value) throws JSONException {
        if (value instanceof JSONObject)
            return toMap((JSONObject) value);
        if (value instanceof JSONArray)
            return toList((JSONArray) value);
        if (value == JSONObject.NULL)
            return null;
        return value;
    }
}
