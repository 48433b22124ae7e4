<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<c:if test="${not empty requestScope.message}"><p class="message">${requestScope.message}</p></c:if>
<c:if test="${not empty sessionScope.message}"><p class="message">${sessionScope.message}</p><c:remove var="message" scope="session"/></c:if>
