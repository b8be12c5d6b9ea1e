package app.control;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;

import java.util.ArrayList;

public class AppListTypeToken extends c.e.d.b0.a_2<ArrayList<String>> {

    public AppListTypeToken(New_iLauncher_MainActivity mainActivity) {

    }
}
