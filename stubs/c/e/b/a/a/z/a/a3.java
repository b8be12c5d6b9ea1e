// Stand-in for the ads SDK's native ad loader: delivers a plain ad to the builder's native listener.
package c.e.b.a.a.z.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import c.e.b.a.h.a.x70;
import c.e.b.a.h.a.y70;

public class a3 {
    private final b3 builder;

    public a3(b3 builder) {
        this.builder = builder;
    }

    public void T2(j2 request) throws RemoteException {
        y70 listener = builder.nativeListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a.a(new x70());
            }
        });
    }
}
