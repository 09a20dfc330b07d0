package app.launch;

import android.content.Context;
import android.util.Xml;

import com.dn.vi.app.base.app.AppHolder;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads one section of an XML asset: each child element of the section element is an entry, its
 * name the key and its text the value. A missing asset or section gives no entries.
 */
public final class XmlConfigReader {

    public static final Factory FACTORY = new Factory();

    private final String file;
    private final String section;
    private Map<String, String> entries;

    private XmlConfigReader(String file, String section) {
        this.file = file;
        this.section = section;
    }

    /** Parsed on first use (an asset read, so callers keep it off the main thread). */
    public synchronized Map<String, String> getEntries() {
        if (entries == null) {
            entries = read(AppHolder.context());
        }
        return entries;
    }

    /** The entry's value, or "" when there is none. */
    public String getValue(String key) {
        String value = getEntries().get(key);
        return value == null ? "" : value;
    }

    private Map<String, String> read(Context context) {
        Map<String, String> result = new LinkedHashMap<>();
        try (InputStream in = context.getAssets().open(file)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "utf-8");
            int sectionDepth = -1;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if (sectionDepth < 0 && section.equals(parser.getName())) {
                        sectionDepth = parser.getDepth();
                    } else if (sectionDepth > 0 && parser.getDepth() == sectionDepth + 1) {
                        result.put(parser.getName(), parser.nextText().trim());
                    }
                } else if (event == XmlPullParser.END_TAG && parser.getDepth() == sectionDepth) {
                    break;
                }
            }
        } catch (Exception e) {
            // no asset or a broken one: no entries
        }
        return result;
    }

    public static final class Factory {
        public XmlConfigReader create(String file, String section) {
            return new XmlConfigReader(file, section);
        }
    }
}
