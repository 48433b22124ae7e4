<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>网站活动 (<span id="total"></span>)</h2>
<table id="list" border="1">
	<thead><tr><th></th><th>ID</th><th>标题</th></tr></thead>
	<tbody></tbody>
</table>
<script>loadList('/admin/spactivity/list', ['id', 'title']);</script>
</body>
</html>
