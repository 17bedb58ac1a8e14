package d.a.a.f;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the MVVM framework's Messenger: recipients register an action (h) or a typed
 * consumer (g) under a token; o(token) runs the actions of that token, o(message, token) hands the
 * message to the consumers of that token whose type accepts it. Delivery is synchronous, on the
 * sender's thread. d() is the shared instance.
 */
public class a_2 {
    private static final a_2 DEFAULT = new a_2();

    private final List<Registration> registrations = new ArrayList<>();

    public static a_2 d() {
        return DEFAULT;
    }

    /** Registers a consumer of messages of {@code type} sent under {@code token}. */
    public <T> void g(Object recipient, Object token, Class<T> type, me.goldze.mvvmhabit.binding.command.BindingConsumer<T> consumer) {
        synchronized (registrations) {
            registrations.add(new Registration(recipient, token, type, null, consumer));
        }
    }

    /** Registers an action run when {@code token} is sent without a message. */
    public void h(Object recipient, Object token, me.goldze.mvvmhabit.binding.command.BindingAction action) {
        synchronized (registrations) {
            registrations.add(new Registration(recipient, token, null, action, null));
        }
    }

    /** Sends {@code token} without a message. */
    public void o(Object token) {
        for (Registration r : snapshot()) {
            if (r.action != null && equal(r.token, token)) {
                r.action.call();
            }
        }
    }

    /** Sends {@code message} under {@code token}. */
    @SuppressWarnings("unchecked")
    public void o(Object message, Object token) {
        for (Registration r : snapshot()) {
            if (r.consumer != null && equal(r.token, token) && (message == null || r.type.isInstance(message))) {
                ((me.goldze.mvvmhabit.binding.command.BindingConsumer<Object>) r.consumer).call(message);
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
        final me.goldze.mvvmhabit.binding.command.BindingAction action;
        final me.goldze.mvvmhabit.binding.command.BindingConsumer<?> consumer;

        Registration(Object recipient, Object token, Class<?> type, me.goldze.mvvmhabit.binding.command.BindingAction action, me.goldze.mvvmhabit.binding.command.BindingConsumer<?> consumer) {
            this.recipient = recipient;
            this.token = token;
            this.type = type;
            this.action = action;
            this.consumer = consumer;
        }
    }
}
