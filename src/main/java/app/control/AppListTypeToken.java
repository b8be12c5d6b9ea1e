/*
 * Gson TypeToken capturing ArrayList<String>; the constructor ignores the activity it is given.
 */
package app.control;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;

import java.util.ArrayList;

public class AppListTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<String>> {

    public AppListTypeToken(New_iLauncher_MainActivity mainActivity) {

    }
}
