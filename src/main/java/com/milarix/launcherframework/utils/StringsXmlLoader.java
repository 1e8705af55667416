/*
 * Reads one named value from a per-language strings.xml using libGDX's XmlReader. The language
 * comes from the ResourceLookup key "language": "zh", "vi" and "de" are used as they are, and
 * anything else maps to "en". The file is read from dirPath/strings/<language>/strings.xml, either
 * as an absolute path or as an internal asset. An empty value yields the R.string.unknown text,
 * and any exception yields tagName itself when it is non-empty.
 */
package com.milarix.launcherframework.utils;

import android.content.Context;
import android.text.TextUtils;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;
import com.milarix.launcherframework.R;
import com.milarix.launcherframework.resources.ResourceLookup;

import java.io.InputStreamReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class StringsXmlLoader {

	/**
	 * @param context
	 *            the context
	 * @param dirPath
	 *            dirPath
	 * @param tagName
	 *            tagName
	 * @param isSDCard
	 *            whether dirPath is an absolute path instead of an internal one
	 * @return the string for tagName in the current language
	 */
	public static String loadString(Context context, String dirPath, String tagName,
			boolean isSDCard) {

		ResourceLookup lookup = ResourceLookup.getInstance();
		String localLanguage = lookup.getString("language");
		String xmlResult = null;
		XmlReader reader = new XmlReader();
		try {

			String language = "en";

			// If the lookup returned null, equals throws NullPointerException, and the generic
			// catch turns that into the tagName fallback. For example, "fr" selects the path
			// dirPath + "/strings/en/strings.xml".
			if (localLanguage.equals("zh")) {
				language = "zh";
			} else if (localLanguage.equals("vi")) {
				language = "vi";
			} else if (localLanguage.equals("de")) {
				language = "de";
			}

			FileHandle file;
			// isSDCard chooses an absolute file handle; otherwise the path is resolved as an
			// internal (bundled) asset.
			if(isSDCard){
				file = Gdx.files.getFileHandle(dirPath+ "/strings/" + language + "/strings.xml",Files.FileType.Absolute);
			}else{
				file = Gdx.files.internal(dirPath + "/strings/" + language + "/strings.xml");
			}
			XmlReader.Element root = reader.parse(new InputStreamReader(file.read(), "UTF-8"));
			xmlResult = root.get(tagName);
			if (TextUtils.isEmpty(xmlResult)) {
				xmlResult = context.getString(R.string.unknown);
			}

		} catch (com.badlogic.gdx.utils.SerializationException e) {

			// xmlResult is assigned only after a successful parse, so here it is normally still
			// empty. A missing file for tag "title" therefore returns "title"; an empty tagName
			// returns the unknown text.
			if (TextUtils.isEmpty(xmlResult) && !TextUtils.isEmpty(tagName)) {
				xmlResult = tagName;
			} else {
				xmlResult = context.getString(R.string.unknown);
			}
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {

			if (TextUtils.isEmpty(xmlResult) && !TextUtils.isEmpty(tagName)) {
				xmlResult = tagName;
			} else {
				xmlResult = context.getString(R.string.unknown);
			}
			e.printStackTrace();
		} catch (IOException e) {

			if (TextUtils.isEmpty(xmlResult) && !TextUtils.isEmpty(tagName)) {
				xmlResult = tagName;
			} else {
				xmlResult = context.getString(R.string.unknown);
			}
			e.printStackTrace();
		} catch (Exception e) {

			if (TextUtils.isEmpty(xmlResult) && !TextUtils.isEmpty(tagName)) {
				xmlResult = tagName;
			} else {
				xmlResult = context.getString(R.string.unknown);
			}

			e.printStackTrace();
		}

		return xmlResult;

	}
}
