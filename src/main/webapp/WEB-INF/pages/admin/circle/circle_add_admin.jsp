<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>新增圈子</h2>
<form method="post" action="${ctx}/admin/circle/add">
	<p>名称 <input name="title"></p>
	<p>图标 <input type="file" onchange="upload(this, 'icon')"> <input name="icon" readonly></p>
	<p><button>保存</button></p>
</form>
</body>
</html>
