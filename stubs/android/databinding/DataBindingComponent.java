/*
 * Stand-in for the data-binding runtime's DataBindingComponent (android.databinding, not served by
 * any registry). The app's bindings only pass it along; it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
