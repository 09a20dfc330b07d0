/*
 * Loads a fee configuration in XML, trying the app's private file storage first and then a bundled
 * asset with the same name, and keeps the raw text. It then parses that text into a list of fee
 * items plus a flat map of other tag values. Each feeinfo element becomes one FeeItem, built from
 * its ID, price, code, desc and giftCoinPercent children. The text of other elements, except data,
 * goes into values keyed by tag name. parseFeeInfo must run before the lookup methods can find
 * anything, and every lookup is a linear scan of feeItems.
 */
package com.brilavan.pay.manager;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class FeeInfo {
    /**
     * Holds the text of each start tag other than data and feeinfo whose very next event is text,
     * keyed by tag name; a repeated tag keeps its last value.
     */
    HashMap<String, String> values = new HashMap<String, String>();

    /**
     * Items in document order; the constructor creates the list empty, so lookups made before
     * parsing return null or zero.
     */
    List<FeeItem> feeItems;

    /**
     * Raw XML from the last successful read; it stays null when neither source could be read.
     */
    String xmlContent = null;

    /**
     * Any IOException from the private file, such as a missing file, switches to the asset of the
     * same name; null is returned only when both reads fail. The buffer size comes from
     * available(), and the bytes are decoded with the platform default charset.
     */
    private String readFileContent(Context context, String fileName) {
        String result = null;
        try {
            FileInputStream in = context.openFileInput(fileName);
            int length = in.available();
            byte[] buffer = new byte[length];
            in.read(buffer);
            in.close();
            result = new String(buffer);
        } catch (IOException e) {
            try {
                InputStream in2 = context.getAssets().open(fileName);
                int length2 = in2.available();
                byte[] buffer2 = new byte[length2];
                in2.read(buffer2);
                in2.close();
                result = new String(buffer2);
            } catch (IOException e1) {
                e1.printStackTrace();
                return null;
            }
        }
        return result;
    }

    public String getXmlContent() {
        return this.xmlContent;
    }

    public static class FeeItem {
        int id;

        int price;

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPrice() {
            return this.price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setCode(String code) {
        }

        public void setDesc(String desc) {
        }

        public void setGiftCoinPercent(float percent) {
        }
    }

    /**
     * Returns the first item with this id, skipping null entries, or null when none matches;
     * several items may share an id with different prices.
     */
    public FeeItem findFeeItemById(int id) {
        for (FeeItem feeItem : this.feeItems) {
            if (feeItem != null && feeItem.getId() == id)
                return feeItem;
        }
        return null;
    }

    /**
     * Matches only when both id and price agree, e.g. id 3 with price 600 misses an item with id 3
     * and price 800.
     */
    public FeeItem findFeeItemByIdAndPrice(int id, int price) {
        for (FeeItem feeItem : this.feeItems) {
            if (feeItem != null && feeItem.getId() == id && feeItem.getPrice() == price)
                return feeItem;
        }
        return null;
    }

    /**
     * Returns null rather than an empty list when nothing matches; PayChannel.haveFeeItem relies
     * on this null check.
     */
    public List<FeeItem> getFeeItemsById(int id) {
        List<FeeItem> result = null;
        for (FeeItem feeItem : this.feeItems) {
            if (feeItem != null && feeItem.getId() == id) {
                if (result == null)
                    result = new ArrayList<FeeItem>();
                result.add(feeItem);
            }
        }
        return result;
    }

    public int getFeeItemCount() {
        return this.feeItems.size();
    }

    public FeeInfo() {
        this.feeItems = new ArrayList<FeeItem>();
    }

    /**
     * XmlPullParser event codes used below: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4 TEXT. Any
     * exception, such as malformed XML or a non-numeric ID, is logged and ends parsing, and the
     * items already added are kept.
     */
    public void parseFeeInfo(Context context, String feeInfoFileName) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            String text = readFileContent(context, feeInfoFileName);
            if (text == null)
                return;
            this.xmlContent = text;
            parser.setInput(new StringReader(text));
            for (int event = parser.getEventType(); event != 1; ) {
                if (event == 2) {
                    String name = parser.getName();
                    // The start tag is consumed here, so every path in this branch continues
                    // without calling next() again at the bottom of the loop.
                    event = parser.next();
                    // data only wraps the content, so it is skipped, and its children are handled
                    // as the loop reaches them.
                    if (!"data".equals(name)) {
                        if ("feeinfo".equals(name)) {
                            FeeItem item = null;
                            // Gathers child values until the end tag of feeinfo is reached; the
                            // item is created on the first child text, so an empty feeinfo adds
                            // nothing.
                            while (event != 1) {
                                if (event == 2) {
                                    String tag = parser.getName();
                                    event = parser.next();
                                    if (event == 4) {
                                        String text2 = parser.getText();
                                        if (text2 != null) {
                                            text2 = text2.trim();
                                            if (item == null)
                                                item = new FeeItem();
                                            if ("ID".equals(tag)) {
                                                // Integer.parseInt throws on non-numeric text, and
                                                // the exception escapes to the outer catch, which
                                                // stops all parsing.
                                                item.setId(Integer.parseInt(text2));
                                            } else if ("price".equals(tag)) {
                                                item.setPrice(Integer.parseInt(text2));
                                            } else if ("code".equals(tag)) {
                                                item.setCode(text2);
                                            } else if ("desc".equals(tag)) {
                                                item.setDesc(text2);
                                            } else if ("giftCoinPercent".equals(tag)) {
                                                item.setGiftCoinPercent(Float.parseFloat(text2));
                                            }
                                        }
                                    }
                                } else if (event == 3 &&
                                        "feeinfo".equals(parser.getName())) {
                                    // The closing feeinfo tag commits the gathered item to the
                                    // list.
                                    if (item != null)
                                        this.feeItems.add(item);
                                    // Reads the event after the end tag and leaves the inner loop;
                                    // the continue below hands that event to the outer loop
                                    // unread.
                                    event = parser.next();
                                    break;
                                }
                                // Steps past every other event, including the text just handled
                                // and the end tags of child elements.
                                event = parser.next();
                            }
                            continue;
                        }
                        // Only text that directly follows the start tag is stored; a tag followed
                        // by another tag adds nothing to values.
                        if (event == 4) {
                            String text2 = parser.getText();
                            if (text2 != null) {
                                text2 = text2.trim();
                                this.values.put(name, text2);
                            }
                        }
                    }
                    // the event after the start tag has already been read
                    continue;
                }
                // Reached only for events that are not start tags.
                event = parser.next();
            }
        } catch (Exception e) {
            // The error is logged and swallowed, so callers such as PayChannel.initFeeInfo still
            // see the parse as having run.
            Log.e("orion", e.toString());
        }
    }
}
