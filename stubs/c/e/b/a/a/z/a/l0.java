// Stand-in for the ads SDK's native ad loader builder: registers listeners and options, builds the loader.
package c.e.b.a.a.z.a;

import android.content.Context;
import android.os.RemoteException;
import c.e.b.a.h.a.lw;
import c.e.b.a.h.a.y70;

public class l0 extends b3 {
    final Context context;
    final String adUnitId;

    l0(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void c1(y70 listener) throws RemoteException {
        nativeListener = listener;
    }

    public void I0(lw options) throws RemoteException {}

    public void G0(q3 listener) throws RemoteException {
        adListener = listener;
    }

    public a3 a() throws RemoteException {
        return new a3(this);
    }
}
