<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>修改置顶</h2>
<form method="post" action="${ctx}/admin/top/edit">
	<input type="hidden" name="id" value="${circleTop.id}">
	<input type="hidden" name="circle" value="${circleTop.circle}">
	<input type="hidden" name="formerImage" value="${fn:escapeXml(circleTop.image)}">
	<p>标题 <input name="title" value="${fn:escapeXml(circleTop.title)}"></p>
	<p>图片 <input type="file" onchange="upload(this, 'image')"> <input name="image" value="${fn:escapeXml(circleTop.image)}" readonly></p>
	<p><button>保存</button></p>
</form>
</body>
</html>
