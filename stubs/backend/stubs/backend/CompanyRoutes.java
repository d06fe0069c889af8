// Stand-in for the backend's tenancy and organisation services: companies (tenants), industries, switching company, invitations (link and QR), join applications and posts.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * State: seed "tenants", "industries", "posts", "invitations" and "joinApplies", with the address
 * book's "departments" and "employees" (a user works in each company where an employee record
 * carries their user id). A user's "tenantId" is the company they work in now; switching changes
 * it. An agreed application makes the applicant an employee, and a user without a company takes
 * it as their current one.
 */
class CompanyRoutes {

    static final String INVITE_PAGE = "https://recruitment.company.example/invite-mobile?id=";

    private final BackendServer server;

    CompanyRoutes(BackendServer server) {
        this.server = server;
        server.route("GET", "/api/tenancy/app/tenant/current_user_tenant_list", true, this::myTenants);
        server.route("PUT", "/api/uc/app/user/switch_tenant", true, this::switchTenant);
        server.route("GET", "/api/tenancy/app/tenant/industry", true, this::industries);
        server.route("POST", "/api/tenancy/app/tenant/create_tenant", true, this::createTenant);
        server.route("POST", "/api/tenancy/app/tenant/invitation/create_qr_code", true, this::qrInvitation);
        server.route("PUT", "/api/tenancy/app/tenant/invitation/edit_qr_code", true, this::editQrInvitation);
        server.route("POST", "/api/tenancy/app/tenant/invitation/create_url", true, this::urlInvitation);
        server.route("GET", "/api/tenancy/app/tenant/invitation", true, this::invitation);
        server.route("POST", "/api/tenancy/app/tenant/join_apply", true, this::apply);
        server.route("POST", "/api/tenancy/app/tenant/join_apply/current_page", true, this::myApplies);
        server.route("POST", "/api/tenancy/app/tenant/join_apply/page", true, this::tenantApplies);
        server.route("GET", "/api/tenancy/app/tenant/join_apply/detail", true, this::applyDetail);
        server.route("PUT", "/api/tenancy/app/tenant/join_apply/agree", true, this::agree);
        server.route("PUT", "/api/tenancy/app/tenant/join_apply/reject", true, this::reject);
        server.route("POST", "/api/org/app/post/page", true, this::posts);
    }

    // ---------------------------------------------------------------- companies

