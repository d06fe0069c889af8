// Stand-in for the backend's address book (/org/app/employee/...): the company's departments and employees from seed.json, as lists grouped by initial, trees, searches and one employee's card.
package stubs.backend;

import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.objects;
import static stubs.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import stubs.backend.BackendServer.Reply;
import stubs.backend.BackendServer.Request;

/**
 * Everything is limited to the user's company. A department's count and people include its
 * sub-departments. An employee's initial is that of the name's pinyin (the "pinyin" field, kept
 * for Chinese names) or of the name itself; names that start with no letter go under "#".
 */
class AddressBookRoutes {

    /**
     * Base path of every route but the search of employees, which is registered with its own
     * double slash.
     */
    static final String BASE = "/api/org/app/employee";

    final BackendServer server;

    /**
     * Each route is registered with true, since every handler reads request.user to find the
     * company by tenantId.
     */
    AddressBookRoutes(BackendServer server) {
        this.server = server;
        // the app asks for this one with a double slash
        server.route("GET", "/api/org//app/employee/kuaite/search_address_book_of_emp", true, this::employees);
        server.route("GET", BASE + "/kuaite/address_book", true, this::orgTree);
        server.route("GET", BASE + "/kuaite/area_address_book", true, this::areaTree);
        server.route("GET", BASE + "/search_address_book_of_dept", true, this::searchDepartments);
        server.route("GET", BASE + "/address_book_detail_of_emp", true, this::detail);
    }

