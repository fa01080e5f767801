/*
 * Grid adapter for Cars items. The base ArrayAdapter inflates grid_cars and fills R.id.text.
 * getView then replaces that text with the car name and decodes the car's small image from assets
 * into R.id.icon.
 */
package com.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.models.Cars;
import com.torsavex.byzm.R;

import java.io.InputStream;
import java.util.List;

/**
 * 车的adapter,显示车的小图标(assets中)和名字
 *
 */
public class CarsGridViewAdapter extends ArrayAdapter<Cars> {

	public CarsGridViewAdapter(Context context, List<Cars> list) {
		super(context, R.layout.grid_cars, R.id.text, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// super inflates grid_cars, or reuses convertView, and writes the item's toString into
		// R.id.text. The next lines overwrite that text with the car name.
		View view = super.getView(position, convertView, parent);
		Cars c = getItem(position);
		((TextView) view.findViewById(R.id.text)).setText(c.getCarName());
		// A missing or unreadable asset only prints the stack trace. The row keeps its name, and a
		// recycled view keeps whatever bitmap it already showed.
		try {
			InputStream is = getContext().getAssets().open(c.getSmallImg());
			((ImageView) view.findViewById(R.id.icon)).setImageBitmap(BitmapFactory
					.decodeStream(is));
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}
}
