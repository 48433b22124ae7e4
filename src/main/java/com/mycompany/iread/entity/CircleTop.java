/*
 * Plain data holder for a circle top entry; circle holds the referenced circle's id, and the top
 * and deleted flags are what ClubTopDao.updateFlags changes in bulk.
 */
package com.mycompany.iread.entity;

/**
 * 圈子置顶
 */
public class CircleTop {
	private Long id;
	private Long circle;
	private String title;
	private String image;
	private String formerImage;
	private Long partner;
	/**
	 * ClubTopServiceImpl sets this through updateFlags as true from top and false from cancelTop,
	 * and passes null for it from logicDel.
	 */
	private Boolean top;
	/**
	 * Set to true only by logicDel, which passes null for top.
	 */
	private Boolean deleted;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public Long getCircle() { return circle; }
	public void setCircle(Long circle) { this.circle = circle; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
	public String getFormerImage() { return formerImage; }
	public void setFormerImage(String formerImage) { this.formerImage = formerImage; }
	public Long getPartner() { return partner; }
	public void setPartner(Long partner) { this.partner = partner; }
	public Boolean getTop() { return top; }
	public void setTop(Boolean top) { this.top = top; }
	public Boolean getDeleted() { return deleted; }
	public void setDeleted(Boolean deleted) { this.deleted = deleted; }
}
