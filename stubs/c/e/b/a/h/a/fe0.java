// Stand-in for the ads SDK's executors: runs tasks on the main looper.
package c.e.b.a.h.a;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class fe0 {
    public static final Executor b = new Executor() {
        @Override
        public void execute(Runnable task) {
            new Handler(Looper.getMainLooper()).post(task);
        }
    };

    private fe0() {}
}
