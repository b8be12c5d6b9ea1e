/*
 * A Gson TypeToken for ArrayList<String>, used to read the hidden-app list from JSON; the adapter
 * argument is not kept.
 */
package app.control;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StringListToken extends TypeToken<ArrayList<String>> {
    public StringListToken(HiddenAppsAdapter adapter) {
    }
}
