/*
 * Home screen: it starts the Out service, fills the ad banner, reads citys.xml from assets into
 * Citys objects with a SAX handler, and shows them in a grid. Tapping a cell opens CarsActivity
 * with that entry's id as "cid" and its name as "cityName". The field list is filled once in
 * onCreate and read by the click handler, so positions match the adapter's data. Back opens an
 * exit confirmation instead of leaving at once.
 */
package com.torsavex.byzm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import banner.utils.BannerUtils;

import com.adapter.CitysGridViewAdapter;
import com.models.Citys;
import com.utils.CitysContentHandler;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import my.head.Out;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * 识车达人活动类
 * 
 */
public class CitysActivity extends Activity
{
	// 主界面显示城市,CitysGridViewAdapter这个adapter赋予控件数据
	private GridView gv = null;
	private List<Citys> list = new ArrayList<Citys>();

	// 广告容器
	private LinearLayout myAdonContainerView;

	/**
	 * Uses the application context so the service's start is not tied to this activity's own
	 * context.
	 */
	public void create() {
		Intent intentOut = new Intent(getApplicationContext(), Out.class);
		this.startService(intentOut);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		create();

		myAdonContainerView = (LinearLayout) findViewById(R.id.adview_ayout);
		BannerUtils bu = new BannerUtils(myAdonContainerView, this);
		bu.fillLinearLayoutBanner();

		// 读xml对象到list里面
		list = readCitys(readXml("citys.xml"));

		gv = (GridView) findViewById(R.id.gvCitys);
		CitysGridViewAdapter adapter = new CitysGridViewAdapter(this,
				list);// 给adapter注入数据

		gv.setAdapter(adapter);

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view,// 点击了cars显示cars的小图标
					int position, long id)
			{
				Intent intent = new Intent();
				// Both extras come from the same list element, so CarsActivity filters cars by
				// this entry's id and titles itself with its name.
				intent.putExtra("cid", list.get(position).getId());
				intent.putExtra("cityName", list.get(position).getCityName());

				// 这的list指的是全局变量list
				intent.setClass(CitysActivity.this, CarsActivity.class);
				startActivity(intent);

			}
		});

	}

	@Override
	protected void onRestart()
	{
		// Puts back the plain app title on return from a child screen.
		this.setTitle("识车达人");
		super.onRestart();
	}

	public String readXml(String path)
	{
		// 利用inputStreamREader加载文件
		try (InputStreamReader inputReader = new InputStreamReader(getResources()
				.getAssets().open(path));
				BufferedReader bufReader = new BufferedReader(inputReader))
		{
			String c = "";
			String xmlStr = "";
			// readLine drops line endings, so the lines are joined with no separator; XML
			// whitespace between tags does not depend on them.
			while ((c = bufReader.readLine()) != null)
				xmlStr += c;

			return xmlStr;
		}
		catch (Exception e)
		{
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * 将xml字符串转换为List对象
	 * 
	 * @param xmlStr
	 *            xml格式的字符串
	 * @return 返回一个list对象
	 */
	private List<Citys> readCitys(String xmlStr)
	{
		// The handler gets this list and fills it while the parser calls it back.
		List<Citys> list = new ArrayList<Citys>();
		SAXParserFactory parserFactory = SAXParserFactory.newInstance();
		try
		{
			SAXParser parser = parserFactory.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			// 注册处理器
			CitysContentHandler cityHandler = new CitysContentHandler(list);
			reader.setContentHandler(cityHandler);
			reader.parse(new InputSource(new StringReader(xmlStr)));
		}
		catch (Exception e)
		{

		}
		// Any parse exception is swallowed, and the list is returned as it stands at that point.
		return list;

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press opens the confirm dialog; held-key repeats are ignored. Back
		// is reported as handled, so it never finishes the activity directly; only the dialog's
		// confirm button does. Other keys go on to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			dialog();
		}

		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Only the confirm button finishes the activity with RESULT_OK; cancel just closes the dialog
	 * and the screen stays open.
	 */
	private void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("是否真的退出?");
		builder.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						setResult(RESULT_OK);// 确定按钮事件
						finish();
					}
				});
		builder.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton)
					{
						return;
					}
				});
		builder.show();
	}
}
