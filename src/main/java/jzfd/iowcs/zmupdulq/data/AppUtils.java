/*
 * Reads text assets through App.getInstance() and uses one of them, hiddenkey.json, to test a
 * channel string against a comma-separated key list; it also spells a digit string in Chinese
 * numerals.
 */
package jzfd.iowcs.zmupdulq.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import jzfd.iowcs.zmupdulq.App;

public class AppUtils {

    public static String readAsset(String filename) {
        StringBuffer sb = new StringBuffer();
        try (InputStreamReader inputStreamReader = new InputStreamReader(App.getInstance().getAssets().open(filename));
             BufferedReader bufferedReader = new BufferedReader(inputStreamReader)) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // Lines are appended without their line breaks, so a file holding the lines 'a'
                // and 'b' comes back as 'ab'.
                sb.append(line);
            }
        } catch (Exception e) {
            // An open or read failure is only printed, and the method then returns whatever was
            // read before it.
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static boolean isHiddenKey(String channel) {
        // The asset is read and parsed again on every call, and its hiddenKey value is split on
        // commas, so 'ab,cd' yields the keys 'ab' and 'cd'.
        String json = AppUtils.readAsset("hiddenkey.json");
        Type type = new TypeToken<Map<String, String>>() {
        }.getType();
        Map<String, String> map = new Gson().fromJson(json, type);
        List<String> keys = Arrays.asList(map.get("hiddenKey").split(","));
        if (keys.contains(channel)) {
            return true;
        } else {
            // An exact match is not required: a channel that contains any key also counts, so with
            // key 'cd' the channel 'xcdx' returns true.
            for (String key : keys) {
                if (channel.contains(key)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static String spellNumber(String str) {//把数字串逐位转换成文字
        String[] digitArr = {"", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] unitArr = {"十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千"};
        String sum = "";//存放转换后的字符串
        // Expects only ASCII digits, at most twelve of them, because unitArr holds eleven units
        // indexed by length - 2 - i. Tracing '123': the 1 takes unit index 1 and gives 一百, the 2
        // takes index 0 and gives 二十, and the last digit 3 takes no unit, so the result is 一百二十三.
        int length = str.length();
        for (int i = 0; i < length; i++) {
            int num = str.charAt(i) - 48;//取出每一位数字所对应的整型数
            if ((i != length - 1) && (num != 0)) {
                sum += digitArr[num] + unitArr[length - 2 - i];//不是最后一位且不为0的数字
            } else {
                sum += digitArr[num];//最后一位或者为0的数字
            }
            // Each partial result is printed to standard output as it grows.
            System.out.println("  " + sum);
        }
        System.out.println(sum);
        return sum;
    }
}
