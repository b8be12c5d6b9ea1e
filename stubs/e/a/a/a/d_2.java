package e.a.a.a;

// Stand-in for a keyboard-visibility library's event callback.
public interface d_2 {
    // Called when the soft keyboard opens or closes.
    default void a(boolean isOpen) {
    }
}
