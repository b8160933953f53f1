// Stand-in for Forge's EventBus (the mod's host): @SubscribeEvent listeners called by priority.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object target, Method method, SubscribeEvent info) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent info = method.getAnnotation(SubscribeEvent.class);
            // Methods with any other parameter count are skipped without error, while Forge's bus
            // throws for an annotated method that doesn't take exactly one event.
            if (info != null && Modifier.isStatic(method.getModifiers()) == statics && method.getParameterCount() == 1) {
                method.setAccessible(true);
                listeners.add(new Listener(statics ? null : target, method, info));
            }
        }
        // a stable sort keeps registration order within one priority
        listeners.sort(Comparator.comparing(listener -> listener.info().priority()));
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            if (!listener.method().getParameterTypes()[0].isInstance(event)
                    || (event.isCanceled() && !listener.info().receiveCanceled())) {
                continue;
            }
            event.setPhase(listener.info().priority());
            try {
                listener.method().invoke(listener.target(), event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return event.isCanceled();
    }
}
