// Stand-in for the AndroidX data-binding runtime, which no reachable registry serves.
package androidx.databinding;

/**
 * The component handed to generated bindings. This app declares no instance binding adapters, so
 * the interface has no getters (as the generated one would have none).
 */
public interface DataBindingComponent {
}
