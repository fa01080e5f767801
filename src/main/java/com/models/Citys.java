/*
 * Immutable id and display name for one country, built by CitysContentHandler from the attributes
 * of a city element.
 */
package com.models;

/**
 * 国家(城市)类,由citys.xml读出
 *
 */
public class Citys {
	private String id;
	private String cityName;

	public Citys(String id, String cityName) {
		this.id = id;
		this.cityName = cityName;
	}

	public String getId() {
		return id;
	}

	public String getCityName() {
		return cityName;
	}
}
