package c.j.a.h;

// Stand-in for an emoji library's iOS-style emoji provider: plain class, no members needed.
public class b_2 {
}
