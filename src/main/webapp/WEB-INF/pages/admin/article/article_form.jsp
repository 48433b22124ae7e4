<%-- the fields that the article add and edit pages share --%>
	<p>标题 <input name="title" value="${fn:escapeXml(article.title)}"></p>
	<p>封面 <input type="file" onchange="upload(this, 'image')">
		<input name="image" value="${fn:escapeXml(fn:split(article.image, ',')[0])}" readonly></p>
	<p>正文 <input type="file" onchange="upload(this, 'body')"> (插入图片)<br>
		<textarea name="body" rows="12" cols="80">${fn:escapeXml(article.body)}</textarea></p>
	<p>圈子
		<c:forEach items="${circleList}" var="c">
			<label><input type="checkbox" class="circle" value="${c.id}"
				<c:forEach items="${article.circles}" var="ac"><c:if test="${ac.id == c.id}">checked</c:if></c:forEach>>
				${fn:escapeXml(c.title)}</label>
		</c:forEach>
	</p>
