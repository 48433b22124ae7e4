/*
 * Plain data holder for a payment method with an id and a description, loaded without any filter
 * through ClubDao.findPayTypes and ClubService.
 */
package com.mycompany.iread.entity;

/**
 * 支付方式
 */
public class PayType {
	private Long id;
	private String description;

	public Long getId() { return id; }
	public void setId(Long id) { this.id = id; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
}
