/*
 * Mapper interface for articles and their circle and comment links, called by ArticleServiceImpl;
 * the int results are affected row counts, and the service treats 0 from updateArticle as a
 * missing article.
 */
package com.mycompany.iread.dao;

import com.mycompany.iread.entity.Article;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ArticleDao {
	List<Article> queryArticlesByExample(Article.Example example);

	long queryArticleCountByExample(Article.Example example);

	int deleteArticles(@Param("ids") String[] ids, @Param("partnerId") Long partnerId);

	List<Article> queryArticleByTitle(@Param("title") String title, @Param("partnerId") Long partnerId);

	Article queryArticle(Long id);

	int insertArticle(Article article);

	int insertArticleCircles(Article article);

	int deleteArticleCircles(Long id);

	int insertComments(Article article);

	int updateArticle(Article article);

	int updateArticleReview(@Param("id") Long id, @Param("partnerId") Long partnerId);
}
