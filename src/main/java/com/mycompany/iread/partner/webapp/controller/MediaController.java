/*
 * Manages a partner's media items. Listing, deleting and title lookup go through MediaService with
 * the partner id of the session's "currentUser". New items have bodies that embed file paths as
 * ${path} placeholders. saveMedia extracts these with getInsertMediaList and moves paths
 * containing "temp" via FileUtil.copy. It then rewrites the body with the new paths, derives a
 * brief from the body with the placeholders stripped, and stores every path comma-separated as the
 * media URL. getRequestPostStr and getRequestPostBytes are static helpers that read the raw
 * request body.
 */
package com.mycompany.iread.partner.webapp.controller;

import com.mycompany.iread.JsonResult;
import com.mycompany.iread.entity.Media;
import com.mycompany.iread.entity.User;
import com.mycompany.iread.partner.Constants;
import com.mycompany.iread.partner.entity.SysUser;
import com.mycompany.iread.partner.util.FileUtil;
import com.mycompany.iread.service.MediaService;
import com.mycompany.iread.service.UserService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.text.StrSubstitutor;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class MediaController extends BaseFormController {

	@Resource
	private MediaService mediaService;

	@Resource
	private UserService userService;

	@RequestMapping(value = "/medias", method = RequestMethod.GET)
	public String showMedias() {
		return "admin/media/media_list_admin";
	}

	/**
	 * The session partner id overrides any partner set on the search, and one search object feeds
	 * both the page query and the total count.
	 */
	@RequestMapping(value = "/medias", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> findMedias(Media.Search mediaSearch, HttpServletRequest request) {
		Map<String, Object> result = new HashMap<String, Object>();
		SysUser currentUser = (SysUser) request.getSession().getAttribute("currentUser");
		Long partnerId = currentUser.getPartnerId();
		mediaSearch.setPartnerId(partnerId);
		result.put("rows", mediaService.findMedias(mediaSearch));
		result.put("total", mediaService.findMediasCount(mediaSearch));
		return result;
	}

	/**
	 * Deletes the given ids within the session partner and returns a freshly built JsonResult as
	 * is.
	 */
	@RequestMapping(value = "/medias/del", method = RequestMethod.POST)
	@ResponseBody
	public JsonResult delMedias(String[] ids, HttpServletRequest request) {
		JsonResult result = new JsonResult();
		mediaService.delMedias(ids, ((SysUser) request.getSession().getAttribute("currentUser")).getPartnerId());
		return result;
	}

	@RequestMapping(value = "/mediaform", method = RequestMethod.GET)
	public ModelAndView showAddMedia(HttpServletRequest request, HttpSession session) {
		ModelAndView mv = new ModelAndView();
		mv.setViewName("admin/media/media_add_admin");
		return mv;
	}

	/**
	 * Decodes the body bytes with the request's declared character encoding, falling back to
	 * UTF-8. It returns null if that encoding is unsupported.
	 */
	public static String getRequestPostStr(HttpServletRequest request) {
		try {
			byte buffer[] = getRequestPostBytes(request);
			String charEncoding = request.getCharacterEncoding();
			if (charEncoding == null) {
				charEncoding = "UTF-8";
			}
			return new String(buffer, charEncoding);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads exactly Content-Length bytes and returns null when the length is unknown (negative) or
	 * an IOException occurs. If the stream ends early, the buffer is returned with its unread tail
	 * left as zeros.
	 */
	public static byte[] getRequestPostBytes(HttpServletRequest request) {
		try {
			int contentLength = request.getContentLength();
			if (contentLength < 0) {
				return null;
			}
			byte buffer[] = new byte[contentLength];
			// A single read may return fewer bytes than asked, so i advances by the count actually
			// read. A length of 10 read as 6 and then 4 finishes after two reads.
			for (int i = 0; i < contentLength;) {
				int readlen = request.getInputStream().read(buffer, i, contentLength - i);
				if (readlen == -1) {
					break;
				}
				i += readlen;
			}
			return buffer;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Only items with id 0 are saved; any other id stores nothing and just redirects to the list.
	 */
	@RequestMapping(value = "/mediaform", method = RequestMethod.POST)
	public String saveMedia(Media media, HttpServletRequest request) {
		String view = "redirect:/admin/medias";
		if (media.getId() == 0) {
			StringBuffer strBuffer = new StringBuffer();
			List<String> tempMediaList = getInsertMediaList(media.getBody());
			// getInsertMediaList never returns null, so in practice only the size test decides
			// this branch.
			if (tempMediaList != null && tempMediaList.size() > 0) {
				Map<String, String> pathMap = new HashMap<String, String>();
				int num = 0;
				for (String tempPath : tempMediaList) {
					String newPath = tempPath;
					// Only paths containing "temp" are copied. Other paths keep their text and
					// stay out of pathMap, but are still listed in the media URL.
					if (tempPath.contains("temp")) {
						// If FileUtil.copy returns null, defaultString keeps the original temp
						// path.
						newPath = StringUtils.defaultString(FileUtil.copy(tempPath, "upload.media.directory", true), tempPath);
						// The ${...} wrapper is kept in the replacement so the body still marks
						// embedded files. StrSubstitutor then swaps ${tempPath} for ${newPath}
						// wherever it appears.
						pathMap.put(tempPath, "${" + newPath + "}");
					}
					// Builds the comma-separated list in body order, once per occurrence, so a
					// path placed twice is listed twice.
					if (num != 0) {
						strBuffer.append(",").append(newPath);
					} else {
						strBuffer.append(newPath);
					}
					num++;
				}
				StrSubstitutor sub = new StrSubstitutor(pathMap);
				media.setBody(sub.replace(media.getBody()));
			}
			media.setCreatedTime(new Date());
			// The brief is the body with every ${...} placeholder removed, cut to at most
			// Constants.LEN_ARTICLE_BRIEF characters. A shorter body is used whole.
			if (media.getBody() != null) {
				String tempBody = media.getBody();
				tempBody = tempBody.replaceAll("(\\$\\{[^\\}]*\\})", "");
				int bodyLen = tempBody.length();
				bodyLen = bodyLen < Constants.LEN_ARTICLE_BRIEF ? bodyLen : Constants.LEN_ARTICLE_BRIEF;
				media.setBrief(tempBody.substring(0, bodyLen));
			}
			SysUser currentUser = (SysUser) request.getSession().getAttribute("currentUser");
			Long partnerId = currentUser.getPartnerId();
			media.setPartner(partnerId);
			// mediaUrl stays "" when the body contains no placeholders.
			media.setMediaUrl(strBuffer.toString());
			// When no fromAuthor was posted, the nickname of the user in the author field is used,
			// but only if it is non-empty.
			if(StringUtils.isEmpty(media.getFromAuthor())){
				User author = userService.queryUser(media.getAuthor());
				if(StringUtils.isNotEmpty(author.getNickname())){
					media.setFromAuthor(author.getNickname());
				}
			}
			mediaService.addMedia(media);
		}
		return view;
	}

	/**
	 * Returns the contents of each ${...} match in order of appearance, so "a ${x} b ${y}" gives
	 * [x, y]. The list is empty, never null, when nothing matches.
	 */
	private List<String> getInsertMediaList(String s) {
		Pattern p = Pattern.compile("(\\$\\{[^\\}]*\\})");
		Matcher m = p.matcher(s);
		List<String> tempMediaList = new ArrayList<String>();
		while (m.find()) {
			String group = m.group();
			if (StringUtils.isNotEmpty(group)) {
				group = group.replace("${", "").replace("}", "");
				tempMediaList.add(group);
			}
		}
		return tempMediaList;
	}

	/**
	 * Looks up media by title within the session partner and returns them as the JsonResult data.
	 */
	@RequestMapping(value = "/media/title", method = RequestMethod.GET)
	@ResponseBody
	public JsonResult queryMediaByTitle(String title, HttpServletRequest request) {
		JsonResult result = new JsonResult();
		SysUser currentUser = (SysUser) request.getSession().getAttribute("currentUser");
		Long partnerId = currentUser.getPartnerId();
		result.setData(mediaService.queryMediaByTitle(title, partnerId));
		return result;
	}
}
