// Stand-in for the ads SDK's load ad error.
package c.e.b.a.a;

public class m extends a_2 {}
