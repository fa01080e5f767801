/*
 * Shows one car's detail screen from the Cars object passed in the "car" extra by CarsActivity.
 * After filling the ad banner, it loads the car's large image from assets and sets the heading,
 * the description text and the window title from the car's name and remark.
 */
package com.torsavex.byzm;

import android.app.Activity;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import banner.utils.BannerUtils;

import com.models.Cars;

import java.io.InputStream;

/**
 * 车辆具体信息类
 *
 */
public class CarContextActivity extends Activity {
	private ImageView carImageView = null;
	private TextView title=null;
	private TextView remark=null;
	private LinearLayout myAdonContainerView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carinfo);
		
		//增加广告
		myAdonContainerView = (LinearLayout) findViewById(R.id.adview_ayout);
		BannerUtils bu = new BannerUtils(myAdonContainerView,this);
		bu.fillLinearLayoutBanner();
		
		Cars cs =(Cars)getIntent().getSerializableExtra("car");	
		carImageView = (ImageView) findViewById(R.id.carImg);
		carImageView.setImageBitmap(getImageFromAssetsFile(cs.getBigImg()));
		title=(TextView) findViewById(R.id.title);
		title.setText(cs.getCarName()+"标志的由来:");
		remark=(TextView) findViewById(R.id.remark);
		// Each letter "b" in the remark becomes a line break followed by the same eight-space
		// indent that opens the text, so "xbY" shows as "        x" and "        Y" on two lines.
		remark.setText("        "+cs.getRemark().replace("b", "\n        "));
		this.setTitle(cs.getCarName()+"详细介绍");
	}
	// 从assets 文件夹中获取文件并读取数据
	private Bitmap getImageFromAssetsFile(String fileName) {
		// Returns null if the asset can't be opened or decoded, because the exception is only
		// printed; setImageBitmap(null) then leaves the view empty.
		Bitmap image = null;
		AssetManager am = getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return image;
	}
}
