/*
 * Plain data holder for a media item, added and listed through MediaDao; the nested Search carries
 * the partner filter that findMedias and findMediasCount share.
 */
package com.mycompany.iread.entity;

import java.util.Date;

/**
 * 媒体
 */
public class Media {
	/**
	 * A primitive long, unlike the Long ids of the other entities, so an unset id reads as 0
	 * rather than null.
	 */
	private long id;
	private String title;
	private String body;
	private String brief;
	private String mediaUrl;
	/**
	 * author holds a Long value while fromAuthor holds text; nothing here ties one to the other.
	 */
	private Long author;
	private String fromAuthor;
	private Long partner;
	private Date createdTime;

	public long getId() { return id; }
	public void setId(long id) { this.id = id; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getBody() { return body; }
	public void setBody(String body) { this.body = body; }
	public String getBrief() { return brief; }
	public void setBrief(String brief) { this.brief = brief; }
	public String getMediaUrl() { return mediaUrl; }
	public void setMediaUrl(String mediaUrl) { this.mediaUrl = mediaUrl; }
	public Long getAuthor() { return author; }
	public void setAuthor(Long author) { this.author = author; }
	public String getFromAuthor() { return fromAuthor; }
	public void setFromAuthor(String fromAuthor) { this.fromAuthor = fromAuthor; }
	public Long getPartner() { return partner; }
	public void setPartner(Long partner) { this.partner = partner; }
	public Date getCreatedTime() { return createdTime; }
	public void setCreatedTime(Date createdTime) { this.createdTime = createdTime; }

	public static class Search {
		private Long partnerId;

		public Long getPartnerId() { return partnerId; }
		public void setPartnerId(Long partnerId) { this.partnerId = partnerId; }
	}
}
