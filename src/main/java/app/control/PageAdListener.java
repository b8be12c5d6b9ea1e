package app.control;

import c.e.b.a.a.c_2;
import c.e.b.a.a.m;

/**
 * The listener used for the native ad loaded at the end of the pages.
 */
public class PageAdListener extends c_2 {
    /**
     * The adapter argument is ignored, and load failures do nothing.
     */
    public PageAdListener(PageAdapter pageAdapter) {
    }

    @Override
    public void c(m error) {
    }
}
