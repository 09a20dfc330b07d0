/*
 * Writes a multi-line text record of an ad event to a file named after its position, but only when
 * ClientConfig reports automated-test mode.
 */
package com.brilavan.core.kinetic.log;

import com.brilavan.core.common.utils.FileUtils;
import com.brilavan.core.kinetic.common.param.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class AdLogWriter {
    /**
     * A null map, a missing key or a null value all become an empty string, so the record never
     * shows the word null.
     */
    private static String getValueOrEmpty(Map<String, String> map, String key) {
        String ret = "";
        if (map == null) {
            return ret;
        }
        if (map.containsKey(key)) {
            ret = map.get(key);
            if (ret == null) {
                ret = "";
            }
        }
        return ret;
    }

    /**
     * Creates a new SimpleDateFormat on each call, using the device's default locale and time
     * zone.
     */
    public static String formatTime(long time, String fmt){
        return new SimpleDateFormat(fmt).format(new Date(time));
    }

    /**
     * 仅在自动化测试模式下，将广告信息写入以广告位名称命名的文件
     */
    public static void writeLog(Map<String, String> map){
        // Checking first avoids building the record when no test is running; this call also
        // triggers ClientConfig loading on first use.
        if (!ClientConfig.getInstance().isAutomatedTest()) {
            return;
        }
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("type = ");
        logBuilder.append(getValueOrEmpty(map, "type"));
        logBuilder.append("\nsid = ");
        logBuilder.append(getValueOrEmpty(map, "sid"));
        logBuilder.append("\ncode = ");
        logBuilder.append(getValueOrEmpty(map, "code"));
        logBuilder.append("\nplamform = ");
        logBuilder.append(getValueOrEmpty(map, "agent"));
        logBuilder.append("\nStrategyName = ");
        logBuilder.append(getValueOrEmpty(map, "strategyName"));
        logBuilder.append("\nshowtime = ");
        logBuilder.append(formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        logBuilder.append("\r\n");
        String log = logBuilder.toString();
        // An absent positionName yields a file named just .txt in the external path.
        String name = getValueOrEmpty(map, "positionName");

        FileUtils.writeFile(Utils.get_ext_path() + "/"+ name + ".txt",log);
    }
}
