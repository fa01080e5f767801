/*
 * ArrayAdapter over Citys for the main screen's grid, showing each country's name.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.models.Citys;
import com.torsavex.byzm.R;

import java.util.List;

/**
 * 主界面国家的adapter,显示国家名
 *
 */
public class CitysGridViewAdapter extends ArrayAdapter<Citys> {

	public CitysGridViewAdapter(Context context, List<Citys> list) {
		super(context, R.layout.grid_citys, R.id.text, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds only while the root of grid_citys is itself a TextView. super fills it
		// with toString, which is replaced here by the city name.
		TextView text = (TextView) super.getView(position, convertView, parent);
		text.setText(getItem(position).getCityName());
		return text;
	}
}
