/*
 * Same as SplashAdCallback: extends c_2, overrides only c with an empty body, and keeps nothing
 * from its constructor.
 */
package app.control;

import c.e.b.a.a.c_2;
import c.e.b.a.a.m;

import com.lorrerex.iluncher.iosluncher.luncher.SplashHomeActivity;

public class SplashAdCallbackStub extends c_2 {

    public SplashAdCallbackStub(SplashHomeActivity activity) {
    }

    // Load errors are ignored
    @Override
    public void c(m adError) {

    }
}
