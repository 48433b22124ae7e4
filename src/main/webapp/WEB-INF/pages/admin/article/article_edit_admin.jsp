<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>修改文章</h2>
<form method="post" action="${ctx}/admin/articleform" onsubmit="indexCircles(this)">
	<input type="hidden" name="id" value="${article.id}">
	<input type="hidden" name="formerImage" value="${fn:escapeXml(fn:split(article.image, ',')[0])}">
<%@ include file="article_form.jsp" %>
	<p><button>保存</button></p>
</form>
</body>
</html>
