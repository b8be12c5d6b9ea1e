package app.control;

import c.e.d.b0.a_2;

import java.util.ArrayList;

/**
 * Captures the generic type ArrayList<String> for reading the app_hide JSON.
 */
public class StringListToken extends a_2<ArrayList<String>> {
    public StringListToken(AppLockAdapter2 appLockAdapter) {
    }
}
