/*
 * Spring MVC controller for a partner's articles, always scoped to the partner id of the session
 * user rather than one from the request. It serves the list page, a JSON paging query, deletion, a
 * title lookup, the add/edit form, saving and review marking. Saving moves the cover image and any
 * temp images referenced as ${path} placeholders in the body into the article image directory
 * through FileUtil, then rewrites those placeholders. It joins all image paths into the
 * comma-separated image field and derives the brief from the body with placeholders removed.
 * RuntimeExceptions not caught inside a handler go to runtimeExceptionHandler.
 */
package com.mycompany.iread.partner.webapp.controller;

import com.mycompany.iread.JsonResult;
import com.mycompany.iread.entity.Article;
import com.mycompany.iread.entity.Circle;
import com.mycompany.iread.entity.Comment;
import com.mycompany.iread.partner.Constants;
import com.mycompany.iread.partner.entity.SysUser;
import com.mycompany.iread.partner.util.FileUtil;
import com.mycompany.iread.partner.util.PartnerCommonUtil;
import com.mycompany.iread.service.ArticleService;
import com.mycompany.iread.service.CircleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.text.StrSubstitutor;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class ArticleController extends BaseFormController {
	private Logger log = LoggerFactory.getLogger(ArticleController.class);
	@Resource
	private ArticleService articleService;
	@Resource
	private CircleService circleService;

	/**
	 * Renders the list page only; the rows come from the POST handler on the same path.
	 */
	@RequestMapping(value = "/articles", method = RequestMethod.GET)
	public String showArticles(Article.Example example) {
		return "admin/article/article_list_admin";
	}

	/**
	 * Overwrites any client-sent partnerId with the session partner's, so the rows and the total
	 * are both filtered the same way; returns "total" and "rows" for a paging table.
	 */
	@RequestMapping(value = "/articles", method = RequestMethod.POST)
	@ResponseBody
	public Map<String, Object> queryArticles(Article.Example example,
			HttpServletRequest request) {
		SysUser currentUser = (SysUser) request.getSession().getAttribute(
				Constants.CURRENT_USER);
		Long partnerId = currentUser.getPartnerId();
		example.setPartnerId(partnerId);
		List<Article> articles = articleService.queryArticlesByExample(example);
		long totalCount = articleService.queryArticleCountByExample(example);
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("total", totalCount);
		result.put("rows", articles);
		return result;
	}

	/**
	 * Passes the session partner id along with the ids; success is set whenever the service
	 * returns normally, and a thrown RuntimeException goes to the 500 handler.
	 */
	@RequestMapping(value = "/articles/deletion", method = RequestMethod.POST)
	@ResponseBody
	public JsonResult deleteArticles(String[] ids, HttpSession session) {
		JsonResult result = new JsonResult();
		articleService.deleteArticles(ids, PartnerCommonUtil.getCurrPartner(session));
		result.success();
		return result;
	}

	/**
	 * The title search is limited to the session partner's articles.
	 */
	@RequestMapping(value = "/article/title", method = RequestMethod.GET)
	@ResponseBody
	public JsonResult queryArticleByTitle(String title,HttpServletRequest request) {
		JsonResult result = new JsonResult();
		SysUser currentUser = (SysUser) request.getSession().getAttribute(
				Constants.CURRENT_USER);
		Long partnerId = currentUser.getPartnerId();
		result.setData(articleService.queryArticleByTitle(title, partnerId));
		return result;
	}

	/**
	 * A non-empty id parameter loads that article with its circles and switches to the edit view;
	 * otherwise an empty Article goes to the add view. A non-numeric id throws
	 * NumberFormatException, which becomes a 500 response. In both cases the partner's circles are
	 * offered as "circleList".
	 */
	@RequestMapping(value = "/articleform", method = RequestMethod.GET)
	public ModelAndView showArticleForm(HttpServletRequest request , HttpSession session) {
		ModelAndView mv = new ModelAndView();
		mv.setViewName("admin/article/article_add_admin");
		String articleId = request.getParameter("id");
		if (articleId != null && !articleId.equals("")) {
			Article article = articleService.queryArticle(new Long(articleId));
			List<Circle> circles = circleService.queryCirclesByArticle(new Long(articleId));
			article.setCircles(circles);
			mv.addObject("article", article);
			mv.setViewName("admin/article/article_edit_admin");
		} else {
			mv.addObject("article", new Article());
		}
		mv.addObject("circleList", circleService.findCirclesByPartner(PartnerCommonUtil.getCurrPartner(session)));
		return mv;
	}

	/**
	 * Returns the text inside each ${...} placeholder in order, e.g.
	 * "a${/temp/x.jpg}b${/temp/y.png}" gives ["/temp/x.jpg", "/temp/y.png"]; s must not be null,
	 * and a placeholder cannot contain '}'.
	 */
	private List<String> getInsertImageList(String s) {
		Pattern p = Pattern.compile("(\\$\\{[^\\}]*\\})");
		Matcher m = p.matcher(s);
		List<String> temImageList = new ArrayList<String>();
		while (m.find()) {
			String group = m.group();
			if (StringUtils.isNotEmpty(group)) {
				group = group.replace("${", "").replace("}", "");
				temImageList.add(group);
			}
		}
		return temImageList;
	}

	@RequestMapping(value = "/articleform", method = RequestMethod.POST)
	public String saveArticle(@Valid Article article, BindingResult bindingResult,
			String commentJson, HttpServletRequest request) {
		log.info("saveArticle.id=" + article.getId());
		log.info("image:" + article.getImage() + ", formerImage:"
				+ article.getFormerImage());
		// The redirect is returned both after a successful save and after a caught exception; only
		// a validation failure reaches the form view at 637.
		String view = "redirect:/admin/articles";
		try {
			if (!bindingResult.hasErrors()) {
				// A null id means a new article; otherwise the article is updated.
				if (article.getId() == null) {
					StringBuffer strBuffer = new StringBuffer();
					// If copy returns null, nothing is added to the buffer, and at 546 the image
					// field becomes only the body image list.
					String newIcon = FileUtil.copy(article.getImage(),
							Constants.KEY_UPLOAD_IMAGE_ARTICLE_DIRECTORY);
					if (newIcon != null) {
						article.setImage(newIcon);
						strBuffer.append(newIcon);
					}
					List<String> tempImageList = getInsertImageList(article
							.getBody());
					if (tempImageList != null && tempImageList.size() > 0) {
						Map<String, String> pathMap = new HashMap<String, String>();
						// num makes a comma precede every path after the first, starting at 1 when
						// a cover path is already in the buffer, e.g. cover c plus body images p1
						// and p2 give "c,p1,p2".
						int num = strBuffer.length() > 0 ? 1 : 0;
						for (String tempPath : tempImageList) {
							String newPath = tempPath;
							// Only paths containing "temp" are moved; when copy returns null,
							// defaultString keeps the temp path. Others are listed unchanged.
							if (tempPath.contains("temp")) {
								newPath = StringUtils.defaultString(FileUtil.copy(tempPath,
										Constants.KEY_UPLOAD_IMAGE_ARTICLE_DIRECTORY), tempPath);
								// Maps the old path to a full "${newPath}" so StrSubstitutor turns
								// ${old} into ${new} and the body keeps placeholder syntax;
								// unmapped placeholders stay as they are.
								pathMap.put(tempPath, "${" + newPath + "}");
							}
							if (num != 0) {
								strBuffer.append(",").append(newPath);
							} else
								strBuffer.append(newPath);
							num++;
						}
						StrSubstitutor sub = new StrSubstitutor(pathMap);
						article.setBody(sub.replace(article.getBody()));
					}
					// The image field now holds the cover and every body image, comma-separated.
					article.setImage(strBuffer.toString());
                    Date currDate = new Date();
                    article.setCreatedTime(currDate);
                    article.setLastModified(currDate);
                    article.setDisabled(false);
					
					// The brief is the body without placeholders, cut to LEN_ARTICLE_BRIEF
					// characters.
					if (article.getBody() != null) {
						String tempBody = article.getBody();
						//移除图片信息
						tempBody = tempBody.replaceAll("(\\$\\{[^\\}]*\\})", "");
						int bodyLen = tempBody.length();
						bodyLen = bodyLen < Constants.LEN_ARTICLE_BRIEF ? bodyLen
								: Constants.LEN_ARTICLE_BRIEF;
						article.setBrief(tempBody.substring(0, bodyLen));
					}
					// commentJson must be a JSON array of Comment; a parse error is caught at 632,
					// so nothing is inserted and the failure message is shown after the redirect.
					if (commentJson != null && commentJson.trim().length() > 0) {
						ObjectMapper om = new ObjectMapper();
						List<Comment> commentList = Arrays.asList(om.readValue(commentJson,
								Comment[].class));
						article.setCommentList(commentList);
					}
					// The partner comes from the session, so a submitted form cannot set it.
					SysUser currentUser = (SysUser) request.getSession().getAttribute(Constants.CURRENT_USER);
					Long partnerId = currentUser.getPartnerId();
					article.setPartner(partnerId);
					articleService.insertArticle(article);
					saveSessionMessage(request, "新增文章操作成功");
				} else {
					log.info("---------修改文章, image:" + article.getImage()
							+ ", formerImage:" + article.getFormerImage());
					StringBuffer strBuffer = new StringBuffer();
					// A changed image is moved from the upload area; an unchanged non-empty one is
					// kept as is. A null image throws here and is caught at 632.
					if (!article.getImage().equals(article.getFormerImage())) {
						String newIcon = FileUtil.copy(article.getImage(),
								Constants.KEY_UPLOAD_IMAGE_ARTICLE_DIRECTORY);
						if (newIcon != null) {
							article.setImage(newIcon);
							strBuffer.append(newIcon);
						}
					} else if (StringUtils.isNotEmpty(article.getImage())) {
						strBuffer.append(article.getImage());
					}
					List<String> tempImageList = getInsertImageList(article
							.getBody());
					if (tempImageList != null && tempImageList.size() > 0) {
						Map<String, String> pathMap = new HashMap<String, String>();
						int num = strBuffer.length() > 0 ? 1 : 0;
						for (String tempPath : tempImageList) {
							String newPath = tempPath;
							if (tempPath.contains("temp")) {
								newPath = StringUtils.defaultString(FileUtil.copy(tempPath,
										Constants.KEY_UPLOAD_IMAGE_ARTICLE_DIRECTORY), tempPath);
								pathMap.put(tempPath, "${" + newPath + "}");
							}
							if (num != 0) {
								strBuffer.append(",").append(newPath);
							} else
								strBuffer.append(newPath);
							num++;
						}
						StrSubstitutor sub = new StrSubstitutor(pathMap);
						article.setBody(sub.replace(article.getBody()));
					}
					article.setImage(strBuffer.toString());
					if (article.getBody() != null) {
						String tempBody = article.getBody();
						//移除图片信息
						tempBody = tempBody.replaceAll("(\\$\\{[^\\}]*\\})", "");
						int bodyLen = tempBody.length();
						bodyLen = bodyLen < Constants.LEN_ARTICLE_BRIEF ? bodyLen
								: Constants.LEN_ARTICLE_BRIEF;
						article.setBrief(tempBody.substring(0, bodyLen));
					}
					// Only lastModified is refreshed on update; createdTime and disabled are left
					// as submitted.
					article.setLastModified(new Date());
					article.setPartner(PartnerCommonUtil.getCurrPartner(request.getSession()));
					articleService.updateArticle(article);
					saveSessionMessage(request, "修改文章操作成功");
				}
				return view;
			} else {
				log.warn("there is validation errors");
				List<FieldError> errors = bindingResult.getFieldErrors();
				for (FieldError error : errors) {
					log.warn("error:" + error.getField() + ";"
							+ error.getCode() + ";"
							+ error.getDefaultMessage());
				}
			}
		} catch (Exception e) {
            log.error("新增或修改文章出现异常", e);
            saveSessionMessage(request, "新增或修改文章失败");
            return view;
        }
		view = "article/articleform";
		return view;
	}

    /**
     * Scopes the review to the session partner; on an exception it logs, sets error code 999 and
     * stores a failure message for the session.
     */
    @RequestMapping("/review")
    @ResponseBody
    public JsonResult updateArticleReview(Long articleId, HttpServletRequest request) {
        JsonResult jsonResult = new JsonResult();
        try {
            articleService.updateArticleReview(articleId, PartnerCommonUtil.getCurrPartner(request.getSession()));
            saveSessionMessage(request, "审阅成功");
        } catch (Exception e) {
            log.error("更新文章审阅错误", e);
            jsonResult.setError(999);
            saveSessionMessage(request, "审阅失败");
        }
        jsonResult.success();
        return jsonResult;
    }
	
	/**
	 * Answers with status 500 and no body for RuntimeExceptions thrown from this controller's
	 * handlers, such as a missing session user; the stack trace goes to standard error, not the
	 * logger.
	 */
	@ExceptionHandler(RuntimeException.class)
	@ResponseStatus(HttpStatus.INTERNAL_SERVER_ERROR)
	public void runtimeExceptionHandler(RuntimeException exception) {
		log.error("发生异常!");
		exception.printStackTrace();
	}

}
