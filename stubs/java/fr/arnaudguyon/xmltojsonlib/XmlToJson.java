// Small replacement for smart-fun's XmlToJson (not served by any registry): converts an XML document
// into an org.json object with the platform pull parser. An element becomes a string when it holds
// only text, otherwise an object of its attributes and child elements, with its text under
// "content"; repeated child elements become an array. Unparseable XML gives a null JSON object.
package fr.arnaudguyon.xmltojsonlib;

import android.util.Xml;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;

public class XmlToJson {

    private static final String CONTENT = "content";

    private final JSONObject json;

    private XmlToJson(JSONObject json) {
        this.json = json;
    }

    public JSONObject toJson() {
        return json;
    }

    @Override
    public String toString() {
        return json == null ? null : json.toString();
    }

    public static class Builder {

        private final String xml;

        public Builder(String xml) {
            this.xml = xml;
        }

        public XmlToJson build() {
            try {
                return new XmlToJson(convert(xml));
            } catch (XmlPullParserException | IOException | JSONException e) {
                return new XmlToJson(null);
            }
        }
    }

    private static final class Element {
        final String name;
        final JSONObject object = new JSONObject();
        final StringBuilder text = new StringBuilder();

        Element(String name) {
            this.name = name;
        }

        Object value() throws JSONException {
            String content = text.toString();
            boolean hasContent = !content.trim().isEmpty();
            if (object.length() == 0) {
                return hasContent ? content : "";
            }
            if (hasContent) {
                object.put(CONTENT, content);
            }
            return object;
        }
    }

    private static JSONObject convert(String xml) throws XmlPullParserException, IOException, JSONException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        JSONObject root = new JSONObject();
        Deque<Element> open = new ArrayDeque<>();
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            switch (event) {
                case XmlPullParser.START_TAG:
                    Element element = new Element(parser.getName());
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        element.object.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                    open.push(element);
                    break;
                case XmlPullParser.TEXT:
                    if (!open.isEmpty()) {
                        open.peek().text.append(parser.getText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    Element closed = open.pop();
                    add(open.isEmpty() ? root : open.peek().object, closed.name, closed.value());
                    break;
            }
        }
        return root;
    }

    private static void add(JSONObject parent, String name, Object value) throws JSONException {
        Object existing = parent.opt(name);
        if (existing == null) {
            parent.put(name, value);
        } else if (existing instanceof JSONArray) {
            ((JSONArray) existing).put(value);
        } else {
            parent.put(name, new JSONArray().put(existing).put(value));
        }
    }
}