    /** ?deptId=&key=: the employees (of the department, if given) whose name or pinyin holds the key, grouped by initial. */
    Reply employees(Request request) {
        // An empty deptId searches the whole company; a given one also takes in its
        // sub-departments through subtree.
        String deptId = request.query.getOrDefault("deptId", "");
        String key = request.query.getOrDefault("key", "").trim().toLowerCase();
        List<String> depts = deptId.isEmpty() ? null : subtree(request.user, deptId);
        // Groups sort first by whether they are "#" (false before true), then by name, so the
        // order is A, B, ..., Z with "#" last.
        Map<String, List<JsonObject>> groups = new TreeMap<>(Comparator.comparing((String group) -> group.equals("#")).thenComparing(group -> group));
        for (JsonObject employee : employeesOf(request.user)) {
            // An empty key matches everyone. The pinyin test drops spaces from the key, so "zhang
            // san" finds pinyin "Zhang San", whose sortKey is "zhangsan".
            if ((depts == null || depts.contains(str(employee, "deptId")))
                    && (str(employee, "name").toLowerCase().contains(key) || sortKey(employee).contains(key.replace(" ", "")))) {
                groups.computeIfAbsent(initial(employee), group -> new ArrayList<>()).add(employee);
            }
        }
        List<JsonObject> data = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> group : groups.entrySet()) {
            // Inside a group, people sort by sortKey, so pinyin orders Chinese names.
            group.getValue().sort(Comparator.comparing(AddressBookRoutes::sortKey));
            JsonArray list = new JsonArray();
            for (JsonObject employee : group.getValue()) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"id", "userId", "name", "avatar", "postName", "positionLevelName"}) {
                    item.addProperty(field, str(employee, field));
                }
                // An unknown deptId yields the empty JsonObject from department, so no null check
                // is needed here.
                item.addProperty("deptName", str(department(request.user, str(employee, "deptId")), "name"));
                list.add(item);
            }
            JsonObject item = new JsonObject();
            item.addProperty("group", group.getKey());
            item.add("list", list);
            data.add(item);
        }
        return server.ok(request, data);
    }

    /** The department tree: each department with its sub-departments, then its own people. */
    Reply orgTree(Request request) {
        // Roots are the departments whose parentId equals "", each built at level 1 with its
        // people.
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject department : children(request.user, "")) {
            data.add(departmentNode(request.user, department, 1, true));
        }
        return server.ok(request, data);
    }

    /** The people by area: one node per area, in name order. */
    Reply areaTree(Request request) {
        // A TreeMap orders areas by name; employees with an empty area are left out. Unlike a
        // department node, count here is just the area's own people and there is no parent field.
        Map<String, List<JsonObject>> areas = new TreeMap<>();
        for (JsonObject employee : employeesOf(request.user)) {
            if (!str(employee, "area").isEmpty()) {
                areas.computeIfAbsent(str(employee, "area"), area -> new ArrayList<>()).add(employee);
            }
        }
        List<JsonObject> data = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> area : areas.entrySet()) {
            area.getValue().sort(Comparator.comparing(AddressBookRoutes::sortKey));
            JsonArray people = new JsonArray();
            area.getValue().forEach(employee -> people.add(employeeNode(employee)));
            JsonObject node = new JsonObject();
            node.addProperty("id", "area-" + area.getKey());
            node.addProperty("name", area.getKey());
            node.addProperty("type", "DEPT");
            node.addProperty("level", 1);
            node.addProperty("count", area.getValue().size());
            node.addProperty("leaf", "N");
            node.add("children", people);
            data.add(node);
        }
        return server.ok(request, data);
    }

    /** ?key=: the departments whose name holds the key (with their sub-departments); without a key the whole tree. */
    Reply searchDepartments(Request request) {
        // An empty key matches every name, but ancestorMatches then drops every department with a
        // parent, so only the roots remain, each with its full subtree.
        String key = request.query.getOrDefault("key", "").trim().toLowerCase();
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject department : departmentsOf(request.user)) {
            if (str(department, "name").toLowerCase().contains(key) && !ancestorMatches(request.user, department, key)) {
                // The level is the depth from the top: a department two below a root has a path of
                // three and gets level 3. People are left out of these nodes.
                data.add(departmentNode(request.user, department, path(request.user, str(department, "id")).size(), false));
            }
        }
        return server.ok(request, data);
    }

    /** ?empId=: one colleague's card. */
    Reply detail(Request request) {
        // An empty or unknown empId gives null and the failure.
        JsonObject employee = employee(request.user, request.query.getOrDefault("empId", ""));
        if (employee == null) {
            return server.fail(request, 400, "No such employee", "该员工不存在");
        }
        JsonObject data = new JsonObject();
        for (String field : new String[]{"id", "userId", "name", "avatar", "area", "postName", "positionLevelName", "staffNo",
                "mobileNo", "workPhone", "workEmail", "qq", "weChatNo", "leaderId"}) {
            data.addProperty(field, str(employee, field));
        }
        // An empty or unknown leaderId gives no leader: leaderName "" and displayLeader false.
        JsonObject leader = employee(request.user, str(employee, "leaderId"));
        data.addProperty("leaderName", leader == null ? "" : str(leader, "name"));
        data.addProperty("displayLeader", leader != null);
        JsonArray names = new JsonArray();
        // deptNames runs from the top department down to the employee's own.
        path(request.user, str(employee, "deptId")).forEach(department -> names.add(str(department, "name")));
        data.addProperty("deptName", str(department(request.user, str(employee, "deptId")), "name"));
        data.add("deptNames", names);
        return server.ok(request, data);
    }

    // ---------------------------------------------------------------- state

    JsonObject departmentNode(JsonObject user, JsonObject department, int level, boolean withPeople) {
        // Builds the node recursively: sub-departments come first in children, then, when
        // withPeople is set, the department's own people sorted by sortKey.
        JsonArray children = new JsonArray();
        for (JsonObject child : children(user, str(department, "id"))) {
            children.add(departmentNode(user, child, level + 1, withPeople));
        }
        if (withPeople) {
            List<JsonObject> people = new ArrayList<>();
            for (JsonObject employee : employeesOf(user)) {
                if (str(employee, "deptId").equals(str(department, "id"))) {
                    people.add(employee);
                }
            }
            people.sort(Comparator.comparing(AddressBookRoutes::sortKey));
            people.forEach(employee -> children.add(employeeNode(employee)));
        }
        List<String> depts = subtree(user, str(department, "id"));
        JsonObject node = new JsonObject();
        node.addProperty("id", str(department, "id"));
        node.addProperty("name", str(department, "name"));
        node.addProperty("type", "DEPT");
        node.addProperty("level", level);
        node.addProperty("parent", str(department, "parentId"));
        // count covers the whole subtree: a department with 2 people of its own and a child
        // department with 3 counts 5.
        node.addProperty("count", employeesOf(user).stream().filter(employee -> depts.contains(str(employee, "deptId"))).count());
        // Without people a department with no sub-departments is a leaf even if people work in it.
        node.addProperty("leaf", children.size() == 0 ? "Y" : "N");
        node.add("children", children);
        return node;
    }

    /**
     * People are always leaves with an empty children array, and carry no level or parent.
     */
    static JsonObject employeeNode(JsonObject employee) {
        JsonObject node = new JsonObject();
        node.addProperty("id", str(employee, "id"));
        node.addProperty("name", str(employee, "name"));
        node.addProperty("avatar", str(employee, "avatar"));
        node.addProperty("type", "EMP");
        node.addProperty("leaf", "Y");
        node.add("children", new JsonArray());
        return node;
    }

    /**
     * Scans the whole employee list on each call, and tenantId is compared through num, so the
     * user and the employee must share the number.
     */
    List<JsonObject> employeesOf(JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject employee : objects(server.seed.getAsJsonArray("employees"))) {
            if (num(employee, "tenantId") == num(user, "tenantId")) {
                found.add(employee);
            }
        }
        return found;
    }

    JsonObject employee(JsonObject user, String id) {
        for (JsonObject employee : employeesOf(user)) {
            // An empty id never matches, even an employee whose id is empty.
            if (!id.isEmpty() && str(employee, "id").equals(id)) {
                return employee;
            }
        }
        return null;
    }

    List<JsonObject> departmentsOf(JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject department : objects(server.seed.getAsJsonArray("departments"))) {
            if (num(department, "tenantId") == num(user, "tenantId")) {
                found.add(department);
            }
        }
        return found;
    }

    /**
     * An unknown id gives an empty object instead of null, so callers can read fields from it and
     * path can stop where "id" is missing.
     */
    JsonObject department(JsonObject user, String id) {
        for (JsonObject department : departmentsOf(user)) {
            if (str(department, "id").equals(id)) {
                return department;
            }
        }
        return new JsonObject();
    }

    List<JsonObject> children(JsonObject user, String parentId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject department : departmentsOf(user)) {
            if (str(department, "parentId").equals(parentId)) {
                found.add(department);
            }
        }
        return found;
    }

    /** The department's id and those of all departments below it. */
    List<String> subtree(JsonObject user, String id) {
        // The list grows while the index walks it, giving a breadth-first order: root "1" with
        // children "2" and "3", where "2" has child "4", gives ["1", "2", "3", "4"].
        List<String> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            for (JsonObject child : children(user, ids.get(i))) {
                ids.add(str(child, "id"));
            }
        }
        return ids;
    }

    /** From the top department down to this one. */
    List<JsonObject> path(JsonObject user, String id) {
        List<JsonObject> path = new ArrayList<>();
        // Climbs by parentId, inserting each at the front, until a lookup finds no department: "4"
        // under "2" under "1" with an empty parent gives [1, 2, 4].
        for (JsonObject department = department(user, id); department.has("id"); department = department(user, str(department, "parentId"))) {
            path.add(0, department);
        }
        return path;
    }

    boolean ancestorMatches(JsonObject user, JsonObject department, String key) {
        List<JsonObject> path = path(user, str(department, "id"));
        // subList leaves out the department itself, so a root has no ancestors and never matches.
        return path.subList(0, path.size() - 1).stream().anyMatch(above -> str(above, "name").toLowerCase().contains(key));
    }

    /** The pinyin (or the name) in lower case without spaces. */
    static String sortKey(JsonObject employee) {
        // An empty pinyin falls back to the name.
        String spelling = str(employee, "pinyin").isEmpty() ? str(employee, "name") : str(employee, "pinyin");
        return spelling.toLowerCase().replace(" ", "");
    }

    static String initial(JsonObject employee) {
        String key = sortKey(employee);
        // Only a first character from 'a' to 'z' after lower-casing makes a letter group: pinyin
        // "Wang Wu" gives "W", while a Chinese name without pinyin or a name like "3M" goes under
        // "#".
        return !key.isEmpty() && key.charAt(0) >= 'a' && key.charAt(0) <= 'z' ? key.substring(0, 1).toUpperCase() : "#";
    }
}
