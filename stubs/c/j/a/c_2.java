package c.j.a;

// Stand-in for an emoji library's emoji replacer: marker interface, no members needed.
public interface c_2 {
}
