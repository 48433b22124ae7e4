/*
 * Plain data holder for a site activity with id, title and partner id, returned in lists by
 * SpActivityDao.findSpActivitys.
 */
package com.mycompany.iread.entity;

/**
 * 网站活动
 */
public class SpActivity {
	private Long id;
	private String title;
	private Long partner;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public Long getPartner() { return partner; }
	public void setPartner(Long partner) { this.partner = partner; }
}
