/*
 * Plain data holder for a partner with a Long id, a name and a Long userId, with no logic beyond
 * getters and setters.
 */
package com.mycompany.iread.entity;

/**
 * 合作方
 */
public class Partner {
	private Long id;
	private String name;
	private Long userId;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public Long getUserId() { return userId; }
	public void setUserId(Long userId) { this.userId = userId; }
}
