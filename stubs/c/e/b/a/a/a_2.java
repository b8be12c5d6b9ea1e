// Stand-in for the ads SDK's ad error.
package c.e.b.a.a;

public class a_2 {}
