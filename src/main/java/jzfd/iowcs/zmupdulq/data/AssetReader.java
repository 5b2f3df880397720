/*
 * Reads a text asset through App.getInstance() and returns its lines joined with their line breaks
 * dropped; an open or read failure is only printed, and the method returns whatever was read
 * before it.
 */
package jzfd.iowcs.zmupdulq.data;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

import jzfd.iowcs.zmupdulq.App;

public class AssetReader {

    private static ArrayList<String> assets = new ArrayList<>();

    public static String readAsset(String filename) {
        StringBuffer sb = new StringBuffer();
        try (InputStreamReader inputStreamReader = new InputStreamReader(App.getInstance().getAssets().open(filename));
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
