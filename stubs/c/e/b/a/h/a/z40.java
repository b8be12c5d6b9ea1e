// Stand-in for the ads SDK's mediation adapter creator: an empty marker object.
package c.e.b.a.h.a;

public class z40 {}
