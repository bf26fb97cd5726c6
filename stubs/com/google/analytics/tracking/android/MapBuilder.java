// Stand-in for the analytics SDK's hit builder: it only puts the event fields in a map.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
    private final Map<String, String> fields = new HashMap<String, String>();

    private MapBuilder() {
    }

    public static MapBuilder createEvent(String category, String action, String label, Long value) {
        MapBuilder builder = new MapBuilder();
        builder.fields.put("event_category", category);
        builder.fields.put("event_action", action);
        builder.fields.put("event_label", label);
        if (value != null) {
            builder.fields.put("event_value", value.toString());
        }
        return builder;
    }

    public Map<String, String> build() {
        return new HashMap<String, String>(fields);
    }
}
