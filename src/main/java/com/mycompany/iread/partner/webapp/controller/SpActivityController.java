/*
 * Serves the partner-side site activity page and a JSON listing for it; the listing stamps the
 * current session's partner onto the request, so both the page of rows and the total count are
 * filtered by that partner.
 */
package com.mycompany.iread.partner.webapp.controller;

import com.mycompany.iread.bean.SpActivityRequest;
import com.mycompany.iread.partner.util.PartnerCommonUtil;
import com.mycompany.iread.service.SpActivityService;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 网站活动 Controller
 */
@Controller
@RequestMapping(value = {"/spactivity"})
public class SpActivityController extends BaseFormController {

	@Autowired
	private SpActivityService spActivityService;
	
	
	// A bare mapping, so a request to /spactivity itself renders the list view.
	@RequestMapping
	public String toActivityPage() {
		return "admin/spactivity/spactivity_list_admin";
	}
	
	
	@RequestMapping(method = RequestMethod.POST, value = {"/list" })
	@ResponseBody
	public Map<String, Object> list(SpActivityRequest req, HttpSession session) {
		Map<String, Object> resultMap = new HashMap<String, Object>();
		// This is set before both queries, so rows and total describe the same partner-filtered
		// set, and any partner value bound from the request is overwritten.
		req.setPartner(PartnerCommonUtil.getCurrPartner(session));
		//网站活动分页信息
		resultMap.put("rows", spActivityService.findSpActivitys(req));
		//统计条数
		resultMap.put("total", spActivityService.findSpActivityCount(req));
    	return resultMap;
    }
	
}
