package com.lorrerex.iluncher.iosluncher.luncher.ads;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

/**
 * The ad settings that ship with the app (ads.properties): the native, interstitial and banner ad
 * unit ids, also kept in datalist in that order.
 */
public class getData {
    public static ArrayList<String> datalist = new ArrayList<>();
    public static String admob_native;
    public static String admob_interstitial;
    public static String admob_banner;

    public static void LoadData() {
        Properties settings = new Properties();
        try (InputStream in = getData.class.getResourceAsStream("/ads.properties")) {
            settings.load(in);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        admob_native = settings.getProperty("admob_native");
        admob_interstitial = settings.getProperty("admob_interstitial");
        admob_banner = settings.getProperty("admob_banner");
        datalist.add(admob_native);
        datalist.add(admob_interstitial);
        datalist.add(admob_banner);
    }
}
