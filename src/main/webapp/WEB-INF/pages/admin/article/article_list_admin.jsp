<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>文章 (<span id="total"></span>)</h2>
<p><a href="${ctx}/admin/articleform">新增</a>
	<button onclick="act('/admin/articles/deletion')">删除</button>
	<button onclick="act('/admin/review', 'articleId')">审阅</button></p>
<table id="list" border="1">
	<thead><tr><th></th><th>ID</th><th>标题</th><th>摘要</th><th>已审阅</th><th></th></tr></thead>
	<tbody></tbody>
</table>
<script>loadList('/admin/articles', ['id', 'title', 'brief', 'reviewed'], function (r) { return ctx + '/admin/articleform?id=' + r.id; });</script>
</body>
</html>
