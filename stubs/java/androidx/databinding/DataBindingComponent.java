// Stands in for androidx.databinding.DataBindingComponent, which the data binding compiler writes
// into each app (it is not in the served databinding-runtime). The app declares no instance
// binding adapters, so the component has no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
