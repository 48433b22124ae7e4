/*
 * Plain data holder for an article; ArticleServiceImpl writes the article first and then, from the
 * same object, its circles list and commentList through separate ArticleDao calls, while Example
 * carries the partner filter for list and count queries.
 */
package com.mycompany.iread.entity;

import java.util.Date;
import java.util.List;

/**
 * 文章
 */
public class Article {
	private Long id;
	private String title;
	private String body;
	private String brief;
	private String image;
	private String formerImage;
	private Long partner;
	private Date createdTime;
	private Date lastModified;
	/**
	 * Boolean wrappers, so disabled and reviewed can be null as well as true or false.
	 */
	private Boolean disabled;
	private Boolean reviewed;
	/**
	 * Read by ArticleServiceImpl on insert and update; a null or empty list writes no
	 * article-circle links, and on update it replaces whatever links existed.
	 */
	private List<Circle> circles;
	/**
	 * Read only on insert: when non-empty, ArticleDao.insertComments receives the whole Article;
	 * updates leave comments untouched.
	 */
	private List<Comment> commentList;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getBody() { return body; }
	public void setBody(String body) { this.body = body; }
	public String getBrief() { return brief; }
	public void setBrief(String brief) { this.brief = brief; }
	public String getImage() { return image; }
	public void setImage(String image) { this.image = image; }
	public String getFormerImage() { return formerImage; }
	public void setFormerImage(String formerImage) { this.formerImage = formerImage; }
	public Long getPartner() { return partner; }
	public void setPartner(Long partner) { this.partner = partner; }
	public Date getCreatedTime() { return createdTime; }
	public void setCreatedTime(Date createdTime) { this.createdTime = createdTime; }
	public Date getLastModified() { return lastModified; }
	public void setLastModified(Date lastModified) { this.lastModified = lastModified; }
	public Boolean getDisabled() { return disabled; }
	public void setDisabled(Boolean disabled) { this.disabled = disabled; }
	public Boolean getReviewed() { return reviewed; }
	public void setReviewed(Boolean reviewed) { this.reviewed = reviewed; }
	public List<Circle> getCircles() { return circles; }
	public void setCircles(List<Circle> circles) { this.circles = circles; }
	public List<Comment> getCommentList() { return commentList; }
	public void setCommentList(List<Comment> commentList) { this.commentList = commentList; }

	/**
	 * Shared argument of queryArticlesByExample and queryArticleCountByExample.
	 */
	public static class Example {
		private Long partnerId;

		public Long getPartnerId() { return partnerId; }
		public void setPartnerId(Long partnerId) { this.partnerId = partnerId; }
	}
}
