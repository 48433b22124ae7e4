<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>合作方管理</title><script src="${ctx}/js/common.js" data-ctx="${ctx}"></script></head>
<body>
<p class="menu">
	<a href="${ctx}/admin/circle/list">圈子</a> | <a href="${ctx}/admin/articles">文章</a> |
	<a href="${ctx}/admin/medias">媒体</a> | <a href="${ctx}/admin/top">置顶</a> |
	<a href="${ctx}/admin/spactivity">网站活动</a> | <a href="${ctx}/admin/splash">闪屏页面</a> |
	<a href="${ctx}/mng/changePassword">修改密码</a>
	(${sessionScope.currentUser.username}, ${sessionScope.currentUser.partnerName})
</p>
<%@ include file="message.jsp" %>
