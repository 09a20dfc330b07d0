/*
 * Reads clientupdate_server.cfg, a Java properties file in the directory given by
 * Utils.get_ext_path, the first time getInstance is called. Every entry is logged and copied into
 * the config map. isAutomatedTest is the only accessor, and it reports whether automated-test mode
 * is on.
 */
package com.brilavan.core.kinetic.log;

import com.brilavan.core.common.utils.Logger2;
import com.brilavan.core.kinetic.common.param.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 客户端运行时配置参数加载类
 * 读取外部目录下的 clientupdate_server.cfg
 */
public class ClientConfig {

    private static ClientConfig instance;
    private HashMap<String, Object> config;
    /**
     * False unless the file sets isAutomatedTest to a value Boolean.parseBoolean accepts, that is
     * "true" in any letter case.
     */
    private boolean automatedTest;


    /**
     * 获取配置文件并加载配置
     */
    private void loadConfig() {
        String prefix = "ClientConfig";
        /**
         *   获取文件并配置
         */
        String config_full_name = "clientupdate_server.cfg";
        File localConfig = new File(Utils.get_ext_path(), config_full_name);

        if (localConfig.exists()) {
            Logger2.log(prefix, "localFile path:" + localConfig.getPath());
            FileInputStream is = null;
            Properties prop = new Properties();
            try {
                is = new FileInputStream(localConfig);
                prop.load(is);
                // Created only after the whole file loads, so a read failure leaves config null
                // and automatedTest false.
                config = new HashMap<>();
                for (Map.Entry<Object, Object> value : prop.entrySet()) {
                    Logger2.log(prefix, value.getKey() + " -- " + value.getValue());
                    String key = (String) value.getKey();
                    Object val = value.getValue();
                    if (key.equals("isAutomatedTest")){
                        automatedTest = Boolean.parseBoolean((String) val);
                    }
                    if (key.equals("isOlConfigDebug")){
                        Boolean ifDebug = Boolean.parseBoolean((String) val);
                    }
                    if (key.equals("h5Url")){
                        String h5Url =(String) val;
                    }
                    config.put(key, val);

                }
            } catch (Exception e) {
                Logger2.log(prefix, "=文件加载失败=" + e.toString());
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    Logger2.log(prefix, "=文件关闭失败=");
                }
            }
        } else {
            Logger2.log(prefix, "=文件不存在=");
        }
    }


    /**
     * The file is read only once, so later edits to it are not seen by this instance.
     */
    public static ClientConfig getInstance() {
        if (instance == null) {
            instance = new ClientConfig();
            instance.loadConfig();
        }
        return instance;
    }

    public boolean isAutomatedTest() {
        return automatedTest;
    }
}
