// Stand-in for the ads SDK's built ad request: nothing to send.
package c.e.b.a.a.z.a;

public class j2 {
    public j2(i2 builder) {}
}
