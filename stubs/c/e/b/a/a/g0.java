// Stand-in for the ads SDK's background load task: runs an ad loader's request.
package c.e.b.a.a;

import android.os.RemoteException;
import c.e.b.a.a.z.a.j2;
import c.e.b.a.h.a.re0;

public class g0 implements Runnable {
    private final e_2 loader;
    private final j2 request;

    public g0(e_2 loader, j2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.c_4.T2(loader.a.a(loader.b, request));
        } catch (RemoteException e) {
            re0.h("Failed to load ad.", e);
        }
    }
}
