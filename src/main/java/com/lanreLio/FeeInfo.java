/*
 * Parses a fee XML file whose root element has two kinds of children: feeitem entries and plain
 * text values. It then answers lookups by key, or by id together with price.
 */
package com.lanreLio;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeeInfo {
	public static final String TAG = "FeeInfo";

	private final HashMap<String, String> mValues = new HashMap<String, String>();
	private final List<FeeItem> mFeeItems = new ArrayList<FeeItem>();

	public static class FeeItem {
		private int id;
		private int price;
		private String code;
		private String desc;

		public String getCode() {
			return code;
		}

		public String getDesc() {
			return desc;
		}
	}

	/**
	 * A copy in getFilesDir() wins over the bundled asset of the same name, so a downloaded table
	 * overrides the shipped one. Calling this twice appends the items a second time.
	 */
	public boolean loadXmlFile(Context context, String fileName) {
		File file = new File(context.getFilesDir(), fileName);
		try (InputStream in = file.exists() ? new FileInputStream(file) : context.getAssets().open(fileName)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "utf-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// Depth 2 selects only the direct children of the root element; deeper tags and
				// all events other than start tags are skipped.
				if (event != XmlPullParser.START_TAG || parser.getDepth() != 2) {
					continue;
				}
				if (parser.getName().equals("feeitem")) {
					FeeItem item = new FeeItem();
					// The id and price attributes must be present and hold integers.
					item.id = Integer.parseInt(parser.getAttributeValue(null, "id"));
					item.price = Integer.parseInt(parser.getAttributeValue(null, "price"));
					item.code = parser.getAttributeValue(null, "code");
					item.desc = parser.getAttributeValue(null, "desc");
					mFeeItems.add(item);
				} else {
					// nextText reads the element's text and leaves the parser on its end tag. A
					// tag name that appears again overwrites the earlier value.
					mValues.put(parser.getName(), parser.nextText());
				}
			}
			return true;
		} catch (IOException | XmlPullParserException e) {
			Log.e(TAG, "load " + fileName + " failed: " + e);
			return false;
		}
	}

	public String getValue(String key) {
		return mValues.get(key);
	}

	/**
	 * Both id and price must match. The first matching item is returned, and null means nothing
	 * matched.
	 */
	public FeeItem getFeeItem(int payId, int payPrice) {
		for (FeeItem item : mFeeItems) {
			if (item.id == payId && item.price == payPrice) {
				return item;
			}
		}
		return null;
	}
}
