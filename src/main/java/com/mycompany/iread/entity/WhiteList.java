/*
 * Plain data holder for one whitelist row holding circle, user and partner ids plus createTime;
 * WhiteListDao reads and deletes these per circle id and adds them as a list.
 */
package com.mycompany.iread.entity;

import java.util.Date;

/**
 * 圈子白名单
 */
public class WhiteList {
	private Long id;
	private Long circle;
	private Long user;
	private Long partner;
	private Date createTime;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public Long getCircle() { return circle; }
	public void setCircle(Long circle) { this.circle = circle; }
	public Long getUser() { return user; }
	public void setUser(Long user) { this.user = user; }
	public Long getPartner() { return partner; }
	public void setPartner(Long partner) { this.partner = partner; }
	public Date getCreateTime() { return createTime; }
	public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
