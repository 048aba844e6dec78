/*
 * Holds the result of a local data load: a success flag, an info text and an untyped payload that
 * callers cast. The defaults are failure, empty info and null data.
 */
package com.cybedor.konka.task;

public class DataResponse {
	private boolean success = false;
	private String info = "";
	private Object data;
	public DataResponse(){};
	
	public DataResponse(boolean success, String info, Object data){
		this.success = success;
		this.info = info;
		this.data = data;
	}
	public boolean isSuccess() {
		return success;
	}
	
	public String getInfo() {
		return info;
	}
	
	public Object getData() {
		return data;
	}
	@Override
	public String toString() {
		return "DataBaseRespon [success=" + success + ", info=" + info
				+ ", object=" + data + "]";
	}
}
