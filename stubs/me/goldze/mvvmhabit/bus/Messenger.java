package me.goldze.mvvmhabit.bus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * Stand-in for MVVMHabit's Messenger: recipients register an action or a typed consumer under a
 * token; sendNoMsg(token) runs the actions of that token, send(message, token) hands the message
 * to the consumers of that token whose type accepts it. Delivery is synchronous, on the sender's
 * thread. getDefault() is the shared instance.
 */
public class Messenger {
    private static final Messenger DEFAULT = new Messenger();

    /**
     * Recipients are held strongly here and stay registered until unregister, while MVVMHabit's
     * Messenger holds them through weak references.
     */
    private final List<Registration> registrations = new ArrayList<>();

    public static Messenger getDefault() {
        return DEFAULT;
    }

    /** Registers a consumer of messages of {@code type} sent under {@code token}. */
    public <T> void register(Object recipient, Object token, Class<T> type, BindingConsumer<T> consumer) {
        synchronized (registrations) {
            registrations.add(new Registration(recipient, token, type, null, consumer));
        }
    }

    /** Registers an action run when {@code token} is sent without a message. */
    public void register(Object recipient, Object token, BindingAction action) {
        synchronized (registrations) {
            registrations.add(new Registration(recipient, token, null, action, null));
        }
    }

    /** Sends {@code token} without a message. */
    public void sendNoMsg(Object token) {
        for (Registration r : snapshot()) {
            if (r.action != null && equal(r.token, token)) {
                r.action.call();
            }
        }
    }

    /** Sends {@code message} under {@code token}. */
    @SuppressWarnings("unchecked")
    public void send(Object message, Object token) {
        for (Registration r : snapshot()) {
            if (r.consumer != null && equal(r.token, token) && (message == null || r.type.isInstance(message))) {
                ((BindingConsumer<Object>) r.consumer).call(message);
            }
        }
    }

    /** Drops every registration of {@code recipient} (a cleared view model). */
    public void unregister(Object recipient) {
        synchronized (registrations) {
            for (Iterator<Registration> it = registrations.iterator(); it.hasNext(); ) {
                if (it.next().recipient == recipient) {
                    it.remove();
                }
            }
        }
    }

    private List<Registration> snapshot() {
        synchronized (registrations) {
            return new ArrayList<>(registrations);
        }
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private static final class Registration {
        final Object recipient;
        final Object token;
        final Class<?> type;
        final BindingAction action;
        final BindingConsumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> type, BindingAction action, BindingConsumer<?> consumer) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
