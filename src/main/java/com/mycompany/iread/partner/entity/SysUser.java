/*
 * Plain data holder for a system administrator account that carries partnerId and partnerName
 * alongside id, username and password, with no logic beyond getters and setters.
 */
package com.mycompany.iread.partner.entity;

/**
 * 系统管理员
 */
public class SysUser {
	private Long id;
	private String username;
	private String password;
	private Long partnerId;
	private String partnerName;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getUsername() { return username; }
	public void setUsername(String username) { this.username = username; }
	public String getPassword() { return password; }
	public void setPassword(String password) { this.password = password; }
	public Long getPartnerId() { return partnerId; }
	public void setPartnerId(Long partnerId) { this.partnerId = partnerId; }
	public String getPartnerName() { return partnerName; }
	public void setPartnerName(String partnerName) { this.partnerName = partnerName; }
}
