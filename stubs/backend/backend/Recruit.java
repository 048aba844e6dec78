package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Recruitment (JobAction.findJobList, JobApplyAction.*, CityAction.findCityLinkProInfo,
 * action.findJobDeptTypeList; sharing a job, JobAction.addJobShare, is recorded by News): the
 * jobs, cities, job types and departments an administrator entered (data/recruit.json), and the
 * applications and recommendations users send, each with its c_status: -1 sent, 0 interview
 * agreed, 1 turned down, then 2 failed, 3 passed, 4 did not come. Only named parameters are read:
 * the applicant's sex comes under a blank key and is not kept, and findJobApplyList names its
 * staff member only under a blank key, so it is answered with a failure. Job pages are served at
 * /recruit/job.
 */
public class Recruit {
    static JSONObject data;
    /** Every application, newest first, with the job id and the state. */
    public static final List<JSONObject> applies = new ArrayList<>();
    static int next = 1;

    static void register() throws JSONException {
        data = new JSONObject(Backend.data("recruit.json"));
        Backend.router.put("CityAction.findCityLinkProInfo", r -> Backend.datalist(data.getJSONArray("provinces")));
        Backend.router.put("action.findJobDeptTypeList", r -> Backend.ok(new JSONObject()
                .put("jobTypes", data.getJSONArray("jobTypes")).put("depts", data.getJSONArray("depts"))));
        Backend.router.put("JobAction.findJobList", r -> {
            JSONArray all = new JSONArray();
            JSONArray jobs = data.getJSONArray("jobs");
            for (int i = 0; i < jobs.length(); i++) {
                JSONObject j = jobs.getJSONObject(i);
                String scope = "1".equals(r.get("type")) ? "inner" : "2".equals(r.get("type")) ? "open" : "";
                if ((scope.isEmpty() || scope.equals(j.getString("c_scope")))
                        && matches(j, "n_city_id", r.any("cityId")) && matches(j, "n_province_id", r.any("provinceId"))
                        && matches(j, "job_depart_id", r.any("jobDepartId")) && matches(j, "job_type_id", r.any("jobTypeId"))) {
                    all.put(job(j));
                }
            }
            JSONObject d = Backend.page(all, r);
            d.put("companyUrl", data.getString("companyUrl"));
            d.put("code2url", data.getString("code2url"));
            return Backend.ok(d);
        });
        Backend.paths.put("/recruit/job", r -> {
            JSONObject j = job(r.any("n_job_id"));
            return j == null ? "<html><body>No such job</body></html>"
                    : "<html><body><h3>" + j.getString("c_name") + "</h3><p>" + j.getString("c_city_name") + ", "
                    + j.getString("c_education") + ", " + j.getString("c_year_limit") + "</p>"
                    + "<a href=\"app://shenqing\">Apply</a> <a href=\"app://tuijian\">Recommend someone</a>"
                    + "</body></html>";
        });

        Backend.router.put("JobApplyAction.addJobApply", r -> {
            JSONObject j = job(r.any("n_job_id"));
            if (j == null) {
                return Backend.fail("10040", "no such job");
            }
            if (r.any("c_name").isEmpty()) {
                return Backend.fail("10041", "the name is missing");
            }
            if (!r.any("c_phone").matches("1[3-9][0-9]{9}")) {
                return Backend.fail("10042", "the phone number is not valid");
            }
            if (!r.any("c_email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return Backend.fail("10043", "the e-mail address is not valid");
            }
            JSONObject a = new JSONObject();
            for (String k : new String[] {"n_job_id", "c_type", "c_name", "c_email", "c_phone", "c_birthday",
                    "c_job_year", "c_ico", "c_resume", "c_desc", "c_employee_no", "c_employee_name"}) {
                a.put(k, r.any(k));
            }
            synchronized (applies) {
                a.put("jobAppId", "A" + next);
                a.put("interviewId", "I" + next++);
                a.put("c_status", "-1");
                a.put("c_is_read", "0");
                a.put("c_crt_tm", Users.now());
                a.put("c_note", "");
                a.put("describes", "");
                applies.add(0, a);
            }
            return Backend.ok(new JSONObject().put("jobAppId", a.getString("jobAppId")));
        });
        Backend.router.put("JobApplyAction.findJobApplyList", r -> Backend.fail("10044", "the request names no staff member"));
        Backend.router.put("JobApplyAction.findJobApplyDetail", r -> {
            JSONObject a = apply(r);
            if (a == null) {
                return Backend.fail("10045", "no such application");
            }
            a.put("c_is_read", "1");
            JSONObject o = new JSONObject(a.toString());
            if (o.getString("c_desc").isEmpty()) {
                o.put("c_desc", job(a.getString("n_job_id")).getString("c_name"));
            }
            return Backend.ok(o);
        });
        Backend.router.put("JobApplyAction.updateJobApply", r -> {
            JSONObject a = apply(r);
            if (a == null) {
                return Backend.fail("10045", "no such application");
            }
            if (!"-1".equals(a.getString("c_status"))) {
                return Backend.fail("10046", "this application has already been answered");
            }
            String op = r.any("opType");
            if ("2".equals(op) && r.any("note").isEmpty()) {
                return Backend.fail("10047", "the reason is missing");
            }
            a.put("c_status", "1".equals(op) ? "0" : "1");
            a.put("c_note", r.any("note"));
            a.put("c_is_read", "0");
            return Backend.ok("");
        });
        Backend.router.put("JobApplyAction.updateJobApplyResult", r -> {
            JSONObject a = apply(r);
            if (a == null) {
                return Backend.fail("10045", "no such application");
            }
            if (!"0".equals(a.getString("c_status"))) {
                return Backend.fail("10048", "no interview is waiting for a result");
            }
            String status = r.any("status");
            if (!status.matches("[012]")) {
                return Backend.fail("10049", "no such interview result");
            }
            a.put("c_status", "1".equals(status) ? "3" : "0".equals(status) ? "2" : "4");
            a.put("describes", r.any("describes"));
            a.put("attachment", r.any("attachment"));
            a.put("c_is_read", "0");
            return Backend.ok("");
        });
    }

    static JSONObject apply(Req r) throws JSONException {
        synchronized (applies) {
            for (JSONObject a : applies) {
                if (a.getString("jobAppId").equals(r.any("jobAppId")) && a.getString("interviewId").equals(r.any("interviewId"))) {
                    return a;
                }
            }
        }
        return null;
    }

    /** How many of the applications this staff member sent wait on them: sent (-1) or interview agreed (0). */
    static int waiting(String emp) throws JSONException {
        int n = 0;
        synchronized (applies) {
            for (JSONObject a : applies) {
                n += !emp.isEmpty() && emp.equals(a.getString("c_employee_no")) && a.getString("c_status").matches("-1|0") ? 1 : 0;
            }
        }
        return n;
    }

    static boolean matches(JSONObject j, String key, String wanted) throws JSONException {
        return wanted.isEmpty() || wanted.equals(j.getString(key));
    }

    static JSONObject job(String id) throws JSONException {
        return Backend.find(data.getJSONArray("jobs"), "n_job_id", id);
    }

    /** A job as the list gives it, with its page, share and upload addresses. */
    static JSONObject job(JSONObject j) throws JSONException {
        JSONObject o = new JSONObject(j.toString());
        o.put("detailUrl", "http://portal.example:8080/recruit/job?n_job_id=" + j.getString("n_job_id"));
        o.put("shareUrl", "http://portal.example:8080/recruit/job?n_job_id=" + j.getString("n_job_id") + "&share=1");
        o.put("jobApplyCodeUrl", data.getString("code2url") + "?n_job_id=" + j.getString("n_job_id"));
        return o;
    }
}
