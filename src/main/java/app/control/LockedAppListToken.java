/*
 * Gson TypeToken for ArrayList<String>; its constructor ignores the adapter argument.
 */
package app.control;

import java.util.ArrayList;

public class LockedAppListToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {
    public LockedAppListToken(HideAppsAdapter adapter) {

    }
}
