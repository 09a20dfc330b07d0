/*
 * Parses an XML string into a flat map from each top-level element's name to the value of its
 * first child node, and answers lookups with a fallback default. parse is the only way to get an
 * instance; it returns null when the input is empty or cannot be parsed.
 */
package com.brilavan.core.kinetic.config;

import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlConfig {
    private final HashMap<String, String> mValues = new HashMap<String, String>();

    /**
     * Returns false on parser setup, syntax or read errors; the string becomes bytes in the
     * platform default charset. Only the first child's value is kept: <a>text</a> stores "text",
     * <a></a> stores nothing, and <a><b/></a> stores null, because an element node has no value.
     */
    private boolean parseXml(String enc_xml_str) {

        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            InputStream is_configvigame = new ByteArrayInputStream(enc_xml_str.getBytes());
            Document document = builder.parse(is_configvigame);
            Element rootElement = document.getDocumentElement();

            if (rootElement != null) {
                NodeList nodeList = rootElement.getChildNodes();
                for(int i = 0; i < nodeList.getLength(); i++){
                    Node node = (Node) nodeList.item(i);
                    if(node != null && node.getNodeType() == Node.ELEMENT_NODE){
                        Element servernode = (Element) node;
                        if( servernode.getFirstChild()!= null){
                            mValues.put(servernode.getNodeName(), servernode.getFirstChild().getNodeValue());
                        }
                    }
                }
            }
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
            return false;
        } catch (SAXException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public static XmlConfig parse(String enc_xml_str) {
        if (TextUtils.isEmpty(enc_xml_str)) {
            return null;
        }
        XmlConfig config = new XmlConfig();
        if (config.parseXml(enc_xml_str)) {
            return config;
        }
        return null;
    }

    /**
     * A key stored with a null value returns null, not defaultV, because only the key's presence
     * is checked.
     */
    public String getValue(String key, String defaultV) {
        if (mValues.containsKey(key)) {
            return mValues.get(key);
        }
        return defaultV;
    }
}
