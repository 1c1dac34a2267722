// Stand-in for Forge's GenericEvent: an event about one type of thing; a listener declared for another type does not
// hear it.
package net.minecraftforge.eventbus.api;

public class GenericEvent<T> extends Event {
    private final Class<T> type;

    public GenericEvent(Class<T> type) { this.type = type; }

    public Class<T> getGenericType() { return type; }
}
