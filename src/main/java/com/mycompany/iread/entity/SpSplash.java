/*
 * Plain data holder for a splash image; SpSplashDao lists these by partner id, deletes one by id
 * plus partner id, and inserts a whole SpSplash.
 */
package com.mycompany.iread.entity;

import java.util.Date;

/**
 * 闪屏页面
 */
public class SpSplash {
	private Long id;
	private String image;
	private Long partner;
	/**
	 * An Integer wrapper, so an unset order index is null rather than 0.
	 */
	private Integer orderIndex;
	private Date createTime;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
	public Long getPartner() { return partner; }
	public void setPartner(Long partner) { this.partner = partner; }
	public Integer getOrderIndex() { return orderIndex; }
	public void setOrderIndex(Integer orderIndex) { this.orderIndex = orderIndex; }
	public Date getCreateTime() { return createTime; }
	public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
