/*
 * Serves a partner's admin pages for circles. GET handlers only return view names. POST handlers
 * read the logged-in SysUser from the "currentUser" session attribute and pass its partner id to
 * CircleService, so listing, creation, update, deletion and activation are all tied to that
 * partner. Saving a circle also rebuilds its white list through WhiteListService: the old entries
 * are deleted, then the ones decoded from a JSON form field are inserted. Before an entity is
 * stored, an icon path is handed to FileUtil.copy with the circle image directory key, and any
 * path it returns replaces the submitted one.
 */
package com.mycompany.iread.partner.webapp.controller;

import com.mycompany.iread.JsonResult;
import com.mycompany.iread.entity.Circle;
import com.mycompany.iread.entity.WhiteList;
import com.mycompany.iread.partner.entity.SysUser;
import com.mycompany.iread.partner.util.FileUtil;
import com.mycompany.iread.service.CircleService;
import com.mycompany.iread.service.WhiteListService;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class CircleController extends BaseFormController {

	private Logger log = LoggerFactory.getLogger(CircleController.class);
	
	@Resource
	private CircleService circleService;
	
	@Resource
	private WhiteListService whiteListService;
	
	/**
	 * Only renders the list page. The same path answers POST with the data, so the example
	 * parameter is not used here.
	 */
	@RequestMapping(value = "/circle/list", method = RequestMethod.GET)
	public String toCircleList(Model model, Circle.Example example) {
		return "admin/circle/circle_list_admin";
	}
	
	/**
	 * Sets the session partner id on the example, overriding any partnerId the client sent. The
	 * same example then drives both the page query and the count query, returned under "rows" and
	 * "total".
	 */
	@RequestMapping(value = "/circle/list", method = RequestMethod.POST)
	@ResponseBody
	public Map<String,Object> queryCircles(Circle.Example example,HttpServletRequest request) {
		SysUser currentUser = (SysUser) request.getSession().getAttribute("currentUser");
		Long partnerId = currentUser.getPartnerId();
		example.setPartnerId(partnerId);
		List<Circle> circles = circleService.queryCirclesByExample(example);
		long totalCount = circleService.queryCirclesCountByExample(example);
		Map<String,Object> result = new HashMap<String,Object>();
		result.put("total", totalCount);
		result.put("rows", circles);
		return result;
	}
	
	@RequestMapping(value = "/circle/add", method = RequestMethod.GET)
	public String toAddCircle(Model model, Circle.Example example) {
		return "admin/circle/circle_add_admin";
	}
	
	/**
	 * Fills server-side fields before the insert. Both timestamps are set to now, enabled is true
	 * and active is false, so the circle starts inactive until /circle/activation is called. The
	 * creator is the session user's name and the owner is its partner id.
	 */
	@RequestMapping(value = "/circle/add", method = RequestMethod.POST)
	public String addCircle(Circle circle,HttpSession session) {
		// A null result from FileUtil.copy leaves the submitted icon path unchanged.
		String newIcon = FileUtil.copy(circle.getIcon(), "upload.image.circle.directory");
		if (newIcon != null) {
			circle.setIcon(newIcon);
		}
		
		circle.setCreateTime(new Date());
		circle.setLastModified(new Date());
		circle.setEnabled(true);
		circle.setActive(false);
		
		SysUser currentUser = (SysUser) session.getAttribute("currentUser");
		Long partnerId = currentUser.getPartnerId();
		circle.setCreateBy(currentUser.getUsername());
		circle.setPartner(partnerId);
		
		circleService.insertCircle(circle);
		return "redirect:/admin/circle/list";
	}
	
	/**
	 * Loads the circle and its white list by circleId into the edit view under "circle" and
	 * "whiteList".
	 */
	@RequestMapping(value = "/circle/show", method = RequestMethod.GET)
	public ModelAndView showCircleForm(Long circleId, HttpSession session) {
		ModelAndView mv = new ModelAndView();
		mv.setViewName("admin/circle/circle_edit_admin");
		mv.addObject("circle", circleService.queryCircle(circleId));
		mv.addObject("whiteList", whiteListService.getWhiteList(circleId));
		return mv;
	}
	
	/**
	 * On valid input, stamps lastModified and the session partner, moves a changed icon and
	 * decodes whiteListJson as a JSON array of WhiteList objects. It then updates the circle and
	 * rebuilds its white list. On validation errors or any exception it renders the edit view
	 * instead of redirecting.
	 */
	@RequestMapping(value = "/circle/modify", method = RequestMethod.POST)
	public String saveCircle(@Valid Circle circle, BindingResult bindingResult, String whiteListJson, HttpServletRequest request) {
		String view = "redirect:/admin/circle/list";
		try {
			List<WhiteList> list = null;
			if (!bindingResult.hasErrors()) {
				circle.setLastModified(new Date());
				circle.setPartner(((SysUser) request.getSession().getAttribute("currentUser")).getPartnerId());
				if (!circle.getIcon().equals(circle.getFormerIcon())) { // 图标改动了,需要移动文件
					String newIcon = FileUtil.copy(circle.getIcon(), "upload.image.circle.directory");
					if (newIcon != null) {
						circle.setIcon(newIcon);
					}
				}
				// A null or empty whiteListJson leaves list null, so delWhiteList below still runs
				// and nothing is added back.
				if (StringUtils.isNotEmpty(whiteListJson)) {
					// Parsing happens before updateCircle, so malformed JSON throws before the
					// circle or its white list is touched, and the catch block returns the edit
					// view.
					list = Arrays.asList(new ObjectMapper().readValue(whiteListJson,WhiteList[].class));
				}
				circleService.updateCircle(circle);
				// Deleting before adding makes the submitted entries replace the stored ones
				// rather than add to them.
				whiteListService.delWhiteList(circle.getId());
				if (list != null && list.size() > 0) {
					SysUser currentUser = (SysUser) request.getSession().getAttribute("currentUser");
					Long partnerId = currentUser.getPartnerId();
					// Every decoded entry gets the session partner and the current time before the
					// batch insert.
					for (WhiteList white : list) {
						white.setPartner(partnerId);
						white.setCreateTime(new Date());
					}
					whiteListService.addWhiteList(list);
				}
				saveSessionMessage(request, "操作成功");
			} else {
				log.warn("there is validation errors");
				List<FieldError> errors = bindingResult.getFieldErrors();
				for (FieldError error : errors) {
					log.warn("error:" + error.getField() + ";" + error.getCode()
							+ ";" + error.getDefaultMessage());
				}
				view = "admin/circle/circle_edit_admin";
			}
		} catch (Exception e) {
			// Any failure, whether JSON parsing, icon copy or a service call, renders the edit
			// view directly and logs the exception with its stack trace.
			view = "admin/circle/circle_edit_admin";
			log.error("saveCircle occur exception:", e);
		}
		return view;
	}
	
	/**
	 * Delete, activation and inactivation share one pattern. Each passes the selected ids and the
	 * session partner id to CircleService and returns a JsonResult marked successful. A service
	 * exception reaches exceptionHandler instead.
	 */
	@RequestMapping(value = "/circle/del", method = RequestMethod.POST)
	@ResponseBody
	public JsonResult deleteCircles(String[] ids,HttpServletRequest request) {
		JsonResult result = new JsonResult();
		circleService.deleteCircles(ids, ((SysUser) request.getSession().getAttribute("currentUser")).getPartnerId());
		result.success();
		return result;
	}
	
	@RequestMapping(value = "/circle/activation", method = RequestMethod.POST)
	@ResponseBody
	public JsonResult activeCircles(String[] ids,HttpServletRequest request) {
		JsonResult result = new JsonResult();
		circleService.activeCircles(ids, ((SysUser) request.getSession().getAttribute("currentUser")).getPartnerId());
		result.success();
		return result;
	}
	
	@RequestMapping(value = "/circle/inactivation", method = RequestMethod.POST)
	@ResponseBody
	public JsonResult inactiveCircles(String[] ids,HttpServletRequest request) {
		JsonResult result = new JsonResult();
		circleService.inactiveCircles(ids, ((SysUser) request.getSession().getAttribute("currentUser")).getPartnerId());
		result.success();
		return result;
	}
	
	/**
	 * Handles exceptions escaping this controller's handlers, which excludes saveCircle because it
	 * catches its own. It logs a fixed message, prints the stack trace and sets status 500.
	 */
	@ExceptionHandler({ Exception.class })
	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	public void exceptionHandler(Exception exception) {
		log.error("发生异常!");
		exception.printStackTrace();
	}
	
}
