/*
 * Extends c_2 and overrides only c, with an empty body; the SplashHomeActivity passed in is not
 * stored.
 */
package app.control;

import c.e.b.a.a.c_2;
import c.e.b.a.a.m;

import com.lorrerex.iluncher.iosluncher.luncher.SplashHomeActivity;

public class SplashAdCallback extends c_2 {

    public SplashAdCallback(SplashHomeActivity activity) {
    }

    // Load errors are ignored
    @Override
    public void c(m adError) {

    }
}
