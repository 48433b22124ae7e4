<%-- the article form again when the posted form did not bind: the edit page when the article has an id --%>
<jsp:include page="/WEB-INF/pages/admin/article/article_${empty article.id ? 'add' : 'edit'}_admin.jsp"/>
