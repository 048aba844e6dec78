/*
 * Holds one employee record parsed from server JSON: department, age, job time, name, number, id
 * and two mail addresses. A history of department changes is parsed from the nested
 * n_depart_changes value into DepartChangeBean objects through parseList, but only when that value
 * is non-empty.
 */
package com.cybedor.konka.bean;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeBean extends BaseBean {

    private String departmentId;
    private String departmentName;
    private String age;
    private String jobTime;
    private String employeeName;
    private String employeeNo;
    private String employeeId;
    private String userMail;
    private String companyMail;

    /**
     * Stays null unless n_depart_changes is present and non-empty, so getDepartmentChanges can
     * return null and callers must check for it.
     */
    private ArrayList<DepartChangeBean> departmentChanges;

    public String getAge() {
        return age;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }


    public void setDepartmentChanges(ArrayList<DepartChangeBean> departmentChanges) {
        this.departmentChanges = departmentChanges;
    }

    /**
     * Declares JSONException because the nested list goes through parseList; the plain fields use
     * optString and become "" when absent.
     */
    @Override
    protected void fromJson(JSONObject json) throws JSONException {
        setDepartmentId(json.optString("c_department_id"));
        setDepartmentName(json.optString("c_department_name"));
        setAge(json.optString("c_employee_age"));
        setJobTime(json.optString("c_employee_job_time"));
        setEmployeeName(json.optString("c_employee_name"));
        setEmployeeNo(json.optString("c_employee_no"));
        setEmployeeId(json.optString("n_employee_id"));
        setUserMail(json.optString("c_user_mail"));
        setCompanyMail(json.optString("c_company_mail"));
        // optString gives "" for a missing key, so this check skips parsing entirely when there is
        // no change history and leaves the list null.
        if (!TextUtils.isEmpty(json.optString("n_depart_changes"))) {
            setDepartmentChanges(parseList(json.optString("n_depart_changes"), DepartChangeBean.class));
        }
    }

    public ArrayList<DepartChangeBean> getDepartmentChanges() {
        return departmentChanges;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public void setAge(String age) {
        this.age = age;

    }

    public void setJobTime(String jobTime) {
        this.jobTime = jobTime;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    public void setCompanyMail(String companyMail) {
        this.companyMail = companyMail;
    }

}
