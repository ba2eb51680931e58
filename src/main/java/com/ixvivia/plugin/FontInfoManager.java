/*
 * Holds typefaces by name and measures how wide a string is in one of them, using a new Paint for
 * each call so that no size or typeface carries over.
 */
package com.ixvivia.plugin;

import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * Keeps fonts by name and measures text in them.
 */
public class FontInfoManager {

	private HashMap<String, Typeface> m_Fonts = new HashMap<String, Typeface>();

	public void SetFont(String name, Typeface typeface) {
		m_Fonts.put(name, typeface);
	}

	/**
	 * The width of text in the named font at fontSize, given as text such as "22".
	 */
	public float GetWidth(String fontName, String fontSize, String text) {
		Paint paint = new Paint();
		paint.setTypeface(m_Fonts.get(fontName));
		// A fontSize that is not a number throws NumberFormatException.
		paint.setTextSize(Float.parseFloat(fontSize));
		return paint.measureText(text);
	}
}
