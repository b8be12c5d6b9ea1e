/*
 * Overrides c with an empty body, so calls to it do nothing.
 */
package app.control;

import c.e.b.a.a.c_2;
import c.e.b.a.a.m;

public class DefaultAdListener extends c_2 {

    @Override
    public void c(m error) {
    }

}
