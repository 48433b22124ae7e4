/*
 * Drives the article admin endpoints through MockMvc with the signed-in partner-1 session and
 * checks the rows they leave. Saving a new article moves uploaded images out of temp, cuts the
 * brief and links circles and comments. Editing keeps the cover and replaces the circles. List,
 * title lookup, review and delete reach only partner 1's articles, while partner 2's rows stay as
 * they were.
 */
package com.mycompany.iread.partner.webapp.controller;

import static org.hamcrest.CoreMatchers.*;
import static org.junit.Assert.*;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

import com.mycompany.iread.entity.Article;

import java.util.Map;

import org.junit.Test;

public class ArticleControllerTest extends ControllerTestSupport {

	/**
	 * Inserts a partner-1 circle directly and returns its id, found by its unique title.
	 */
	private long circle() {
		String title = unique("circle");
		jdbc.update("INSERT INTO circle (title, partner) VALUES (?, 1)", title);
		return id("circle", title);
	}

	/**
	 * Posts the add form with one circle and a JSON comment from user 7; the redirect to the
	 * article list marks success, and the id is then looked up by title, so titles must be unique.
	 */
	private long saveNew(String title, String image, String body, long circle) throws Exception {
		mvc.perform(post("/articleform").session(session).param("title", title).param("image", image).param("body", body)
				.param("circles[0].id", String.valueOf(circle)).param("commentJson", "[{\"user\":7,\"content\":\"good\"}]"))
				.andExpect(redirectedUrl("/admin/articles"));
		return id("article", title);
	}

	@Test
	public void saveNewMovesImagesCutsBriefAndStoresCirclesAndComments() throws Exception {
		String cover = tempFile("cover.png"), inBody = tempFile("body.png");
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 30; i++) {
			text.append("0123456789");
		}
		long circle = circle();
		// The body embeds the second image as ${path} in front of 300 characters of text, so the
		// save has to rewrite that placeholder as well as the cover field.
		long id = saveNew(unique("article"), cover, "${" + inBody + "}" + text, circle);
		Map<String, Object> row = jdbc.queryForMap("SELECT * FROM article WHERE id = ?", id);
		// The image column holds the moved cover first and the moved body image second, separated
		// by a comma.
		String[] images = ((String) row.get("image")).split(",");
		assertEquals(2, images.length);
		assertTrue(images[0].startsWith("/image/article/" + MONTH + "/") && uploaded(images[0]) && uploaded(images[1]));
		assertEquals("${" + images[1] + "}" + text, row.get("body"));
		// The brief is the first 200 characters of the body text with the ${...} placeholder left
		// out.
		assertEquals(text.substring(0, 200), row.get("brief"));
		assertEquals(1L, row.get("partner"));
		assertEquals(circle, (long) jdbc.queryForObject("SELECT circle FROM article_circle WHERE article = ?", Long.class, id));
		assertEquals("good", jdbc.queryForObject("SELECT content FROM comment WHERE article = ? AND user = 7", String.class, id));
	}

	@Test
	public void formsAndSaveEditKeepTheCoverAndReplaceCircles() throws Exception {
		mvc.perform(get("/articleform").session(session))
				.andExpect(view().name("admin/article/article_add_admin")).andExpect(model().attributeExists("circleList"));
		// "/cover.png" is not a temp path, so the article keeps it as given.
		long id = saveNew(unique("article"), "/cover.png", "text", circle());
		long other = circle();
		String title = unique("edited");
		// Image equal to formerImage keeps the cover; the circle list becomes the other circle
		// alone.
		mvc.perform(post("/articleform").session(session).param("id", String.valueOf(id)).param("title", title)
				.param("image", "/cover.png").param("formerImage", "/cover.png").param("body", "new")
				.param("circles[0].id", String.valueOf(other))).andExpect(redirectedUrl("/admin/articles"));
		Article article = (Article) mvc.perform(get("/articleform").session(session).param("id", String.valueOf(id)))
				.andExpect(view().name("admin/article/article_edit_admin")).andReturn().getModelAndView().getModel().get("article");
		assertEquals(title, article.getTitle());
		assertEquals("/cover.png", article.getImage());
		// The brief follows the new body "new".
		assertEquals("new", article.getBrief());
		assertEquals(1, article.getCircles().size());
		assertEquals(Long.valueOf(other), article.getCircles().get(0).getId());
		String theirs = theirs("article");
		// Editing another partner's article fails with the session message and leaves that row's
		// title unchanged.
		mvc.perform(post("/articleform").session(session).param("id", theirs).param("image", ""))
				.andExpect(request().sessionAttribute("message", "新增或修改文章失败"));
		assertKept("article", theirs);
	}

	@Test
	public void listAndTitleLookupShowOnlyThePartnersArticles() throws Exception {
		String mine = unique("mine"), theirs = unique("theirs");
		saveNew(mine, "", "text", circle());
		jdbc.update("INSERT INTO article (title, partner) VALUES (?, 2)", theirs);
		mvc.perform(post("/articles").session(session))
				.andExpect(content().string(containsString(mine))).andExpect(content().string(not(containsString(theirs))));
		mvc.perform(get("/article/title").session(session).param("title", mine.substring(0, 6)))
				.andExpect(content().string(containsString(mine))).andExpect(content().string(not(containsString(theirs))));
	}

	@Test
	public void reviewAndDeleteOnlyThePartnersArticles() throws Exception {
		long id = saveNew(unique("article"), "", "text", circle());
		String theirs = theirs("article");
		// Review of the own article answers error 0; the call on partner 2's article is checked
		// only through the reviewed flags below.
		mvc.perform(post("/review").session(session).param("articleId", String.valueOf(id)))
				.andExpect(content().string(containsString("\"error\":0")));
		mvc.perform(post("/review").session(session).param("articleId", theirs));
		assertEquals(true, jdbc.queryForObject("SELECT reviewed FROM article WHERE id = ?", Boolean.class, id));
		assertEquals(false, jdbc.queryForObject("SELECT reviewed FROM article WHERE id = ?", Boolean.class, theirs));
		// Both ids go in one delete request; only the partner-1 article is removed.
		mvc.perform(post("/articles/deletion").session(session).param("ids", String.valueOf(id), theirs));
		assertKept("article", theirs);
		assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM article WHERE id = ?", Integer.class, id));
	}
}
