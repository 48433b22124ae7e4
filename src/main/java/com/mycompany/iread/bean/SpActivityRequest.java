/*
 * Carries the partner id passed as the argument to SpActivityDao.findSpActivitys and
 * findSpActivityCount.
 */
package com.mycompany.iread.bean;

/**
 * 网站活动查询条件
 */
public class SpActivityRequest {
	private Long partner;

	public Long getPartner() { return partner; }
	public void setPartner(Long partner) { this.partner = partner; }
}
