// The one shared script of the console pages: list tables, actions on the checked rows, uploads.
var ctx = document.currentScript.getAttribute('data-ctx');

function post(url, data, done) {
	var xhr = new XMLHttpRequest();
	xhr.open('POST', url);
	if (!(data instanceof FormData)) {
		xhr.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
	}
	xhr.onload = function () { done(xhr.responseText); };
	xhr.send(data);
}

// fills table#list with the rows that a POST to url answers; edit(row) gives a row's edit URL
function loadList(url, columns, edit) {
	post(ctx + url, '', function (text) {
		var result = JSON.parse(text), body = document.querySelector('#list tbody');
		document.getElementById('total').textContent = result.total;
		result.rows.forEach(function (row) {
			var tr = body.insertRow();
			tr.insertCell().innerHTML = '<input type="checkbox" name="ids" value="' + row.id + '">';
			columns.forEach(function (c) { tr.insertCell().textContent = row[c] == null ? '' : row[c]; });
			if (edit) {
				tr.insertCell().innerHTML = '<a href="' + edit(row) + '">编辑</a>';
			}
		});
	});
}

// posts the checked ids to url, all at once as ids, or one request each as name; then shows the page again
function act(url, name) {
	var ids = [].map.call(document.querySelectorAll('input[name=ids]:checked'), function (c) { return c.value; });
	if (ids.length === 0) {
		return;
	}
	var bodies = name ? ids.map(function (id) { return name + '=' + id; }) : ['ids=' + ids.join('&ids=')];
	var left = bodies.length;
	bodies.forEach(function (b) { post(ctx + url, b, function () { if (--left === 0) location.reload(); }); });
}

// uploads the file chosen in input to url (default /admin/fileupload); the temp path it answers goes into the field
// named name of the same form, or is added to a textarea's text as ${path}
function upload(input, name, url) {
	var data = new FormData(), field = input.form[name];
	data.append('file', input.files[0]);
	post(ctx + (url || '/admin/fileupload'), data, function (path) {
		if (!path || path === 'upload fail') {
			alert('上传失败');
		} else if (field.tagName === 'TEXTAREA') {
			field.value += '${' + path + '}';
		} else {
			field.value = path;
		}
	});
}

// names the checked circle boxes circles[0].id, circles[1].id, ... before the form is sent
function indexCircles(form) {
	[].filter.call(form.querySelectorAll('input.circle'), function (c) { return c.checked; })
		.forEach(function (c, i) { c.name = 'circles[' + i + '].id'; });
}
