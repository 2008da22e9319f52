package android.databinding;

/**
 * The component handed to every binding. No layout uses a custom binding adapter, so it has no
 * members.
 */
public interface DataBindingComponent {
}
