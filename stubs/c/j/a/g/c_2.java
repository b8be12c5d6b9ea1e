package c.j.a.g;

// Stand-in for an emoji library's emoji category: returns its emoji.
public interface c_2 {
    b_2[] a();
}
