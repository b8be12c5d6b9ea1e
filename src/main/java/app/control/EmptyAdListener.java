/*
 * Subclass of c_2 whose constructor ignores the activity and whose c override does nothing with
 * the error.
 */
package app.control;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_First_Activity;

public class EmptyAdListener extends c.e.b.a.a.c_2 {
    public EmptyAdListener(New_iLauncher_First_Activity activity) {
    }

    @Override
    public void c(c.e.b.a.a.m error) {
    }
}
