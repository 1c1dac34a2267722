// Stand-in for Forge's IEventBus: listeners by event type (and, for a generic event, by the type it declares);
// @SubscribeEvent methods of a registered object (its static ones when it is a class).
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class IEventBus {
    private final List<Listener> listeners = new ArrayList<>();

    private static final class Listener {
        final Class<?> type;
        final Type generic;
        final Consumer<Event> handler;

        Listener(Class<?> type, Type generic, Consumer<Event> handler) {
            this.type = type;
            this.generic = generic;
            this.handler = handler;
        }
    }

    public void register(Object target) {
        boolean statics = target instanceof Class;
        Class<?> cls = statics ? (Class<?>) target : target.getClass();
        for (Method method : cls.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || method.getParameterCount() != 1 || Modifier.isStatic(method.getModifiers()) != statics) continue;
            Type param = method.getGenericParameterTypes()[0];
            Type generic = param instanceof ParameterizedType ? ((ParameterizedType) param).getActualTypeArguments()[0] : null;
            if (generic instanceof ParameterizedType) generic = ((ParameterizedType) generic).getRawType();
            listeners.add(new Listener(method.getParameterTypes()[0], generic, event -> {
                try {
                    method.invoke(statics ? null : target, event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }));
        }
    }

    public boolean post(Event event) {
        for (Listener listener : new ArrayList<>(listeners))
            if (listener.type.isInstance(event) && heard(listener.generic, event)) listener.handler.accept(event);
        return false;
    }

    // A generic event reaches the listeners declared for its type, or for any type (a wildcard)
    private static boolean heard(Type generic, Event event) {
        return !(generic instanceof Class) || !(event instanceof GenericEvent) || generic == ((GenericEvent<?>) event).getGenericType();
    }
}
