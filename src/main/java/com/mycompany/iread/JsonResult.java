/*
 * Holds an integer error code and any data payload; because error is a primitive int, a new
 * instance starts at 0, which means success.
 */
package com.mycompany.iread;

/**
 * JSON应答: error为0表示成功, data为返回数据
 */
public class JsonResult {
	private int error;
	private Object data;

	/**
	 * 标记处理完成; 之前设置的错误码保留
	 */
	public JsonResult success() {
		return this;
	}

	public int getError() { return error; }
	public void setError(int error) { this.error = error; }
	public Object getData() { return data; }
	public void setData(Object data) { this.data = data; }
}
