<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>置顶 (<span id="total"></span>)</h2>
<p><a href="${ctx}/admin/top/add">新增</a>
	<button onclick="act('/admin/top/top')">置顶</button>
	<button onclick="act('/admin/top/cancelTop')">取消置顶</button>
	<button onclick="act('/admin/top/del')">删除</button></p>
<table id="list" border="1">
	<thead><tr><th></th><th>ID</th><th>圈子</th><th>标题</th><th>置顶</th><th></th></tr></thead>
	<tbody></tbody>
</table>
<script>loadList('/admin/top/list', ['id', 'circle', 'title', 'top'], function (r) { return ctx + '/admin/top/topform?id=' + r.id; });</script>
</body>
</html>
