/*
 * Manages a partner's CircleTop entries under /top: listing, adding, editing, and bulk top,
 * cancel-top and logical delete. Each action is tied to the partner id that PartnerCommonUtil
 * reads from the session. Add and edit pass the image through FileUtil.copy with the top image
 * directory key before calling ClubTopService. The bulk actions wrap the posted ids in a list and
 * pass the partner id as a string.
 */
package com.mycompany.iread.partner.webapp.controller;

import com.mycompany.iread.JsonResult;
import com.mycompany.iread.bean.ClubTopRequest;
import com.mycompany.iread.entity.CircleTop;
import com.mycompany.iread.partner.util.FileUtil;
import com.mycompany.iread.partner.util.PartnerCommonUtil;
import com.mycompany.iread.service.CircleService;
import com.mycompany.iread.service.ClubTopService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/top")
public class PartnerTopController extends BaseFormController {

	private Logger log = LoggerFactory.getLogger(PartnerTopController.class);

	@Autowired
	private ClubTopService clubTopService;
	@Autowired
	private CircleService circleService;

	/**
	 * Having no path of its own, this mapping handles /top itself and only returns the list view.
	 */
	@RequestMapping
	public String toTopPage() {
		return "admin/top/top_list";
	}

	@RequestMapping(value = "/list", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> list(ClubTopRequest request, HttpSession session) {
		request.setPartner(PartnerCommonUtil.getCurrPartner(session));
		
		Map<String,Object> result = new HashMap<String,Object>();
		List<CircleTop> topList = clubTopService.findTops(request);
		long totalCount = clubTopService.findTopsCount(request);
		result.put("total", totalCount);
		result.put("rows", topList);
		return result;
	}
	
	@RequestMapping(value = "/add", method = RequestMethod.GET)
	public String toAdd(Model model, HttpSession session) {
		// Puts the partner's circles in the model as partnerCircleList for the add form.
		model.addAttribute("partnerCircleList", circleService.findCirclesByPartner(PartnerCommonUtil.getCurrPartner(session)));
		return "admin/top/top_add";
	}
	
	@RequestMapping(value = "/topform", method = RequestMethod.GET)
	public String showTopForm(Model model,Long id) {
		// Loads the entry by id into the edit view as "circleTop".
		model.addAttribute("circleTop", clubTopService.getTop(id));
		return "admin/top/top_edit";
	}
	
	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public String add(@Valid CircleTop circleTop, BindingResult bindingResult, HttpSession session) {
		// Validation errors are only logged; the entry is stored whatever bindingResult holds.
		List<FieldError> errors = bindingResult.getFieldErrors();
		for (FieldError error : errors) {
			log.warn("error:" + error.getField() + ";" + error.getCode()
					+ ";" + error.getDefaultMessage());
		}
		// A null result from FileUtil.copy keeps the submitted image path.
		String newIcon = FileUtil.copy(circleTop.getImage(), "upload.image.top.directory");
		if (newIcon != null) {
			circleTop.setImage(newIcon);
		}
		circleTop.setPartner(PartnerCommonUtil.getCurrPartner(session));
		clubTopService.addTop(circleTop);
		return "redirect:/admin/top";
	}
	
	@RequestMapping(value = "/edit", method = RequestMethod.POST)
	public String edit(@Valid CircleTop circleTop, BindingResult bindingResult, HttpSession session) {
		// As in add, validation errors are logged but do not stop the update.
		List<FieldError> errors = bindingResult.getFieldErrors();
		for (FieldError error : errors) {
			log.warn("error:" + error.getField() + ";" + error.getCode()
					+ ";" + error.getDefaultMessage());
		}
		// The image is copied only when it differs from formerImage, so an unchanged image keeps
		// its stored path.
		if (!circleTop.getImage().equals(circleTop.getFormerImage())) {
			String newIcon = FileUtil.copy(circleTop.getImage(), "upload.image.top.directory");
			if (newIcon != null) {
				circleTop.setImage(newIcon);
			}
		}
		circleTop.setPartner(PartnerCommonUtil.getCurrPartner(session));
		clubTopService.updateTop(circleTop);
		return "redirect:/admin/top";
	}
	
	@RequestMapping(value = "/cancelTop", method = RequestMethod.POST)
	@ResponseBody
	public JsonResult cancelTop(Long []ids, HttpSession session) {
		JsonResult result = new JsonResult();
		// The ArrayList copy gives the service a resizable list rather than the fixed-size view
		// returned by Arrays.asList.
		List<Long> topIdList = new ArrayList<>(Arrays.asList(ids));
		clubTopService.cancelTop(topIdList, String.valueOf(PartnerCommonUtil.getCurrPartner(session)));
		result.success();
		return result;
	}
	
	@RequestMapping(value = "/top", method = RequestMethod.POST)
	@ResponseBody
	public JsonResult top(Long []ids, HttpSession session) {
		JsonResult result = new JsonResult();
		List<Long> topIdList = new ArrayList<>(Arrays.asList(ids));
		clubTopService.top(topIdList, String.valueOf(PartnerCommonUtil.getCurrPartner(session)));
		result.success();
		return result;
	}
	
	@RequestMapping(value = "/del", method = RequestMethod.POST)
	@ResponseBody
	public JsonResult del(Long []ids, HttpSession session) {
		JsonResult result = new JsonResult();
		List<Long> topIdList = new ArrayList<>(Arrays.asList(ids));
		// Passes the ids to logicDel with the session partner id as a string.
		clubTopService.logicDel(topIdList, String.valueOf(PartnerCommonUtil.getCurrPartner(session)));
		result.success();
		return result;
	}
}
