<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>闪屏页面</h2>
<table border="1">
	<tr><th></th><th>顺序</th><th>图片</th></tr>
	<c:forEach items="${splashList}" var="s">
		<tr><td><input type="checkbox" name="ids" value="${s.id}"></td><td>${s.orderIndex}</td><td>${fn:escapeXml(s.image)}</td></tr>
	</c:forEach>
</table>
<p><button onclick="act('/admin/splash/del', 'splashId')">删除</button></p>
<form onsubmit="post(ctx + '/admin/splash/addImage', 'imageUrl=' + encodeURIComponent(this.imageUrl.value), function () { location.reload(); }); return false;">
	<p>图片 <input type="file" onchange="upload(this, 'imageUrl')"> <input name="imageUrl" readonly> <button>添加</button></p>
</form>
</body>
</html>
