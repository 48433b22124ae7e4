/*
 * Service contract for articles that ArticleServiceImpl fulfills; beyond plain lookups, insert and
 * update also write the article's circle links, and updateArticle there throws
 * IllegalArgumentException when no row is updated.
 */
package com.mycompany.iread.service;

import com.mycompany.iread.entity.Article;

import java.util.List;

/**
 * 文章服务
 */
public interface ArticleService {
	List<Article> queryArticlesByExample(Article.Example example);

	long queryArticleCountByExample(Article.Example example);

	void deleteArticles(String[] ids, Long partnerId);

	List<Article> queryArticleByTitle(String title, Long partnerId);

	Article queryArticle(Long id);

	void insertArticle(Article article);

	void updateArticle(Article article);

	void updateArticleReview(Long id, Long partnerId);
}
