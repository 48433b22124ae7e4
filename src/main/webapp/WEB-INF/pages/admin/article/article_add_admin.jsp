<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>新增文章</h2>
<form method="post" action="${ctx}/admin/articleform" onsubmit="indexCircles(this); toCommentJson(this)">
<%@ include file="article_form.jsp" %>
	<p>评论 (每行: 用户ID,内容)<br><textarea name="comments" rows="4" cols="80"></textarea></p>
	<input type="hidden" name="commentJson">
	<p><button>保存</button></p>
</form>
<script>
function toCommentJson(form) {
	var lines = form.comments.value.split('\n').filter(function (l) { return l.indexOf(',') > 0; });
	form.commentJson.value = JSON.stringify(lines.map(function (l) {
		var i = l.indexOf(',');
		return {user: +l.substring(0, i), content: l.substring(i + 1).trim()};
	}));
}
</script>
</body>
</html>
