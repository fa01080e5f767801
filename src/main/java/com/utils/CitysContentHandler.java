/*
 * SAX handler that appends one Citys to the caller's list for every city element, in document
 * order, using its id and cityName attributes.
 */
package com.utils;

import com.models.Citys;

import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析citys.xml,每个city元素加一个Citys到list
 *
 */
public class CitysContentHandler extends DefaultHandler {
	private List<Citys> list;

	public CitysContentHandler(List<Citys> list) {
		this.list = list;
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		// This matches on qName, so it expects city with no namespace prefix. A missing attribute
		// yields a null field rather than an error.
		if ("city".equals(qName)) {
			list.add(new Citys(attributes.getValue("id"), attributes
					.getValue("cityName")));
		}
	}
}
