// Stand-in for the ads SDK's ad client: an empty marker object.
package c.e.b.a.a.z.a;

public class s {}
