<%@ include file="/WEB-INF/pages/include/menu.jsp" %>
<h2>新增媒体</h2>
<form method="post" action="${ctx}/admin/mediaform">
	<p>标题 <input name="title"></p>
	<p>内容 <input type="file" onchange="upload(this, 'body', '/admin/media/fileupload')"> (插入MP3/MP4/WMA/WAV)<br>
		<textarea name="body" rows="12" cols="80"></textarea></p>
	<p>作者用户ID <input name="author"> 作者名 <input name="fromAuthor"> (空时取作者昵称)</p>
	<p><button>保存</button></p>
</form>
</body>
</html>
