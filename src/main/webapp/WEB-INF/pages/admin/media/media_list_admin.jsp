<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>媒体 (<span id="total"></span>)</h2>
<p><a href="${ctx}/admin/mediaform">新增</a>
	<button onclick="act('/admin/medias/del')">删除</button></p>
<table id="list" border="1">
	<thead><tr><th></th><th>ID</th><th>标题</th><th>作者</th><th>媒体地址</th></tr></thead>
	<tbody></tbody>
</table>
<script>loadList('/admin/medias', ['id', 'title', 'fromAuthor', 'mediaUrl']);</script>
</body>
</html>
