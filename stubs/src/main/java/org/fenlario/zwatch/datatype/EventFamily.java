package org.fenlario.zwatch.datatype;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Stand-in for the monitoring host's event family (the host program is not part of this plugin):
 * a named event with its labels, listed by its namespace; raising one records it and logs it.
 */
public class EventFamily {
    private static final Log logger = LogFactory.getLog(EventFamily.class);

    public enum EmergencyLevel {
        Normal,
        Important,
        Emergent
    }

    public record Event(String resourceUuid, Map<String, String> labels) {
    }

    private final String name;
    private EmergencyLevel emergencyLevel = EmergencyLevel.Normal;
    private final List<Event> raised = new CopyOnWriteArrayList<>();

    public EventFamily(String name, List<EventFamily> events, Enum<?>... labelNames) {
        this.name = name;
        events.add(this);
    }

    public EventFamily setEmergencyLevel(EmergencyLevel emergencyLevel) {
        this.emergencyLevel = emergencyLevel;
        return this;
    }

    public String getName() {
        return name;
    }

    public void raise(String resourceUuid, Map<String, String> labels) {
        raised.add(new Event(resourceUuid, labels));
        logger.warn(String.format("event %s (%s) on resource %s: %s", name, emergencyLevel, resourceUuid, labels));
    }

    public List<Event> getRaisedEvents() {
        return raised;
    }
}
