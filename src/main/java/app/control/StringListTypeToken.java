package app.control;

import java.util.ArrayList;

import c.e.d.b0.a_2;

/**
 * The type argument ArrayList<String> is fixed by subclassing, and the adapter argument is
 * ignored.
 */
public class StringListTypeToken extends a_2<ArrayList<String>> {

    public StringListTypeToken(AppLockAdapter adapter) {
    }
}
