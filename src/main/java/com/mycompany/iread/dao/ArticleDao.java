package com.mycompany.iread.dao;

import com.mycompany.iread.entity.Article;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface ArticleDao {
	List<Article> queryArticlesByExample(Article.Example example);

	long queryArticleCountByExample(Article.Example example);

	int deleteArticles(String[] ids);

	List<Article> queryArticleByTitle(@Param("title") String title, @Param("partnerId") Long partnerId);

	Article queryArticle(Long id);

	int insertArticle(Article article);

	int insertArticleCircles(Article article);

	int deleteArticleCircles(Long id);

	int insertComments(Article article);

	int updateArticle(Article article);

	int updateArticleReview(Long id);
}
