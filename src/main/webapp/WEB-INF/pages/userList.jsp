<%@ include file="include/menu.jsp" %>
<h2>管理员</h2>
<table>
	<tr><th>ID</th><th>用户名</th><th>合作方</th></tr>
	<tr><td>${currentUser.id}</td><td>${currentUser.username}</td><td>${currentUser.partnerName}</td></tr>
</table>
</body>
</html>
