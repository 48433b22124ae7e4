/*
 * Plain data holder for an article comment; article and user store ids as Long, and rows are
 * written in bulk by ArticleDao.insertComments from an Article's commentList during insertArticle.
 */
package com.mycompany.iread.entity;

import java.util.Date;

/**
 * 文章评论
 */
public class Comment {
	private Long id;
	private Long article;
	private Long user;
	private String content;
	private Date createTime;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public Long getArticle() { return article; }
	public void setArticle(Long article) { this.article = article; }
	public Long getUser() { return user; }
	public void setUser(Long user) { this.user = user; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public Date getCreateTime() { return createTime; }
	public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