    BackendServer.Reply myTenants(BackendServer.Request request) {
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject tenant : list("tenants")) {
            if (member(tenant, request.user) != null) {
                data.add(tenantView(tenant));
            }
        }
        return server.ok(request, data);
    }

    /** The token's company becomes the given one, which the user must work in. */
    BackendServer.Reply switchTenant(BackendServer.Request request) {
        JsonObject tenant = find("tenants", "id", request.query.get("tenantId"));
        if (tenant == null || member(tenant, request.user) == null) {
            return server.fail(request, 400, "You are not a member of this company", "您不是该企业的成员");
        }
        request.user.addProperty("tenantId", BackendServer.num(tenant, "id"));
        return server.ok(request, null);
    }

    BackendServer.Reply industries(BackendServer.Request request) {
        return server.ok(request, server.seed.getAsJsonArray("industries"));
    }

    /** Body {name, industryId, region, address}; the creator becomes its first member; data = the new id. */
    BackendServer.Reply createTenant(BackendServer.Request request) {
        JsonObject body = request.json();
        String name = BackendServer.str(body, "name").trim();
        JsonObject industry = industry(BackendServer.str(body, "industryId"));
        if (name.isEmpty()) {
            return server.fail(request, 400, "Please enter the company name", "请输入企业名称");
        }
        if (industry == null) {
            return server.fail(request, 400, "Please choose an industry", "请选择行业");
        }
        if (BackendServer.str(body, "region").trim().isEmpty()) {
            return server.fail(request, 400, "Please choose the region", "请选择所在地区");
        }
        for (JsonObject tenant : list("tenants")) {
            if (BackendServer.str(tenant, "name").equalsIgnoreCase(name)) {
                return server.fail(request, 400, "A company with this name already exists", "该企业名称已存在");
            }
        }
        long id = 0;
        for (JsonObject tenant : list("tenants")) {
            id = Math.max(id, BackendServer.num(tenant, "id"));
        }
        id++;
        JsonObject tenant = new JsonObject();
        tenant.addProperty("id", id);
        tenant.addProperty("name", name);
        tenant.addProperty("logo", "");
        tenant.addProperty("industryId", BackendServer.str(industry, "id"));
        tenant.addProperty("region", BackendServer.str(body, "region").trim());
        tenant.addProperty("address", BackendServer.str(body, "address").trim());
        tenant.addProperty("administrator", BackendServer.str(request.user, "id"));
        tenant.addProperty("createTime", LocalDateTime.now().format(BackendServer.TIME));
        server.seed.getAsJsonArray("tenants").add(tenant);
        JsonObject root = new JsonObject();
        root.addProperty("id", "d" + id);
        root.addProperty("tenantId", id);
        root.addProperty("name", name);
        root.addProperty("parentId", "");
        server.seed.getAsJsonArray("departments").add(root);
        addMember(id, request.user, BackendServer.str(request.user, "name"), "d" + id, null);
        return server.ok(request, String.valueOf(id));
    }

    // ---------------------------------------------------------------- invitations

    /** The company's QR invitation while it lasts, else a new one for a week, to the first department. */
    BackendServer.Reply qrInvitation(BackendServer.Request request) {
        JsonObject tenant = server.tenantOf(request.user);
        if (tenant == null) {
            return server.fail(request, 400, "You are not an employee of any company", "您还未加入任何企业");
        }
        for (JsonObject invitation : list("invitations")) {
            if ("QR".equals(BackendServer.str(invitation, "type")) && sameTenant(invitation, tenant) && !expired(invitation)) {
                return server.ok(request, invitationView(request, invitation));
            }
        }
        String deptId = "";
        for (JsonObject department : list("departments")) {
            if (sameTenant(department, tenant) && BackendServer.str(department, "parentId").isEmpty()) {
                deptId = BackendServer.str(department, "id");
                break;
            }
        }
        JsonObject invitation = newInvitation(tenant, "QR", deptId, -1, 7);
        return server.ok(request, invitationView(request, invitation));
    }

    /** Body {id, deptId, postId}: the QR invitation now places joiners in this department and post. */
    BackendServer.Reply editQrInvitation(BackendServer.Request request) {
        JsonObject body = request.json();
        JsonObject invitation = find("invitations", "id", BackendServer.str(body, "id"));
        JsonObject tenant = server.tenantOf(request.user);
        if (invitation == null || tenant == null || !sameTenant(invitation, tenant)) {
            return server.fail(request, 400, "No such QR code", "二维码不存在");
        }
        JsonObject department = department(tenant, BackendServer.str(body, "deptId"));
        if (department == null) {
            return server.fail(request, 400, "Please choose a department", "请选择部门");
        }
        JsonObject post = post(tenant, BackendServer.str(body, "postId"));
        if (post == null || !BackendServer.str(post, "deptId").equals(BackendServer.str(department, "id"))) {
            return server.fail(request, 400, "Please choose a post of this department", "请选择该部门的岗位");
        }
        invitation.addProperty("deptId", BackendServer.str(department, "id"));
        invitation.addProperty("postId", BackendServer.str(post, "id"));
        return server.ok(request, null);
    }

    /** Body {deptId, inviteMaxCount (-1 = no limit)}; data = the link of a new week-long invitation. */
    BackendServer.Reply urlInvitation(BackendServer.Request request) {
        JsonObject body = request.json();
        JsonObject tenant = server.tenantOf(request.user);
        if (tenant == null) {
            return server.fail(request, 400, "You are not an employee of any company", "您还未加入任何企业");
        }
        JsonObject department = department(tenant, BackendServer.str(body, "deptId"));
        if (department == null) {
            return server.fail(request, 400, "Please choose a department", "请选择部门");
        }
        long max = BackendServer.num(body, "inviteMaxCount");
        if (max == 0 || max < -1) {
            return server.fail(request, 400, "Please choose how many people may join", "请选择邀请人数");
        }
        JsonObject invitation = newInvitation(tenant, "URL", BackendServer.str(department, "id"), max, 7);
        return server.ok(request, INVITE_PAGE + BackendServer.str(invitation, "id"));
    }

    BackendServer.Reply invitation(BackendServer.Request request) {
        JsonObject invitation = find("invitations", "id", request.query.get("id"));
        if (invitation == null) {
            return server.fail(request, 400, "The invitation does not exist", "邀请不存在");
        }
        return server.ok(request, invitationView(request, invitation));
    }

    JsonObject newInvitation(JsonObject tenant, String type, String deptId, long max, int days) {
        JsonObject invitation = new JsonObject();
        invitation.addProperty("id", "inv-" + server.newToken().substring(0, 8));
        invitation.addProperty("tenantId", BackendServer.num(tenant, "id"));
        invitation.addProperty("type", type);
        invitation.addProperty("deptId", deptId);
        invitation.addProperty("postId", "");
        invitation.addProperty("inviteMaxCount", max);
        invitation.addProperty("inviteCurrentCount", 0);
        invitation.addProperty("expireDays", days);
        invitation.addProperty("expireDate", LocalDateTime.now().plusDays(days).format(BackendServer.TIME));
        server.seed.getAsJsonArray("invitations").add(invitation);
        return invitation;
    }

    JsonObject invitationView(BackendServer.Request request, JsonObject invitation) {
        JsonObject tenant = find("tenants", "id", BackendServer.str(invitation, "tenantId"));
        JsonObject view = invitation.deepCopy();
        view.remove("type");
        view.addProperty("tenantName", BackendServer.str(tenant, "name"));
        view.addProperty("tenantLogo", BackendServer.str(tenant, "logo"));
        view.addProperty("region", BackendServer.str(tenant, "region"));
        JsonObject industry = industry(BackendServer.str(tenant, "industryId"));
        view.addProperty("industryId", BackendServer.str(tenant, "industryId"));
        view.addProperty("industryName", industry == null ? "" : BackendServer.str(industry, "name"));
        JsonObject department = department(tenant, BackendServer.str(invitation, "deptId"));
        view.addProperty("deptName", department == null ? "" : BackendServer.str(department, "name"));
        JsonObject post = post(tenant, BackendServer.str(invitation, "postId"));
        view.addProperty("postName", post == null ? "" : BackendServer.str(post, "name"));
        return view;
    }

    boolean expired(JsonObject invitation) {
        return !BackendServer.parseTime(BackendServer.str(invitation, "expireDate")).isAfter(LocalDateTime.now());
    }

    // ---------------------------------------------------------------- join applications

    /** Body {invitationId, name, remark}: a pending application to the invitation's company. */
    BackendServer.Reply apply(BackendServer.Request request) {
        JsonObject body = request.json();
        JsonObject invitation = find("invitations", "id", BackendServer.str(body, "invitationId"));
        if (invitation == null) {
            return server.fail(request, 400, "The invitation does not exist", "邀请不存在");
        }
        if (expired(invitation)) {
            return server.fail(request, 400, "The invitation has expired", "邀请已过期");
        }
        long max = BackendServer.num(invitation, "inviteMaxCount");
        if (max != -1 && BackendServer.num(invitation, "inviteCurrentCount") >= max) {
            return server.fail(request, 400, "The invitation is used up", "邀请人数已满");
        }
        String name = BackendServer.str(body, "name").trim();
        if (name.isEmpty()) {
            return server.fail(request, 400, "Please enter your name", "请输入姓名");
        }
        JsonObject tenant = find("tenants", "id", BackendServer.str(invitation, "tenantId"));
        if (member(tenant, request.user) != null) {
            return server.fail(request, 400, "You are already a member of this company", "您已是该企业的成员");
        }
        for (JsonObject apply : list("joinApplies")) {
            if (sameTenant(apply, tenant) && BackendServer.str(apply, "userId").equals(BackendServer.str(request.user, "id"))
                    && "PENDING".equals(BackendServer.str(apply, "status"))) {
                return server.fail(request, 400, "Your application is waiting for review", "您的申请正在审核中");
            }
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("id", "ap-" + server.newToken().substring(0, 8));
        apply.addProperty("tenantId", BackendServer.num(tenant, "id"));
        apply.addProperty("userId", BackendServer.str(request.user, "id"));
        apply.addProperty("invitationId", BackendServer.str(invitation, "id"));
        apply.addProperty("empName", name);
        apply.addProperty("remark", BackendServer.str(body, "remark").trim());
        apply.addProperty("deptId", BackendServer.str(invitation, "deptId"));
        apply.addProperty("postId", BackendServer.str(invitation, "postId"));
        apply.addProperty("status", "PENDING");
        apply.addProperty("applyTime", LocalDateTime.now().format(BackendServer.TIME));
        server.seed.getAsJsonArray("joinApplies").add(apply);
        invitation.addProperty("inviteCurrentCount", BackendServer.num(invitation, "inviteCurrentCount") + 1);
        return server.ok(request, null);
    }

    /** Body {pageNumber, pageSize}: the user's own applications, newest first. */
    BackendServer.Reply myApplies(BackendServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject apply : newestFirst()) {
            if (BackendServer.str(apply, "userId").equals(BackendServer.str(request.user, "id"))) {
                JsonObject tenant = find("tenants", "id", BackendServer.str(apply, "tenantId"));
                JsonObject record = new JsonObject();
                record.addProperty("id", BackendServer.str(apply, "id"));
                record.addProperty("tenantName", BackendServer.str(tenant, "name"));
                record.addProperty("tenantLogo", BackendServer.str(tenant, "logo"));
                record.addProperty("status", BackendServer.str(apply, "status"));
                record.addProperty("applyTime", BackendServer.str(apply, "applyTime"));
                found.add(record);
            }
        }
        return server.ok(request, server.page(found, request.json()));
    }

    /** Body {pageNumber, pageSize}: applications to the company a manager works in now, newest first. */
    BackendServer.Reply tenantApplies(BackendServer.Request request) {
        JsonObject tenant = managedTenant(request.user);
        if (tenant == null) {
            return server.fail(request, 400, "You cannot manage this company", "您无权管理该企业");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject apply : newestFirst()) {
            if (sameTenant(apply, tenant)) {
                JsonObject record = new JsonObject();
                record.addProperty("id", BackendServer.str(apply, "id"));
                record.addProperty("empName", BackendServer.str(apply, "empName"));
                record.addProperty("avatar", BackendServer.str(applicant(apply), "picture"));
                record.addProperty("tenantName", BackendServer.str(tenant, "name"));
                record.addProperty("status", BackendServer.str(apply, "status"));
                found.add(record);
            }
        }
        return server.ok(request, server.page(found, request.json()));
    }

    BackendServer.Reply applyDetail(BackendServer.Request request) {
        JsonObject tenant = managedTenant(request.user);
        JsonObject apply = find("joinApplies", "id", request.query.get("id"));
        if (tenant == null || apply == null || !sameTenant(apply, tenant)) {
            return server.fail(request, 400, "The application does not exist", "申请不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("empName", BackendServer.str(apply, "empName"));
        data.addProperty("avatar", BackendServer.str(applicant(apply), "picture"));
        data.addProperty("status", BackendServer.str(apply, "status"));
        data.addProperty("applyTime", BackendServer.str(apply, "applyTime"));
        data.addProperty("remark", BackendServer.str(apply, "remark"));
        JsonObject department = department(tenant, BackendServer.str(apply, "deptId"));
        JsonObject post = post(tenant, BackendServer.str(apply, "postId"));
        data.addProperty("deptId", department == null ? "" : BackendServer.str(department, "id"));
        data.addProperty("deptName", department == null ? "" : BackendServer.str(department, "name"));
        data.addProperty("postId", post == null ? "" : BackendServer.str(post, "id"));
        data.addProperty("postName", post == null ? "" : BackendServer.str(post, "name"));
        return server.ok(request, data);
    }

    /** Body {id, name, deptId, postId}: the applicant becomes an employee under this name, department and post. */
    BackendServer.Reply agree(BackendServer.Request request) {
        JsonObject body = request.json();
        JsonObject tenant = managedTenant(request.user);
        JsonObject apply = pending(tenant, BackendServer.str(body, "id"));
        if (apply == null) {
            return server.fail(request, 400, "The application does not exist or was handled", "申请不存在或已处理");
        }
        String name = BackendServer.str(body, "name").trim();
        JsonObject department = department(tenant, BackendServer.str(body, "deptId"));
        JsonObject post = post(tenant, BackendServer.str(body, "postId"));
        if (name.isEmpty()) {
            return server.fail(request, 400, "Please enter the name", "请输入姓名");
        }
        if (department == null || post == null || !BackendServer.str(post, "deptId").equals(BackendServer.str(department, "id"))) {
            return server.fail(request, 400, "Please choose a department and one of its posts", "请选择部门及其岗位");
        }
        JsonObject applicant = applicant(apply);
        addMember(BackendServer.num(tenant, "id"), applicant, name, BackendServer.str(department, "id"), post);
        if (BackendServer.num(applicant, "tenantId") <= 0) {
            applicant.addProperty("tenantId", BackendServer.num(tenant, "id"));
        }
        apply.addProperty("status", "AGREED");
        apply.addProperty("empName", name);
        apply.addProperty("deptId", BackendServer.str(department, "id"));
        apply.addProperty("postId", BackendServer.str(post, "id"));
        return server.ok(request, null);
    }

    BackendServer.Reply reject(BackendServer.Request request) {
        JsonObject apply = pending(managedTenant(request.user), request.query.get("id"));
        if (apply == null) {
            return server.fail(request, 400, "The application does not exist or was handled", "申请不存在或已处理");
        }
        apply.addProperty("status", "REJECTED");
        return server.ok(request, null);
    }

    JsonObject pending(JsonObject tenant, String id) {
        JsonObject apply = find("joinApplies", "id", id);
        return tenant != null && apply != null && sameTenant(apply, tenant) && "PENDING".equals(BackendServer.str(apply, "status"))
                ? apply : null;
    }

    List<JsonObject> newestFirst() {
        List<JsonObject> applies = list("joinApplies");
        applies.sort(Comparator.comparing((JsonObject apply) -> BackendServer.str(apply, "applyTime")).reversed());
        return applies;
    }

    JsonObject applicant(JsonObject apply) {
        return find("users", "id", BackendServer.str(apply, "userId"));
    }

    /** The user's current company, when the user may manage it. */
    JsonObject managedTenant(JsonObject user) {
        JsonObject tenant = server.tenantOf(user);
        boolean manager = user.getAsJsonArray("permissions").contains(new JsonPrimitive("GALRENEX_APP_WORKBENCH_TENANT_MANAGEMENT"))
                || (tenant != null && BackendServer.str(tenant, "administrator").equals(BackendServer.str(user, "id")));
        return manager ? tenant : null;
    }

    // ---------------------------------------------------------------- organisation

    /** Body {name?, deptId?, pageNumber, pageSize}: the current company's posts, of one department and by name. */
    BackendServer.Reply posts(BackendServer.Request request) {
        JsonObject body = request.json();
        JsonObject tenant = server.tenantOf(request.user);
        String deptId = BackendServer.str(body, "deptId");
        String name = BackendServer.str(body, "name").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject post : list("posts")) {
            if (tenant != null && sameTenant(post, tenant) && (deptId.isEmpty() || deptId.equals(BackendServer.str(post, "deptId")))
                    && BackendServer.str(post, "name").toLowerCase().contains(name)) {
                JsonObject record = post.deepCopy();
                record.remove("tenantId");
                found.add(record);
            }
        }
        return server.ok(request, server.page(found, body));
    }

    // ---------------------------------------------------------------- helpers

    JsonObject tenantView(JsonObject tenant) {
        JsonObject view = tenant.deepCopy();
        JsonObject industry = industry(BackendServer.str(tenant, "industryId"));
        view.addProperty("industryName", industry == null ? "" : BackendServer.str(industry, "name"));
        view.addProperty("status", "ENABLE");
        return view;
    }

    /** The user's employee record in this company. */
    JsonObject member(JsonObject tenant, JsonObject user) {
        for (JsonObject member : list("employees")) {
            if (tenant != null && sameTenant(member, tenant) && BackendServer.str(member, "userId").equals(BackendServer.str(user, "id"))) {
                return member;
            }
        }
        return null;
    }

    void addMember(long tenantId, JsonObject user, String name, String deptId, JsonObject post) {
        JsonObject member = new JsonObject();
        member.addProperty("id", "e-" + server.newToken().substring(0, 8));
        member.addProperty("userId", BackendServer.str(user, "id"));
        member.addProperty("tenantId", tenantId);
        member.addProperty("name", name);
        member.addProperty("deptId", deptId);
        member.addProperty("postName", post == null ? "" : BackendServer.str(post, "name"));
        member.addProperty("mobileNo", BackendServer.str(user, "phone"));
        member.addProperty("workEmail", BackendServer.str(user, "email"));
        member.addProperty("avatar", BackendServer.str(user, "picture"));
        server.seed.getAsJsonArray("employees").add(member);
    }

    JsonObject industry(String id) {
        for (JsonObject industry : list("industries")) {
            for (JsonObject child : BackendServer.objects(industry.getAsJsonArray("children"))) {
                if (BackendServer.str(child, "id").equals(id)) {
                    return child;
                }
            }
        }
        return null;
    }

    JsonObject department(JsonObject tenant, String id) {
        JsonObject department = find("departments", "id", id);
        return department != null && tenant != null && sameTenant(department, tenant) ? department : null;
    }

    JsonObject post(JsonObject tenant, String id) {
        JsonObject post = find("posts", "id", id);
        return post != null && tenant != null && sameTenant(post, tenant) ? post : null;
    }

    static boolean sameTenant(JsonObject record, JsonObject tenant) {
        return BackendServer.num(record, "tenantId") == BackendServer.num(tenant, "id");
    }

    List<JsonObject> list(String key) {
        return BackendServer.objects(server.seed.getAsJsonArray(key));
    }

    JsonObject find(String key, String field, String value) {
        for (JsonObject record : list(key)) {
            JsonElement id = record.get(field);
            if (value != null && id != null && !id.isJsonNull() && id.getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }
}
