<%@ include file="include/menu.jsp" %>
<h2>修改密码</h2>
<form method="post" action="${ctx}/admin/sysUserChangePassword">
	<p>原密码 <input type="password" name="password"></p>
	<p>新密码 <input type="password" name="newPassword"></p>
	<p>确认密码 <input type="password" name="confirmPassword"></p>
	<p><button>修改</button></p>
</form>
</body>
</html>
