/*
 * Loads a text asset, decodes it with CodecUtil and turns its "key->value" lines into a lookup
 * table that translate uses to swap a string for its mapped value. The table is filled only in the
 * constructor, which reads the asset through the context held by CoreManager, so that context must
 * be set before the instance is built; shared() obtains the instance through
 * SingletonBase.getInstance. Any read or decode failure leaves the table empty, and translate then
 * returns every input unchanged.
 */
package com.brilavan.core.kinetic.assetmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.brilavan.core.common.singleton.SingletonBase;
import com.brilavan.core.common.utils.CodecUtil;
import com.brilavan.core.kinetic.model.CoreManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;

public class AssetNameMap extends SingletonBase {
    /**
     * Filled only by the constructor; maps the left side of each accepted line to its right side.
     */
    HashMap<String,String> sm = new HashMap<String,String>();
    String defPath = "a/x/c/agcruis";

    /**
     * 获取AssetNameMap实例
     *
     * @return AssetNameMap实例
     */
    public static AssetNameMap shared() {
        return (AssetNameMap) SingletonBase.getInstance(AssetNameMap.class);
    }

    public static String readAsset( String path, Context context){
        if(context == null){
            return "";
        }
        AssetManager assetManager = context.getAssets();
        String result = "";
        try{
            InputStream is = assetManager.open(path);
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(is));
            StringBuilder builder = new StringBuilder();
            // readLine drops line breaks and the parts are appended with no separator, so a
            // three-line asset comes back as one joined string; a null context or an IOException
            // yields "".
            while (in.ready()) {
                builder.append(in.readLine());
            }
            result = String.valueOf(builder);
            in.close();

        } catch (IOException e) {
        }

        return result;
    }
    public AssetNameMap(){
        String fileName = readAsset(defPath,CoreManager.getCoreManager().getContext());
        fileName = new String(CodecUtil.decode(fileName));
        // All spaces are stripped, so " a -> b " is stored as "a" mapped to "b", and neither keys
        // nor values can keep a space.
        fileName = fileName.replaceAll(" ","");
        if(TextUtils.isEmpty(fileName)){
            return;
        }
        BufferedReader buffIn = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(fileName.getBytes(Charset.forName("utf8"))),Charset.forName("utf8")));
        try{
        while(buffIn.ready()) {
            String line = buffIn.readLine();
            if (TextUtils.isEmpty(line)){
                continue;
            }
            // A line is kept only if it splits into exactly two parts: "a->b" is stored, while
            // "a->b->c" (three parts) and "a->" (one part, since split drops the trailing empty
            // string) are skipped. A later duplicate key overwrites an earlier one.
            String[] results = line.split("->");
            if(results != null && results.length == 2){
                sm.put(results[0],results[1]);
            }
        }
        }catch (IOException e){

        }
    }
    /**
     * Unknown keys come back as given; a null str also comes back as null, because no null key is
     * ever stored.
     */
    public String translate(String str){
        if(sm.containsKey(str)){
            String result = sm.get(str);
            return result;
        }
        return str;
    }
}
