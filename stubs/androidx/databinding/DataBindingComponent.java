package androidx.databinding;

/**
 * Stand-in for the data-binding component interface. The app declares no instance binding
 * adapters, so the component carries no getters; bindings only pass it along.
 */
public interface DataBindingComponent {
}
