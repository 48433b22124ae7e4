<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>圈子 (<span id="total"></span>)</h2>
<p><a href="${ctx}/admin/circle/add">新增</a>
	<button onclick="act('/admin/circle/del')">删除</button>
	<button onclick="act('/admin/circle/activation')">激活</button>
	<button onclick="act('/admin/circle/inactivation')">取消激活</button></p>
<table id="list" border="1">
	<thead><tr><th></th><th>ID</th><th>名称</th><th>激活</th><th></th></tr></thead>
	<tbody></tbody>
</table>
<script>loadList('/admin/circle/list', ['id', 'title', 'active'], function (r) { return ctx + '/admin/circle/show?circleId=' + r.id; });</script>
</body>
</html>
