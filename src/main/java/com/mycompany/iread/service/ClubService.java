/*
 * Service contract with a single call that returns the payment methods list.
 */
package com.mycompany.iread.service;

import com.mycompany.iread.entity.PayType;

import java.util.List;

/**
 * 俱乐部服务
 */
public interface ClubService {
	List<PayType> findPayTypes();
}
