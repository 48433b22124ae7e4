/*
 * Manages a partner's splash images. The page view loads the current partner's splash list,
 * addImage copies an uploaded image and appends it after the last existing entry, and del removes
 * one by ID for the session's partner. Both JSON actions log any exception and set error code 999
 * on the JsonResult.
 */
package com.mycompany.iread.partner.webapp.controller;

import com.mycompany.iread.JsonResult;
import com.mycompany.iread.entity.SpSplash;
import com.mycompany.iread.partner.util.FileUtil;
import com.mycompany.iread.partner.util.PartnerCommonUtil;
import com.mycompany.iread.service.SpSplashService;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/splash")
public class SplashController extends BaseFormController {
	
	private Logger log = LoggerFactory.getLogger(SplashController.class);
	
	@Autowired
	private SpSplashService spSplashService;
	
	@RequestMapping
	public String toSplashPage(Model model,HttpSession session){
		
		//当前登录合作方
    	Long partnerId = PartnerCommonUtil.getCurrPartner(session);
    	
    	// With no logged-in partner this falls back to partner 0, so the page still loads a list
    	// rather than querying with null.
    	if(partnerId == null){
    		partnerId = 0L;
    	}
    	
    	model.addAttribute("splashList", spSplashService.findSpSplashList(partnerId));
    	
		return "admin/spsplash/spsplash_edit_admin";
	}
	
	/**
	 * 删除页面
	 * 
	 * @param splashId 页面ID
	 * @return
	 */
	@ResponseBody
	@RequestMapping(method = RequestMethod.POST, value = {"/del" })
	public JsonResult del(Long splashId, HttpSession session) {
		JsonResult result = new JsonResult();
		
		// The session's partner is passed along with the ID; unlike the other actions, it is not
		// replaced by 0 when absent.
		try {
			//删除页面
			spSplashService.delSpSplash(splashId, PartnerCommonUtil.getCurrPartner(session));
		} catch (Exception e) {
			log.error("删除闪屏页面异常", e);
			result.setError(999);
		}
		
		result.success();
		
		return result;
	}
	
	/**
	 * 添加页面
	 * 
	 * @param imageUrl 页面图片地址
	 * @return
	 */
	@RequestMapping(method = RequestMethod.POST, value = {"/addImage" })
	@ResponseBody
	public JsonResult addImage(String imageUrl, HttpSession session) {
		JsonResult result = new JsonResult();
		
		try {
			//当前登录合作方
	    	Long partnerId = PartnerCommonUtil.getCurrPartner(session);
	    	if (partnerId == null) {
	    		partnerId = 0L;
	    	}
	    	
	    	//复制图片地址
			String newImageUrl = FileUtil.copy(imageUrl, "upload.image.splash.directory");
			
			// The stored image is the URL returned by FileUtil.copy, not the submitted imageUrl.
			SpSplash spSplash = new SpSplash();
			spSplash.setPartner(partnerId);
			spSplash.setImage(newImageUrl);
			spSplash.setCreateTime(new Date());
			
			// The order index continues from the last entry in the order the service returns them:
			// with indexes 1, 2, 4 the new splash gets 5, and with no entries it gets 1.
			List<SpSplash> list = spSplashService.findSpSplashList(partnerId);
			if (list != null && list.size() > 0) {
				spSplash.setOrderIndex(list.get(list.size() - 1).getOrderIndex() + 1);
			} else {
				spSplash.setOrderIndex(1);
			}
			
			spSplashService.addSplashImage(spSplash);
		} catch (Exception e) {
			log.error("添加闪屏页异常", e);
			result.setError(999);
		}
		
		result.success();
		
		return result;
	}
}
