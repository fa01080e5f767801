/*
 * Lists the cars of the entry picked on the previous screen. It reads the "cid" and "cityName"
 * extras, parses the full car list from the JSON string in JsonData.jsonData, keeps only cars
 * whose cid matches, and shows them in a grid. Tapping a cell sends that car to CarContextActivity
 * in the "car" extra. The filtered list tempCars is shared by the adapter and the click handler,
 * so a grid position indexes straight into it.
 */
package com.torsavex.byzm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import banner.utils.BannerUtils;

import com.adapter.CarsGridViewAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.models.Cars;
import com.utils.JsonData;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 车分类显示
 *
 */
public class CarsActivity extends Activity 
{
	private GridView gv=null;
	private List<Cars> list=new ArrayList<Cars>();
	private String cName="";
	private List<Cars> tempCars=new ArrayList<Cars>();
	private LinearLayout myAdonContainerView;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.carsmain);
		
		//增加广告
		myAdonContainerView = (LinearLayout) findViewById(R.id.adview_ayout);
		BannerUtils bu = new BannerUtils(myAdonContainerView,this);
		bu.fillLinearLayoutBanner();
		
		Intent intent = getIntent();
		String cid=intent.getStringExtra("cid");
		cName=intent.getStringExtra("cityName");
		this.setTitle("识车达人_"+cName);
		new JsonData();
		//解析json字符串
		list=parseCarsFromJson(JsonData.jsonData);
		// Keeps list order, so a car's position in tempCars is also its grid position; if no car
		// matches, the grid is empty.
		for(int i=0;i<list.size();i++)
		{
			Cars c=list.get(i);
			if(c.getCid().equals(cid))
			{
				tempCars.add(c);
			}
		}
		gv=(GridView)findViewById(R.id.gvCars);
		CarsGridViewAdapter adapter = new CarsGridViewAdapter(this,tempCars);//给adapter注入数据
		gv.setAdapter(adapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id)
			{
				Intent intent = new Intent();   //Itent就是我们要发送的内容
				Cars c=tempCars.get(position);
				Bundle b=new Bundle();
				b.putSerializable("car", c);
			    intent.putExtras(b);
			    intent.setClass(CarsActivity.this, CarContextActivity.class);
			    startActivity(intent);
			}
			
		});
	}
    //解析json的方法,返回一个车list
	public List<Cars> parseCarsFromJson(String jsonData)
	{
		// The anonymous TypeToken subclass keeps the generic element type, so Gson builds Cars
		// objects rather than untyped maps.
		Type listType = new TypeToken<LinkedList<Cars>>(){}.getType();    //获得json要解析成的类型
		Gson gson=new Gson();							//Gson是用来解析json的类
		LinkedList<Cars> cars=gson.fromJson(jsonData, listType);//将json转换成对象
		return cars;
	}
	
	@Override
	protected void onRestart() 
	{
		// Sets the title again from the same city name that onCreate used, whenever the activity
		// comes back from being stopped.
		this.setTitle("识车达人_"+cName);
		super.onRestart();
	}

}
