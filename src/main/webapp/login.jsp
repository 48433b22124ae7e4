<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>合作方登录</title></head>
<body>
<h2>合作方登录</h2>
<%@ include file="/WEB-INF/pages/include/message.jsp" %>
<form method="post" action="${pageContext.request.contextPath}/admin/login">
	<p>用户名 <input name="username"></p>
	<p>密码 <input type="password" name="password"></p>
	<p><button>登录</button></p>
</form>
</body>
</html>
