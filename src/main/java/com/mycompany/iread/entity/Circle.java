/*
 * Plain data holder for a circle, written by CircleServiceImpl through CircleDao; the enabled and
 * active flags are Boolean wrappers, and the nested Example supplies partner and enabled filters
 * for list and count queries.
 */
package com.mycompany.iread.entity;

import java.util.Date;

/**
 * 圈子
 */
public class Circle {
	private Long id;
	private String title;
	private String icon;
	private String formerIcon;
	/**
	 * Also appears, with the id, in the IllegalArgumentException message when updateCircle affects
	 * no rows.
	 */
	private Long partner;
	private String createBy;
	private Date createTime;
	private Date lastModified;
	private Boolean enabled;
	/**
	 * Changed in bulk by CircleDao.updateActive, which CircleServiceImpl calls with true from
	 * activeCircles and false from inactiveCircles.
	 */
	private Boolean active;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getFormerIcon() { return formerIcon; }
	public void setFormerIcon(String formerIcon) { this.formerIcon = formerIcon; }
	public Long getPartner() { return partner; }
	public void setPartner(Long partner) { this.partner = partner; }
	public String getCreateBy() { return createBy; }
	public void setCreateBy(String createBy) { this.createBy = createBy; }
	public Date getCreateTime() { return createTime; }
	public void setCreateTime(Date createTime) { this.createTime = createTime; }
	public Date getLastModified() { return lastModified; }
	public void setLastModified(Date lastModified) { this.lastModified = lastModified; }
	public Boolean getEnabled() { return enabled; }
	public void setEnabled(Boolean enabled) { this.enabled = enabled; }
	public Boolean getActive() { return active; }
	public void setActive(Boolean active) { this.active = active; }

	public static class Example {
		private Long partnerId;
		/**
		 * An Integer here, unlike the Boolean enabled of the entity, so the filter takes a numeric
		 * value or null.
		 */
		private Integer enabled;

		public Long getPartnerId() { return partnerId; }
		public void setPartnerId(Long partnerId) { this.partnerId = partnerId; }
		public Integer getEnabled() { return enabled; }
		public void setEnabled(Integer enabled) { this.enabled = enabled; }
	}
}
