// Stand-in for the ads SDK's media content: an empty marker object.
package c.e.b.a.a;

public class n {}
