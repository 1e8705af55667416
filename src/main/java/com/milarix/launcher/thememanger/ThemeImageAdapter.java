/*
 * Shows a list of image path strings, one ImageView per item, taking each bitmap from the shared
 * ThemePreviewCache. The paths serve as cache keys, such as the theme path that LocalThemeFragment
 * puts into previewList. Nothing is decoded here, so a path that is not cached shows an empty
 * image.
 */
package com.milarix.launcher.thememanger;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.android.launcher2345.R;

public class ThemeImageAdapter extends ArrayAdapter<String> {
	private LayoutInflater inflater;
	private Context context;

	public ThemeImageAdapter(Context context) {
		super(context, 0);
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The item is used only as a cache key and is never opened as a file.
		String path = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.lq_theme_image_fragment, null);
			holder.previewImage = (ImageView) convertView.findViewById(R.id.theme_detail_image);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Bitmap bitmap = ThemePreviewCache.getInstance().getBitmap(path);
		// On a cache miss the image view is cleared so it does not keep whatever it showed before.
		if (bitmap != null) {
			holder.previewImage.setImageBitmap(bitmap);
		} else {
			holder.previewImage.setImageDrawable(null);
		}

		return convertView;
	}

	class ViewHolder {
		public ImageView previewImage;
	}
}
