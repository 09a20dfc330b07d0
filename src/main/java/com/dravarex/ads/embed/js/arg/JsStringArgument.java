/*
 * Renders a string as a single-quoted JavaScript literal; instances can only be made through the
 * static of factory.
 */
package com.dravarex.ads.embed.js.arg;

public class JsStringArgument extends JsArgument<String> {

    private JsStringArgument(String value) {
        super(value);
    }

    static public JsStringArgument of(String value){
        return new JsStringArgument(value);
    }

    @Override
    public String toJs() {
        // 转义后放入单引号字符串，防止内容破坏脚本
        String text = String.valueOf(value)
                .replace("\\", "\\\\")
                .replace("'", "\\'")
                .replace("\n", "\\n")
                .replace("\r", "\\r")
                .replace("\u2028", "\\u2028")
                .replace("\u2029", "\\u2029");
        // Backslashes are escaped first so the ones added by later replacements are not doubled.
        // For example, it's becomes 'it\'s', and a null value becomes 'null'.
        return "'"+text+"'";
    }
}
