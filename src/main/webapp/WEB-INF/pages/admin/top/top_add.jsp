<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>新增置顶</h2>
<form method="post" action="${ctx}/admin/top/add">
	<p>圈子 <select name="circle">
		<c:forEach items="${partnerCircleList}" var="c"><option value="${c.id}">${fn:escapeXml(c.title)}</option></c:forEach>
	</select></p>
	<p>标题 <input name="title"></p>
	<p>图片 <input type="file" onchange="upload(this, 'image')"> <input name="image" readonly></p>
	<p><button>保存</button></p>
</form>
</body>
</html>
