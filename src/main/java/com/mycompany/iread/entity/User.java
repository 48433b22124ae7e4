/*
 * Plain data holder for a user with a Long id and a nickname, loaded by UserDao.queryUser.
 */
package com.mycompany.iread.entity;

/**
 * 用户
 */
public class User {
	private Long id;
	private String nickname;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getNickname() { return nickname; }
	public void setNickname(String nickname) { this.nickname = nickname; }
}
