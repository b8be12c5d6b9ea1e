/*
 * A TypeToken subclass that lets Gson recover the generic type ArrayList<String> when parsing
 * saved package lists.
 */
package app.control;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class StringListTypeToken extends TypeToken<ArrayList<String>> {

    public StringListTypeToken(AppLockAdapter adapter) {
    }
}
