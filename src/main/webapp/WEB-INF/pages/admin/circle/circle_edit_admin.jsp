<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>修改圈子</h2>
<form method="post" action="${ctx}/admin/circle/modify" onsubmit="whiteList(this)">
	<input type="hidden" name="id" value="${circle.id}">
	<input type="hidden" name="formerIcon" value="${fn:escapeXml(circle.icon)}">
	<input type="hidden" name="whiteListJson">
	<p>名称 <input name="title" value="${fn:escapeXml(circle.title)}"></p>
	<p>图标 <input type="file" onchange="upload(this, 'icon')"> <input name="icon" value="${fn:escapeXml(circle.icon)}" readonly></p>
	<p>白名单用户ID (逗号分隔) <input name="whiteUsers"
		value="<c:forEach items="${whiteList}" var="w" varStatus="s">${s.first ? '' : ','}${w.user}</c:forEach>"></p>
	<p><button>保存</button></p>
</form>
<script>
function whiteList(form) {
	var users = form.whiteUsers.value.split(',').filter(function (u) { return u.trim(); });
	form.whiteListJson.value = JSON.stringify(users.map(function (u) { return {circle: +form.id.value, user: +u}; }));
}
</script>
</body>
</html>
