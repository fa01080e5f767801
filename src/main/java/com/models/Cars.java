/*
 * Read-only car record with no setters and no constructor, so its fields are only ever filled by
 * reflection. CarsGridViewAdapter opens smallImg as an asset path.
 */
package com.models;

import java.io.Serializable;

/**
 * 车类,由Gson从JsonData解析
 *
 */
public class Cars implements Serializable {
	private static final long serialVersionUID = 1L;
	private String cid;
	private String carName;
	private String remark;
	private String smallImg;
	private String bigImg;

	public String getCid() {
		return cid;
	}

	public String getCarName() {
		return carName;
	}

	public String getRemark() {
		return remark;
	}

	public String getSmallImg() {
		return smallImg;
	}

	public String getBigImg() {
		return bigImg;
	}
}
