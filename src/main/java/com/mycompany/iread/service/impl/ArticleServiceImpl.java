/*
 * Implements ArticleService on top of ArticleDao; reads and deletes forward directly, while insert
 * and update write several things in a fixed order through the same Article object.
 */
package com.mycompany.iread.service.impl;

import com.mycompany.iread.dao.ArticleDao;
import com.mycompany.iread.entity.Article;
import com.mycompany.iread.service.ArticleService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("articleService")
public class ArticleServiceImpl implements ArticleService {

	@Autowired
	ArticleDao articleDao;

	@Override
	public List<Article> queryArticlesByExample(Article.Example example) {
		return articleDao.queryArticlesByExample(example);
	}

	@Override
	public long queryArticleCountByExample(Article.Example example) {
		return articleDao.queryArticleCountByExample(example);
	}

	@Override
	public void deleteArticles(String[] ids, Long partnerId) {
		articleDao.deleteArticles(ids, partnerId);
	}

	@Override
	public List<Article> queryArticleByTitle(String title, Long partnerId) {
		return articleDao.queryArticleByTitle(title, partnerId);
	}

	@Override
	public Article queryArticle(Long id) {
		return articleDao.queryArticle(id);
	}

	@Override
	public void insertArticle(Article article) {
		// The article row goes first; the later circle and comment inserts receive the same
		// object, so whatever this insert set on it is what they see.
		articleDao.insertArticle(article);
		insertCircles(article);
		if (article.getCommentList() != null && !article.getCommentList().isEmpty()) {
			articleDao.insertComments(article);
		}
	}

	@Override
	public void updateArticle(Article article) {
		// Zero affected rows stops here, before any circle links are removed.
		if (articleDao.updateArticle(article) == 0) {
			throw new IllegalArgumentException("no article " + article.getId() + " of partner " + article.getPartner());
		}
		// Existing links are deleted and rebuilt from the circles list, so an article linked to
		// circles 3 and 4 and saved with only 5 ends up linked to 5 alone.
		articleDao.deleteArticleCircles(article.getId());
		insertCircles(article);
	}

	@Override
	public void updateArticleReview(Long id, Long partnerId) {
		articleDao.updateArticleReview(id, partnerId);
	}

	/**
	 * 文章所选圈子写入article_circle
	 */
	private void insertCircles(Article article) {
		if (article.getCircles() != null && !article.getCircles().isEmpty()) {
			articleDao.insertArticleCircles(article);
		}
	}
}
