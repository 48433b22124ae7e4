/*
 * Carries the partner id that ClubTopDao.findTops and findTopsCount take as their query argument.
 */
package com.mycompany.iread.bean;

/**
 * 置顶查询条件
 */
public class ClubTopRequest {
	private Long partner;

	public Long getPartner() { return partner; }
	public void setPartner(Long partner) { this.partner = partner; }
}
